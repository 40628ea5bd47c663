/*
 * Presenter for a product's instruction screen, built on InstructionPresenter, that runs several
 * lookups of the locally cached product by productIntegrationId. Each lookup becomes an RxJava
 * Single, is scheduled through RxExtensions.subscribeByDefault, and hands its result to a
 * PresenterFunction made with a different selector (0 to 3) for each operation. Every subscription
 * is added to disposables, so onDestroy cancels whatever is still running. handleDeactivatedStatus
 * is the one method here that writes to the view directly, showing a warning when the product
 * carries a deactivated status.
 */
package app.registration;

import app.download3.DisclaimerFileSource;
import app.mapper.ProductCacheApi;
import app.mapper.ProductCacheRepository;
import app.sharing.AnalyticsConsent;
import app.result2.RequestResult;
import app.util4.RxExtensions;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import analytics5.AnalyticTracker;

import brands.AndroidResourceProvider;
import brands.AppSession;

import com.galvelio.database.dao.product.models.ProductDBO;
import com.galvelio.database.dao.product.models.StatusFlavor;
import com.galvelio.database.dao.product_model.ProductModelDAO;
import com.galvelio.mobile.newarchitecture.domain.usecases.AddProductToRoamingUseCase;
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByProductIntegrationIdUseCase;
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductFromApiByProductIntegrationIdUseCase;
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductModelUseCase;
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductUpdatedDateUseCase;
import com.galvelio.mobile.screen.base.InstructionPresenter;
import com.galvelio.mobile.screen.guides.GuidesTextUtil;
import com.galvelio.mobile.utils.LabsModeModule;
import com.galvelio.mobile.utils.connectivity_observer.ConnectivityObserver;

import app.crashreport.BiltLogger2;
import app.crashreport.BiltLoggers;

public final class ProductInstructionPresenter extends InstructionPresenter<RegistrationView> {
    /**
     * Holds every subscription made here; clear() disposes them but leaves the container usable
     * for later subscriptions.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Lookup key for every product and sharing query; it is also passed to the superclass as id.
     */
    public final String productIntegrationId;
    public final DisclaimerFileSource dataSource;
    public final ConnectivityObserver connectivityObserver;
    public final AppSession deviceInfo;
    public final ProductModelDAO productModelDao;
    public final AnalyticsConsent productDataSource;

    /**
     * Most dependencies go straight to InstructionPresenter; the ones this class's own methods use
     * are also kept in fields.
     */
    public ProductInstructionPresenter(String id, int productId, DisclaimerFileSource dataSource, ConnectivityObserver connectivityObserver, AppSession deviceInfo, LabsModeModule labsModeModule, ProductModelDAO productModelDao, AnalyticTracker tracker, AddProductToRoamingUseCase addProductToRoamingUseCase, AnalyticsConsent productDataSource, ProductCacheApi productCacheApi, UpdateProductModelUseCase updateProductModelUseCase, UpdateProductUpdatedDateUseCase updateProductUpdatedDateUseCase, GetProductFromApiByProductIntegrationIdUseCase getProductFromApiByProductIntegrationIdUseCase, GetProductByProductIntegrationIdUseCase getProductByProductIntegrationIdUseCase) {
        super(productId, id, productModelDao, labsModeModule, dataSource, tracker, productCacheApi, updateProductModelUseCase, addProductToRoamingUseCase, updateProductUpdatedDateUseCase, getProductFromApiByProductIntegrationIdUseCase, getProductByProductIntegrationIdUseCase);
        this.productIntegrationId = id;
        this.dataSource = dataSource;
        this.connectivityObserver = connectivityObserver;
        this.deviceInfo = deviceInfo;
        this.productModelDao = productModelDao;
        this.productDataSource = productDataSource;
    }

    public final void loadMarketingImage() {
        // getProductRepository comes from the superclass and is cast to ProductCacheRepository;
        // any other repository type throws ClassCastException here.
        Single<RequestResult<ProductDBO>> single = RxExtensions.subscribeByDefault(((ProductCacheRepository) this.getProductRepository()).getLocalProductDBOByProductIntegrationId(this.productIntegrationId));
        // Selector 0 chooses how this call handles the loaded result; checkStatusFlavors,
        // checkSocialSharing and getSelectedModelNumber use 1, 2 and 3.
        PresenterFunction function1 = new PresenterFunction(this, 0);
        // The logger's e(Throwable) serves as the error callback.
        BiltLogger2 logger = BiltLoggers.getBiltLogger();
        Disposable subscribe = single.subscribe(function1::invoke, logger::e);
        // Registering with disposables lets onDestroy cancel the lookup if the screen is destroyed
        // first.
        RxExtensions.disposedBy(subscribe, this.disposables);
    }

    public final void onDestroy() {
        this.disposables.clear();
    }

    @Override
    public void updateModelNumber(Function1<? super String, Unit> bundleCallback1, Function1<? super Boolean, Unit> bundleCallback2, Function1<? super Throwable, Unit> bundleCallback3, boolean forceUpdate) {
        // Tablets do not show the model number update.
        if (((AndroidResourceProvider) this.deviceInfo).isTablet()) {
            return;
        }
        // On other devices the call is passed on unchanged; because of the early return, tablet
        // callers never hear back through any of the three callbacks.
        super.updateModelNumber(bundleCallback1, bundleCallback2, bundleCallback3, forceUpdate);
    }

    public final void checkStatusFlavors() {
        // Same local lookup as loadMarketingImage, but the result goes to the selector 1 handler.
        Single<RequestResult<ProductDBO>> single = RxExtensions.subscribeByDefault(((ProductCacheRepository) this.getProductRepository()).getLocalProductDBOByProductIntegrationId(this.productIntegrationId));
        PresenterFunction function1 = new PresenterFunction(this, 1);
        // Errors are logged.
        Disposable subscribe = single.subscribe(function1::invoke, error -> BiltLoggers.getBiltLogger().e(error));
        RxExtensions.disposedBy(subscribe, this.disposables);
    }

    public final void getSelectedModelNumber(Function1<? super String, Unit> bundleCallback) {
        Single<RequestResult<ProductDBO>> single = ((ProductCacheRepository) this.getProductRepository()).getLocalProductDBOByProductIntegrationId(this.productIntegrationId);
        // A result with no value gives product id 0.
        Single<Integer> single2 = single.map(result -> {
            // Only a SuccessRequestResult carries a ProductDBO; every other result kind is treated
            // as a missing value.
            ProductDBO dbo = result instanceof app.result2.SuccessRequestResult ? (ProductDBO) ((app.result2.SuccessRequestResult) result).getValue() : null;
            return dbo != null ? dbo.getProductId() : 0;
        });
        PresenterFunction function3 = new PresenterFunction(this, 3);
        // Selector 3 turns the product id into a Single of a string, and it also receives 0 when
        // no product was found.
        Single<String> single3 = single2.flatMap(productId -> (Single<String>) function3.invoke(productId));
        Single<String> single4 = RxExtensions.subscribeByDefault(single3);
        // bundleCallback receives the emitted string; on any error it is not called and the error
        // is only logged.
        Disposable subscribe = single4.subscribe(bundleCallback::invoke, error -> BiltLoggers.getBiltLogger().e(error));
        RxExtensions.disposedBy(subscribe, this.disposables);
    }

    public final void checkSocialSharing() {
        String productIntegrationId = this.productIntegrationId;
        Single<RequestResult<app.sharing2.SocialSharing>> byProductIntegrationId = this.productDataSource.getByProductIntegrationId(productIntegrationId);
        Single<RequestResult<ProductDBO>> localProductDBOByProductIntegrationId = ((ProductCacheRepository) this.getProductRepository()).getLocalProductDBOByProductIntegrationId(productIntegrationId);
        // zipWith waits for both lookups and emits one Pair, with the sharing result first and the
        // product result second; if either fails, no pair is built and the error goes to the
        // logger.
        Single<Pair<RequestResult<app.sharing2.SocialSharing>, RequestResult<ProductDBO>>> single = RxExtensions.subscribeByDefault(byProductIntegrationId.zipWith(localProductDBOByProductIntegrationId, Pair::new));
        // Selector 2 receives the whole pair.
        PresenterFunction function1 = new PresenterFunction(this, 2);
        Disposable subscribe = single.subscribe(function1::invoke, error -> BiltLoggers.getBiltLogger().e(error));
        RxExtensions.disposedBy(subscribe, this.disposables);
    }

    public final void handleDeactivatedStatus(ProductDBO productDBO) {
        // Products without a deactivated status flavor leave the view untouched.
        StatusFlavor deactivatedStatusFlavor = productDBO.getDeactivatedStatusFlavor();
        if (deactivatedStatusFlavor != null) {
            // The view may be detached, so it is fetched and null-checked before each use.
            RegistrationView accountDialogFragment = this.getView();
            if (accountDialogFragment != null) {
                GuidesTextUtil guidesTextUtil = GuidesTextUtil.INSTANCE;
                String date = deactivatedStatusFlavor.getDate();
                // A missing date becomes an empty string before the warning text is built.
                if (date == null) {
                    date = "";
                }
                accountDialogFragment.updateWarning(guidesTextUtil.getWarningText(date));
            }
            RegistrationView accountDialogFragment2 = this.getView();
            if (accountDialogFragment2 != null) {
                // The warning text is set first, so the warning appears with the text just built.
                accountDialogFragment2.showWarning();
            }
        }
    }
}
