/*
 * Callback that turns common analytics info into a model-updated analytics event and hands it to
 * the analytics manager's queue. The product id, the old and new assembly versions and the trigger
 * are fixed by the constructor. The info supplies the product, the model number and the traceable
 * flag at call time. Checks run in order (info, product, excluded status, integration id), and the
 * first failure logs and returns with nothing enqueued. On success the product is converted by
 * AnalyticsMappingsKt.toAnalyticsProduct, and the event is built through the ModelUpdatedEvent
 * companion factory with a ModelUpdatedEventAction.
 */
package analytics4;

import app.analytics.events.ModelUpdatedEvent;
import app.analytics.events.ModelUpdatedEventFactory;
import kotlin.jvm.functions.Function1;
import app.logging.AnalyticsLogger;
import analytics.model.CommonAnalyticsInfo;
import app.product.Product;
import kotlin.Unit;
import app.analytics2.AnalyticsEvent;

import java.util.List;

public final class ModelUpdatedListener implements Function1 {

    /**
     * Matched with List.contains, which uses equals, against the product's status. An empty list
     * excludes nothing.
     */
    public final List excludedStatuses;
    
    public final AnalyticsManager dispatcher;
    
    public final int productId;
    
    public final int oldAssemblyVersion;
    
    public final int assemblyVersion;
    
    public final String trigger;

    public ModelUpdatedListener(List excludedStatuses, AnalyticsManager dispatcher, int productId, int oldAssemblyVersion, int assemblyVersion, String trigger) {
        this.excludedStatuses = excludedStatuses;
        this.dispatcher = dispatcher;
        this.productId = productId;
        this.oldAssemblyVersion = oldAssemblyVersion;
        this.assemblyVersion = assemblyVersion;
        this.trigger = trigger;
    }

    public final void invoke(CommonAnalyticsInfo info) {
        if (info != null) {
            Product product = info.getProduct();
            if (product != null) {
                if (!this.excludedStatuses.contains(product.getStatus())) {
                    if (product.getProductIntegrationId() != null) {
                        app.manufacturer.Product analyticsProduct = AnalyticsMappingsKt.toAnalyticsProduct(product);
                        ModelUpdatedEventFactory factory = ModelUpdatedEvent.companion;
                        AnalyticsEvent event = factory.modelUpdatedEvent(new ModelUpdatedEventAction(this.productId, this.oldAssemblyVersion, this.assemblyVersion, this.trigger, info, this.dispatcher));
                        AnalyticsManager._access$enqueueEvent(this.dispatcher, analyticsProduct, event, info.isTraceable());
                    } else {
                        AnalyticsLogger.errorLog("productIntegrationId is null on Product", "ANALYTICS_COMPONENT");
                    }
                } else {
                    // This is the only skip logged at info level; the other failed checks log
                    // errors.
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
        invoke((CommonAnalyticsInfo) o);
        return Unit.INSTANCE;
    }
}
