/*
 * Completion listener that refetches the repository's subscriptions once the task finishes,
 * whether it succeeded or failed.
 */
package app.repository

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class RefreshOnComplete(private val owner: FirebaseEditionRepository) : OnCompleteListener<Void> {
    override fun onComplete(p0: Task<Void>) {
        owner.fetchSubscriptions()
    }
}
