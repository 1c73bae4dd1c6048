// Stand-in for the Play services tasks' direct executor (internal): runs each command on the calling thread.
package tasks

import java.util.concurrent.Executor

object ImmediateExecutor : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
