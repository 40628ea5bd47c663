/*
 * Supplies object construction for a Koin container. Each AppDefinitions holds one fixed index,
 * and when invoked with a Scope and a ParametersHolder it runs the matching branch of a when and
 * returns the built object as Any. Indexes 0 to 28 produce view models, repositories, helpers, the
 * two coroutine dispatchers, the app's SharedPreferences and the value of getUrlHost(), and a
 * default branch covers every other index. Each branch pulls its dependencies from the given scope
 * with scope.get. The two CoroutineDispatcher bindings are resolved by the IODispatcher and
 * MainDispatcher qualifiers, and everything else is resolved without a qualifier. No state is kept
 * between calls, so the container decides how often a definition runs and whether its result is
 * shared.
 */
package app.di4

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.account.AccountProvider
import app.accesskey.AccessKeyRepository
import app.analytics.AnalyticsTracker
import analytics5.AnalyticTracker
import app.config.RemoteConfigApi
import app.dialog.product.ProductDownloadViewModel
import app.download3.DisclaimerFileSource
import app.download3.ProductFileStore
import app.download4.ConnectivityMonitorImpl
import app.download4.ConnectorService
import app.geolocation.GeoRepository
import app.guides.presentation.RelatedProductsViewModel
import app.mapper.ProductCacheApi
import app.notifications.NotificationsManager
import app.notifications.details.NotificationDetailsViewModel
import app.notifications2.NotificationViewModel
import app.player.ProcedureViewModel
import app.product.navigation.ProductDetailsNavigator
import app.product.status.AccessoriesSource
import app.product3.ProductDetailViewModel
import app.productdetails.DocsFetcher
import app.productinfo.ProductOverviewViewModel
import app.project.sync.ProductCache
import app.receipts.ProductUpdateSource
import app.session.AccountManager
import app.session.SessionRepository
import app.sharing.AnalyticsConsent
import app.support.AccessKeyStore
import app.support.TermsOfUseRepository
import app.notifications.NotificationRepository
import app.accessories4.BiltPreferences
import app.ui.termsofuse.TermsOfUseViewModel
import analytics4.AnalyticsEventListener
import brands.AppSession
import com.galvelio.database.dao.nps_review_status.NpsReviewStatusDao
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.database.dao.step.StepDao
import com.galvelio.database.dao.step_duration.StepDurationDao
import com.galvelio.mobile.R
import com.galvelio.mobile.model.RelatedProductsResolver
import com.galvelio.mobile.model.RelatedProductsResolverImpl
import com.galvelio.mobile.model.entities.ServiceProduct
import com.galvelio.mobile.newarchitecture.data.repository.StepRepositoryImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.AddProductToRoamingUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.ClearDataAfterStopDownloadUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByModelIntegrationIdSuspendUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.ShouldSyncProductUpdatesUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.SyncProductUpdatesUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateAccessKeysUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateDataAfterLogoutUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductModelUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductUpdatedDateUseCase
import com.galvelio.mobile.persistance.ProcedureRepository
import com.galvelio.mobile.screen.home.HomePageHelper
import com.galvelio.mobile.screen.home.HomePageViewModel
import com.galvelio.mobile.screen.home.RalraBexViewModel
import com.galvelio.mobile.screen.home.SettingsViewModel
import com.galvelio.mobile.screen.home.SpHomePageViewModel
import com.galvelio.mobile.screen.home.domain.CheckAppVersionStatusUseCase
import com.galvelio.mobile.screen.mystuff.MyStuffViewModel
import com.galvelio.mobile.screen.player.BILTDvlCoreUtilsImpl
import com.galvelio.mobile.screen.player.DeviceRenderDelayImpl
import com.galvelio.mobile.utils.FacebookHelper
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.utils.ModelConverter
import com.galvelio.mobile.utils.ModelConverterImpl
import com.galvelio.mobile.utils.ServiceUtils
import com.galvelio.mobile.utils.StringUtil
import com.galvelio.mobile.utils.connectivity_observer.ConnectivityObserver
import com.galvelio.mobile.utils.connectivity_observer.ConnectivityObserverImpl
import download.error.ProductErrorMapper
import downloadstate.DownloadService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import partslist.PartsListViewModel
import player.menu.MenuMoreViewModel
import productinfo.ProductInfoViewModel
import product.mapping.ProductMapper
import org.koin.android.ext.koin.androidApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Builds one dependency-injection definition; [index] selects which object is created.
 */
class AppDefinitions(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Builds the object for one slot on every call. scope is the one all dependencies are resolved
     * from. params is read only by slot 16; every other slot ignores the parameters it is given.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The branch is chosen by index, which is fixed at construction, so one AppDefinitions
        // instance always yields the same kind of object; for example, AppDefinitions(8) always
        // returns Dispatchers.IO. Every branch calls scope.get afresh on each invocation and
        // stores nothing in fields. Whether a result is reused is therefore decided by the
        // container that calls invoke. A failing scope.get, such as a missing binding, is not
        // caught here and propagates out of invoke.
        return when (index) {
            // Slot 0 passes the session positionally as the mapper's only constructor argument, so
            // the mapper receives whatever AppSession is bound without a qualifier in this scope.
            0 -> {
            ProductErrorMapper(
                    scope.get<AppSession>(
                        qualifier = null,
                        parameters = null
                    )
                )
            }
            // Slot 1 names a type without calling a constructor, which in Kotlin yields an object
            // declaration or a companion object. The same instance is therefore returned on every
            // call, and nothing is resolved from scope.
            1 -> {
            DeviceRenderDelayImpl
            }
            // As in slot 1, no new instance is created, so any state held by this value is shared
            // by everything that resolves it.
            2 -> {
            BILTDvlCoreUtilsImpl
            }
            // Slot 3 returns the result of getUrlHost() rather than a connectivity object. The
            // cast requires the ConnectorService binding to be a ConnectivityMonitorImpl. With any
            // other implementation bound, this branch throws ClassCastException before the host is
            // read.
            3 -> {
            (scope.get<ConnectorService>(
                    qualifier = null,
                    parameters = null
                ) as ConnectivityMonitorImpl).getUrlHost()
            }
            // Slot 4 gives the observer the Application rather than an Activity context, so the
            // observer does not hold on to a screen. androidApplication() requires the container
            // to have been started with an Android context and throws if it was not.
            4 -> {
            ConnectivityObserverImpl(
                    context = scope.androidApplication()
                )
            }
            // Slot 5 passes the account manager and two use cases by name, so their order here
            // need not match the helper's constructor. The same SyncProductUpdatesUseCase binding
            // is also used by slots 24, 26 and the default branch.
            5 -> {
            FacebookHelper(
                    syncProductUpdates = scope.get<SyncProductUpdatesUseCase>(
                        qualifier = null,
                        parameters = null
                    ),
                    accountManager = scope.get<AccountManager>(
                        qualifier = null,
                        parameters = null
                    ),
                    updateAccessKeysUseCase = scope.get<UpdateAccessKeysUseCase>(
                        qualifier = null,
                        parameters = null
                    )
                )
            }
            // Slot 6 needs only the logout use case. This branch is where the helper's constructor
            // is satisfied, so any parameter added to HomePageHelper must also be resolved here.
            6 -> {
            HomePageHelper(
                    updateDataAfterLogoutUseCase = scope.get<UpdateDataAfterLogoutUseCase>(
                        qualifier = null,
                        parameters = null
                    )
                )
            }
            // Slot 7 needs both the account provider and the geo repository in the same scope. If
            // either has no binding, resolution of the session repository fails.
            7 -> {
            SessionRepository(
                    accountProvider = scope.get<AccountProvider>(
                        qualifier = null,
                        parameters = null
                    ),
                    geoRepository = scope.get<GeoRepository>(
                        qualifier = null,
                        parameters = null
                    )
                )
            }
            // Slots 8 and 9 return the library's shared dispatchers instead of creating thread
            // pools, so every call gives back the same Dispatchers.IO or Dispatchers.Main object.
            8 -> {
            Dispatchers.IO
            }
            // Dispatchers.Main works only when an Android main dispatcher is on the classpath,
            // which the coroutines Android artifact provides. Without it, using this dispatcher
            // fails at run time.
            9 -> {
            Dispatchers.Main
            }
            // Slot 10 combines two separate DAO bindings into one repository, and both must be
            // registered for this branch to succeed.
            10 -> {
            StepRepositoryImpl(
                    stepDao = scope.get<StepDao>(
                        qualifier = null,
                        parameters = null
                    ),
                    stepDurationDao = scope.get<StepDurationDao>(
                        qualifier = null,
                        parameters = null
                    )
                )
            }
            // Slot 11 passes five arguments by position, so their order must match the view
            // model's constructor. The first argument is resolved as an AccessKeyStore and cast to
            // TermsOfUseRepository, so the object bound to AccessKeyStore must implement both
            // types or this branch throws ClassCastException. The DisclaimerFileSource binding
            // used here is also used by slots 12, 20 and the default branch.
            11 -> {
            TermsOfUseViewModel(
                    scope.get<AccessKeyStore>(
                        qualifier = null,
                        parameters = null
                    ) as TermsOfUseRepository,
                    scope.get<AccessKeyRepository>(
                        qualifier = null,
                        parameters = null
                    ),
                    scope.get<DisclaimerFileSource>(
                        qualifier = null,
                        parameters = null
                    ),
                    scope.get<ConnectorService>(
                        qualifier = null,
                        parameters = null
                    ),
                    scope.get<GetCountryCodeUseCase>(
                        qualifier = null,
                        parameters = null
                    )
                )
            }
            // Slot 12 passes every dependency by name. The DisclaimerFileSource binding is cast to
            // ProductFileStore, so it must be that class or a subclass, or construction throws
            // ClassCastException. The parameter called productRepository receives the
            // ProductCacheApi binding. SavedStateHandle is taken from the resolving scope, as in
            // slots 13, 19, 20, 22 and the default branch.
            12 -> {
            // The two CoroutineDispatcher dispatchers share one type and are told apart only by the IODispatcher
            // and MainDispatcher qualifiers. Swapping the names would move blocking work onto the
            // main thread. Every other dependency uses the unqualified binding of its type.
            ProductDetailViewModel(
                    savedStateHandle = scope.get<SavedStateHandle>(
                        qualifier = null,
                        parameters = null
                    ),
                    productRepository = scope.get<ProductCacheApi>(
                        qualifier = null,
                        parameters = null
                    ),
                    analyticsConsent = scope.get<AnalyticsConsent>(
                        qualifier = null,
                        parameters = null
                    ),
                    getProductByProductIntegrationIdUseCase = scope.get<GetProductByProductIntegrationIdUseCase>(
                        qualifier = null,
                        parameters = null
                    ),
                    accessKeyRepository = scope.get<AccessKeyRepository>(
                        qualifier = null,
                        parameters = null
                    ),
                    updateProductModelUseCase = scope.get<UpdateProductModelUseCase>(
                        qualifier = null,
                        parameters = null
                    ),
                    updateProductUpdatedDateUseCase = scope.get<UpdateProductUpdatedDateUseCase>(
                        qualifier = null,
                        parameters = null
                    ),
                    addProductToRoamingUseCase = scope.get<AddProductToRoamingUseCase>(
                        qualifier = null,
                        parameters = null
                    ),
                    analyticsTracker = scope.get<AnalyticsTracker>(
                        qualifier = null,
                        parameters = null
                    ),
                    accessoriesSource = scope.get<AccessoriesSource>(
                        qualifier = null,
                        parameters = null
                    ),
                    ioDispatcher = scope.get<CoroutineDispatcher>(
                        qualifier = named("IODispatcher"),
                        parameters = null
                    ),
                    dispatcher = scope.get<CoroutineDispatcher>(
                        qualifier = named("MainDispatcher"),
                        parameters = null
                    ),
                    productModelDao = scope.get<ProductModelDAO>(
                        qualifier = null,
                        parameters = null
                    ),
                    disclaimerFileSource = scope.get<DisclaimerFileSource>(
                        qualifier = null,
                        parameters = null
                    ) as ProductFileStore,
                    connectorService = scope.get<ConnectorService>(
                        qualifier = null,
                        parameters = null
                    ),
                    labsModeModule = scope.get<LabsModeModule>(
                        qualifier = null,
                        parameters = null
                    )
                )
            }
            // Slot 13 asks for the ModelConverter interface rather than the ModelConverterImpl
            // that slot 21 builds, so it receives whatever object is bound to that interface. The
            // three arguments are positional: handle, procedure repository, converter.
            13 -> {
            // The SavedStateHandle owner comes from the scope this definition is resolved in, like the other
            // view models that take an owner.
            PartsListViewModel(
                    scope.get<SavedStateHandle>(
                        qualifier = null,
                        parameters = null
                    ),
                    scope.get<ProcedureRepository>(
                        qualifier = null,
                        parameters = null
                    ),
                    scope.get<ModelConverter>(
                        qualifier = null,
                        parameters = null
                    )
                )
            }
            // Slot 14 passes the tracker before the repository by position. The two arguments have
            // unrelated types, so a reordered constructor would fail to compile rather than
            // silently swap them.
            14 -> {
            ProcedureViewModel(
                    scope.get<AnalyticsTracker>(
                        qualifier = null,
                        parameters = null
                    ),
                    scope.get<ProcedureRepository>(
                        qualifier = null,
                        parameters = null
                    )
                )
            }
            // Slot 15 opens private SharedPreferences whose file name is the text of
            // R.string.app_name. getString returns the string for the current configuration, so a
            // renamed or translated app_name points at a different file, and values saved under
            // the old name are no longer found. Within one process, Android returns the same
            // SharedPreferences instance for the same name, so repeated resolutions share state.
            15 -> {
            scope.androidApplication().getSharedPreferences(
                        scope.androidApplication().getString(
                                R.string.app_name
                            ), Context.MODE_PRIVATE
                    )
            }
            // Slot 16 passes fifteen arguments in one positional list: four from params, then
            // eleven from scope. The IODispatcher comes before the MainDispatcher, and both are
            // CoroutineDispatcher. If the constructor swaps those two parameters, the code still
            // compiles and the view model receives them reversed. The same risk applies to the two
            // String parameters at positions 2 and 3.
            16 -> {
            // This is the only slot that reads the parameters given to the factory.
            // Parameters are bound by position, not by name. The caller must pass exactly four
            // values in the order Boolean, Int, String, String (isPro, productId, productIntegrationId,
            // source), and each is read with an explicit class, so a missing value or a different type
            // at a position makes resolution fail instead of falling back to a default.
            // The view model's arguments are passed by position (its parameter names differ).
            ProductOverviewViewModel(params.elementAt<Boolean>(0, Boolean::class), params.elementAt<Int>(1, Int::class), params.elementAt<String>(2, String::class), params.elementAt<String>(3, String::class), scope.get<ProductDAO>(
                        qualifier = null,
                        parameters = null
                    ), scope.get<NpsReviewStatusDao>(
                        qualifier = null,
                        parameters = null
                    ), scope.get<AccountManager>(
                        qualifier = null,
                        parameters = null
                    ), scope.get<LabsModeModule>(
                        qualifier = null,
                        parameters = null
                    ), scope.get<BiltPreferences>(
                        qualifier = null,
                        parameters = null
                    ), scope.get<AnalyticsTracker>(
                        qualifier = null,
                        parameters = null
                    ), scope.get<ProductCacheApi>(
                        qualifier = null,
                        parameters = null
                    ), scope.get<AccessoriesSource>(
                        qualifier = null,
                        parameters = null
                    ), scope.get<CoroutineDispatcher>(
                        qualifier = named("IODispatcher"),
                        parameters = null
                    ), scope.get<CoroutineDispatcher>(
                        qualifier = named("MainDispatcher"),
                        parameters = null
                    ), scope.get<NotificationsManager>(
                        qualifier = null,
                        parameters = null
                    ))
            }
            // Slot 17 takes four positional arguments of different types: preferences, product
            // cache, product-model DAO and tracker. None of them is a dispatcher.
            17 -> {
            RalraBexViewModel(scope.get<BiltPreferences>(
                        qualifier = null,
                        parameters = null
                    ), scope.get<ProductCacheApi>(
                        qualifier = null,
                        parameters = null
                    ), scope.get<ProductModelDAO>(
                        qualifier = null,
                        parameters = null
                    ), scope.get<AnalyticsTracker>(
                        qualifier = null,
                        parameters = null
                    ))
            }
            // Slot 18 resolves two different cache types: ProductCache for productCache and
            // ProductCacheApi for productCacheApi. Each must be bound separately. Its analytics
            // dependency is AnalyticsEventListener, shared with the default branch, rather than
            // the AnalyticsTracker used by slots 12, 14, 16 and 17.
            18 -> {
            RelatedProductsViewModel(productCache = scope.get<ProductCache>(
                        qualifier = null,
                        parameters = null
                    ), downloadService = scope.get<DownloadService>(
                        qualifier = null,
                        parameters = null
                    ), getProductByProductIntegrationIdUseCase = scope.get<GetProductByProductIntegrationIdUseCase>(
                        qualifier = null,
                        parameters = null
                    ), relatedProductsResolver = scope.get<RelatedProductsResolver>(
                        qualifier = null,
                        parameters = null
                    ), productMapper = scope.get<ProductMapper>(
                        qualifier = null,
                        parameters = null
                    ), analyticsListener = scope.get<AnalyticsEventListener>(
                        qualifier = null,
                        parameters = null
                    ), clearDataAfterStopDownloadUseCase = scope.get<ClearDataAfterStopDownloadUseCase>(
                        qualifier = null,
                        parameters = null
                    ), accessKeyRepository = scope.get<AccessKeyRepository>(
                        qualifier = null,
                        parameters = null
                    ), getCountryCodeUseCase = scope.get<GetCountryCodeUseCase>(
                        qualifier = null,
                        parameters = null
                    ), productCacheApi = scope.get<ProductCacheApi>(
                        qualifier = null,
                        parameters = null
                    ))
            }
            // Slot 19 passes eleven arguments by position. Its NotificationsManager is passed
            // exactly as resolved, while slot 23 casts the same binding to NotificationRepository.
            // Only slot 23 therefore depends on the concrete class of that binding.
            19 -> {
            // This takes the same dependencies as NotificationViewModel in slot 23, plus the SavedStateHandle
            // owner. Keep the two argument lists in step when one of them changes.
            NotificationDetailsViewModel(scope.get<SavedStateHandle>(
                        qualifier = null,
                        parameters = null
                    ), scope.get<CoroutineDispatcher>(
                        qualifier = named("IODispatcher"),
                        parameters = null
                    ), scope.get<ConnectorService>(
                        qualifier = null,
                        parameters = null
                    ), scope.get<ServiceUtils>(
                        qualifier = null,
                        parameters = null
                    ), scope.get<ServiceProduct>(
                        qualifier = null,
                        parameters = null
                    ), scope.get<ProductCacheApi>(
                        qualifier = null,
                        parameters = null
                    ), scope.get<GetCountryCodeUseCase>(
                        qualifier = null,
                        parameters = null
                    ), scope.get<ProcedureRepository>(
                        qualifier = null,
                        parameters = null
                    ), scope.get<NotificationsManager>(
                        qualifier = null,
                        parameters = null
                    ), scope.get<ProductDetailsNavigator>(
                        qualifier = null,
                        parameters = null
                    ), scope.get<StringUtil>(
                        qualifier = null,
                        parameters = null
                    ))
            }
            // Slot 20 is the only branch that resolves AnalyticTracker from analytics5. That is a
            // different type and binding from AnalyticsTracker in app.analytics, so the two are
            // not interchangeable. The eight arguments are positional, and only the IO dispatcher
            // is injected.
            20 -> {
            ProductInfoViewModel(scope.get<SavedStateHandle>(
                        qualifier = null,
                        parameters = null
                    ), scope.get<CoroutineDispatcher>(
                        qualifier = named("IODispatcher"),
                        parameters = null
                    ), scope.get<DocsFetcher>(
                        qualifier = null,
                        parameters = null
                    ), scope.get<AppSession>(
                        qualifier = null,
                        parameters = null
                    ), scope.get<ProductCacheApi>(
                        qualifier = null,
                        parameters = null
                    ), scope.get<DisclaimerFileSource>(
                        qualifier = null,
                        parameters = null
                    ), scope.get<AnalyticTracker>(
                        qualifier = null,
                        parameters = null
                    ), scope.get<AnalyticsConsent>(
                        qualifier = null,
                        parameters = null
                    ))
            }
            // Slot 21 builds a new ModelConverterImpl on every call and needs nothing from scope.
            // Repeated resolutions share one converter only if the container keeps the result.
            21 -> {
            ModelConverterImpl()
            }
            // Slot 22 binds by name, and several parameter names do not describe the types they
            // receive: integrationRepository gets AnalyticsConsent, firebaseConfig gets
            // RemoteConfigApi and connectivityMonitor gets ConnectorService. When changing this
            // branch, follow the requested types rather than the parameter names. Both dispatchers
            // are passed, and only their qualifiers tell them apart.
            22 -> {
            MenuMoreViewModel(savedStateHandle = scope.get<SavedStateHandle>(
                        qualifier = null,
                        parameters = null
                    ), productRepository = scope.get<ProductCacheApi>(
                        qualifier = null,
                        parameters = null
                    ), integrationRepository = scope.get<AnalyticsConsent>(
                        qualifier = null,
                        parameters = null
                    ), preferences = scope.get<BiltPreferences>(
                        qualifier = null,
                        parameters = null
                    ), ioDispatcher = scope.get<CoroutineDispatcher>(
                        qualifier = named("IODispatcher"),
                        parameters = null
                    ), mainDispatcher = scope.get<CoroutineDispatcher>(
                        qualifier = named("MainDispatcher"),
                        parameters = null
                    ), firebaseConfig = scope.get<RemoteConfigApi>(
                        qualifier = null,
                        parameters = null
                    ), connectivityMonitor = scope.get<ConnectorService>(
                        qualifier = null,
                        parameters = null
                    ))
            }
            // Slot 23 binds by name, so navigator receives the ConnectorService and
            // productDataManager receives the ProductDetailsNavigator. The NotificationsManager
            // binding is cast to NotificationRepository. If that binding is any other
            // implementation, this branch throws ClassCastException.
            23 -> {
            // Unlike slot 19, no SavedStateHandle owner is resolved here.
            NotificationViewModel(dispatcher = scope.get<CoroutineDispatcher>(
                        qualifier = named("IODispatcher"),
                        parameters = null
                    ), navigator = scope.get<ConnectorService>(
                        qualifier = null,
                        parameters = null
                    ), serviceUtils = scope.get<ServiceUtils>(
                        qualifier = null,
                        parameters = null
                    ), serviceProduct = scope.get<ServiceProduct>(
                        qualifier = null,
                        parameters = null
                    ), productCache = scope.get<ProductCacheApi>(
                        qualifier = null,
                        parameters = null
                    ), countryCodeUseCase = scope.get<GetCountryCodeUseCase>(
                        qualifier = null,
                        parameters = null
                    ), procedureRepository = scope.get<ProcedureRepository>(
                        qualifier = null,
                        parameters = null
                    ), notificationRepository = scope.get<NotificationsManager>(
                        qualifier = null,
                        parameters = null
                    ) as NotificationRepository, productDataManager = scope.get<ProductDetailsNavigator>(
                        qualifier = null,
                        parameters = null
                    ), stringUtil = scope.get<StringUtil>(
                        qualifier = null,
                        parameters = null
                    ))
            }
            // Slot 24 shares the update source, the sync use case and the app-version check with
            // slot 26, and adds the notifications manager and preferences. Slots 24, 25, 26 and 28
            // receive only the IO dispatcher and never resolve MainDispatcher.
            24 -> {
            HomePageViewModel(ioDispatcher = scope.get<CoroutineDispatcher>(
                        qualifier = named("IODispatcher"),
                        parameters = null
                    ), notificationsManager = scope.get<NotificationsManager>(
                        qualifier = null,
                        parameters = null
                    ), biltPreferences = scope.get<BiltPreferences>(
                        qualifier = null,
                        parameters = null
                    ), productUpdateSource = scope.get<ProductUpdateSource>(
                        qualifier = null,
                        parameters = null
                    ), syncProductUpdatesUseCase = scope.get<SyncProductUpdatesUseCase>(
                        qualifier = null,
                        parameters = null
                    ), checkAppVersionStatusUseCase = scope.get<CheckAppVersionStatusUseCase>(
                        qualifier = null,
                        parameters = null
                    ))
            }
            // Slot 25 needs only the IO dispatcher and the product update source, both passed by
            // name.
            25 -> {
            SettingsViewModel(ioDispatcher = scope.get<CoroutineDispatcher>(
                        qualifier = named("IODispatcher"),
                        parameters = null
                    ), productUpdateSource = scope.get<ProductUpdateSource>(
                        qualifier = null,
                        parameters = null
                    ))
            }
            // Slot 26 matches slot 24 without notificationsManager and biltPreferences. A
            // dependency added to one of these two home view models is not supplied to the other
            // unless it is also resolved in that branch.
            26 -> {
            SpHomePageViewModel(ioDispatcher = scope.get<CoroutineDispatcher>(
                        qualifier = named("IODispatcher"),
                        parameters = null
                    ), productUpdateSource = scope.get<ProductUpdateSource>(
                        qualifier = null,
                        parameters = null
                    ), syncProductUpdatesUseCase = scope.get<SyncProductUpdatesUseCase>(
                        qualifier = null,
                        parameters = null
                    ), checkAppVersionStatusUseCase = scope.get<CheckAppVersionStatusUseCase>(
                        qualifier = null,
                        parameters = null
                    ))
            }
            // Slot 27 builds a new resolver with no dependencies. Slot 18 requests the
            // RelatedProductsResolver interface, so it receives whatever object is bound to that
            // interface.
            27 -> {
            RelatedProductsResolverImpl()
            }
            // Slot 28 takes the same notifications manager and preferences as slot 24 but no
            // update source or use cases. Its IO dispatcher is passed under the parameter name
            // dispatcher.
            28 -> {
            MyStuffViewModel(dispatcher = scope.get<CoroutineDispatcher>(
                        qualifier = named("IODispatcher"),
                        parameters = null
                    ), notificationsManager = scope.get<NotificationsManager>(
                        qualifier = null,
                        parameters = null
                    ), biltPreferences = scope.get<BiltPreferences>(
                        qualifier = null,
                        parameters = null
                    ))
            }
            else -> {
            // Every index other than 0–28, including negatives, falls through to this branch. A
            // mistyped or out-of-range index therefore builds a ProductDownloadViewModel rather
            // than failing.
            // The arguments are passed by name, so listing mainDispatcher before ioDispatcher has
            // no effect. Only the qualifiers decide which dispatcher each one receives.
            ProductDownloadViewModel(owner = scope.get<SavedStateHandle>(
                        qualifier = null,
                        parameters = null
                    ), serviceUtils = scope.get<ServiceUtils>(
                        qualifier = null,
                        parameters = null
                    ), productDao = scope.get<ProductDAO>(
                        qualifier = null,
                        parameters = null
                    ), disclaimerFileSource = scope.get<DisclaimerFileSource>(
                        qualifier = null,
                        parameters = null
                    ), labsModeModule = scope.get<LabsModeModule>(
                        qualifier = null,
                        parameters = null
                    ), analyticsListener = scope.get<AnalyticsEventListener>(
                        qualifier = null,
                        parameters = null
                    ), productCache = scope.get<ProductCacheApi>(
                        qualifier = null,
                        parameters = null
                    ), shouldSyncProductUpdatesUseCase = scope.get<ShouldSyncProductUpdatesUseCase>(
                        qualifier = null,
                        parameters = null
                    ), syncProductUpdatesUseCase = scope.get<SyncProductUpdatesUseCase>(
                        qualifier = null,
                        parameters = null
                    ), getProductByModelIntegrationIdSuspendUseCase = scope.get<GetProductByModelIntegrationIdSuspendUseCase>(
                        qualifier = null,
                        parameters = null
                    ), connectivityObserver = scope.get<ConnectivityObserver>(
                        qualifier = null,
                        parameters = null
                    ), mainDispatcher = scope.get<CoroutineDispatcher>(
                        qualifier = named("MainDispatcher"),
                        parameters = null
                    ), ioDispatcher = scope.get<CoroutineDispatcher>(
                        qualifier = named("IODispatcher"),
                        parameters = null
                    ))
            }
        }
    }
}
