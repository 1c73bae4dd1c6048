// Stand-in for DataStore as the shrunk build compiled it: its data flow and its update call b(transform, continuation).
package store;

import async.ResultCallback;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public interface DataStore<T> {
    Flow<T> getData();

    Object b(Function2<Object, Object, Object> block, ResultCallback continuation);
}
