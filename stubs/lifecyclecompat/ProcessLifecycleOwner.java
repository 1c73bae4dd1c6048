// Stand-in for androidx.lifecycle's ProcessLifecycleOwner state (its counters are private in the served lifecycle): started count a, resumed count b, pause-sent c, stop-sent d, registry f.
package lifecyclecompat;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class ProcessLifecycleOwner implements LifecycleOwner {
    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public final Registry f = new Registry(LifecycleRegistry.createUnsafe(this));

    public static final class Registry {
        public final LifecycleRegistry registry;

        Registry(LifecycleRegistry registry) {
            this.registry = registry;
        }

        public void f(Lifecycle.Event event) {
            registry.handleLifecycleEvent(event);
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return f.registry;
    }
}
