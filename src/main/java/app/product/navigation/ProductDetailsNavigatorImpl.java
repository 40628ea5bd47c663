/*
 * Opens the product details activity, choosing the tablet or phone variant from the session and
 * packing the product ids, model number, source flags and tab choice into intent extras.
 * openProductDetails can first run an asynchronous product update and open the screen once it
 * completes or fails; otherwise it opens at once. The update subscription goes with the
 * CompositeDisposable that clear() empties. clearProductData rebuilds the procedure data Koin
 * module.
 */
package app.product.navigation;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import app.di4.ProcedureDataModuleKt;

import app.session.AccountManager;

import app.util4.RxExtensions;

import brands.AppSession;

import com.galvelio.mobile.activities.smart.SPProductDetailsActivity;
import com.galvelio.mobile.activities.tablet.ProductDetailsActivity;
import com.galvelio.mobile.newarchitecture.domain.interactors.ProductDetailsInteractor;
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Action;

public final class ProductDetailsNavigatorImpl extends ProductDetailsNavigator {
    /**
     * Created empty per navigator and emptied by clear(), which disposes whatever was added to it.
     */
    public final CompositeDisposable disposables;
    public final ProductDetailsInteractor productDetailsInteractor;
    public final AccountManager loginInteractor;
    public final AppSession userInteractor;

    public ProductDetailsNavigatorImpl(ProductDetailsInteractor productDetailsInteractor, AppSession userInteractor, AccountManager loginInteractor) {
        super();
        this.productDetailsInteractor = productDetailsInteractor;
        this.userInteractor = userInteractor;
        this.loginInteractor = loginInteractor;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Builds and starts the details intent synchronously. listener and source must be non-null,
     * because both are dereferenced while the extras are filled.
     */
    public final void openProductDetailsScreen(Context context, FirebaseAnalyticsTrackerImpl.Source source, String modelNumber, Integer requestCode, DetailsUpdates listener,
                                                boolean openAccessoriesTabFirst, int productId, String integrationId
    ) {
        // The session's isTablet decides between the tablet ProductDetailsActivity and the phone
        // SPProductDetailsActivity; both get the same extras.
        Intent createIntent = this.userInteractor.isTablet() ? ProductDetailsActivity.Companion.createIntent(context) : SPProductDetailsActivity.Companion.createIntent(context);
        createIntent.putExtra("PRODUCT_ID", productId);
        createIntent.putExtra("PRODUCT_INTEGRATION_ID", integrationId);
        createIntent.putExtra("KEY_MODEL_NUMBER_SELECTED", modelNumber);
        createIntent.putExtra("KEY_IS_NEED_UPDATE_FROM_SEARCH", listener.getNeedUpdateFromSearch());
        // At most one of the three source flags below is added, since source equals at most one
        // enum constant. For example, QR_CODE adds only KEY_IS_FROM_QR_CODE=true, and the my-stuff
        // flag is copied from the listener only for MY_STUFF.
        if (source == FirebaseAnalyticsTrackerImpl.Source.MY_STUFF) {
            createIntent.putExtra("KEY_UPDATE_FROM_MY_STUFF", listener.getNeedUpdateFromMyStuff());
        }
        if (source == FirebaseAnalyticsTrackerImpl.Source.QR_CODE) {
            createIntent.putExtra("KEY_IS_FROM_QR_CODE", true);
        }
        if (source == FirebaseAnalyticsTrackerImpl.Source.DEEP_LINK) {
            createIntent.putExtra("KEY_IS_FROM_DEEP_LINK", true);
        }
        createIntent.putExtra("SOURCE_KEY", source.getSourceName());
        createIntent.putExtra("KEY_OPEN_ACCESSORIES_TAB_FIRST", openAccessoriesTabFirst);
        // Result delivery needs both a request code and a ComponentActivity. A null requestCode,
        // or any context that is not a ComponentActivity, falls back to plain startActivity, and
        // no result is returned.
        if ((requestCode == null) || !(context instanceof ComponentActivity)) {
            context.startActivity(createIntent);
            return;
        }
        ((ComponentActivity) context).startActivityForResult(createIntent, requestCode.intValue());
    }

    @Override
    public void clear() {
        // Disposes every subscription added so far but keeps the composite usable, so later
        // openProductDetails calls can still register new ones.
        this.disposables.clear();
    }

    @Override
    public void clearProductData() {
        // Unloading and then reloading the same module drops the instances Koin created from it,
        // so later lookups build fresh ones from its definitions. Reversing the order would leave
        // the module unloaded.
        org.koin.core.context.DefaultContextExtKt.unloadKoinModules(
            ProcedureDataModuleKt.getProcedureDataModule()
        );
        org.koin.core.context.DefaultContextExtKt.loadKoinModules(
            ProcedureDataModuleKt.getProcedureDataModule()
        );
    }

    @Override
    public void openProductDetails(Context context, FirebaseAnalyticsTrackerImpl.Source source, String modelNumber, Integer requestCode, DetailsUpdates listener, boolean result, String integrationId, boolean openAccessoriesTabFirst, int productId) {
        Disposable subscribe;
        // true refreshes the product before opening; false opens the screen immediately.
        if (result) {
            // Login state is read at call time and passed into the update, so a later login change
            // does not affect this request.
            boolean isLoggedIn = this.loginInteractor.isLoggedIn();
            Completable subscribeByDefault = RxExtensions.subscribeByDefault(
                            this.productDetailsInteractor.updateProductBeforeOpenProductDetails(
                                    source, integrationId, isLoggedIn
            ));

            // On completion the screen opens with the same values. The parameter order differs
            // from openProductDetails, so the arguments are matched by name here.
            Action action = () -> openProductDetailsScreen(
                    context,
                    source,
                    modelNumber,
                    requestCode,
                    listener,
                    openAccessoriesTabFirst,
                    productId,
                    integrationId
            );

            // The error consumer logs and still opens the screen, so both outcomes navigate. The
            // handler's constructor takes modelNumber in its source slot and
            // openAccessoriesTabFirst in its needsLogin slot.
            subscribe = subscribeByDefault.subscribe(
                            action, new ProductDetailsErrorHandler(
                            this,
                            context,
                            source,
                            modelNumber,
                            requestCode,
                            listener,
                            openAccessoriesTabFirst,
                            productId,
                            integrationId
            )::invoke);
            // Hands the subscription to RxExtensions.disposedBy together with the composite that
            // clear() empties.
            RxExtensions.disposedBy(subscribe, this.disposables);
            return;
        }
        openProductDetailsScreen(
                context,
                source,
                modelNumber,
                requestCode,
                listener,
                openAccessoriesTabFirst,
                productId,
                integrationId
        );
    }
}
