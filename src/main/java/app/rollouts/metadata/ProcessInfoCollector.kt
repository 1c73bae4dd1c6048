/*
 * Builds l0_2 process records through the k0_2 builder, either from given values or from the
 * system's running processes that share this app's uid.
 */
package app.rollouts.metadata

import android.app.ActivityManager
import android.content.Context
import com.google.firebase.crashlytics.internal.model.k0_2
import com.google.firebase.crashlytics.internal.model.l0_2
import java.util.ArrayList

object ProcessInfoCollector {

    fun createProcessInfo(
        processName: String,
        pid: Int,
        importance: Int = 0
    ): l0_2 = k0_2().apply {
        a = processName
        b = pid
        c = importance
        d = false
    }.a()

    @JvmStatic
    fun getRunningProcesses(
        context: Context
    ): ArrayList<l0_2> {
        val applicationUid: Int = context.applicationInfo.uid
        val applicationPackage = context.applicationInfo.processName
        // A missing ActivityManager or process list yields an empty result rather than an error.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager?

        val appInfoList = (activityManager?.runningAppProcesses
            ?: emptyList<ActivityManager.RunningAppProcessInfo>()).filterNotNull()

        return appInfoList
            .filter { it.uid == applicationUid }
            .map {
                k0_2().apply {
                    // A process without a name aborts the whole collection with an exception.
                    a = it.processName ?: throw NullPointerException("Null processName")
                    b = it.pid
                    c = it.importance
                    // True only for the process whose name equals the app's
                    // applicationInfo.processName.
                    d = it.processName == applicationPackage
                }.a()
            }
            .toCollection(ArrayList())
    }
}
