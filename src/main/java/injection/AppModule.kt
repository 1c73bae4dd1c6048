package injection

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides

/**
 * The app's dependency module; the component is built with the Application.
 */
@Module
class AppModule(private val application: Application) {

    @Provides
    fun provideContext(): Context = application
}
