/*
 * One-argument callback bound to a GuidesPresenter whose kind code selects one of sixteen static
 * presenter handlers and the type its argument is cast to. Each instance therefore serves one
 * handler, and the caller must pass the argument type that handler takes. That is RequestResult
 * for kinds 0, 8, 9 and 13, String for 1, 2, 11 and 12, Product for 4 and 7, ValueHolder for 5 and
 * 10, AccessKeyDBO for 3, Throwable for 6, Boolean for 14, and Integer otherwise. The handler's
 * return value is passed back unchanged.
 */
package com.galvelio.mobile.screen.guides;

import app.result2.RequestResult;
import app.product.Product;
import com.galvelio.database.dao.access_key.AccessKeyDBO;
import values.ValueHolder;

public final class PresenterArgFunction implements functions.BundleCallback {
    public final int kind;
    public final com.galvelio.mobile.screen.guides.GuidesPresenter presenter;
    public PresenterArgFunction(com.galvelio.mobile.screen.guides.GuidesPresenter presenter, int kind) {
        this.kind = kind; this.presenter = presenter;
    }
    @Override public Object invoke(Object argRaw) {
        switch (kind) {
            case 0: return GuidesPresenter.sendStartFloatingButtonGAUiResult(presenter, (RequestResult) argRaw);
            case 1: return GuidesPresenter.updateDeactivatedProductNameAction(presenter, (String) argRaw);
            case 2: return GuidesPresenter.updateDeactivatedModelNumberAction(presenter, (String) argRaw);
            case 3: return GuidesPresenter.fetchTermsOfUseByToken(presenter, (AccessKeyDBO) argRaw);
            case 4: return GuidesPresenter.clearModelNumberIfUnused(presenter, (Product) argRaw);
            case 5: return GuidesPresenter.handleCardSwipePair(presenter, (ValueHolder) argRaw);
            case 6: return GuidesPresenter.handleClearModelNumberError(presenter, (Throwable) argRaw);
            case 7: return GuidesPresenter.handleProductRequestSuccess(presenter, (Product) argRaw);
            case 8: return GuidesPresenter.sendProductRequestResult(presenter, (RequestResult) argRaw);
            case 9: return GuidesPresenter.handleGroupModelResult(presenter, (RequestResult) argRaw);
            case 10: return GuidesPresenter.handleSocialSharingPair(presenter, (ValueHolder) argRaw);
            case 11: return GuidesPresenter.initCardListForCountry(presenter, (String) argRaw);
            case 12: return GuidesPresenter.performGettingCardNameAfterSwipe(presenter, (String) argRaw);
            case 13: return GuidesPresenter.sendStartButtonGAUiActionResult(presenter, (RequestResult) argRaw);
            case 14: return GuidesPresenter.trackProductReopeningResult(presenter, (Boolean) argRaw);
            // Default serves kind 15 and any code not listed above, updating the floating start
            // button state from an Integer.
            default: return GuidesPresenter.updateFloatingStartButtonState(presenter, (Integer) argRaw);
        }
    }
}
