// Stand-in for DataStore's update transform as the shrunk build names it: the block that turns the current data into the new data.
package prefs;

import kotlin.jvm.functions.Function2;

public class UpdateTransform {
    public final Function2<Object, Object, Object> block;
    public final Object continuation;
    public final int label;

    public UpdateTransform(Function2<Object, Object, Object> block, Object continuation, int label) {
        this.block = block;
        this.continuation = continuation;
        this.label = label;
    }
}
