package brands;

/**
 * The home screen's featured-brands presenter, as its view drives it.
 */
public interface BrandsPresenter {

    void getFeaturedBrands();

    void onDestroy();
}
