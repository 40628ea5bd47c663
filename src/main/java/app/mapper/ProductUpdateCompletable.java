/*
 * Performs, on subscription, the database writes that move a cached product to a new assembly
 * version. The fields capture the product row, the version, the repository whose productDao does
 * the writes, a fallback download date and a snapshot file path. subscribe applies them column by
 * column to the product through the DAO and then completes the emitter. An exception from any DAO
 * call escapes subscribe before onComplete is reached.
 */
package app.mapper;

import android.text.TextUtils;

import com.galvelio.database.dao.attribute.AttributeDBO;
import com.galvelio.database.dao.product.ProductDAO;
import com.galvelio.database.dao.product.models.ProductDBO;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

public final class ProductUpdateCompletable implements CompletableOnSubscribe {

    public final ProductCacheRepository cache;
    public final int assemblyVersion;
    public final String downloadDate;
    public final ProductDBO product;
    public final String snapFilePath;

    public ProductUpdateCompletable(ProductDBO productdbo, int version, ProductCacheRepository productCacheRepository, String downloadDate, String snapFilePath) {
        super();
        this.product = productdbo;
        this.assemblyVersion = version;
        this.cache = productCacheRepository;
        this.downloadDate = downloadDate;
        this.snapFilePath = snapFilePath;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        // Both versions are set in memory first. The next two updates then write the values back
        // through the getters, so the columns match the object.
        this.product.setCurrentAssemblyVersion(this.assemblyVersion);
        this.product.setLatestAssemblyVersion(this.assemblyVersion);
        ProductDAO productDAO = this.cache.productDao;
        productDAO.update(this.product, "current_aversion", Integer.valueOf(this.product.getCurrentAssemblyVersion()));
        productDAO.update(this.product, "latest_aversion", Integer.valueOf(this.product.getLatestAssemblyVersion()));
        productDAO.update(this.product, "snap_file_path", this.snapFilePath);
        // A new version clears the build, disclaimer and satisfaction flags and sets the step
        // index to -1, below the first index 0. A product without a disclaimer has none to accept.
        productDAO.update(this.product, "is_build", Boolean.valueOf(false));
        AttributeDBO attribute = this.product.getAttribute();
        productDAO.update(this.product, "is_disclaimer_accepted", Boolean.valueOf(attribute == null || TextUtils.isEmpty(attribute.getDisclaimer())));
        productDAO.update(this.product, "is_satisfaction_submitted", Boolean.valueOf(false));
        productDAO.update(this.product, "selected_step_index", Integer.valueOf(-1));
        // Only a product not yet marked registered but with a non-empty registration list changes
        // here, both on the object and in is_registered. A product that is already registered, or
        // has no registrations, is left as it is.
        if (!this.product.isRegistered() && !this.product.registrationDBOS().isEmpty()) {
            this.product.setRegistered(true);
            productDAO.update(this.product, "is_registered", Boolean.valueOf(true));
        }
        // An existing non-empty download date is kept. Only a null or empty one is replaced by the
        // date given to the constructor.
        String downloadDate = this.product.getDownloadDate();
        if (downloadDate == null || downloadDate.length() == 0) {
            productDAO.update(this.product, "download_date", this.downloadDate);
        }
        // Completion is signalled only after every update above has been issued without throwing.
        emitter.onComplete();
    }
}
