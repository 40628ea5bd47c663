/*
 * Callback that queues an instructions-finished event carrying the product's integration id and
 * the captured product id. It does so when the info and product are present, the status is not
 * excluded and the integration id is set. Each failed check is logged and nothing is queued. The
 * Object bridge casts and returns Unit.
 */
package analytics4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.product.Product;
import analytics.model.CommonAnalyticsInfo;
import analytics.AssemblyAnalyticsCoordinator;
import analytics.dispatch.InstructionsFinished;
import app.logging.AnalyticsLogger;

import java.util.List;

public final class ProductViewEventHandler implements Function1 {
    public final List<String> excludedStatuses;
    /**
     * The captured id sent as the event's second value; it is never compared with the product's
     * own id.
     */
    public final int productId;

    public ProductViewEventHandler(List<String> excludedStatuses, int productId) {
        this.excludedStatuses = excludedStatuses;
        this.productId = productId;
    }

    public void invoke(CommonAnalyticsInfo commonAnalyticsInfo) {
        if (commonAnalyticsInfo != null) {
            Product product = commonAnalyticsInfo.getProduct();
            if (product != null) {
                String status = product.getStatus();
                // An excluded status is logged at info level, while the other failures are logged
                // at error level.
                if (!this.excludedStatuses.contains(status)) {
                    String productIntegrationId = product.getProductIntegrationId();
                    if (productIntegrationId != null) {
                        AssemblyAnalyticsCoordinator.INSTANCE.enqueueEvent(new InstructionsFinished(productIntegrationId, this.productId));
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
