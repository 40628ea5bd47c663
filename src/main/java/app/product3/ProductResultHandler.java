/*
 * Calls showModelNumberFallback on the view model held in onFailure, passing binder, onSuccess and
 * onComplete, whatever the outcome. Selector 0 casts the argument to Product and any other
 * selector casts it to Throwable. Neither value is used further, so both paths act alike once the
 * cast passes.
 */
package app.product3;

import app.product.Product;

import i10.v0_2;

public final class ProductResultHandler implements z10.l_2 {
    public final int selector;
    public final ProductDetailViewModel onFailure;
    public final z10.l_2 binder;
    public final z10.l_2 onSuccess;
    public final z10.l_2 onComplete;

    public ProductResultHandler(ProductDetailViewModel productDetailViewModel, z10.l_2 bundleCallback, z10.l_2 bundleCallback2, z10.l_2 bundleCallback3, int i) {
        this.selector = i;
        this.onFailure = productDetailViewModel;
        this.binder = bundleCallback;
        this.onSuccess = bundleCallback2;
        this.onComplete = bundleCallback3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // The cast is the only use of the value: null passes, and a value of another type
                // throws ClassCastException.
                Product product = (Product) obj;
                this.onFailure.showModelNumberFallback(this.binder, this.onSuccess, this.onComplete);
                break;
            default:
                Throwable throwable = (Throwable) obj;
                this.onFailure.showModelNumberFallback(this.binder, this.onSuccess, this.onComplete);
                break;
        }
        return v0_2.a;
    }
}
