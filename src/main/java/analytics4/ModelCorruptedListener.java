/*
 * Callback that builds a model-corrupted analytics event from common analytics info and enqueues
 * it through the analytics manager. It runs the same guard chain as the other listeners here. A
 * null info, a null product, an excluded status or a null integration id each end in one log line,
 * and no event is created. When every check passes, the product is mapped to its analytics form
 * and a ModelCorruptedEventAction fills the event fields. The event is then queued with the info's
 * traceable flag.
 */
package analytics4;

import app.analytics.events.ModelCorruptedEvent;
import kotlin.jvm.functions.Function1;
import app.logging.AnalyticsLogger;
import analytics.model.CommonAnalyticsInfo;
import app.product.Product;
import kotlin.Unit;
import app.analytics2.AnalyticsEvent;

import java.util.List;

public final class ModelCorruptedListener implements Function1 {
   public final List excludedStatuses;
   
   public final AnalyticsManager dispatcher;
   
   public final int productId;

   public ModelCorruptedListener(List excludedStatuses, AnalyticsManager dispatcher, int productId) {
      this.excludedStatuses = excludedStatuses;
      this.dispatcher = dispatcher;
      this.productId = productId;
   }

   public final void invoke(CommonAnalyticsInfo info) {
      if (info != null) {
         Product product = info.getProduct();
         if (product != null) {
            if (!this.excludedStatuses.contains(product.getStatus())) {
               // The integration id is only tested here and is not passed on. The event action
               // never reads it.
               if (product.getProductIntegrationId() != null) {
                  app.manufacturer.Product analyticsProduct = AnalyticsMappingsKt.toAnalyticsProduct(product);
                  AnalyticsEvent event = ModelCorruptedEvent.companion.modelCorruptedEvent(new ModelCorruptedEventAction(this.productId, product, info));
                  AnalyticsManager._access$enqueueEvent(this.dispatcher, analyticsProduct, event, info.isTraceable());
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
      invoke((CommonAnalyticsInfo) o);
      return Unit.INSTANCE;
   }
}
