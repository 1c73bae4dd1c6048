package injection

import android.app.Application
import android.content.Context
import app.repository.FmRepositoryImpl
import com.dortedex.abc.R
import com.dortedex.abc.data.FmRepository
import com.dortedex.abc.networking.Api
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's dependency module; the component is built with the Application.
 * The two settings, the content API's base URL and the search URL, are read here: the system
 * properties abc.base_url and abc.search_url, else the resource strings base_url and search_url.
 */
@Module
class AppModule(private val application: Application) {

    @Provides
    fun provideContext(): Context = application

    @Provides
    @Named("baseUrl")
    fun provideBaseUrl(): String = System.getProperty(BASE_URL) ?: application.getString(R.string.base_url)

    @Provides
    @Named("searchUrl")
    fun provideSearchUrl(): String = System.getProperty(SEARCH_URL) ?: application.getString(R.string.search_url)

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient()

    @Provides
    @Singleton
    fun provideApi(client: OkHttpClient, @Named("baseUrl") baseUrl: String): Api = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(Api::class.java)

    @Provides
    fun provideFmRepository(api: Api): FmRepository = FmRepositoryImpl(api)

    companion object {
        const val BASE_URL = "abc.base_url"
        const val SEARCH_URL = "abc.search_url"
    }
}
