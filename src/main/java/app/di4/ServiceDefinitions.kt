/*
 * Builds app objects for a Koin container through one callable whose fixed index picks which of
 * thirty kinds of object to create. Koin calls invoke with the current Scope and the
 * ParametersHolder passed at lookup. Most branches resolve their constructor arguments from that
 * same scope by type, so building one object can pull in objects from other branches. For example,
 * the presenter at index 0 needs GetProductByProductIntegrationIdUseCase, which index 16 can
 * supply, and that in turn needs GetCountryCodeUseCase from index 24. A few branches also read
 * caller-supplied parameters by position.
 */
package app.di4

import account.AccountPresenter
import account.ForgotPasswordPresenter
import app.accesskey.AccessKeyRepository
import analytics5.AnalyticTracker
import android.net.ConnectivityManager
import brands.AppSession
import com.galvelio.selteza.api.my_stuff.MyStuffApi
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.mobile.model.entities.ServiceProductImpl
import com.galvelio.mobile.model.entities.TemporaryPopupControllerImpl
import com.galvelio.mobile.newarchitecture.data.repository.MyStuffRoamingRepositoryImpl
import com.galvelio.mobile.newarchitecture.domain.interactors.ProductDetailsInteractor
import com.galvelio.mobile.newarchitecture.domain.interactors.impl.MyStuffRoamingInteractorImpl
import com.galvelio.mobile.newarchitecture.domain.interactors.impl.ProductDetailsInteractorImpl
import com.galvelio.mobile.newarchitecture.domain.repository.MyStuffRoamingRepository
import com.galvelio.mobile.newarchitecture.domain.usecases.AddProductToRoamingNewUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.AddProductToRoamingUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductFromApiByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.RemoveLocalProductUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.SynchronizeMyStuffProductsUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateCurrentGeolocationUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateDataAfterLogoutUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateIntegrationIdsForMyStuffProductsUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateLocalMyStuffProductUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductModelUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductUpdatedDateUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateSelectedProductModelUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.GetCountryCodeUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.GetProductByProductIntegrationIdUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.SyncProductUpdatesUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.SynchronizeMyStuffProductsUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.UpdateAccessKeysUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.UpdateCurrentGeolocationUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.UpdateLocalMyStuffProductNewUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.UpdateProductModelUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.UpdateSelectedProductModelUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.ValidateTokenUseCaseImpl
import com.galvelio.mobile.screen.docs.PdfWebViewPresenter
import com.galvelio.mobile.screen.home.domain.CheckAppVersionStatusUseCaseImpl
import com.galvelio.mobile.screen.mystuff.MyStuffRepository
import com.galvelio.mobile.screen.player.FullPartPresenter
import com.galvelio.mobile.utils.ConnectionStateImpl
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.utils.ServiceUtilsImpl
import com.galvelio.mobile.utils.connectivity_observer.ConnectivityObserver
import app.config.RemoteConfigApi
import app.download4.ConnectorService
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import app.coroutine.ProductDocumentsSource
import app.coroutine.ReceiptImageFetcher
import app.download3.DisclaimerFileSource
import app.geolocation.GeoRepository
import app.receipt.ManualsRepository
import app.mapper.ProductCacheApi
import app.mapper.ProductCacheRepository
import app.download3.ProductFileStore
import app.product.navigation.ProductDetailsNavigatorImpl
import app.notifications.NotificationsManager
import org.koin.core.parameter.ParametersHolder
import preferences.AppPreferences
import app.productdetails.ReceiptSyncer
import app.receipts.GuideDownloader
import app.receipts.ReceiptFileFetcher
import app.registration.ProductInstructionPresenter
import org.koin.core.scope.Scope
import app.session.AccountManager
import app.settings.LabsModePresenter
import app.sharing.AnalyticsConsent
import app.support.AccessKeyStore
import app.account2.GeolocationTracker
import app.util4.AppUtils

/** Builds the dependency selected by [index] from the given scope and parameters. */
class ServiceDefinitions(
    @JvmField val index: Int
) : Function2<Any, Any, Any> {
    /**
     * Both arguments are typed Any, so the signature does not enforce their real types. They are
     * cast on entry, and passing anything other than a Koin Scope and ParametersHolder fails with
     * a ClassCastException before any object is built.
     */
    override final operator fun invoke(scopeArg: Any, paramsArg: Any): Any {
        val scope = scopeArg as Scope
        val params = paramsArg as ParametersHolder
        // Indexes 0 to 28 each map to one branch. Every other value, including negatives and
        // anything above 28, falls to the final else branch, which builds a ReceiptImageFetcher,
        // so an unexpected index never fails here. Each scope.get call passes no qualifier and no
        // parameters, so it resolves the single unqualified definition for that type. The result
        // is then cast to the expected type.
        return when (index) {
            // This branch and index 2 are the only ones that read caller parameters. The caller
            // must pass a String at position 0 and an Int at position 1, in that order, otherwise
            // the elementAt lookup fails. The remaining thirteen arguments come from the scope in
            // constructor order.
            0 -> ProductInstructionPresenter(params.elementAt(0, String::class), params.elementAt(1, Int::class), scope.get(DisclaimerFileSource::class, null, null) as DisclaimerFileSource, scope.get(ConnectivityObserver::class, null, null) as ConnectivityObserver, scope.get(AppSession::class, null, null) as AppSession, scope.get(LabsModeModule::class, null, null) as LabsModeModule, scope.get(ProductModelDAO::class, null, null) as ProductModelDAO, scope.get(AnalyticTracker::class, null, null) as AnalyticTracker, scope.get(AddProductToRoamingUseCase::class, null, null) as AddProductToRoamingUseCase, scope.get(AnalyticsConsent::class, null, null) as AnalyticsConsent, scope.get(ProductCacheApi::class, null, null) as ProductCacheApi, scope.get(UpdateProductModelUseCase::class, null, null) as UpdateProductModelUseCase, scope.get(UpdateProductUpdatedDateUseCase::class, null, null) as UpdateProductUpdatedDateUseCase, scope.get(GetProductFromApiByProductIntegrationIdUseCase::class, null, null) as GetProductFromApiByProductIntegrationIdUseCase, scope.get(GetProductByProductIntegrationIdUseCase::class, null, null) as GetProductByProductIntegrationIdUseCase)
            1 -> AccountPresenter(scope.get(AnalyticTracker::class, null, null) as AnalyticTracker, scope.get(UpdateDataAfterLogoutUseCase::class, null, null) as UpdateDataAfterLogoutUseCase)
            // Takes one positional String parameter from the caller, read with elementAt at
            // position 0. Its other four arguments come from the scope.
            2 -> PdfWebViewPresenter(params.elementAt(0, String::class), scope.get(AnalyticTracker::class, null, null) as AnalyticTracker, scope.get(GetProductByProductIntegrationIdUseCase::class, null, null) as GetProductByProductIntegrationIdUseCase, scope.get(ConnectorService::class, null, null) as ConnectorService, scope.get(AccessKeyRepository::class, null, null) as AccessKeyRepository)
            // Needs nothing from the scope or the parameters, so it can be built even when no
            // other definition is registered.
            3 -> ServiceUtilsImpl()
            4 -> FullPartPresenter(scope.get(DisclaimerFileSource::class, null, null) as DisclaimerFileSource, scope.get(GetProductByProductIntegrationIdUseCase::class, null, null) as GetProductByProductIntegrationIdUseCase, scope.get(AccessKeyRepository::class, null, null) as AccessKeyRepository)
            // Gets its ConnectivityManager from the scope rather than from a Context. Index 12
            // creates one, so that branch is what can satisfy this lookup when it is registered
            // under the ConnectivityManager type.
            5 -> ConnectionStateImpl(scope.get(ConnectivityManager::class, null, null) as ConnectivityManager)
            // androidApplication() reads the Application given to Koin at startup. It only works
            // if the container was started with an Android context, and Koin throws otherwise.
            6 -> LabsModePresenter(scope.get(LabsModeModule::class, null, null) as LabsModeModule, scope.get(AnalyticTracker::class, null, null) as AnalyticTracker, scope.get(GeoRepository::class, null, null) as GeoRepository, scope.get(GetCountryCodeUseCase::class, null, null) as GetCountryCodeUseCase, scope.androidApplication())
            // Needs UpdateCurrentGeolocationUseCase, which index 21 can build. Index 22 also
            // depends on it.
            7 -> GeolocationTracker(scope.get(AppUtils::class, null, null) as AppUtils, scope.get(ProductDAO::class, null, null) as ProductDAO, scope.get(UpdateCurrentGeolocationUseCase::class, null, null) as UpdateCurrentGeolocationUseCase)
            8 -> ForgotPasswordPresenter(scope.get(AnalyticTracker::class, null, null) as AnalyticTracker)
            9 -> CheckAppVersionStatusUseCaseImpl(scope.get(ConnectorService::class, null, null) as ConnectorService, scope.get(AppSession::class, null, null) as AppSession, scope.get(ConnectivityObserver::class, null, null) as ConnectivityObserver)
            // ServiceProductImpl is referenced without a constructor call, so this branch returns
            // the same existing object every time instead of creating a new one.
            10 -> ServiceProductImpl
            11 -> MyStuffRoamingRepositoryImpl(scope.get(ProductDAO::class, null, null) as ProductDAO, scope.get(AnalyticsConsent::class, null, null) as AnalyticsConsent, scope.get(ProductCacheApi::class, null, null) as ProductCacheApi, scope.get(RemoveLocalProductUseCase::class, null, null) as RemoveLocalProductUseCase, scope.get(MyStuffApi::class, null, null) as MyStuffApi)
            // "connectivity" is the Android connectivity service name. If getSystemService returns
            // null, the cast to the non-null ConnectivityManager type throws instead of returning
            // null.
            12 -> scope.androidContext().getSystemService("connectivity") as ConnectivityManager
            // The first argument is resolved by the String type alone with no qualifier. Whichever
            // unqualified String definition the container holds is the value passed in.
            13 -> TemporaryPopupControllerImpl(scope.get(String::class, null, null) as String, scope.get(RemoteConfigApi::class, null, null) as RemoteConfigApi)
            // Built from three dependencies, including ProductModelDAO. Index 15 asks for this
            // class through its SynchronizeMyStuffProductsUseCase interface.
            14 -> SynchronizeMyStuffProductsUseCaseImpl(scope.get(AddProductToRoamingUseCase::class, null, null) as AddProductToRoamingUseCase, scope.get(UpdateLocalMyStuffProductUseCase::class, null, null) as UpdateLocalMyStuffProductUseCase, scope.get(ProductModelDAO::class, null, null) as ProductModelDAO)
            // Depends on MyStuffRoamingRepository, which index 11 can satisfy, and on
            // SynchronizeMyStuffProductsUseCase from index 14. It also takes five other use cases,
            // so resolving it creates or fetches seven objects first.
            15 -> MyStuffRoamingInteractorImpl(scope.get(MyStuffRoamingRepository::class, null, null) as MyStuffRoamingRepository, scope.get(UpdateIntegrationIdsForMyStuffProductsUseCase::class, null, null) as UpdateIntegrationIdsForMyStuffProductsUseCase, scope.get(SynchronizeMyStuffProductsUseCase::class, null, null) as SynchronizeMyStuffProductsUseCase, scope.get(AddProductToRoamingUseCase::class, null, null) as AddProductToRoamingUseCase, scope.get(UpdateLocalMyStuffProductUseCase::class, null, null) as UpdateLocalMyStuffProductUseCase, scope.get(GetCountryCodeUseCase::class, null, null) as GetCountryCodeUseCase, scope.get(UpdateDataAfterLogoutUseCase::class, null, null) as UpdateDataAfterLogoutUseCase)
            // Indexes 0, 2, 4 and 18 request this class through its
            // GetProductByProductIntegrationIdUseCase interface. Its own GetCountryCodeUseCase
            // comes from index 24.
            16 -> GetProductByProductIntegrationIdUseCaseImpl(scope.get(ProductCacheApi::class, null, null) as ProductCacheApi, scope.get(GetCountryCodeUseCase::class, null, null) as GetCountryCodeUseCase, scope.get(GeoRepository::class, null, null) as GeoRepository)
            // The ProductDetailsInteractor it asks for can come from index 18. That means building
            // this navigator also builds or fetches everything index 18 needs.
            17 -> ProductDetailsNavigatorImpl(scope.get(ProductDetailsInteractor::class, null, null) as ProductDetailsInteractor, scope.get(AppSession::class, null, null) as AppSession, scope.get(AccountManager::class, null, null) as AccountManager)
            // Depends on seven objects. Two of them, GetProductByProductIntegrationIdUseCase and
            // GetCountryCodeUseCase, are themselves built by indexes 16 and 24.
            18 -> ProductDetailsInteractorImpl(scope.get(MyStuffRoamingRepository::class, null, null) as MyStuffRoamingRepository, scope.get(ProductCacheApi::class, null, null) as ProductCacheApi, scope.get(AnalyticsConsent::class, null, null) as AnalyticsConsent, scope.get(GetProductFromApiByProductIntegrationIdUseCase::class, null, null) as GetProductFromApiByProductIntegrationIdUseCase, scope.get(GetProductByProductIntegrationIdUseCase::class, null, null) as GetProductByProductIntegrationIdUseCase, scope.get(GetCountryCodeUseCase::class, null, null) as GetCountryCodeUseCase, scope.get(AccessKeyRepository::class, null, null) as AccessKeyRepository)
            // Combines the product cache, location, the user's product repository, notifications
            // and preferences, all resolved from the scope in constructor order.
            19 -> SyncProductUpdatesUseCaseImpl(scope.get(ProductCacheApi::class, null, null) as ProductCacheApi, scope.get(GeoRepository::class, null, null) as GeoRepository, scope.get(MyStuffRepository::class, null, null) as MyStuffRepository, scope.get(NotificationsManager::class, null, null) as NotificationsManager, scope.get(AppPreferences::class, null, null) as AppPreferences)
            20 -> ValidateTokenUseCaseImpl(scope.get(AccessKeyRepository::class, null, null) as AccessKeyRepository, scope.get(GetCountryCodeUseCase::class, null, null) as GetCountryCodeUseCase)
            // Built from GeoRepository, ConnectorService and LabsModeModule. Indexes 7 and 22
            // receive it through its UpdateCurrentGeolocationUseCase interface.
            21 -> UpdateCurrentGeolocationUseCaseImpl(scope.get(GeoRepository::class, null, null) as GeoRepository, scope.get(ConnectorService::class, null, null) as ConnectorService, scope.get(LabsModeModule::class, null, null) as LabsModeModule)
            // Receives both the AccessKeyRepository and the AccessKeyStore, plus the geolocation
            // and country-code use cases from indexes 21 and 24.
            22 -> UpdateAccessKeysUseCaseImpl(scope.get(AccessKeyRepository::class, null, null) as AccessKeyRepository, scope.get(AccessKeyStore::class, null, null) as AccessKeyStore, scope.get(UpdateCurrentGeolocationUseCase::class, null, null) as UpdateCurrentGeolocationUseCase, scope.get(GetCountryCodeUseCase::class, null, null) as GetCountryCodeUseCase)
            // The first argument is looked up under ProductCacheApi but cast to
            // ProductCacheRepository. Whatever is registered for ProductCacheApi must therefore
            // also be a ProductCacheRepository, or this branch throws a ClassCastException.
            23 -> UpdateLocalMyStuffProductNewUseCaseImpl(scope.get(ProductCacheApi::class, null, null) as ProductCacheRepository, scope.get(UpdateSelectedProductModelUseCase::class, null, null) as UpdateSelectedProductModelUseCase, scope.get(UpdateProductUpdatedDateUseCase::class, null, null) as UpdateProductUpdatedDateUseCase)
            // Several other branches resolve GetCountryCodeUseCase, among them 6, 15, 16, 18, 20
            // and 22, and this class is what can satisfy them. It needs only GeoRepository and
            // ConnectorService.
            24 -> GetCountryCodeUseCaseImpl(scope.get(GeoRepository::class, null, null) as GeoRepository, scope.get(ConnectorService::class, null, null) as ConnectorService)
            // Indexes 23 and 26 request this class through its UpdateSelectedProductModelUseCase
            // interface. Its only dependency is ProductModelDAO.
            25 -> UpdateSelectedProductModelUseCaseImpl(scope.get(ProductModelDAO::class, null, null) as ProductModelDAO)
            // Has the longest dependency list after index 0, with nine objects, including
            // UpdateSelectedProductModelUseCase from index 25.
            26 -> ReceiptSyncer(scope.get(ManualsRepository::class, null, null) as ManualsRepository, scope.get(AccountManager::class, null, null) as AccountManager, scope.get(ProductCacheApi::class, null, null) as ProductCacheApi, scope.get(ProductModelDAO::class, null, null) as ProductModelDAO, scope.get(GeoRepository::class, null, null) as GeoRepository, scope.get(UpdateSelectedProductModelUseCase::class, null, null) as UpdateSelectedProductModelUseCase, scope.get(UpdateProductUpdatedDateUseCase::class, null, null) as UpdateProductUpdatedDateUseCase, scope.get(AddProductToRoamingNewUseCase::class, null, null) as AddProductToRoamingNewUseCase, scope.get(ProductDocumentsSource::class, null, null) as ProductDocumentsSource)
            27 -> ReceiptFileFetcher(scope.get(DisclaimerFileSource::class, null, null) as DisclaimerFileSource)
            // This is the last explicit index. Anything past it reaches the else branch below,
            // which looks up DisclaimerFileSource and casts the result to ProductFileStore, so the
            // registered object must implement both types.
            28 -> UpdateProductModelUseCaseImpl(scope.get(ProductModelDAO::class, null, null) as ProductModelDAO)
            else -> ReceiptImageFetcher(scope.get(GuideDownloader::class, null, null) as GuideDownloader, scope.get(DisclaimerFileSource::class, null, null) as ProductFileStore, scope.get(ProductCacheApi::class, null, null) as ProductCacheApi)
        }
    }
}
