/*
 * Maps a list of RelatedProduct records one to one, in order, into RelatedProductItem entries
 * wrapped in a RelatedProductsInfoItem. Most fields are copied across directly, and the downloaded
 * flag becomes a download-state singleton.
 */
package product.mapping;

import app.downloads.Downloaded;
import app.downloads.NotDownloaded;
import app.downloads.RelatedProductItem;
import app.downloads.RelatedProductsInfoItem;
import app.product4.RelatedProduct;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class ProductMapper {
    /**
     * Holds no state, so the single shared INSTANCE can be used from any caller.
     */
    public static final ProductMapper INSTANCE = new ProductMapper();

    /**
     * An empty list yields an info item with an empty item list.
     */
    public final RelatedProductsInfoItem map(List<RelatedProduct> list) {
        Iterable<RelatedProduct> products = list;
        // collectionSizeOrDefault presizes the list to the collection's size, or to 10 when the
        // iterable is not a Collection. A List always is one, so the capacity equals list.size().
        ArrayList<RelatedProductItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
        for (RelatedProduct it : products) {
            int productId = it.getProductId();
            String integrationId = it.getIntegrationId();
            String image = it.getImage();
            String name = it.getName();
            String modelNumber = it.getModelNumber();
            // The download flag selects the Downloaded or NotDownloaded singleton; false (not opening) is
            // the same for every item.
            items.add(new RelatedProductItem(productId, integrationId, image, name, modelNumber, it.isDownloaded() ? Downloaded.INSTANCE : NotDownloaded.INSTANCE, false, it.getStatusFlavors(), it.getProductIntegrationId(), it.getZipFileLength(), it.getParentIntegrationId()));
        }
        return new RelatedProductsInfoItem(items);
    }
}
