/*
 * Builds one Koin definition per slot: each instance is constructed with a fixed index, and invoke
 * treats its first argument as the Koin Scope and returns the object for that index. Each slot
 * resolves its own inputs from the scope, so a slot works only when the types it asks for are
 * registered there. The service interfaces of slots 5 to 18 are all created from the Retrofit
 * registered under "BiltRetrofit". Slot 4 builds a second Retrofit that takes no base URL from the
 * scope.
 */
package coredefs

import android.content.SharedPreferences
import app.accessories4.AccessoriesPreferences
import app.config.FirebaseRemoteConfigProvider
import app.config.RemoteConfigApi
import app.download3.DisclaimerFileSource
import app.download4.ConnectivityMonitorImpl
import app.download4.ConnectorService
import app.mapper.ProductCacheApi
import app.network.provideBiltRetrofit
import app.network.provideDubRetrofit
import app.network.provideJsonConverterFactory
import app.notifications.NotificationRepository
import app.project.sync.ProductCache
import androidx.work.WorkManager
import brands.AndroidResourceProvider
import brands.AppSession
import com.galvelio.database.dao.access_key.AccessKeyDao
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.mobile.model.entities.ServiceProduct
import com.galvelio.mobile.screen.mystuff.MyStuffRepositoryImpl
import com.galvelio.mobile.utils.LabsModeModuleImpl
import com.galvelio.mobile.utils.ServiceUtils
import com.galvelio.mobile.utils.StringUtilImpl
import com.galvelio.mobile.utils.analytics.datadog.DatadogAnalyticsImpl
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
import database.AppDatabase
import download.error.DownloadConfig
import downloadstate.DownloadManager
import notification.NotificationDatabase
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import product.mapping.ProductMapper
import retrofit2.Converter
import retrofit2.Retrofit
import storage.LocalStorage
import com.datadog.android.okhttp.DatadogInterceptor
import com.datadog.android.okhttp.trace.TracingInterceptor

/**
 * The network and storage definitions DependencyModule registers (index 2: slots 0-18; index 3:
 * slots 19-29), built as app.di.api's apiModule builds the same types.
 */
class CoreDefinitions(@JvmField val index: Int) : (Any, Any) -> Any {

    /**
     * scopeArg must be a Koin Scope, or the cast on the next line throws ClassCastException.
     */
    override fun invoke(scopeArg: Any, paramsArg: Any): Any {
        val scope = scopeArg as Scope
        // Indexes 0 to 28 each have their own branch; any other index, 29 included, falls through
        // to the HTTP logging interceptor.
        return when (index) {
            // Objects such as the remote config provider, AppDatabase, LabsModeModuleImpl,
            // StringUtilImpl and ProductMapper.INSTANCE are returned as they are, so their slots
            // hand out the same instance on every call.
            0 -> FirebaseRemoteConfigProvider as RemoteConfigApi
            1 -> AccessoriesPreferences(scope.get<SharedPreferences>())
            // The !! turns a null factory into a NullPointerException at resolution time instead
            // of a null definition.
            2 -> provideJsonConverterFactory()!!
            // The base URL comes from the scope as a plain unqualified String, so whatever String
            // the scope resolves is used.
            3 -> provideBiltRetrofit(scope.get<String>(), scope.get<OkHttpClient>(), scope.get<Converter.Factory>())
            4 -> provideDubRetrofit(scope.get<OkHttpClient>(), scope.get<Converter.Factory>())
            // Slots 5 to 18 differ only in the interface handed to Retrofit.create on the same
            // BiltRetrofit.
            5 -> scope.bilt().create(UserApi::class.java)
            6 -> scope.bilt().create(SearchApi::class.java)
            7 -> scope.bilt().create(ProductApi::class.java)
            8 -> scope.bilt().create(BrandsApi::class.java)
            // The analytics store's way to its queries (resolved from Koin on each use).
            9 -> AppDatabase
            10 -> scope.bilt().create(FileDownloadApi::class.java)
            11 -> scope.bilt().create(FeedbackApi::class.java)
            12 -> scope.bilt().create(RegistrationApi::class.java)
            13 -> scope.bilt().create(GeoApi::class.java)
            14 -> scope.bilt().create(AccessKeyApi::class.java)
            15 -> scope.bilt().create(TermsOfUseApi::class.java)
            16 -> scope.bilt().create(MyStuffApi::class.java)
            17 -> scope.bilt().create(RelatedProductsApi::class.java)
            18 -> scope.bilt().create(DeepLingMappingApi::class.java)
            19 -> LabsModeModuleImpl
            20 -> AndroidResourceProvider(scope.androidApplication())
            // The client's interceptors are the two apiModule registers (Datadog RUM and tracing), then logging.
            21 -> (scope.get<ConnectorService>() as ConnectivityMonitorImpl).provideOkHttpClient(
                scope.get<DatadogInterceptor>(),
                scope.get<TracingInterceptor>(),
                scope.get<HttpLoggingInterceptor>(),
            )
            22 -> StringUtilImpl
            // WorkManager is taken from the application context, not from the scope.
            23 -> DownloadManager(
                WorkManager.getInstance(scope.androidApplication()),
                scope.get<ProductCache>(),
                scope.get<DownloadConfig>(),
            )
            // All eight dependencies are resolved from the scope at creation, so a missing one
            // fails this slot.
            24 -> MyStuffRepositoryImpl(
                scope.get<ProductDAO>(),
                scope.get<ProductModelDAO>(),
                scope.get<ServiceProduct>(),
                scope.get<ServiceUtils>(),
                scope.get<DisclaimerFileSource>(),
                scope.get<AccessKeyDao>(),
                scope.get<ProductCacheApi>(),
                scope.get<MyStuffApi>(),
            )
            25 -> ProductMapper.INSTANCE
            26 -> NotificationRepository(scope.get<NotificationDatabase>())
            27 -> LocalStorage(scope.get<AppSession>())
            // Like slot 21, the fallback below casts the scope's ConnectorService to
            // ConnectivityMonitorImpl and fails with ClassCastException for any other
            // implementation.
            28 -> DatadogAnalyticsImpl(scope.androidApplication(), scope.get<RemoteConfigApi>(), scope.get<ConnectorService>())
            else -> (scope.get<ConnectorService>() as ConnectivityMonitorImpl).provideHttpLoggingInterceptor()
        }
    }

    /**
     * Every service slot goes through here, so this named qualifier must match the one the Bilt
     * Retrofit is registered under.
     */
    private fun Scope.bilt(): Retrofit = get<Retrofit>(named("BiltRetrofit"))
}
