/*
 * Callback that, for an eligible product, queues two coordinator events in a fixed order: first a
 * step-processing event, then an assembly-completed event. Both are keyed by the product's
 * integration id and the captured revision. Null info, null product, an excluded status or a
 * missing integration id are logged and queue nothing. The Object bridge casts its argument and
 * returns Unit.
 */
package analytics4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.product.Product;
import analytics.model.CommonAnalyticsInfo;
import analytics.AssemblyAnalyticsCoordinator;
import analytics.dispatch.ProcessStepEvents;
import analytics.dispatch.AssemblyCompleted;
import app.logging.AnalyticsLogger;

import java.util.List;

public final class DualProductEventHandler implements Function1 {
    public final List<String> excludedStatuses;
    /**
     * The same value is passed to both queued events.
     */
    public final int revision;

    public DualProductEventHandler(List<String> excludedStatuses, int revision) {
        this.excludedStatuses = excludedStatuses;
        this.revision = revision;
    }

    public void invoke(CommonAnalyticsInfo commonAnalyticsInfo) {
        if (commonAnalyticsInfo != null) {
            Product product = commonAnalyticsInfo.getProduct();
            if (product != null) {
                String status = product.getStatus();
                if (!this.excludedStatuses.contains(status)) {
                    String productIntegrationId = product.getProductIntegrationId();
                    if (productIntegrationId != null) {
                        // ProcessStepEvents is queued before AssemblyCompleted, so swapping these
                        // lines changes the order in which the coordinator receives them.
                        AssemblyAnalyticsCoordinator.INSTANCE.enqueueEvent(new ProcessStepEvents(productIntegrationId, this.revision));
                        AssemblyAnalyticsCoordinator.INSTANCE.enqueueEvent(new AssemblyCompleted(productIntegrationId, this.revision));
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
            // Also reached when the Object bridge gets null, because casting null succeeds.
            AnalyticsLogger.errorLog("CommonAnalyticsInfo is null", "ANALYTICS_COMPONENT");
        }
    }

    @Override
    public Object invoke(Object o) {
        invoke((CommonAnalyticsInfo) o);
        return Unit.INSTANCE;
    }
}
