package analytics4;

import app.product.Product;

public abstract class AnalyticsMappingsKt {
    /**
     * Only the integration id and model integration id come from the product. A null integration
     * id becomes an empty string.
     */
    public static final app.manufacturer.Product toAnalyticsProduct(Product product) {
        String productIntegrationId = product.getProductIntegrationId();
        if (productIntegrationId == null) {
            productIntegrationId = "";
        }
        // The other fields keep their defaults (the original called the default-arguments constructor).
        return new app.manufacturer.Product(0, productIntegrationId, product.getModelIntegrationId());
    }
}
