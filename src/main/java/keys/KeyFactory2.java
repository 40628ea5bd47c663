/*
 * Derives a string key from an item and a BrandsViewModel2; each implementation decides which of
 * the two inputs it uses.
 */
package keys;

import app.request.BrandsViewModel2;

public interface KeyFactory2 {

    String key(Object key, BrandsViewModel2 viewModel);
}
