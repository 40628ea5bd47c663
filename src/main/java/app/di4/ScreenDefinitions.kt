/*
 * Builds the object behind one Koin definition, with the fixed _arity choosing which constructor
 * runs each time Koin calls invoke. Each branch pulls its dependencies from the Scope Koin passes
 * in, one get call per constructor argument. A few branches also read caller-supplied values from
 * the ParametersHolder by position. The result is returned as Any, so the caller must cast it to
 * the type that branch builds. Several branches request types that other branches here construct,
 * such as VoiceAssistRibbonTracker, so how these resolve depends on how the definitions are
 * registered.
 */
package app.di4

import androidx.lifecycle.SavedStateHandle

import app.account2.AccountViewModel
import app.accesskey.AccessKeyRepository
import app.accessories4.AppPreferences
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsTrackerImpl
import feedback2.FeedbackViewModel
import app.config.RemoteConfigApi
import app.download3.DisclaimerFileSource
import app.download4.ConnectivityMonitorImpl
import app.download4.ConnectorService
import downloadstate.DownloadService
import app.feedback.FeedbackRepository
import app.geolocation.GeoRepository
import app.receipts2.ReceiptDetailsViewModel
import app.mapper.ProductCacheApi
import app.coroutine.ProcedureUpdater
import app.product.navigation.ProductDetailsNavigator
import app.productmodel.ModelFileStore
import app.receipt2.ReceiptCameraViewModel
import account.FinishModalPresenter
import app.receipt.ManualsRepository
import app.receipt3.GuideCache
import app.receipt3.GuideRepository
import app.receipts.GuideDownloader
import app.receipts.ProductUpdateSource
import app.registration.RegistrationViewModel
import app.registration3.RegistrationRepository
import app.registration5.RoamingSettings
import app.routing.ProcedureFileStore
import app.session.AccountManager
import app.sharing.AnalyticsConsent
import app.support.AccessKeyStore
import app.support.di.SupportViewModel
import app.support2.FaqViewModel
import app.productinfo2.DocsViewModel
import app.tracking.ProcedureAnalytics
import app.util4.AppUtils
import account.ReceiptUploadViewModel
import analytics5.AnalyticTracker
import analytics5.BehaviorAnalyticsTracker
import brands.AppSession
import model.targets.LocaleFormatter
import pritaza.PritaZaViewModel

import com.galvelio.database.dao.attribute.AttributeDao
import com.galvelio.database.dao.group_product_model.GroupProductModelDao
import com.galvelio.database.dao.manufacturer.ManufactureDao
import com.galvelio.database.dao.procedure.ProcedureDao
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.database.dao.step_duration.StepDurationDao
import com.galvelio.mobile.model.RelatedProductsResolver
import com.galvelio.mobile.model.entities.ServiceProduct
import com.galvelio.mobile.model.entities.TemporaryPopupController
import com.galvelio.mobile.newarchitecture.domain.interactors.MyStuffRoamingInteractor
import com.galvelio.mobile.newarchitecture.domain.usecases.AddProductToRoamingNewUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.AddProductToRoamingUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.ClearDataAfterStopDownloadUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductFromApiByModelIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductFromApiByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetRegistrationsUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.RemoveLocalProductUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.SyncProductUpdatesUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateDataAfterLogoutUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductModelUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductUpdatedDateUseCase
import com.galvelio.mobile.persistance.ProcedureRepository
import com.galvelio.mobile.screen.base.InstructionPresenter
import com.galvelio.mobile.screen.brand.BrandsPresenter
import com.galvelio.mobile.screen.brand.BrandsViewModel
import com.galvelio.mobile.screen.guides.GuidesPresenter
import com.galvelio.mobile.screen.guides.GuidesViewModel
import com.galvelio.mobile.screen.home.HomePresenter
import com.galvelio.mobile.screen.mystuff.MyStuffRepository
import com.galvelio.mobile.screen.mystuff.SPMyStuffPresenter
import com.galvelio.mobile.screen.player.ModelPlayerViewModel
import com.galvelio.mobile.screen.player.voice_commands.VoiceAssistRibbonTracker
import com.galvelio.mobile.screen.productinfo.ProductInfoPresenter
import com.galvelio.mobile.screen.registration.RegisteredPresenter
import com.galvelio.mobile.screen.search.bybrand.SearchByBrandViewModel
import com.galvelio.mobile.screen.search.regular.SearchRegularViewModel
import com.galvelio.mobile.utils.BehaviorTracker
import com.galvelio.mobile.utils.BehaviorTrackerImpl
import com.galvelio.mobile.utils.ConnectionState
import com.galvelio.mobile.utils.FacebookHelper
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.utils.ModelConverter
import com.galvelio.mobile.utils.StringUtil
import com.galvelio.mobile.utils.connectivity_observer.ConnectivityObserver

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import analytics4.AnalyticsEventListener
import kotlinx.coroutines.CoroutineDispatcher

/**
 * _arity is read on every invoke and never changed, so each instance always builds the same kind
 * of object; 0 through 28 pick a named branch, and any other value, negative or larger, falls
 * through to else and builds RegisteredPresenter.
 */
class ScreenDefinitions(
  val _arity: Int,
) : (Scope, ParametersHolder) -> Any {

  /**
   * Arguments are evaluated left to right in constructor order, so a get that cannot resolve
   * throws before the constructor runs and nothing half-built is returned; a new object is
   * constructed on each call, and whether Koin reuses it depends on the definition kind, not on
   * this code.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): Any = when (_arity) {
    // run makes scope the receiver, so the bare get calls below resolve against the one Koin passed
    // in.
    0 -> scope.run {
      // Needs only AppPreferences; branch 1 later requests this same VoiceAssistRibbonTracker type
      // as its last argument.
      VoiceAssistRibbonTracker(
        get(AppPreferences::class),
      )
    }

    // Nine dependencies resolved positionally, so their order here must match
    // ModelPlayerViewModel's parameter list, since types that repeat across parameters would not
    // be caught by the compiler.
    1 -> scope.run {
      // touches the companion object before construction
      ModelPlayerViewModel.Companion
      // The "IODispatcher" string must match the name used where CoroutineDispatcher is registered, and a
      // mismatch only fails when this is resolved. The null argument passes no parameters to that
      // definition.
      ModelPlayerViewModel(
        get(AppPreferences::class),
        get(AnalyticsTracker::class),
        get(ProcedureRepository::class),
        get(
            CoroutineDispatcher::class,
            named(
              "IODispatcher",
            ),
            null,
        ),
        get(RemoteConfigApi::class),
        get(ConnectorService::class),
        get(AnalyticTracker::class),
        get(AppSession::class),
        get(VoiceAssistRibbonTracker::class),
      )
    }

    2 -> scope.run {
      // No constructor call: the class name used as a value yields its single object instance, so
      // every invoke for this key returns that same instance.
      FirebaseAnalyticsTrackerImpl
    }

    3 -> scope.run {
      // Built from AnalyticsConsent alone; the same consent type is also handed to
      // GuidesPresenter, ProductInfoPresenter and RegisteredPresenter below.
      ProcedureAnalytics(
        get(AnalyticsConsent::class),
      )
    }

    4 -> scope.run {
      // Takes the DAO and the FirebaseAnalyticsTracker type, the latter matching the name of the
      // object branch 2 returns.
      PritaZaViewModel(
        get(ProductDAO::class),
        get(FirebaseAnalyticsTracker::class),
      )
    }

    5 -> scope.run {
      // No arguments, so neither the scope nor the parameters are read; branches 9 through 12
      // follow the same pattern.
      SupportViewModel()
    }

    6 -> scope.run {
      // Only AppSession is resolved; unlike branch 7, no caller parameter is read.
      FaqViewModel(
        get(AppSession::class),
      )
    }

    7 -> scope.run {
      // params.get(0) takes its type from the constructor parameter. The caller must pass at least one
      // parameter, or this throws.
      DocsViewModel(
        params.get(0),
        get(AppSession::class),
      )
    }

    8 -> scope.run {
      // As with branch 7, the first argument comes from caller parameter zero and takes its type
      // from FeedbackViewModel's first parameter; the other twelve come from the scope, including
      // the IO dispatcher.
      FeedbackViewModel(
        params.get(0),
        get(LabsModeModule::class),
        get(AccountManager::class),
        get(
            CoroutineDispatcher::class,
            named(
              "IODispatcher",
            ),
            null,
        ),
        get(ConnectionState::class),
        get(StringUtil::class),
        get(AppSession::class),
        get(ProductCacheApi::class),
        get(GeoRepository::class),
        get(FeedbackRepository::class),
        get(AppUtils::class),
        get(ProductModelDAO::class),
        get(AnalyticTracker::class),
      )
    }

    9 -> scope.run {
      // Constructed directly with nothing resolved, so its connection source is whatever the class
      // sets up itself.
      ConnectivityMonitorImpl()
    }

    10 -> scope.run {
      SearchRegularViewModel()
    }

    11 -> scope.run {
      SearchByBrandViewModel()
    }

    12 -> scope.run {
      BrandsViewModel()
    }

    13 -> scope.run {
      // Combines BehaviorTracker, the type branch 24 implements, with FirebaseAnalyticsTracker.
      BehaviorAnalyticsTracker(
        get(BehaviorTracker::class),
        get(FirebaseAnalyticsTracker::class),
      )
    }

    14 -> scope.run {
      // No branch here constructs SavedStateHandle, so the passed scope must be able to supply one
      // when this runs, or the first get throws and the view model is never built.
      ReceiptCameraViewModel(
        get(SavedStateHandle::class),
        get(
            CoroutineDispatcher::class,
            named(
              "IODispatcher",
            ),
            null,
        ),
        get(AppSession::class),
        get(ProcedureUpdater::class),
        get(AnalyticsEventListener::class),
      )
    }

    15 -> scope.run {
      // AnalyticTracker and FirebaseAnalyticsTracker are distinct types, and AnalyticTracker is
      // also distinct from AnalyticsTracker used in branch 1, so each slot resolves its own
      // definition.
      ReceiptDetailsViewModel(
        get(SavedStateHandle::class),
        get(
            CoroutineDispatcher::class,
            named(
              "IODispatcher",
            ),
            null,
        ),
        get(ManualsRepository::class),
        get(GuideRepository::class),
        get(GuideCache::class),
        get(GuideDownloader::class),
        get(AnalyticTracker::class),
        get(ProductCacheApi::class),
        get(FirebaseAnalyticsTracker::class),
      )
    }

    16 -> scope.run {
      // Unlike branches 14, 15 and 17, this view model takes no SavedStateHandle, so it can be
      // resolved without one in scope.
      ReceiptUploadViewModel(
        get(
            CoroutineDispatcher::class,
            named(
              "IODispatcher",
            ),
            null,
        ),
        get(ProductUpdateSource::class),
        get(SyncProductUpdatesUseCase::class),
      )
    }

    17 -> scope.run {
      // Fifteen positional arguments, opening with the saved state handle and IO dispatcher, then
      // repositories, trackers and use cases; reordering two arguments of the same type would
      // compile but swap their roles.
      RegistrationViewModel(
        get(SavedStateHandle::class),
        get(
            CoroutineDispatcher::class,
            named(
              "IODispatcher",
            ),
            null,
        ),
        get(RegistrationRepository::class),
        get(AccountManager::class),
        get(LabsModeModule::class),
        get(GeoRepository::class),
        get(AppSession::class),
        get(ProductCacheApi::class),
        get(ModelFileStore::class),
        get(FirebaseAnalyticsTracker::class),
        get(AnalyticsEventListener::class),
        get(UpdateProductUpdatedDateUseCase::class),
        get(AddProductToRoamingNewUseCase::class),
        get(RoamingSettings::class),
      )
    }

    18 -> scope.run {
      // The IO dispatcher comes last here, not second as in the other view models, matching
      // AccountViewModel's own parameter order.
      AccountViewModel(
        get(AccountManager::class),
        get(FacebookHelper::class),
        get(AppUtils::class),
        get(
            CoroutineDispatcher::class,
            named(
              "IODispatcher",
            ),
            null,
        ),
      )
    }

    19 -> scope.run {
      // Both dispatchers share the type CoroutineDispatcher and differ only by qualifier. Swapping the two names
      // would still compile but pass the wrong dispatcher to each slot.
      GuidesViewModel(
        get(SavedStateHandle::class),
        get(
            CoroutineDispatcher::class,
            named(
              "IODispatcher",
            ),
            null,
        ),
        get(
            CoroutineDispatcher::class,
            named(
              "MainDispatcher",
            ),
            null,
        ),
        get(ProductCacheApi::class),
        get(ProcedureFileStore::class),
        get(ConnectorService::class),
        get(GeoRepository::class),
        get(AccessKeyRepository::class),
        get(ClearDataAfterStopDownloadUseCase::class),
      )
    }

    20 -> scope.run {
      // Seven dependencies, all from the scope; no caller parameters are read.
      BrandsPresenter(
        get(ConnectorService::class),
        get(ManufactureDao::class),
        get(ModelConverter::class),
        get(ProductDAO::class),
        get(FirebaseAnalyticsTracker::class),
        get(AnalyticTracker::class),
        get(ProductCacheApi::class),
      )
    }

    21 -> scope.run {
      // AnalyticsTrackerImpl is built from ProductCacheApi; branch 1 asks for the AnalyticsTracker
      // type.
      AnalyticsTrackerImpl(
        get(ProductCacheApi::class),
      )
    }

    22 -> scope.run {
      // Ten scope lookups and no parameters, so the presenter can be resolved without any
      // arguments from the caller.
      FinishModalPresenter(
        get(StepDurationDao::class),
        get(ProductDAO::class),
        get(FirebaseAnalyticsTracker::class),
        get(ProcedureDao::class),
        get(RemoteConfigApi::class),
        get(AppSession::class),
        get(StringUtil::class),
        get(ProductModelDAO::class),
        get(AnalyticsEventListener::class),
        get(ConnectorService::class),
      )
    }

    23 -> scope.run {
      // Parameter 0 must be an Int and parameter 1 a String: with parametersOf(7, "B"), 7 becomes
      // the first constructor argument and "B" the second; fewer than two parameters makes
      // elementAt throw.
      InstructionPresenter<Nothing>(
        params.elementAt(0, Int::class),
        params.elementAt(1, String::class),
        get(ProductModelDAO::class),
        get(LabsModeModule::class),
        get(DisclaimerFileSource::class),
        get(AnalyticTracker::class),
        get(ProductCacheApi::class),
        get(UpdateProductModelUseCase::class),
        get(AddProductToRoamingUseCase::class),
        get(UpdateProductUpdatedDateUseCase::class),
        get(GetProductFromApiByProductIntegrationIdUseCase::class),
        get(GetProductByProductIntegrationIdUseCase::class),
      )
    }

    24 -> scope.run {
      // androidApplication() takes the Application from the Koin context, so this branch needs
      // Koin started with an Android context and throws without one.
      BehaviorTrackerImpl(
        androidApplication(),
        get(AppPreferences::class),
      )
    }

    25 -> scope.run {
      // The caller's order is partNumber2, modelId, partNumber: with parametersOf("A", 7, "B"),
      // modelId is 7, partNumber is "B" and partNumber2 is "A".
      val partNumber2: String = params.elementAt(0, String::class)
      val modelId: Int = params.elementAt(1, Int::class)
      val partNumber: String = params.elementAt(2, String::class)
      // modelId and partNumber go first, but partNumber2 is passed far down the list, between
      // GroupProductModelDao and DownloadService, so the caller's order and the constructor's
      // order differ.
      GuidesPresenter(
        modelId,
        partNumber,
        get(RelatedProductsResolver::class),
        get(AppSession::class),
        get(ProcedureRepository::class),
        get(ProductModelDAO::class),
        get(ProductDAO::class),
        get(ProcedureDao::class),
        get(DisclaimerFileSource::class),
        get(ConnectorService::class),
        get(TemporaryPopupController::class),
        get(AppUtils::class),
        get(ServiceProduct::class),
        get(LabsModeModule::class),
        get(AttributeDao::class),
        get(AppPreferences::class),
        get(RemoteConfigApi::class),
        get(FirebaseAnalyticsTracker::class),
        get(GroupProductModelDao::class),
        partNumber2,
        get(DownloadService::class),
        get(ProductCacheApi::class),
        get(AccessKeyStore::class),
        get(
            AnalyticTracker::class,
        ),
        get(AnalyticsConsent::class),
        get(AccessKeyRepository::class),
        get(UpdateProductModelUseCase::class),
        get(AddProductToRoamingUseCase::class),
        get(UpdateProductUpdatedDateUseCase::class),
        get(GetProductFromApiByProductIntegrationIdUseCase::class),
        get(GetProductByProductIntegrationIdUseCase::class),
        get(AnalyticsEventListener::class),
        get(GetCountryCodeUseCase::class),
        get(StringUtil::class),
        get(LocaleFormatter::class),
      )
    }

    26 -> scope.run {
      // Seventeen scope lookups; many of the same types also feed SPMyStuffPresenter below, each
      // looked up again when that branch runs.
      HomePresenter(
        get(AccessKeyRepository::class),
        get(ProductDetailsNavigator::class),
        get(FirebaseAnalyticsTracker::class),
        get(ProductDAO::class),
        get(MyStuffRepository::class),
        get(ProcedureRepository::class),
        get(AnalyticTracker::class),
        get(MyStuffRoamingInteractor::class),
        get(DisclaimerFileSource::class),
        get(GetCountryCodeUseCase::class),
        get(RemoveLocalProductUseCase::class),
        get(GetProductFromApiByModelIntegrationIdUseCase::class),
        get(GetProductByProductIntegrationIdUseCase::class),
        get(ConnectorService::class),
        get(ProductModelDAO::class),
        get(AppSession::class),
        get(UpdateDataAfterLogoutUseCase::class),
      )
    }

    27 -> scope.run {
      // Shares its repository, roaming interactor and logout use case types with HomePresenter,
      // but resolves them in a different order to match its own constructor.
      SPMyStuffPresenter(
        get(MyStuffRepository::class),
        get(ConnectorService::class),
        get(ProcedureRepository::class),
        get(DisclaimerFileSource::class),
        get(ProductDAO::class),
        get(AnalyticTracker::class),
        get(ProductModelDAO::class),
        get(MyStuffRoamingInteractor::class),
        get(RemoveLocalProductUseCase::class),
        get(GetCountryCodeUseCase::class),
        get(UpdateDataAfterLogoutUseCase::class),
      )
    }

    28 -> scope.run {
      // Caller order is Boolean, Int, String: parametersOf(true, 7, "B") gives hasRegistration
      // true, modelId 7 and partNumber "B".
      val hasRegistration: Boolean = params.elementAt(0, Boolean::class)
      val modelId: Int = params.elementAt(1, Int::class)
      val partNumber: String = params.elementAt(2, String::class)
      // hasRegistration is passed ninth, after ProductModelDAO, not next to the other two caller
      // values.
      ProductInfoPresenter(
        modelId,
        partNumber,
        get(DisclaimerFileSource::class),
        get(ProductDAO::class),
        get(LabsModeModule::class),
        get(FirebaseAnalyticsTracker::class),
        get(AnalyticTracker::class),
        get(ProductModelDAO::class),
        hasRegistration,
        get(AnalyticsConsent::class),
        get(ProductCacheApi::class),
        get(UpdateProductModelUseCase::class),
        get(AddProductToRoamingUseCase::class),
        get(UpdateProductUpdatedDateUseCase::class),
        get(GetRegistrationsUseCase::class),
        get(GetProductFromApiByProductIntegrationIdUseCase::class),
        get(GetProductByProductIntegrationIdUseCase::class),
        get(AccessKeyRepository::class),
        get(AppSession::class),
      )
    }

    else -> scope.run {
      // Reads the same Int-then-String parameter layout as branch 23; with parametersOf(7, "B"), 7
      // and "B" become the first two arguments, and too few parameters make elementAt throw.
      RegisteredPresenter(
        params.elementAt(0, Int::class),
        params.elementAt(1, String::class),
        get(ConnectivityObserver::class),
        get(DisclaimerFileSource::class),
        get(ProductDAO::class),
        get(LabsModeModule::class),
        get(AnalyticTracker::class),
        get(ProductModelDAO::class),
        get(AnalyticsConsent::class),
        get(ProductCacheApi::class),
        get(UpdateProductModelUseCase::class),
        get(AddProductToRoamingUseCase::class),
        get(UpdateProductUpdatedDateUseCase::class),
        get(GetProductFromApiByProductIntegrationIdUseCase::class),
        get(GetProductByProductIntegrationIdUseCase::class),
        get(AccessKeyRepository::class),
      )
    }
  }
}
