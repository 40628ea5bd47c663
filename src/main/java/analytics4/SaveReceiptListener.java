/*
 * Callback that enqueues a save-receipt analytics event from common analytics info through the
 * analytics manager. Unlike the other event listeners here, it passes the integration id it has
 * just null-checked to the event action, which writes it into the event. The product is mapped
 * with AnalyticsMappingsKt.toAnalyticsProduct, and the info's traceable flag goes with the event.
 * A null info, product or integration id logs an error and an excluded status logs at info level;
 * none of these enqueue anything.
 */
package analytics4;

import app.analytics.events.SaveReceiptEvent;
import app.analytics.events.SaveReceiptEventFactory;
import kotlin.jvm.functions.Function1;
import app.logging.AnalyticsLogger;
import analytics.model.CommonAnalyticsInfo;
import app.product.Product;
import kotlin.Unit;

import java.util.List;

public final class SaveReceiptListener implements Function1 {
   
   public final List excludedStatuses;
   
   public final AnalyticsManager dispatcher;
   
   public final int productId;

   public SaveReceiptListener(List excludedStatuses, AnalyticsManager dispatcher, int productId) {
      this.excludedStatuses = excludedStatuses;
      this.dispatcher = dispatcher;
      this.productId = productId;
   }

   public final void invoke(CommonAnalyticsInfo info) {
      if (info != null) {
         Product product = info.getProduct();
         if (product != null) {
            if (!this.excludedStatuses.contains(product.getStatus())) {
               // Read once into a local, so the value tested for null is the same value given to
               // the action.
               String productIntegrationId = product.getProductIntegrationId();
               if (productIntegrationId != null) {
                  app.manufacturer.Product analyticsProduct = AnalyticsMappingsKt.toAnalyticsProduct(product);
                  SaveReceiptEventFactory factory = SaveReceiptEvent.Companion;
                  AnalyticsManager._access$enqueueEvent(this.dispatcher, analyticsProduct, factory.saveReceiptEvent(new SaveReceiptEventAction(this.productId, productIntegrationId, this.dispatcher, info)), info.isTraceable());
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
