package brands;

import com.galvelio.selteza.api.brands.BrandDTO;

import java.util.List;

/**
 * Receives the featured brands a loader fetched.
 */
public interface BrandsCallback {

    void onSuccess(List<BrandDTO> brands);
}
