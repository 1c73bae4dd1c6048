// Stand-in for a Play services task source (library internal, not served under this name): its executor and the host whose loader starts the work.
package tasks;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class TaskSource {
    public interface Loader {
        Task<Object> load();
    }

    public static class Host {
        public final Loader loader;
        public final Executor executor;

        public Host(Loader loader, Executor executor) {
            this.loader = loader;
            this.executor = executor;
        }
    }

    public final Host host;
    public final Executor executor;

    public TaskSource(Host host, Executor executor) {
        this.host = host;
        this.executor = executor;
    }
}
