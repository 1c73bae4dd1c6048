// JW Player SDK internal under the generated name the tree uses (not served): a value c and the listeners d told of it.
package com.jwplayer.b.b;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class b_2 {
    public interface a {
        void a(Object value);
    }

    public Object c;
    public final Set<a> d = new CopyOnWriteArraySet<>();
}
