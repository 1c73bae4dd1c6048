// Stand-in for DataStore's preferencesDataStore delegate (its implementation class is internal): the store's name, corruption handler, migrations and scope.
package preferences

import android.content.Context
import corruption.CorruptionHandler
import kotlinx.coroutines.CoroutineScope

class PreferencesStoreDelegate(
    val name: String,
    val corruptionHandler: CorruptionHandler?,
    val produceMigrations: (Context) -> List<Any>,
    val scope: CoroutineScope,
)
