/*
 * Receives rollout updates, converts each entry into b_2 with its value truncated, and passes the
 * list to metadata.f while holding that object's lock. Only when f.b returns true are the
 * resulting assignments read and handed to metadata.b.y wrapped in o_2.
 */
package app.rollouts.metadata

import android.util.Log
import com.google.firebase.crashlytics.internal.metadata.b_2
import com.google.firebase.crashlytics.internal.metadata.o_2
import com.google.firebase.crashlytics.internal.metadata.p_2
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import f9.d_2

class CrashlyticsRolloutsListener(val metadata: p_2) : RolloutsStateSubscriber {

    override fun a(rolloutsState: d_2) {
        val rolloutStates = rolloutsState.a.map {
            // Parameter values are capped at 256 characters
            b_2(it.c(), it.a(), it.b().let { value -> if (value.length > 256) value.substring(0, 256) else value }, it.e(), it.d())
        }

        synchronized(this.metadata.f) {
            if (this.metadata.f.b(rolloutStates)) {

                val rolloutAssignments = this.metadata.f.a()

                this.metadata.b.y(o_2(0, this.metadata, rolloutAssignments))
            }
        }
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
