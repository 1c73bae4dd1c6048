// Stand-in for DataStore's implementation as the shrunk build names it: keeps the current value in memory; update() applies the transform and publishes the result.
package app.datastore2;

import async.ResultCallback;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import prefs.UpdateTransform;

public class DataWriter<T> {
    private final MutableStateFlow<T> state;

    public DataWriter(T initial) {
        this.state = StateFlowKt.MutableStateFlow(initial);
    }

    public Flow<T> getData() {
        return state;
    }

    @SuppressWarnings("unchecked")
    public Object update(UpdateTransform transform, ResultCallback continuation) {
        T value = (T) transform.block.invoke(state.getValue(), continuation);
        state.setValue(value);
        if (continuation != null) {
            continuation.resumeWith(value);
        }
        return value;
    }
}
