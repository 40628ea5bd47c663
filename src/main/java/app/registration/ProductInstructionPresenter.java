package app.registration;

import adapter.FunctionAdapter;

import anim.core.CallbackInvoker;

import app.download3.DisclaimerFileSource;
import app.mapper.FunctionDispatcher;
import app.mapper.ProductCacheApi;
import app.mapper.ProductCacheRepository;
import app.mapper.ProductMappingFunction;
import app.sharing.AnalyticsConsent;
import app.sharing.SocialSharingQrRepository;
import app.util4.RxExtensionsKt;
import app.norrovik.PairCombiner;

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

/**
 * Presenter for one product's instruction screen, keyed by productIntegrationId. Every
 * subscription it starts is added to disposables so that onDestroy can drop it.
 */
public final class ProductInstructionPresenter extends InstructionPresenter {
    public final l00.a_2 disposables = new l00.a_2();
    public final String productIntegrationId;
    public final DisclaimerFileSource dataSource;
    public final ConnectivityObserver connectivityObserver;
    public final AppSession deviceInfo;
    public final ProductModelDAO productModelDao;
    public final AnalyticsConsent productDataSource;

    /**
     * The id is kept as productIntegrationId and also passed on. Note that super takes productId
     * before id, the reverse of this constructor's parameter order.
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

    /**
     * Reads the locally stored product for this integration id and hands it to PresenterFunction
     * variant 0. Failures go to the logger.
     */
    public final void loadMarketingImage() {
        h00.b0_2 single = RxExtensionsKt.subscribeByDefault(((ProductCacheRepository) this.getProductRepository()).getLocalProductDBOByProductIntegrationId(this.productIntegrationId));
        PresenterFunction function1 = new PresenterFunction(this, 0);
        FunctionAdapter consumer = new FunctionAdapter(function1, 11);
        // Wraps the logger's e(Throwable) method so it can serve as the error callback.
        ViewModelErrorHandler viewModelErrorHandler = new ViewModelErrorHandler(1, BiltLoggers.getBiltLogger(), BiltLogger2.class, "e", "e(Ljava/lang/Throwable;)V", 0);
        l00.b_2 subscribe = single.subscribe(consumer, new FunctionAdapter(viewModelErrorHandler, 12));
        // Without this registration, onDestroy could not cancel the lookup and it would outlive
        // the presenter.
        RxExtensionsKt.disposedBy(subscribe, this.disposables);
    }

    /**
     * Clears every subscription registered through disposedBy in this presenter. Results still in
     * flight are then not delivered.
     */
    public final void onDestroy() {
        this.disposables.clear();
    }

    @Override
    public void updateModelNumber(z10.l_2 bundleCallback1, z10.l_2 bundleCallback2, z10.l_2 bundleCallback3, boolean forceUpdate) {
        // Tablets do not show the model number update.
        if (((AndroidResourceProvider) this.deviceInfo).isTablet()) {
            return;
        }
        super.updateModelNumber(bundleCallback1, bundleCallback2, bundleCallback3, forceUpdate);
    }

    /**
     * Same local lookup as loadMarketingImage, but the result goes to variant 1 and errors go to
     * ProductMappingFunction(20) instead of the logger.
     */
    public final void checkStatusFlavors() {
        h00.b0_2 single = RxExtensionsKt.subscribeByDefault(((ProductCacheRepository) this.getProductRepository()).getLocalProductDBOByProductIntegrationId(this.productIntegrationId));
        PresenterFunction function1 = new PresenterFunction(this, 1);
        FunctionAdapter consumer = new FunctionAdapter(function1, 13);
        ProductMappingFunction productMappingFunction = new ProductMappingFunction(20);
        l00.b_2 subscribe = single.subscribe(consumer, new FunctionAdapter(productMappingFunction, 15));
        RxExtensionsKt.disposedBy(subscribe, this.disposables);
    }

    /**
     * The stored product is mapped and then flat-mapped before the result reaches bundleCallback.
     * subscribeByDefault is applied to the whole chain, not just the lookup.
     */
    public final void getSelectedModelNumber(z10.l_2 bundleCallback) {
        h00.b0_2 single = ((ProductCacheRepository) this.getProductRepository()).getLocalProductDBOByProductIntegrationId(this.productIntegrationId);
        FunctionDispatcher functionDispatcher1 = new FunctionDispatcher(new ProductMappingFunction(22), 12);
        h00.b0_2 single2 = single.map(functionDispatcher1);
        FunctionDispatcher functionDispatcher2 = new FunctionDispatcher(new PresenterFunction(this, 3), 13);
        h00.b0_2 single3 = single2.flatMap(functionDispatcher2);
        h00.b0_2 single4 = RxExtensionsKt.subscribeByDefault(single3);
        FunctionAdapter consumer = new FunctionAdapter(new CallbackInvoker(bundleCallback, 1), 9);
        ProductMappingFunction productMappingFunction = new ProductMappingFunction(19);
        l00.b_2 subscribe = single4.subscribe(consumer, new FunctionAdapter(productMappingFunction, 10));
        RxExtensionsKt.disposedBy(subscribe, this.disposables);
    }

    /**
     * Pairs the social-sharing record with the local product for the same integration id. The
     * consumer receives a single value built by PairCombiner from both lookups.
     */
    public final void checkSocialSharing() {
        // This cast throws if productDataSource is any other AnalyticsConsent implementation.
        SocialSharingQrRepository socialSharingQrRepository = (SocialSharingQrRepository) this.productDataSource;
        String str = this.productIntegrationId;
        h00.b0_2 byProductIntegrationId = socialSharingQrRepository.getByProductIntegrationId(str);
        h00.b0_2 localProductDBOByProductIntegrationId = ((ProductCacheRepository) this.getProductRepository()).getLocalProductDBOByProductIntegrationId(str);
        PairCombiner pairCombiner = new PairCombiner(2);
        FunctionAdapter zipper = new FunctionAdapter(pairCombiner, 14);
        h00.b0_2 single = RxExtensionsKt.subscribeByDefault(byProductIntegrationId.zipWith(localProductDBOByProductIntegrationId, zipper));
        PresenterFunction function1 = new PresenterFunction(this, 2);
        FunctionAdapter consumer = new FunctionAdapter(function1, 16);
        ProductMappingFunction productMappingFunction = new ProductMappingFunction(21);
        l00.b_2 subscribe = single.subscribe(consumer, new FunctionAdapter(productMappingFunction, 17));
        RxExtensionsKt.disposedBy(subscribe, this.disposables);
    }

    /**
     * Does nothing when the product has no deactivated status flavor.
     */
    public final void handleDeactivatedStatus(ProductDBO productDBO) {
        StatusFlavor deactivatedStatusFlavor = productDBO.getDeactivatedStatusFlavor();
        if (deactivatedStatusFlavor != null) {
            AccountDialogFragment accountDialogFragment = (AccountDialogFragment) this.getView();
            if (accountDialogFragment != null) {
                GuidesTextUtil guidesTextUtil = GuidesTextUtil.INSTANCE;
                String date = deactivatedStatusFlavor.getDate();
                // A null date becomes an empty string, so getWarningText always receives a
                // non-null value.
                if (date == null) {
                    date = "";
                }
                accountDialogFragment.updateWarning(guidesTextUtil.getWarningText(date));
            }
            // The view is read and null-checked again. Updating the text and showing the warning
            // are each skipped independently when no view is attached.
            AccountDialogFragment accountDialogFragment2 = (AccountDialogFragment) this.getView();
            if (accountDialogFragment2 != null) {
                accountDialogFragment2.showWarning();
            }
        }
    }
}
