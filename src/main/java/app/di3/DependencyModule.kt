/*
 * Acts as one function object whose behaviour is fixed by the integer index given at construction.
 * Its invoke switches on that index and does one of three things: fills a Koin Module passed as
 * the argument with bindings, runs a one-step conversion or side effect on the argument, or does
 * nothing and returns Unit. The registration branches split the graph into storage and networking
 * (2), core services plus screen view models and presenters (3), domain use cases and helpers (4),
 * a lone repository (5) and the database module (15). Each binding takes its creation lambda from
 * a definitions object built with an index, so the type a binding is registered under comes from
 * the Definition cast written beside it. Because invoke takes and returns Any?, every caller must
 * pass the type its branch casts to and must cast the result back itself.
 */
package app.di3

import app.product.status.AccessoriesSource
import app.session.AccountManager
import account.AccountPresenter
import account.FinishModalPresenter
import account.ForgotPasswordPresenter
import account.ReceiptUploadViewModel
import analytics5.AnalyticTracker
import android.content.SharedPreferences
import android.net.ConnectivityManager
import androidx.fragment.app.DialogFragment
import app.di4.AppDefinitions
import app.di4.ScreenDefinitions
import app.di4.ServiceDefinitions
import app.di4.UseCaseDefinitions
import com.galvelio.selteza.api.access_key.AccessKeyApi
import com.galvelio.selteza.api.brands.BrandsApi
import com.galvelio.selteza.api.deep_link_mapping.DeepLingMappingApi
import com.galvelio.selteza.api.dub_deep_links.DubDeepLinksApi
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
import com.galvelio.database.di.declareDatabaseModule
import com.galvelio.mobile.model.RelatedProductsResolver
import com.galvelio.mobile.model.entities.ServiceProduct
import com.galvelio.mobile.model.entities.TemporaryPopupController
import com.galvelio.mobile.newarchitecture.domain.interactors.DeleteRoamingProductsFromDatabaseUseCase
import com.galvelio.mobile.newarchitecture.domain.interactors.MyStuffRoamingInteractor
import com.galvelio.mobile.newarchitecture.domain.interactors.ProductDetailsInteractor
import com.galvelio.mobile.newarchitecture.domain.repository.MyStuffRoamingRepository
import com.galvelio.mobile.newarchitecture.domain.repository.StepRepository
import com.galvelio.mobile.newarchitecture.domain.usecases.AddProductToRoamingNewUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.AddProductToRoamingUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.ClearDataAfterStopDownloadUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByModelIntegrationIdSuspendUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductFromApiByModelIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductFromApiByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetRegistrationsUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.RemoveLocalProductUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.ShouldSyncProductUpdatesUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.SyncProductUpdatesUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.SynchronizeMyStuffProductsUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateAccessKeysUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateCurrentGeolocationUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateDataAfterLogoutUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateIntegrationIdsForMyStuffProductsUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateLocalMyStuffProductNewUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateLocalMyStuffProductUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductAfterDownloadUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductModelUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductUpdatedDateUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateSelectedProductModelUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.ValidateTokenUseCase
import com.galvelio.mobile.persistance.ProcedureRepository
import com.galvelio.mobile.screen.base.InstructionPresenter
import com.galvelio.mobile.screen.brand.BrandsPresenter
import com.galvelio.mobile.screen.brand.BrandsViewModel
import com.galvelio.mobile.screen.docs.PdfWebViewPresenter
import com.galvelio.mobile.screen.guides.GuidesPresenter
import com.galvelio.mobile.screen.guides.GuidesViewModel
import com.galvelio.mobile.screen.home.HomePageHelper
import com.galvelio.mobile.screen.home.HomePageViewModel
import com.galvelio.mobile.screen.home.HomePresenter
import com.galvelio.mobile.screen.home.RalraBexViewModel
import com.galvelio.mobile.screen.home.SettingsViewModel
import com.galvelio.mobile.screen.home.SpHomePageViewModel
import com.galvelio.mobile.screen.home.domain.CheckAppVersionStatusUseCase
import com.galvelio.mobile.screen.mystuff.MyStuffRepository
import com.galvelio.mobile.screen.mystuff.MyStuffViewModel
import com.galvelio.mobile.screen.mystuff.SPMyStuffPresenter
import com.galvelio.mobile.screen.player.BILTDvlCoreUtils
import com.galvelio.mobile.screen.player.DeviceRenderDelay
import com.galvelio.mobile.screen.player.FullPartPresenter
import com.galvelio.mobile.screen.player.ModelPlayerViewModel
import com.galvelio.mobile.screen.player.voice_commands.VoiceAssistRibbonTracker
import com.galvelio.mobile.screen.productinfo.ProductInfoPresenter
import com.galvelio.mobile.screen.registration.RegisteredPresenter
import com.galvelio.mobile.screen.search.bybrand.SearchByBrandViewModel
import com.galvelio.mobile.screen.search.regular.SearchRegularViewModel
import com.galvelio.mobile.utils.BehaviorTracker
import com.galvelio.mobile.utils.ConnectionState
import com.galvelio.mobile.utils.FacebookHelper
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.utils.ModelConverter
import com.galvelio.mobile.utils.ServiceUtils
import com.galvelio.mobile.utils.StringUtil
import com.galvelio.mobile.utils.analytics.datadog.DatadogAnalytics
import com.galvelio.mobile.utils.connectivity_observer.ConnectivityObserver
import coredefs.CoreDefinitions
import database.AppDatabase
import deeplinkdefs.DeepLinkDefinitions
import app.productinfo2.DocsViewModel
import app.productdetails.DocsFetcher
import download.error.DownloadConfig
import downloadstate.DownloadService
import app.support2.FaqViewModel
import feedback2.FeedbackViewModel
import app.geolocation.GeoMappingKt
import app.receipts.GuideDownloader
import app.receipts.ProductUpdateSource
import app.receipt3.GuideCache
import app.receipt3.GuideRepository
import geo.GeoDTO as GeoInfo
import app.crashreport.BiltLogger
import app.crashreport.BiltLoggers
import product.mapping.ProductMapper
import app.ui.menumore.MenuMoreItem
import player.menu.MenuMoreViewModel
import org.w3c.dom.Node
import app.product.navigation.ProductDetailsNavigator
import app.notifications2.NotificationViewModel
import app.notifications.details.NotificationDetailsViewModel
import app.notifications.NotificationsManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import app.productinfo.ProductOverviewViewModel
import app.settings.LabsModePresenter
import partslist.PartsListViewModel
import preferences.PreferenceStore
import app.player.ProcedureViewModel
import app.tracking.ProcedureAnalytics
import app.coroutine.ReceiptCacher
import app.coroutine.ProductModelUpdater
import app.coroutine.ReceiptImageFetcher
import app.coroutine.ProcedureUpdater
import app.coroutine.ProductDocumentsSource
import app.product3.ProductDetailViewModel
import app.dialog.product.ProductDownloadViewModel
import productinfo.ProductInfoViewModel
import app.account2.AccountViewModel
import app.account2.GeolocationTracker
import pritaza.PritaZaViewModel
import app.receipt2.ReceiptCameraViewModel
import app.receipts2.ReceiptDetailsViewModel
import app.registration.ProductInstructionPresenter
import app.registration.RegistrationViewModel
import app.guides.presentation.RelatedProductsViewModel
import app.config.RemoteConfigApi
import retrofit2.Converter
import retrofit2.Retrofit
import app.registration5.RoamingSettings
import brands.AppSession
import sharing.SocialSharing
import storage.LocalStorage
import app.support.di.SupportViewModel
import app.ui.termsofuse.TermsOfUseViewModel
import app.analytics.AnalyticsTracker
import app.download4.ConnectorService
import com.google.firebase.firestore.core.Target
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Koin module declarations and small callbacks, selected by [index].
 */
@Suppress("UNCHECKED_CAST")
class DependencyModule(@JvmField val index: Int) : (Any?) -> Any? {

    /**
     * Fills the given module with the core graph and is reached only through index 3. A single
     * builds one instance on first request and shares it for the life of the Koin container; none
     * here passes createdAtStart, so nothing is built while the module loads. A factory runs its
     * definition again on every get or inject. Every view model and presenter bound in this method
     * is a factory, so two screens never share one. Declaration order inside the block does not
     * affect resolution, because Koin runs a definition lambda only when its type is asked for.
     */
    private fun declareCoreModule(module: Module): Any = with(module) {
        // The cast checks only that the object is a function of the right shape, because the type
        // argument is erased at run time. A definition that produces some other type therefore
        // fails with ClassCastException where the value is injected or used, not on this line.
        single(definition = CoreDefinitions(29) as Definition<HttpLoggingInterceptor>)
        single(definition = CoreDefinitions(21) as Definition<OkHttpClient>)
        // This is the only String bound without a qualifier in this module, so an unnamed request
        // for String resolves to it. Any further unnamed String binding would use the same type
        // key.
        single(definition = AppDefinitions(3) as Definition<String>)
        single(definition = AppDefinitions(15) as Definition<SharedPreferences>)
        single(definition = AppDefinitions(27) as Definition<RelatedProductsResolver>)
        single(definition = ScreenDefinitions(9) as Definition<ConnectorService>)
        single(definition = ScreenDefinitions(21) as Definition<AnalyticsTracker>)
        single(definition = ServiceDefinitions(3) as Definition<ServiceUtils>)
        // ServiceProduct is a single, so every holder sees the same object, and any change one
        // makes to its state is visible to all the others.
        single(definition = ServiceDefinitions(10) as Definition<ServiceProduct>)
        single(definition = ServiceDefinitions(11) as Definition<MyStuffRoamingRepository>)
        single(definition = AppDefinitions(10) as Definition<StepRepository>)
        single(definition = AppDefinitions(21) as Definition<ModelConverter>)
        single(definition = ScreenDefinitions(2) as Definition<FirebaseAnalyticsTracker>)
        single(definition = ScreenDefinitions(13) as Definition<AnalyticTracker>)
        single(definition = ScreenDefinitions(24) as Definition<BehaviorTracker>)
        // ConnectionState, ConnectivityManager and TemporaryPopupController are factories. Their
        // definitions run again on each request, so holders cannot rely on receiving the same
        // object.
        factory(definition = ServiceDefinitions(5) as Definition<ConnectionState>)
        factory(definition = ServiceDefinitions(12) as Definition<ConnectivityManager>)
        factory(definition = ServiceDefinitions(13) as Definition<TemporaryPopupController>)
        single(definition = CoreDefinitions(19) as Definition<LabsModeModule>)
        // AppSession is a single, so whatever session data it keeps is one shared object until the
        // Koin container is stopped.
        single(definition = CoreDefinitions(20) as Definition<AppSession>)
        single(definition = CoreDefinitions(22) as Definition<StringUtil>)
        single(definition = CoreDefinitions(23) as Definition<DownloadService>)
        // MyStuffRepository is a single, so every screen that injects it reads and writes through
        // the same instance.
        single(definition = CoreDefinitions(24) as Definition<MyStuffRepository>)
        single(definition = CoreDefinitions(25) as Definition<ProductMapper>)
        single(definition = CoreDefinitions(26) as Definition<NotificationsManager>)
        single(definition = CoreDefinitions(27) as Definition<LocalStorage>)
        single(definition = CoreDefinitions(28) as Definition<DatadogAnalytics>)
        single(definition = AppDefinitions(0) as Definition<DownloadConfig>)
        single(definition = AppDefinitions(1) as Definition<DeviceRenderDelay>)
        single(definition = AppDefinitions(2) as Definition<BILTDvlCoreUtils>)
        single(definition = AppDefinitions(4) as Definition<ConnectivityObserver>)
        single(definition = AppDefinitions(5) as Definition<FacebookHelper>)
        single(definition = AppDefinitions(6) as Definition<HomePageHelper>)
        // AccountManager is bound once for the whole container, so account state held in it is
        // shared by every dependent.
        single(definition = AppDefinitions(7) as Definition<AccountManager>)
        // Both dispatchers share the type CoroutineDispatcher, and only the names keep them apart. An injection
        // site must ask for "IODispatcher" or "MainDispatcher" by name, because neither is bound
        // without a qualifier.
        single(named("IODispatcher"), definition = AppDefinitions(8) as Definition<CoroutineDispatcher>)
        single(named("MainDispatcher"), definition = AppDefinitions(9) as Definition<CoroutineDispatcher>)
        // From here to the end of the block, every binding is a factory except
        // VoiceAssistRibbonTracker. Asking twice for any of those types gives two separate
        // instances.
        factory(definition = AppDefinitions(11) as Definition<TermsOfUseViewModel>)
        factory(definition = AppDefinitions(12) as Definition<ProductDetailViewModel>)
        factory(definition = AppDefinitions(13) as Definition<PartsListViewModel>)
        factory(definition = AppDefinitions(14) as Definition<ProcedureViewModel>)
        factory(definition = AppDefinitions(16) as Definition<ProductOverviewViewModel>)
        factory(definition = AppDefinitions(17) as Definition<RalraBexViewModel>)
        factory(definition = AppDefinitions(18) as Definition<RelatedProductsViewModel>)
        factory(definition = AppDefinitions(19) as Definition<NotificationDetailsViewModel>)
        factory(definition = AppDefinitions(20) as Definition<ProductInfoViewModel>)
        factory(definition = AppDefinitions(22) as Definition<MenuMoreViewModel>)
        factory(definition = AppDefinitions(23) as Definition<NotificationViewModel>)
        factory(definition = AppDefinitions(24) as Definition<HomePageViewModel>)
        factory(definition = AppDefinitions(25) as Definition<SettingsViewModel>)
        factory(definition = AppDefinitions(26) as Definition<SpHomePageViewModel>)
        factory(definition = AppDefinitions(28) as Definition<MyStuffViewModel>)
        factory(definition = AppDefinitions(29) as Definition<ProductDownloadViewModel>)
        // This is the one single among the screen-level bindings. All its holders share one
        // instance, and anything it records lives as long as the container does.
        single(definition = ScreenDefinitions(0) as Definition<VoiceAssistRibbonTracker>)
        factory(definition = ScreenDefinitions(1) as Definition<ModelPlayerViewModel>)
        factory(definition = ScreenDefinitions(3) as Definition<ProcedureAnalytics>)
        factory(definition = ScreenDefinitions(4) as Definition<PritaZaViewModel>)
        factory(definition = ScreenDefinitions(5) as Definition<SupportViewModel>)
        factory(definition = ScreenDefinitions(6) as Definition<FaqViewModel>)
        factory(definition = ScreenDefinitions(7) as Definition<DocsViewModel>)
        factory(definition = ScreenDefinitions(8) as Definition<FeedbackViewModel>)
        factory(definition = ScreenDefinitions(10) as Definition<SearchRegularViewModel>)
        factory(definition = ScreenDefinitions(11) as Definition<SearchByBrandViewModel>)
        factory(definition = ScreenDefinitions(12) as Definition<BrandsViewModel>)
        factory(definition = ScreenDefinitions(14) as Definition<ReceiptCameraViewModel>)
        factory(definition = ScreenDefinitions(15) as Definition<ReceiptDetailsViewModel>)
        factory(definition = ScreenDefinitions(16) as Definition<ReceiptUploadViewModel>)
        factory(definition = ScreenDefinitions(17) as Definition<RegistrationViewModel>)
        factory(definition = ScreenDefinitions(18) as Definition<AccountViewModel>)
        factory(definition = ScreenDefinitions(19) as Definition<GuidesViewModel>)
        factory(definition = ScreenDefinitions(20) as Definition<BrandsPresenter>)
        factory(definition = ScreenDefinitions(22) as Definition<FinishModalPresenter>)
        // The presenter is bound under its star-projected type. Koin keys bindings by class, and
        // generic arguments are erased, so a request for any InstructionPresenter type argument
        // reaches this same binding.
        factory(definition = ScreenDefinitions(23) as Definition<InstructionPresenter<*>>)
        factory(definition = ScreenDefinitions(25) as Definition<GuidesPresenter>)
        factory(definition = ScreenDefinitions(26) as Definition<HomePresenter>)
        factory(definition = ScreenDefinitions(27) as Definition<SPMyStuffPresenter>)
        factory(definition = ScreenDefinitions(28) as Definition<ProductInfoPresenter>)
        factory(definition = ScreenDefinitions(29) as Definition<RegisteredPresenter>)
        factory(definition = ServiceDefinitions(0) as Definition<ProductInstructionPresenter>)
        factory(definition = ServiceDefinitions(1) as Definition<AccountPresenter>)
        factory(definition = ServiceDefinitions(2) as Definition<PdfWebViewPresenter>)
        factory(definition = ServiceDefinitions(4) as Definition<FullPartPresenter>)
        factory(definition = ServiceDefinitions(6) as Definition<LabsModePresenter>)
        factory(definition = ServiceDefinitions(7) as Definition<GeolocationTracker>)
        factory(definition = ServiceDefinitions(8) as Definition<ForgotPasswordPresenter>)
        factory(definition = ServiceDefinitions(9) as Definition<CheckAppVersionStatusUseCase>)
        // The explicit Unit makes the with block, and so this method, return Unit rather than
        // whatever the last factory call returns.
        Unit
    }

    /**
     * The index was fixed at construction, so each instance always takes the same branch. The type
     * arg must have depends on that branch, and a wrong type throws ClassCastException at the
     * cast. Branches that just return Unit never read arg, and an index with no listed branch
     * falls to else, so a mistaken index raises no error.
     */
    override fun invoke(arg: Any?): Any? = when (index) {
        // Indices 0 and 1 do nothing: arg is not read and the result is Unit.
        0, 1 -> Unit
        // Registers persistence and networking as singles into the module in arg: the database,
        // the preference store, a converter factory, two Retrofit instances and the API
        // interfaces. Each API client is therefore created at most once per container.
        2 -> {
            with(arg as Module) {
                single(definition = CoreDefinitions(9) as Definition<AppDatabase>)
                single(definition = CoreDefinitions(1) as Definition<PreferenceStore>)
                single(definition = CoreDefinitions(2) as Definition<Converter.Factory>)
                // Both Retrofit singles share a type and differ only by these names. Any
                // definition that needs one must ask for BiltRetrofit or DubRetrofit by name,
                // because an unqualified request for Retrofit finds no binding.
                single(named("BiltRetrofit"), definition = CoreDefinitions(3) as Definition<Retrofit>)
                single(named("DubRetrofit"), definition = CoreDefinitions(4) as Definition<Retrofit>)
                single(definition = CoreDefinitions(5) as Definition<UserApi>)
                single(definition = CoreDefinitions(6) as Definition<SearchApi>)
                single(definition = CoreDefinitions(7) as Definition<ProductApi>)
                single(definition = CoreDefinitions(8) as Definition<BrandsApi>)
                single(definition = CoreDefinitions(10) as Definition<FileDownloadApi>)
                single(definition = CoreDefinitions(11) as Definition<FeedbackApi>)
                single(definition = CoreDefinitions(12) as Definition<RegistrationApi>)
                single(definition = CoreDefinitions(13) as Definition<GeoApi>)
                single(definition = CoreDefinitions(14) as Definition<AccessKeyApi>)
                single(definition = CoreDefinitions(15) as Definition<TermsOfUseApi>)
                single(definition = CoreDefinitions(16) as Definition<MyStuffApi>)
                single(definition = CoreDefinitions(17) as Definition<RelatedProductsApi>)
                single(definition = CoreDefinitions(18) as Definition<DeepLingMappingApi>)
                // DubDeepLinksApi is the only API in this branch whose definition comes from
                // DeepLinkDefinitions rather than CoreDefinitions.
                single(definition = DeepLinkDefinitions(29) as Definition<DubDeepLinksApi>)
                single(definition = CoreDefinitions(0) as Definition<RemoteConfigApi>)
            }
            // Returning Unit gives this branch the same result as index 3 and the other
            // registration branches that end this way.
            Unit
        }
        // Delegates to declareCoreModule, which already yields Unit, so no extra value is needed
        // here.
        3 -> declareCoreModule(arg as Module)
        // Registers the domain layer. Most entries are factories and are built fresh per request.
        // MyStuffRoamingInteractor, ProductDetailsNavigator and ProductDetailsInteractor are the
        // only singles in this branch, so any state those three keep is shared by every caller.
        4 -> {
            with(arg as Module) {
                factory(definition = ServiceDefinitions(24) as Definition<GetCountryCodeUseCase>)
                factory(definition = ServiceDefinitions(16) as Definition<GetProductByProductIntegrationIdUseCase>)
                factory(definition = ServiceDefinitions(28) as Definition<UpdateProductModelUseCase>)
                factory(definition = UseCaseDefinitions(10) as Definition<UpdateProductUpdatedDateUseCase>)
                factory(definition = UseCaseDefinitions(11) as Definition<GetProductFromApiByProductIntegrationIdUseCase>)
                factory(definition = UseCaseDefinitions(12) as Definition<UpdateIntegrationIdsForMyStuffProductsUseCase>)
                factory(definition = UseCaseDefinitions(13) as Definition<UpdateLocalMyStuffProductUseCase>)
                factory(definition = UseCaseDefinitions(14) as Definition<AddProductToRoamingNewUseCase>)
                factory(definition = UseCaseDefinitions(15) as Definition<AddProductToRoamingUseCase>)
                factory(definition = UseCaseDefinitions(17) as Definition<AccessoriesSource>)
                factory(definition = UseCaseDefinitions(5) as Definition<RemoveLocalProductUseCase>)
                factory(definition = UseCaseDefinitions(16) as Definition<GetProductFromApiByModelIntegrationIdUseCase>)
                factory(definition = UseCaseDefinitions(18) as Definition<ClearDataAfterStopDownloadUseCase>)
                factory(definition = UseCaseDefinitions(19) as Definition<GetRegistrationsUseCase>)
                factory(definition = UseCaseDefinitions(20) as Definition<UpdateProductAfterDownloadUseCase>)
                factory(definition = UseCaseDefinitions(21) as Definition<UpdateDataAfterLogoutUseCase>)
                factory(definition = UseCaseDefinitions(22) as Definition<ShouldSyncProductUpdatesUseCase>)
                factory(definition = UseCaseDefinitions(23) as Definition<GetProductByModelIntegrationIdSuspendUseCase>)
                // SynchronizeMyStuffProductsUseCase is a factory, so each synchronisation caller
                // gets its own instance. Anything it needs to share between callers must live in a
                // dependency that is a single.
                factory(definition = ServiceDefinitions(14) as Definition<SynchronizeMyStuffProductsUseCase>)
                single(definition = ServiceDefinitions(15) as Definition<MyStuffRoamingInteractor>)
                single(definition = ServiceDefinitions(17) as Definition<ProductDetailsNavigator>)
                single(definition = ServiceDefinitions(18) as Definition<ProductDetailsInteractor>)
                factory(definition = ServiceDefinitions(19) as Definition<SyncProductUpdatesUseCase>)
                factory(definition = ServiceDefinitions(20) as Definition<ValidateTokenUseCase>)
                factory(definition = ServiceDefinitions(21) as Definition<UpdateCurrentGeolocationUseCase>)
                factory(definition = ServiceDefinitions(22) as Definition<UpdateAccessKeysUseCase>)
                factory(definition = ServiceDefinitions(23) as Definition<UpdateLocalMyStuffProductNewUseCase>)
                factory(definition = ServiceDefinitions(25) as Definition<UpdateSelectedProductModelUseCase>)
                factory(definition = ServiceDefinitions(26) as Definition<DocsFetcher>)
                factory(definition = ServiceDefinitions(27) as Definition<GuideDownloader>)
                factory(definition = ServiceDefinitions(29) as Definition<ReceiptImageFetcher>)
                factory(definition = UseCaseDefinitions(0) as Definition<ReceiptCacher>)
                factory(definition = UseCaseDefinitions(1) as Definition<ProductDocumentsSource>)
                factory(definition = UseCaseDefinitions(2) as Definition<ProcedureUpdater>)
                factory(definition = UseCaseDefinitions(3) as Definition<ProductModelUpdater>)
                factory(definition = UseCaseDefinitions(4) as Definition<GuideRepository>)
                factory(definition = UseCaseDefinitions(6) as Definition<GuideCache>)
                factory(definition = UseCaseDefinitions(7) as Definition<ProductUpdateSource>)
                factory(definition = UseCaseDefinitions(8) as Definition<RoamingSettings>)
                factory(definition = UseCaseDefinitions(9) as Definition<DeleteRoamingProductsFromDatabaseUseCase>)
            }
            Unit
        }
        // Index 5 binds only ProcedureRepository, as a single, into whichever module is passed in
        // arg.
        5 -> {
            with(arg as Module) {
                single(definition = UseCaseDefinitions(24) as Definition<ProcedureRepository>)
            }
            Unit
        }
        // Indices 6, 16, 17 and 27 share one error sink. arg must be a Throwable, and a null or
        // non-throwable arg fails at the cast. The error goes to the logger's e method and is not
        // rethrown, so the caller carries on after it is logged.
        6, 16, 17, 27 -> {
            val error = arg as Throwable
            (BiltLoggers.getBiltLogger() as BiltLogger).e(error)
            Unit
        }
        // Returns the character count as a boxed Int. For example, "abc" gives 3 and an empty
        // sequence gives 0.
        7 -> (arg as CharSequence).length
        // Returns the length of the sharing object's value string, so an empty value gives 0.
        8 -> (arg as SocialSharing).value.length
        // True only when the DOM node's name is exactly item. The check is case-sensitive, so Item
        // gives false. An element written with a namespace prefix has the prefix in nodeName, so
        // p:item gives false. Text nodes report #text and never match.
        9 -> (arg as Node).nodeName == "item"
        // Indices 10 and 11 are no-ops and ignore arg.
        10, 11 -> Unit
        // Indices 12 and 14 run the same mapping: both pass the geo data to GeoMappingKt.toGeo and
        // return its result unchanged.
        12 -> GeoMappingKt.toGeo(arg as GeoInfo)
        // Returns only the country code property of the geo data, with no conversion or defaulting
        // applied.
        13 -> (arg as GeoInfo).countryCode
        14 -> GeoMappingKt.toGeo(arg as GeoInfo)
        // Hands the whole registration to declareDatabaseModule and returns whatever that call
        // returns. The other registration branches return Unit instead.
        15 -> declareDatabaseModule(arg as Module)
        // arg must be a DialogFragment. The fragment is closed through dismiss, and the branch
        // yields Unit.
        18 -> {
            (arg as DialogFragment).dismiss()
            Unit
        }
        // Index 19 does nothing with arg.
        19 -> Unit
        // Returns the name of the menu entry behind the item, read through its menuMoreEntity.
        20 -> (arg as MenuMoreItem).menuMoreEntity.name
        // Returns the canonical id of the Firestore target passed as arg.
        21 -> (arg as Target).`canonicalId$com_google_firebase_firebase_firestore`()
        // These indices give the same result as the else branch. Listing them changes nothing, and
        // any unlisted index, a negative one included, also returns Unit without reading arg.
        22, 23, 24, 25, 26, 28 -> Unit
        else -> Unit
    }
}
