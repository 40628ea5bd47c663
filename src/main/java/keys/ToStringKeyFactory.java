/*
 * Produces keys from the item's own toString and ignores the view model. The generic method casts
 * to KeyItem, so any other type throws ClassCastException.
 */
package keys;

import app.request.BrandsViewModel2;

import data.KeyItem;

public final class ToStringKeyFactory implements KeyFactory2 {

    @Override
    public String key(Object key, BrandsViewModel2 viewModel) {
        return key((KeyItem) key, viewModel);
    }

    public String key(KeyItem key, BrandsViewModel2 viewModel) {
        // A null key throws NullPointerException here.
        return key.toString();
    }
}
