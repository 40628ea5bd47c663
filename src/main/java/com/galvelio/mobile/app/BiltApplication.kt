/*
 * Application start-up. It starts Koin with every module, then reads the lazily resolved services,
 * which must not be touched before startKoin. It sets the API host, remote config, a locale
 * fallback, logging, shared user-agent and device-id values, and installs itself as the default
 * uncaught exception handler, chaining to the previous one. It observes the process lifecycle,
 * starting and ending analytics sessions and behavior tracking as the whole app moves to the
 * foreground or background.
 */
package com.galvelio.mobile.app

import app.entity.BiltEnv
import app.env.BiltEnvHolder
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import analytics.AssemblyAnalyticsCoordinator
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.player.voice_commands.VoiceAssistRibbonTracker
import com.galvelio.mobile.utils.BehaviorTracker
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.utils.LocaleHelper
import com.galvelio.mobile.utils.analytics.datadog.DatadogAnalytics
import com.google.firebase.FirebaseApp
import app.config2.BiltConfig
import app.geolocation.GeoRepository as CountryCodeProvider
import app.crashreport.BiltLogger
import app.crashreport.CrashlyticsReport
import app.crashreport.biltLogger
import analytics.dispatch.AppStarted
import app.util4.AppUtils
import app.util4.DeviceHelper
import io.github.aakira.napier.DebugAntilog
import io.github.aakira.napier.Napier
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import app.entity.UserLocale
import app.download4.ConnectorService
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import accessories.accessoriesComponentModule
import com.galvelio.database.di.databaseModule
import di.productDataModule
import di.dataModule
import app.di6.commonModule
import app.di.api.apiModule
import app.di4.appModule
import app.di4.domainModule
import app.di4.procedureDataModule
import app.di8.analyticsComponentModule
import app.di8.analyticsDatabaseModule
import app.di9.analyticsModule
import permissions.PermissionListener
import app.accessories4.BiltPreferences
import app.config.RemoteConfigApi
import analytics4.AnalyticsEventListener
import java.util.Locale
import app.download2.Downloader
import app.download3.DisclaimerFileSource
import app.download3.ProductFileStore
import org.koin.dsl.bind
import app.crashreport.CrashlyticsNonFatalHandler
import errorhandling.ComponentErrorHandler
import org.koin.dsl.module
import app.di4.networkModule

/**
 * Main application class.
 * Used to initialize libraries and set some shared values.
 */
class BiltApplication : Application(), Thread.UncaughtExceptionHandler, DefaultLifecycleObserver {

    /**
     * Captured in onCreate just before this class replaces it. uncaughtException forwards to it
     * after logging, and it stays null when no handler was set.
     */
    private var defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * Like the other lazy fields, this one is resolved from Koin on first read, which must come
     * after startKoin in onCreate.
     */
    private val sessionTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AnalyticsEventListener>()
    }

    private val datadogAnalytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<DatadogAnalytics>()
    }

    private val countryCodeProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<CountryCodeProvider>()
    }

    // Looked up on each use: a server change (labs mode) reloads the modules with a tracker of their own.
    private val behaviorTracker get() = get<BehaviorTracker>()

    private val remoteConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<RemoteConfigApi>()
    }

    private val appConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AppUtils>()
    }

    private val urlConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ConnectorService>()
    }

    private val preferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<BiltPreferences>()
    }

    private val testConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<LabsModeModule>()
    }

    private val voiceAssistTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<VoiceAssistRibbonTracker>()
    }

    companion object {

        /**
         * Created once, when the companion is initialized, and bound to the main looper.
         */
        val mainHandler = Handler(Looper.getMainLooper())

        /**
         * Instance
         */
        @JvmStatic
        lateinit var instance: BiltApplication
            /**
             * Set in onCreate right after Koin starts; reading it earlier throws
             * UninitializedPropertyAccessException.
             */
            private set
    }

    override fun attachBaseContext(base: Context?) {
        base?.let {

            // The application context carries the stored locale from LocaleHelper, just as
            // ProductDetailsActivity does.
            super.attachBaseContext(LocaleHelper.onAttach(base))
        }
    }

    override fun onCreate() {
        super<Application>.onCreate()
        // Koin initialization
        org.koin.core.context.startKoin {
            androidContext(this@BiltApplication)
            // The modules every part resolves from, in the order the start loads them (the start list
            // of DispatchFunction kind 17). The SetupLambda(10) module (an R8 hub that doesn't compile)
            // holds one singleton: the components' error handler, whose one implementation reports
            // to Crashlytics.
            modules(
                analyticsComponentModule,
                analyticsDatabaseModule,
                module { single<ComponentErrorHandler> { CrashlyticsNonFatalHandler() } },
            )
            modules(accessoriesComponentModule)
            modules(
                // The network and storage definitions of DependencyModule(2) (database, preferences,
                // the two Retrofits) and the ActionFunction(11) module: nothing else loads them.
                networkModule,
                module {
                    // Under their interfaces and their classes: the splash asks for the classes.
                    single { ProductFileStore(androidContext(), get()) } bind DisclaimerFileSource::class
                    // A factory, so each request for Downloader gets a new instance, unlike the
                    // singletons around it.
                    factory { Downloader() }
                    // Bound under AppUtils too, so the appConfig lookup below gets this same
                    // DeviceHelper singleton.
                    single { DeviceHelper(androidContext(), get()) } bind AppUtils::class
                },
                apiModule,
                appModule,
                commonModule,
                databaseModule,
                dataModule,
                productDataModule,
                domainModule,
                analyticsModule,
                procedureDataModule,
            )
        }
        instance = this
        // The server environment the API clients read: the stored host (KEY_URL_HOST, the production
        // host when none is stored), as a labs-mode server change sets it.
        BiltEnvHolder.biltEnv = BiltEnv(urlConfig.getUrlHost())
        remoteConfig.initFirebaseRemoteConfig("prod", R.xml.remote_config_defaults)
        // When the device language is not supported, device-language mode is turned off and the
        // app locale is forced to English.
        if (!DeviceHelper.isSupportedLanguage(resources)) {
            LocaleHelper.setDeviceLanguageState(applicationContext, false)
            LocaleHelper.setLocale(applicationContext, Locale.ENGLISH.language)
        }
        (biltLogger as BiltLogger).d("============= BiltApplication.onCreate =============== ")
        // The previous handler must be read before installing this one; in the other order it
        // would capture itself and forward crashes to itself forever.
        defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
        FirebaseApp.initializeApp(this)
        val locales = baseContext.resources.configuration.locales


        if (!locales.isEmpty) {
            val deviceLanguageCode = locales[0].toString()
            preferences.putString(
                "DEVICE_LANGUAGE",
                deviceLanguageCode
            )
        }
        voiceAssistTracker.resetSession()
        // Logging is off unless the stored flag is set; the Napier debug antilog is installed only
        // when it is on.
        val loggingEnabled =
            preferences.getBoolean("LOGGING_ENABLED_KEY", false)
        biltLogger.setLoggingEnabled(loggingEnabled)
        if (loggingEnabled) {
            Napier.base(DebugAntilog())
        }

        // The onStart, onResume, onPause and onStop overrides below then fire for the app process
        // as a whole, not per activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        PermissionListener.initialize(this)

        // DataDog
        datadogAnalytics.init()

        BiltConfig.userAgent = appConfig.getUserAgent(getString(R.string.app_name))

        BiltConfig.biltUserAgent = appConfig.getBiltUserAgent()
        // The hardware device id and the user device id both take the same getUIID value.
        BiltConfig.hardwareDeviceId = appConfig.getUIID()

        BiltConfig.biltUserDeviceId = appConfig.getUIID()

        val deviceLanguage = preferences.getString("DEVICE_LANGUAGE")
        BiltConfig.userLocale = UserLocale.entries.firstOrNull {
            it.userLocale == deviceLanguage
        }

        // Queued only after the BiltConfig values above are set.
        AssemblyAnalyticsCoordinator.enqueueEvent(AppStarted)
        // Ignores errors that RxJava could not deliver
        val rxErrorHandler: (Throwable) -> Unit = {

        }
        // Without a handler, RxJavaPlugins passes undeliverable errors to the thread's uncaught
        // exception handler, which here is this class.
        RxJavaPlugins.setErrorHandler(rxErrorHandler)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // The session is ended first, then every ready event is sent.
        sessionTracker.endSession()
        sessionTracker.sendAllReadyEventsToServer()
    }

    /**
     * From interface Thread.UncaughtExceptionHandler.
     *
     * @see Thread.UncaughtExceptionHandler
     */
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Only the cached country code, the default locale string and the URL host are filled in;
        // the other fields are null or false.
        val crashlyticsData = CrashlyticsReport(
            null,
            countryCodeProvider.getCashedCountryCode(),
            Locale.getDefault().toString(),
            urlConfig.getUrlHost(),
            null,
            null,
            false
        )

        biltLogger.e(throwable, crashlyticsData)


        defaultUncaughtExceptionHandler?.uncaughtException(thread, throwable);

    }


    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Pairs with onPause: each foreground resume starts a new analytics session.
        sessionTracker.startSession()
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
        // Because behaviorTracker is resolved anew on each call, initTracking and saveEvents go to
        // whichever tracker Koin holds at that moment.
        behaviorTracker.initTracking()
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
        behaviorTracker.saveEvents()
    }

}
