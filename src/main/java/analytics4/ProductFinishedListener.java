/*
 * Callback that records a finished step for a product on the shared assembly analytics coordinator
 * and then runs a caller-supplied callback. The step event has FINISHED priority and carries the
 * integration id, the captured assembly version, the product id and the traceable flag. A failed
 * check (null info, null product, excluded status, null integration id) only logs, and the
 * callback is not run in those cases.
 */
package analytics4;

import analytics.AssemblyAnalyticsCoordinator;
import analytics.data.EventPriority;
import analytics.dispatch.RecordStepEvent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.logging.AnalyticsLogger;
import analytics.model.CommonAnalyticsInfo;
import app.product.Product;
import kotlin.Unit;

import java.util.List;

public final class ProductFinishedListener implements Function1 {
   public final List excludedStatuses;
   public final int assemblyVersion;
   public final int productId;
   public final boolean traceable;
   /**
    * Zero-argument Kotlin function, run once per successful invoke after the event is enqueued.
    * Its return value is ignored.
    */
   public final Function0 callback;

   public ProductFinishedListener(List excludedStatuses, int assemblyVersion, int productId, boolean traceable, Function0 callback) {
      this.excludedStatuses = excludedStatuses;
      this.assemblyVersion = assemblyVersion;
      this.productId = productId;
      this.traceable = traceable;
      this.callback = callback;
   }

   public final void invoke(CommonAnalyticsInfo info) {
      if (info != null) {
         Product product = info.getProduct();
         if (product != null) {
            if (!this.excludedStatuses.contains(product.getStatus())) {
               String productIntegrationId = product.getProductIntegrationId();
               if (productIntegrationId != null) {
                  AssemblyAnalyticsCoordinator.INSTANCE.enqueueEvent(new RecordStepEvent(productIntegrationId, this.assemblyVersion, this.productId, this.traceable, EventPriority.FINISHED));
                  // Placed after enqueueEvent, so the step is already queued before any work the
                  // callback starts. If enqueueEvent throws, the callback is skipped.
                  this.callback.invoke();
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
