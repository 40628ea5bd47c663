/*
 * Callback that builds product data for an eligible product and queues an assembly-started event.
 * The event carries that data, an optional second product looked up by a query integration id, the
 * info's trace flag and its secure access key ids. The primary data combines the product's own
 * fields with the captured productId and assemblyVersion. The second product is filled only when a
 * query id was captured and the product DAO finds a row for it; otherwise null is sent in its
 * place. Failed guards log and queue nothing, and the Object bridge casts and returns Unit.
 */
package analytics4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.product.Product;
import app.product.Manufacturer;
import com.galvelio.database.dao.manufacturer.ManufacturerDBO;
import com.galvelio.database.dao.product.models.ProductDBO;
import analytics.model.CommonAnalyticsInfo;
import analytics.data.AnalyticsProductData;
import analytics.AssemblyAnalyticsCoordinator;
import analytics.dispatch.AssemblyStarted;
import app.logging.AnalyticsLogger;

import java.util.List;

public final class ProductDetailsEventHandler implements Function1 {
    public final AnalyticsManager analyticsManager;
    public final int assemblyVersion;
    /**
     * Assembly version used for the queried product; null falls back to 1.
     */
    public final Integer defaultAssemblyVersion;
    public final List<String> excludedStatuses;
    /**
     * Passed only into the queried product's data. The primary data gets null in that slot.
     */
    public final Integer manufacturerVersion;
    public final int productId;
    /**
     * Integration id of an optional second product. When it is null, the database lookup is
     * skipped.
     */
    public final String queryIntegrationId;

    public ProductDetailsEventHandler(List<String> excludedStatuses, int productId, int assemblyVersion, String queryIntegrationId, AnalyticsManager analyticsManager, Integer defaultAssemblyVersion, Integer manufacturerVersion) {
        this.excludedStatuses = excludedStatuses;
        this.productId = productId;
        this.assemblyVersion = assemblyVersion;
        this.queryIntegrationId = queryIntegrationId;
        this.analyticsManager = analyticsManager;
        this.defaultAssemblyVersion = defaultAssemblyVersion;
        this.manufacturerVersion = manufacturerVersion;
    }

    public void invoke(CommonAnalyticsInfo commonAnalyticsInfo) {
        if (commonAnalyticsInfo != null) {
            Product product = commonAnalyticsInfo.getProduct();
            if (product != null) {
                String status = product.getStatus();
                if (!this.excludedStatuses.contains(status)) {
                    String productIntegrationId = product.getProductIntegrationId();
                    if (productIntegrationId != null) {
                        String productModel = commonAnalyticsInfo.getProductModel();
                        // The product's current assembly version and the captured assemblyVersion
                        // are both stored, each in its own slot.
                        int currentAssemblyVersion = product.getCurrentAssemblyVersion();
                        String productStatus = product.getStatus();
                        String modelIntegrationId = product.getModelIntegrationId();
                        Manufacturer manufacturer = product.getManufacturer();
                        // Stays null unless the lookup below finds a row.
                        AnalyticsProductData queriedProductData = null;
                        // A product without a manufacturer yields a null manufacturer integration
                        // id instead of failing.
                        String manufacturerIntegrationId = manufacturer != null ? manufacturer.getIntegrationId() : null;
                        AnalyticsProductData analyticsProductData = new AnalyticsProductData(productIntegrationId, this.productId, productModel, currentAssemblyVersion, this.assemblyVersion, productStatus, modelIntegrationId, manufacturerIntegrationId, null);
                        if (this.queryIntegrationId != null) {
                            // Looks up the row by integration id. If no row is found,
                            // queriedProductData stays null and the event is still sent.
                            ProductDBO queryProductByProductIntegrationId = this.analyticsManager.productDao.queryProductByProductIntegrationId(this.queryIntegrationId);
                            if (queryProductByProductIntegrationId != null) {
                                int queriedProductId = queryProductByProductIntegrationId.getProductId();
                                int queriedAssemblyVersion = queryProductByProductIntegrationId.getCurrentAssemblyVersion();
                                Integer defaultVersion = this.defaultAssemblyVersion;
                                // Example: a null defaultAssemblyVersion gives version 1, and a
                                // value of 3 gives 3.
                                int version = defaultVersion != null ? defaultVersion.intValue() : 1;
                                String queriedStatus = queryProductByProductIntegrationId.getStatus();
                                String queriedModelIntegrationId = queryProductByProductIntegrationId.getModelIntegrationId();
                                ManufacturerDBO queriedManufacturer = queryProductByProductIntegrationId.getManufacturer();
                                String queriedManufacturerIntegrationId = queriedManufacturer != null ? queriedManufacturer.getIntegrationId() : null;
                                // For the queried product the model is an empty string, and the
                                // integration id is the captured query id.
                                queriedProductData = new AnalyticsProductData(this.queryIntegrationId, queriedProductId, "", queriedAssemblyVersion, version, queriedStatus, queriedModelIntegrationId, queriedManufacturerIntegrationId, this.manufacturerVersion);
                            }
                        }
                        // Sent either way: with the queried data when the lookup succeeded, or
                        // with null otherwise.
                        AssemblyAnalyticsCoordinator.INSTANCE.enqueueEvent(new AssemblyStarted(analyticsProductData, queriedProductData, commonAnalyticsInfo.isTraceable(), commonAnalyticsInfo.getSecureAccessKeyIds()));
                    } else {
                        AnalyticsLogger.errorLog("productIntegrationId is null on Product", "ANALYTICS_COMPONENT");
                    }
                } else {
                    AnalyticsLogger.infoLog("Will not do analytics collection due to project status being '" + product.getStatus() + "'", "ANALYTICS_COMPONENT");
                }
            } else {
                AnalyticsLogger.errorLog("Product is null on CommonAnalyticsInfo", "ANALYTICS_COMPONENT");
            }
        } else {
            AnalyticsLogger.errorLog("CommonAnalyticsInfo is null", "ANALYTICS_COMPONENT");
        }
    }

    @Override
    public Object invoke(Object o) {
        // A null argument passes the cast and ends at the null-info log.
        invoke((CommonAnalyticsInfo) o);
        return Unit.INSTANCE;
    }
}
