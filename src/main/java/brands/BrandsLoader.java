/*
 * Contract for fetching featured brands and reporting them to a BrandsCallback.
 */
package brands;

public interface BrandsLoader {

    void loadFeaturedBrands(BrandsCallback callback);

}
