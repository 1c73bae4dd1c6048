/*
 * Application subclass that sets up the app's libraries once per process and publishes itself and
 * its Dagger graph. Multidex is installed in attachBaseContext; onCreate then configures ads and
 * the video player license, Realm, Firebase, logging, the Dagger component and Piano ID, in that
 * order.
 */
package com.dortedex.abc.app

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.debug.DebugAppCheckProviderFactory
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.perf.FirebasePerformance
import com.jwplayer.pub.api.license.LicenseUtil
import com.dortedex.abc.BuildConfig
import com.dortedex.abc.R
import com.dortedex.abc.di.AppComponent
import com.dortedex.abc.di.DaggerAppComponent
import injection.AppModule
import io.piano.android.id.PianoId
import io.realm.Realm
import io.realm.RealmConfiguration
import app.viewer.MessageLogger
import app.piano.PianoIdEventLogger
import timber.log.Timber

class AbcApp : Application() {


    /**
     * Runs before onCreate, so classes in secondary dex files can be loaded by the time the setup
     * below uses them.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        // Built here and handed to MobileAds a few lines below; ad requests from the listed device
        // IDs are served as test ads.
        val requestConfiguration = RequestConfiguration.Builder()
            .setTestDeviceIds(
                listOf(
                    "B3EEABB8EE11C2BE770B684D95219ECB",
                    "A23DC37A4F1B00AD049B5FF436A13C0A",
                    "4D33B1A010DBE255F082C2D478D63C5F"
                )
            )
            .build()
        LicenseUtil().setLicenseKey(this, getString(R.string.jwplayer_license))
        MobileAds.setRequestConfiguration(requestConfiguration)
        // Reading AbcApp.instance before this assignment throws, since the property is lateinit.
        instance = this
        Realm.init(this)
        // Realm.init must come first. Realm checks schemaVersion against the stored database, so
        // changing Realm model classes means raising it. Queries and writes are allowed on the UI
        // thread.
        val config = RealmConfiguration.Builder()
            .allowQueriesOnUiThread(true)
            .allowWritesOnUiThread(true)
            .schemaVersion(3)
            .build()
        Realm.setDefaultConfiguration(config)
        // Must run before the FirebasePerformance and FirebaseAppCheck getInstance calls that
        // follow.
        FirebaseApp.initializeApp(this)
        FirebasePerformance.getInstance().isPerformanceCollectionEnabled = true
        if (BuildConfig.DEBUG) FirebaseAppCheck.getInstance()
            .installAppCheckProviderFactory(DebugAppCheckProviderFactory.getInstance())
        else FirebaseAppCheck.getInstance()
            .installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())

        Timber.plant(MessageLogger())

        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .build()

        // Inicializa el SDK
        PianoId.init("https://sandbox.tinypass.com", "YOUR_PIANO_AID")
            .with { }
            .with(PianoIdEventLogger())

    }

    companion object {
        lateinit var instance: AbcApp
    }

    /**
     * Only this class can assign it; other code reads it directly or through component().
     */
    lateinit var appComponent: AppComponent
        private set

    fun component(): AppComponent = appComponent

}
