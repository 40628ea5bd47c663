/*
 * Works out whether to show a manufacturer logo and which URL to use for a product, then hands
 * both to onResult in a single call. The show flag comes from the product's attribute and is false
 * when the product has none. The URL is the locally stored logo from the view model's file source,
 * or the manufacturer's view logo when nothing is stored.
 */
package app.product3;

import app.product.Attribute;
import app.product.Manufacturer;
import app.product.Product;
import app.download3.ProductFileStore;

import i10.v0_2;

public final class ProductLogoLoader extends p10.n_2 implements z10.o_2 {
    public final Product product;
    public final ProductDetailViewModel binder;
    public final z10.o_2 onResult;

    public ProductLogoLoader(Product product, ProductDetailViewModel productDetailViewModel, z10.o_2 binaryFunction, n10.f_2 continuation) {
        super(2, continuation);
        this.product = product;
        this.binder = productDetailViewModel;
        this.onResult = binaryFunction;
    }

    @Override
    public final n10.f_2<v0_2> create(Object obj, n10.f_2<?> continuation) {
        return new ProductLogoLoader(product, binder, onResult, continuation);
    }

    public final Object invoke(x40.s0_2 coroutineScope, n10.f_2<? super v0_2> continuation) {
        return ((ProductLogoLoader) create(coroutineScope, continuation)).invokeSuspend(v0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o10.i_2.getCOROUTINE_SUSPENDED();
        i10.x_2.throwOnFailure(obj);
        String str = "";
        boolean z = false;
        Product product = this.product;
        Attribute attribute = product.getAttribute();
        if (attribute != null) {
            // With no attribute the flag stays false.
            z = attribute.isShowMfrLogo();
        }
        // fileSource must be a ProductFileStore or this cast throws ClassCastException; the result
        // is dereferenced below, so a null URL would throw NullPointerException.
        String productDetailsLogoUrlLocal = ((ProductFileStore) binder.fileSource).getProductDetailsLogoUrlLocal(product.getProductId());
        Boolean valueOf = p10.b_2.boxBoolean(z);
        // Fall back to the manufacturer's logo when no local logo is stored
        if (productDetailsLogoUrlLocal.length() == 0) {
            Manufacturer manufacturer = product.getManufacturer();
            String productViewLogoUrl = manufacturer != null ? manufacturer.getProductViewLogoUrl() : null;
            if (productViewLogoUrl != null) {
                str = productViewLogoUrl;
            }
            productDetailsLogoUrlLocal = str;
        }
        // A product whose attribute shows the logo but has neither a stored nor a manufacturer URL
        // yields (true, "").
        onResult.invoke(valueOf, productDetailsLogoUrlLocal);
        return v0_2.a;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((x40.s0_2) obj, (n10.f_2) obj2);
    }
}
