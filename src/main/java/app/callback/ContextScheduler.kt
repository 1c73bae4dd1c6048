package app.callback

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

/**
 * Schedules again every transport context that the event store holds; [dispatcher] runs the work
 * inside the store's guard.
 */
open class ContextScheduler(
    @JvmField val store: EventStore,
    @JvmField val scheduler: WorkScheduler,
    @JvmField val dispatcher: GuardDispatcher
)

/** The scheduler as the task runner holds it. */
typealias ListenerHolder = ContextScheduler

/** Runs a critical section under the guard. */
class GuardDispatcher(@JvmField val guard: SynchronizationGuard) {
    fun <T> dispatch(section: SynchronizationGuard.CriticalSection<T>): T = guard.runCriticalSection(section)
}

/** A piece of work run inside the guard. */
class WorkHolder(@JvmField val work: Runnable)

fun EventStore.loadContexts(): Iterable<TransportContext> = loadActiveContexts()
