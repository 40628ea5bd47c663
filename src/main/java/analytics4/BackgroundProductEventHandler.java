/*
 * Callback that, given shared analytics info, queues a background-priority step event for the
 * product, using the product id, assembly version and trace flag captured at construction. It acts
 * as a Kotlin one-argument function. The Object bridge casts its argument and always returns Unit.
 * The call logs and queues nothing when any check fails: null info, null product, an excluded
 * status, or a missing integration id.
 */
package analytics4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.product.Product;
import analytics.model.CommonAnalyticsInfo;
import analytics.AssemblyAnalyticsCoordinator;
import analytics.data.EventPriority;
import analytics.dispatch.RecordStepEvent;
import app.logging.AnalyticsLogger;

import java.util.List;

public final class BackgroundProductEventHandler implements Function1 {
    public final int assemblyVersion;
    public final List<String> excludedStatuses;
    public final int productId;
    public final boolean traceable;

    public BackgroundProductEventHandler(List<String> excludedStatuses, int productId, int assemblyVersion, boolean traceable) {
        this.excludedStatuses = excludedStatuses;
        this.productId = productId;
        this.assemblyVersion = assemblyVersion;
        this.traceable = traceable;
    }

    public void invoke(CommonAnalyticsInfo commonAnalyticsInfo) {
        if (commonAnalyticsInfo != null) {
            Product product = commonAnalyticsInfo.getProduct();
            if (product != null) {
                String status = product.getStatus();
                // The match is exact against the list, and a null status is excluded only when the
                // list itself holds null.
                if (!this.excludedStatuses.contains(status)) {
                    String productIntegrationId = product.getProductIntegrationId();
                    if (productIntegrationId != null) {
                        // The product's integration id keys the event, and the captured productId
                        // and assemblyVersion ride along with it. BACKGROUND sets the event's
                        // priority.
                        AssemblyAnalyticsCoordinator.INSTANCE.enqueueEvent(new RecordStepEvent(productIntegrationId, this.productId, this.assemblyVersion, this.traceable, EventPriority.BACKGROUND));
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
        // Any argument that is not a CommonAnalyticsInfo throws ClassCastException here. A null
        // argument passes the cast and ends at the null-info log.
        invoke((CommonAnalyticsInfo) o);
        return Unit.INSTANCE;
    }
}
