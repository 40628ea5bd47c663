/*
 * Handles a failed pre-open product update. It logs the Throwable through the app logger and then
 * still opens the product details screen with every argument captured at construction. Navigation
 * therefore happens whether or not the update succeeded.
 */
package app.product.navigation;

import android.content.Context;

import app.crashreport.AppLogger;
import app.crashreport.AppLoggerProvider;

import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ProductDetailsErrorHandler implements Function1 {
    public final Context context;
    public final String integrationId;
    public final DetailsUpdates listener;
    /**
     * Carries the accessories-tab flag. openProductDetails passes openAccessoriesTabFirst into
     * this slot, and invoke forwards it back into that same parameter.
     */
    public final boolean needsLogin;
    public final ProductDetailsNavigatorImpl navigator;
    public final int productId;
    public final Integer requestCode;
    /**
     * Holds the model number, not the source enum. openProductDetails passes modelNumber here, and
     * invoke forwards it as modelNumber.
     */
    public final String source;
    public final FirebaseAnalyticsTrackerImpl.Source sourceEnum;

    public ProductDetailsErrorHandler(
            ProductDetailsNavigatorImpl navigator,
            Context context,
            FirebaseAnalyticsTrackerImpl.Source sourceEnum,
            String source,
            Integer requestCode,
            DetailsUpdates listener,
            boolean needsLogin,
            int productId,
            String integrationId
            ) {
        this.navigator = navigator;
        this.context = context;
        this.sourceEnum = sourceEnum;
        this.source = source;
        this.requestCode = requestCode;
        this.listener = listener;
        this.needsLogin = needsLogin;
        this.productId = productId;
        this.integrationId = integrationId;
    }

    @Override
    public final Object invoke(Object o) {
        // RxJava hands error consumers a Throwable, so this cast holds for that use; any other
        // argument throws ClassCastException before logging.
        Throwable th = (Throwable) o;
        ((AppLogger) AppLoggerProvider.getBiltLogger()).e(th);
        this.navigator.openProductDetailsScreen(this.context, this.sourceEnum, this.source, this.requestCode, this.listener, this.needsLogin, this.productId, this.integrationId);
        return Unit.INSTANCE;
    }
}
