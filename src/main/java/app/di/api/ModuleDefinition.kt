/*
 * Registers Koin definitions in three Module extension functions, which apiModule runs together.
 * Data flows from an unqualified String into the interceptors, through an OkHttpClient and
 * converter into two Retrofit instances, and from BiltRetrofit into API proxies that repositories
 * such as MyStuffRepositoryImpl receive. Definitions depend on each other across the three
 * functions, so all must be loaded into one container. Koin resolves at get time, so the order of
 * definitions does not affect lookups.
 */
package app.di.api

import com.galvelio.selteza.api.access_key.AccessKeyApi
import com.galvelio.selteza.api.brands.BrandsApi
import com.galvelio.selteza.api.deep_link_mapping.DeepLingMappingApi
import com.galvelio.selteza.api.file.FileDownloadApi
import com.galvelio.selteza.api.geo.GeoApi
import com.galvelio.selteza.api.my_stuff.MyStuffApi
import com.galvelio.selteza.api.product.ProductApi
import com.galvelio.selteza.api.rating.FeedbackApi
import com.galvelio.selteza.api.registration.RegistrationApi
import com.galvelio.selteza.api.related_products.RelatedProductsApi
import com.galvelio.selteza.api.search.SearchApi
import com.galvelio.selteza.api.terms_of_use.TermsOfUseApi
import com.galvelio.selteza.api.user.UserApi
import com.galvelio.database.dao.access_key.AccessKeyDao
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.mobile.model.entities.ServiceProduct
import com.galvelio.mobile.screen.mystuff.MyStuffRepositoryImpl
import com.galvelio.mobile.utils.LabsModeModuleImpl
import com.galvelio.mobile.utils.ServiceUtils
import com.galvelio.mobile.utils.StringUtilImpl
import com.galvelio.mobile.utils.analytics.datadog.DatadogAnalyticsImpl
import app.download4.ConnectorService
import app.download4.ConnectivityMonitorImpl
import app.mapper.ProductCacheApi
import app.config.FirebaseRemoteConfigProvider
import app.config.RemoteConfigApi
import app.download3.DisclaimerFileSource
import download.error.DownloadConfig
import product.mapping.ProductMapper
import app.network.provideBiltRetrofit
import app.network.provideDubRetrofit
import app.network.provideJsonConverterFactory
import app.notifications.NotificationRepository
import app.notifications.NotificationsManager
import notification.NotificationFactory
import app.project.sync.ProductCache
import app.tracing.TracingInterceptorsKt.provideDatadogInterceptor
import app.tracing.TracingInterceptorsKt.provideTracingInterceptor
import brands.AndroidResourceProvider
import brands.AppSession
import downloadstate.DownloadManager
import storage.LocalStorage
// The client's interceptors are the two these modules register (Datadog RUM and tracing), then logging.
import com.datadog.android.okhttp.trace.TracingInterceptor
import com.datadog.android.okhttp.DatadogInterceptor
import androidx.work.WorkManager
import notification.NotificationDatabase
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * The client factory here needs DatadogInterceptor from buildUpdatableModule and a
 * ConnectorService that this file does not define.
 */
fun Module.buildSharedModule() {
    // Single: one tracing interceptor is built from the unqualified String in the container, the
    // same String that the Datadog interceptor and BiltRetrofit receive.
    single {
        provideTracingInterceptor(get<String>())
    }
    // Factory: each get builds a new converter factory, so BiltRetrofit and every DubRetrofit each
    // get their own.
    factory {
        provideJsonConverterFactory()
    }
    // Registers the existing object under its own type rather than constructing one, and
    // StringUtilImpl is registered the same way.
    single { LabsModeModuleImpl }
    // bind makes this single instance resolvable as AppSession as well as under its own type.
    single { AndroidResourceProvider(androidApplication()) } bind AppSession::class
    single { StringUtilImpl }

    // The cast requires ConnectorService to be registered as a ConnectivityMonitorImpl. Any other
    // implementation throws ClassCastException when this is resolved.
    factory {
        (get<ConnectorService>() as ConnectivityMonitorImpl).provideHttpLoggingInterceptor()
    }

    // Factory: every OkHttpClient lookup builds a new client that shares the two interceptor
    // singles but gets a fresh logging interceptor. BiltRetrofit keeps only the client it got
    // first.
    factory {
        (get<ConnectorService>() as ConnectivityMonitorImpl).provideOkHttpClient(
            get<DatadogInterceptor>(),
            get<TracingInterceptor>(),
            get<HttpLoggingInterceptor>(),
        )
    }
}

fun Module.buildUpdatableModule() {
    // Typed as RemoteConfigApi, so this object resolves only through that interface, as
    // DatadogAnalyticsImpl asks for it.
    single<RemoteConfigApi> {
        FirebaseRemoteConfigProvider
    }
    single {
        provideDatadogInterceptor(get<String>())
    }

    // The qualifier is required. Every API factory below looks up this exact name, and an
    // unqualified get<Retrofit>() would not match it.
    single<Retrofit>(named("BiltRetrofit")) {
        provideBiltRetrofit(
            get<String>(),
            get<OkHttpClient>(),
            get<Converter.Factory>(),
        )
    }
    // Unlike BiltRetrofit this is a factory, so each lookup builds a new Retrofit with a new
    // OkHttpClient and converter factory.
    factory(named("DubRetrofit")) {
        provideDubRetrofit(
            get<OkHttpClient>(),
            get<Converter.Factory>(),
        )
    }

    // Each API factory calls create on the one BiltRetrofit, so every injection gets a new proxy
    // over the same client and configuration. The same holds for all API definitions below.
    factory<UserApi> {
        get<Retrofit>(named("BiltRetrofit")).create(UserApi::class.java)
    }
    factory<SearchApi> {
        get<Retrofit>(named("BiltRetrofit")).create(SearchApi::class.java)
    }
    factory<ProductApi> {
        get<Retrofit>(named("BiltRetrofit")).create(ProductApi::class.java)
    }
    factory<BrandsApi> {
        get<Retrofit>(named("BiltRetrofit")).create(BrandsApi::class.java)
    }
    factory<FileDownloadApi> {
        get<Retrofit>(named("BiltRetrofit")).create(FileDownloadApi::class.java)
    }

    factory<FeedbackApi> {
        get<Retrofit>(named("BiltRetrofit")).create(FeedbackApi::class.java)
    }

    factory<RegistrationApi> {
        get<Retrofit>(named("BiltRetrofit")).create(RegistrationApi::class.java)
    }

    factory<GeoApi> {
        get<Retrofit>(named("BiltRetrofit")).create(GeoApi::class.java)
    }

    factory<AccessKeyApi> {
        get<Retrofit>(named("BiltRetrofit")).create(AccessKeyApi::class.java)
    }

    factory<TermsOfUseApi> {
        get<Retrofit>(named("BiltRetrofit")).create(TermsOfUseApi::class.java)
    }

    factory<MyStuffApi> {
        get<Retrofit>(named("BiltRetrofit")).create(MyStuffApi::class.java)
    }

    factory<RelatedProductsApi> {
        get<Retrofit>(named("BiltRetrofit")).create(RelatedProductsApi::class.java)
    }

    factory<DeepLingMappingApi> {
        get<Retrofit>(named("BiltRetrofit")).create(DeepLingMappingApi::class.java)
    }
}

fun Module.buildViewModelModule() {
    // WorkManager.getInstance runs once, when DownloadManager is first resolved.
    single {
        DownloadManager(
            WorkManager.getInstance(androidApplication()),
            get<ProductCache>(),
            get<DownloadConfig>(),
        )
    }

    // Keeps the MyStuffApi proxy made at its construction for as long as the container lives. The
    // DAOs and services come from definitions outside this file.
    single {
        MyStuffRepositoryImpl(
            get<ProductDAO>(),
            get<ProductModelDAO>(),
            get<ServiceProduct>(),
            get<ServiceUtils>(),
            get<DisclaimerFileSource>(),
            get<AccessKeyDao>(),
            get<ProductCacheApi>(),
            get<MyStuffApi>(),
        )
    }
    // Registers the existing INSTANCE rather than constructing a mapper.
    single {
        ProductMapper.INSTANCE
    }
    // One instance for both names: the screens ask for NotificationsManager (DependencyModule's tables bind it too).
    single {
        NotificationRepository(get<NotificationDatabase>())
    } bind NotificationsManager::class
    // The download worker's ongoing notification.
    single { NotificationFactory(androidApplication()) }

    // AppSession resolves to the AndroidResourceProvider single bound above.
    single {
        LocalStorage(get<AppSession>())
    }

    // Receives the RemoteConfigApi object and the ConnectorService, each resolved once because
    // this is a single.
    single {
        DatadogAnalyticsImpl(
            androidApplication(),
            get<RemoteConfigApi>(), get<ConnectorService>(),
        )
    }
}
