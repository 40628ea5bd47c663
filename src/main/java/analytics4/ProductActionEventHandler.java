/*
 * Callback that queues an instructions-not-finished event carrying the product's integration id
 * and the captured action id. It does so only after the info, the product, its status and its
 * integration id have all passed their checks. Each failed check logs and returns without
 * queueing. The Object bridge casts and returns Unit, so a null argument ends at the null-info
 * log.
 */
package analytics4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.product.Product;
import analytics.model.CommonAnalyticsInfo;
import analytics.AssemblyAnalyticsCoordinator;
import analytics.dispatch.InstructionsNotFinished;
import app.logging.AnalyticsLogger;

import java.util.List;

public final class ProductActionEventHandler implements Function1 {
    /**
     * Forwarded unchanged as the event's second value.
     */
    public final int actionId;
    public final List<String> excludedStatuses;

    public ProductActionEventHandler(List<String> excludedStatuses, int actionId) {
        this.excludedStatuses = excludedStatuses;
        this.actionId = actionId;
    }

    public void invoke(CommonAnalyticsInfo commonAnalyticsInfo) {
        if (commonAnalyticsInfo != null) {
            Product product = commonAnalyticsInfo.getProduct();
            if (product != null) {
                String status = product.getStatus();
                // Status matching is an exact list lookup. Any listed status suppresses collection
                // with an info-level log, not an error.
                if (!this.excludedStatuses.contains(status)) {
                    String productIntegrationId = product.getProductIntegrationId();
                    if (productIntegrationId != null) {
                        AssemblyAnalyticsCoordinator.INSTANCE.enqueueEvent(new InstructionsNotFinished(productIntegrationId, this.actionId));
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
        // An argument that is not a CommonAnalyticsInfo throws ClassCastException.
        invoke((CommonAnalyticsInfo) o);
        return Unit.INSTANCE;
    }
}
