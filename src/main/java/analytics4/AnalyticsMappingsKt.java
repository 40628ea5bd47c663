package analytics4;

import app.manufacturer.AnalyticsProduct;
import app.product.Product;

public abstract class AnalyticsMappingsKt {
    /**
     * Only the integration id and model integration id come from the product. A null integration
     * id becomes an empty string.
     */
    public static final AnalyticsProduct toAnalyticsProduct(Product product) {
        String productIntegrationId = product.getProductIntegrationId();
        if (productIntegrationId == null) {
            productIntegrationId = "";
        }
        // Kotlin default-arguments constructor: the mask marks the parameters left at their defaults.
        return new AnalyticsProduct(0, 0, 0, null, null, null, null, null, product.getModelIntegrationId(), 0, null, null, null, null, false, null, productIntegrationId, null, null, null, false, false, 4128511, null);
    }
}
