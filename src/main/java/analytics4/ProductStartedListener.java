/*
 * Callback that records a started step for a product on the shared assembly analytics coordinator.
 * It enqueues a RecordStepEvent with STARTED priority and the captured assembly version, product
 * id and traceable flag. It does so only when the info, its product and the product's integration
 * id are all present and the product status is not excluded. Each failed check writes one log line
 * (an error for a missing value, an info message for an excluded status), and nothing is enqueued.
 */
package analytics4;

import analytics.AssemblyAnalyticsCoordinator;
import analytics.data.EventPriority;
import analytics.dispatch.RecordStepEvent;
import kotlin.jvm.functions.Function1;
import app.logging.AnalyticsLogger;
import analytics.model.CommonAnalyticsInfo;
import app.product.Product;
import kotlin.Unit;

import java.util.List;

public final class ProductStartedListener implements Function1 {
   public final List excludedStatuses;
   public final int assemblyVersion;
   public final int productId;
   public final boolean traceable;

   public ProductStartedListener(List excludedStatuses, int assemblyVersion, int productId, boolean traceable) {
      this.excludedStatuses = excludedStatuses;
      this.assemblyVersion = assemblyVersion;
      this.productId = productId;
      this.traceable = traceable;
   }

   public final void invoke(CommonAnalyticsInfo info) {
      if (info != null) {
         Product product = info.getProduct();
         if (product != null) {
            // The status check runs before the integration id check, so an excluded product is
            // never reported as lacking an id.
            if (!this.excludedStatuses.contains(product.getStatus())) {
               String productIntegrationId = product.getProductIntegrationId();
               if (productIntegrationId != null) {
                  AssemblyAnalyticsCoordinator.INSTANCE.enqueueEvent(new RecordStepEvent(productIntegrationId, this.assemblyVersion, this.productId, this.traceable, EventPriority.STARTED));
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
