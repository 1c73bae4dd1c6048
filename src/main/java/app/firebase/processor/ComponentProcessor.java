/*
 * Rebuilds the registrar's component list in the same order. A component whose field a is null is
 * added unchanged. One with a non-null a is replaced by a copy in which a new object, built from
 * that value and the old component, takes the sixth constructor slot.
 */
package app.firebase.processor;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class ComponentProcessor implements ComponentRegistrarProcessor {
    @Override // com.google.firebase.components.ComponentRegistrarProcessor
    public final List a(ComponentRegistrar componentRegistrar) {
        ArrayList result = new ArrayList();
        for (com.google.firebase.components.a_2 component : (List<com.google.firebase.components.a_2>) componentRegistrar.getComponents()) {
            String name = component.a;
            if (name != null) {
                // Named components get their factory wrapped
                androidx.media3.exoplayer.analytics.a_2 factory = new androidx.media3.exoplayer.analytics.a_2(21, name, component);
                // Every other field of the old component is passed through unchanged, so only the
                // sixth argument differs between the original and its copy.
                component = new com.google.firebase.components.a_2(name, component.b, component.c, component.d, component.e, factory, component.g);
            }
            result.add(component);
        }
        return result;
    }
}
