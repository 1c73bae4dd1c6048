package app.repository

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class RefreshOnComplete(private val owner: FirebaseEditionRepository) : OnCompleteListener<Any> {
    override fun onComplete(p0: Task<Any>) {
        owner.fetchSubscriptions()
    }
}
