package brands;

import com.galvelio.selteza.api.brands.BrandDTO;

import java.util.List;

/**
 * View for interacting with the brands list.
 */
public interface BrandsView {

    /**
     * Show the list of featured brands.
     */
    void showBrandsList(List<BrandDTO> brands);

}
