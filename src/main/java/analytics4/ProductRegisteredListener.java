/*
 * Callback that enqueues a product-registered analytics event through the analytics manager after
 * the standard guard chain. The geo passed at construction may be null and is handed unchanged to
 * ProductRegisteredEventAction, which decides which location fields to set. The info supplies the
 * user id and the traceable flag. The product is converted with
 * AnalyticsMappingsKt.toAnalyticsProduct before the event is enqueued. A null info, product or
 * integration id logs an error and an excluded status logs at info level; each of these leaves the
 * queue untouched.
 */
package analytics4;

import app.analytics.events.ProductRegisteredEvent;
import app.analytics.events.ProductRegisteredEventFactory;
import kotlin.jvm.functions.Function1;
import app.geolocation2.Geo;
import app.logging.AnalyticsLogger;
import analytics.model.CommonAnalyticsInfo;
import app.product.Product;
import kotlin.Unit;

import java.util.List;

public final class ProductRegisteredListener implements Function1 {
   public final List excludedStatuses;
   
   public final AnalyticsManager dispatcher;
   
   public final int productId;
   
   public final Geo geo;

   public ProductRegisteredListener(List excludedStatuses, AnalyticsManager dispatcher, int productId, Geo geo) {
      this.excludedStatuses = excludedStatuses;
      this.dispatcher = dispatcher;
      this.productId = productId;
      this.geo = geo;
   }

   public final void invoke(CommonAnalyticsInfo info) {
      if (info != null) {
         Product product = info.getProduct();
         if (product != null) {
            if (!this.excludedStatuses.contains(product.getStatus())) {
               if (product.getProductIntegrationId() != null) {
                  app.manufacturer.Product analyticsProduct = AnalyticsMappingsKt.toAnalyticsProduct(product);
                  ProductRegisteredEventFactory factory = ProductRegisteredEvent.companion;
                  // Builds and enqueues the event in one expression. The same dispatcher instance
                  // is also given to the action, which uses it to add secure access key ids.
                  AnalyticsManager._access$enqueueEvent(this.dispatcher, analyticsProduct, factory.productRegisteredEvent(new ProductRegisteredEventAction(this.productId, info, this.geo, this.dispatcher)), info.isTraceable());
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
