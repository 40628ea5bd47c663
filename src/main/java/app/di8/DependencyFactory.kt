// The serializer lookup helpers used below are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di8

import android.os.Bundle
import app.accesskey.AccessKeyRepositoryImpl
import app.account.AccountRepositoryImpl
import app.analytics.db.DownloadTimeRecord
import app.config.RemoteConfigApi
import app.crashreport.biltLogger
import app.deeplink2.DeepLinkMappingRepositoryImpl
import app.deeplink3.DubDeepLinkTracker
import app.dynamiclinks2.DynamicLinksResolverImpl
import app.feedback.FeedbackRepositoryImpl
import app.geo.GeoRepository
import app.geolocation.GeolocationRepository
import app.mapper.ProductCacheRepository
import app.mapper2.PlayerUiConfigRepository
import app.productmodel.ProductModelRepository
import app.project.sync.RelatedProductsRepository
import app.receipt.ReceiptRepository
import app.registration3.RegistrationRepositoryImpl
import app.routing.ProductsRoutingRepository
import app.sharing.SocialSharingQrRepository
import app.support.TermsOfUseRepository
import analytics2.ProductAnalyticsInfoRepository
import analytics3.ReportingAnalyticsSender
import analytics4.AnalyticsManager
import model.targets.TargetModelsBiltNpsRepository
import notification.NotificationRepositoryImpl
import com.galvelio.selteza.api.dub_deep_links.DubDeepLinksApi
import com.galvelio.database.dao.product_analytics_info.ProductAnalyticsInfoDao
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Two-argument function whose behaviour is picked by [index]: Koin definitions,
 * serializer lookups, coroutine context folding and UI action logging.
 */
class DependencyFactory(private val index: Int) : (Any?, Any?) -> Any? {

    /**
     * The unchecked-cast warning is silenced for the generic casts to KClass<Any> and List<KType>
     * in the serializer cases; every other cast is to a plain type and is checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // Each instance keeps the single behaviour chosen by the index it was built with. Indexes
        // 0 to 27 each have a case, and any other value falls to the logging branch. Arguments are
        // cast to the types the chosen case expects, so a wrong argument type fails with
        // ClassCastException before any work is done.
        return when (index) {
            // Cases shaped as (Scope, ParametersHolder) match Koin's definition lambda, so an
            // instance can be handed to Koin as the factory for a single or factory entry. This
            // case builds its object with no dependencies.
            0 -> {
                val scope = first as Scope
                val parametersHolder = second as ParametersHolder
                ReportingAnalyticsSender()
            }
            1 -> {
                val scope = first as Scope
                val parametersHolder = second as ParametersHolder
                GeoRepository()
            }
            // The dependency is requested by its explicit type; Koin's scope.get throws if no
            // definition for that type is registered.
            26 -> {
                val scope = first as Scope
                val parametersHolder = second as ParametersHolder
                TargetModelsBiltNpsRepository(
                    scope.get<RemoteConfigApi>(),
                )
            }
            12 -> {
                val scope = first as Scope
                val parametersHolder = second as ParametersHolder
                ProductAnalyticsInfoRepository(
                    scope.get<ProductAnalyticsInfoDao>(),
                )
            }
            25 -> {
                val scope = first as Scope
                val parametersHolder = second as ParametersHolder
                DubDeepLinkTracker(
                    scope.get<DubDeepLinksApi>(),
                )
            }
            4 -> {
                val scope = first as Scope
                val parametersHolder = second as ParametersHolder
                // Each named argument is resolved from the scope by that parameter's declared
                // type, so all nine of those types must be registered. The context comes from
                // androidContext(), which only works when Koin was started with an Android
                // context.
                AnalyticsManager(
                    context = scope.androidContext(),
                    preferences = scope.get(),
                    appUtils = scope.get(),
                    selectedProductSource = scope.get(),
                    productCache = scope.get(),
                    accessKeyRepository = scope.get(),
                    accountProvider = scope.get(),
                    productDao = scope.get(),
                    accessKeyStore = scope.get(),
                    geolocationProvider = scope.get(),
                )
            }
            // This acts as a fold step over a coroutine context. The accumulator is returned
            // unchanged and the element is not consulted, so folding a context with this step
            // yields whatever initial Boolean was passed in.
            6 -> {
                val bool = first as Boolean
                val coroutineContextElement = second as CoroutineContext.Element
                bool
            }
            // This fold step adds each element to the accumulated context. An element whose key is
            // already present replaces the earlier one; for example, folding Dispatchers.Main onto
            // a context holding Dispatchers.IO leaves Main as the dispatcher.
            8 -> {
                val coroutineContext = first as CoroutineContext
                val element = second as CoroutineContext.Element
                coroutineContext.plus(element)
            }
            // This has the same behaviour as index 8, so callers holding either instance get
            // identical results.
            7 -> {
                val coroutineContext = first as CoroutineContext
                val coroutineContextElement = second as CoroutineContext.Element
                coroutineContext.plus(coroutineContextElement)
            }
            // The arguments are a (String, Long) pair turned into a download record; a null or
            // non-String first argument fails the cast.
            5 -> {
                val productId = first as String
                val timeStampLong = second as Long
                DownloadTimeRecord(
                    productId = productId,
                    startTimeStamp = timeStampLong
                )
            }
            20 -> {
                val scope = first as Scope
                val parametersHolder = second as ParametersHolder

                // The single dependency is resolved by the type of the named constructor
                // parameter.
                ProductsRoutingRepository(remoteConfigApi = scope.get())
            }
            18 -> {
                val scope = first as Scope
                val parametersHolder = second as ParametersHolder

                // Java constructor: (accessKeyApi, accessKeyDao, productDao), by position.
                AccessKeyRepositoryImpl(
                    scope.get<com.galvelio.selteza.api.access_key.AccessKeyApi>(),
                    scope.get<com.galvelio.database.dao.access_key.AccessKeyDao>(),
                    scope.get<com.galvelio.database.dao.product.ProductDAO>()
                )
            }
            // The dependency is resolved from the scope by the type of the remoteConfigApi
            // parameter.
            17 -> {
                val scope = first as Scope
                val parametersHolder = second as ParametersHolder

                DynamicLinksResolverImpl(
                    remoteConfigApi = scope.get()
                )
            }
            16 -> {
                val scope = first as Scope
                val parametersHolder = second as ParametersHolder

                // The three positional scope.get() calls each take their type from the constructor
                // parameter in that position, so reordering the constructor's parameters changes
                // what gets resolved.
                RelatedProductsRepository(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            }
            15 -> {
                val scope = first as Scope
                val parametersHolder = second as ParametersHolder

                // Both dependencies are resolved by the declared types of the api and dao
                // parameters.
                RegistrationRepositoryImpl(
                    api = scope.get(),
                    dao = scope.get()
                )
            }
            14 -> {
                val scope = first as Scope
                val parametersHolder = second as ParametersHolder

                ReceiptRepository(
                    api = scope.get(),
                    receiptDao = scope.get()
                )
            }
            24 -> {
                val scope = first as Scope
                val parametersHolder = second as ParametersHolder
                FeedbackRepositoryImpl(api = scope.get())
            }
            13 -> {
                val scope = first as Scope
                val parametersHolder = second as ParametersHolder
                ProductModelRepository(
                    productModelDao = scope.get(),
                )
            }
            23 -> {
                val scope = first as Scope
                val parametersHolder = second as ParametersHolder
                // All three DAOs are looked up by parameter type, and a missing registration for
                // any of them fails the whole construction.
                NotificationRepositoryImpl(
                    notificationsDao = scope.get(),
                    productDao = scope.get(),
                    productModelDao = scope.get(),
                )
            }
            10 -> {
                val scope = first as Scope
                val parametersHolder = second as ParametersHolder

                DeepLinkMappingRepositoryImpl(
                    deepLinkMappingApi = scope.get(),
                )
            }
            22 -> {
                val scope = first as Scope
                val parametersHolder = second as ParametersHolder
                // The two positional lookups rely on the constructor's parameter order for their
                // types, as in index 16.
                TermsOfUseRepository(
                    scope.get(),
                    scope.get()
                )
            }
            9 -> {
                val scope = first as Scope
                val parametersHolder = second as ParametersHolder
                AccountRepositoryImpl(
                    accountDao = scope.get(),
                    userApi = scope.get(),
                )
            }
            11 -> {
                val scope = first as Scope
                val parametersHolder = second as ParametersHolder

                // The preferences object is resolved like the two data sources, from the scope by
                // parameter type.
                GeolocationRepository(
                    geoApi = scope.get(),
                    geolocationDao = scope.get(),
                    biltPreferences = scope.get(),
                )
            }
            21 -> {
                val scope = first as Scope
                val parametersHolder = second as ParametersHolder

                SocialSharingQrRepository(
                    fileDownloadApi = scope.get(),
                    dao = scope.get(),
                    disclaimerFileSource = scope.get()
                )
            }
            19 -> {
                val scope = first as Scope
                val parametersHolder = second as ParametersHolder

                PlayerUiConfigRepository(
                    configSource = scope.get(),
                    dao = scope.get()
                )
            }
            27 -> {
                val scope = first as Scope
                val parametersHolder = second as ParametersHolder

                // Thirteen dependencies are resolved in argument order. If any one has no
                // definition, resolution throws and no repository is created.
                ProductCacheRepository(
                    api = scope.get(),
                    productDao = scope.get(),
                    fileManager = scope.get(),
                    socialSharingRepository = scope.get(),
                    securityTokenManager = scope.get(),
                    videoDao = scope.get(),
                    procedureDao = scope.get(),
                    toolDao = scope.get(),
                    purchaseListDao = scope.get(),
                    manufactureDao = scope.get(),
                    attributeDao = scope.get(),
                    pdfDao = scope.get(),
                    procedurePurchaseDao = scope.get(),
                )
            }
            // The arguments are a class and its type arguments. A serializer is found for each
            // type argument from the type alone, using an empty serializers module, so only
            // built-in or generated serializers can be matched. The result is forced non-null with
            // !!, so a null list throws NullPointerException here.
            2 -> {
                val kClass = first as KClass<Any>
                val kTypeList = second as List<KType>
                val argSerializers =
                    EmptySerializersModule().serializersForParameters(
                        kTypeList,
                        true,
                    )!!

                // Builds the serializer for the class from the argument serializers, or yields
                // null when none can be made. The lambda returns the classifier of the first type
                // argument and indexes the list, so it needs at least one type argument whenever
                // the lookup invokes it.
                kClass.parametrizedSerializerOrNull(
                    argSerializers,
                ) { kTypeList[0].classifier }
            }
            // This is the same lookup as index 2, but the found serializer is wrapped with
            // nullable so it also encodes and decodes null. For List<Int>, index 2 gives a
            // serializer for List<Int> and this case gives one for List<Int>?. The safe call keeps
            // a null result when no serializer exists.
            3 -> {
                val kClass = first as KClass<Any>
                val kTypeList = second as List<KType>
                val argSerializers =
                    EmptySerializersModule().serializersForParameters(
                        kTypeList,
                        true,
                    )!!

                kClass.parametrizedSerializerOrNull(
                    argSerializers,
                ) { kTypeList[0].classifier }?.nullable
            }
            else -> {
                // This branch serves every index outside 0 to 27. It needs a Bundle and an event
                // name, and the cast fails on anything else.
                val params = first as Bundle
                val event = second as String
                // Only the event name is written to the debug log.
                biltLogger.d("FA trackUIAction: event - $event;")
                // The branch returns Unit, so this path never yields null.
                Unit
            }
        }
    }
}
