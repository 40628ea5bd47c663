/*
 * Callback that records a player-exit step on the shared assembly analytics coordinator once the
 * analytics info passes the usual checks. It enqueues a RecordStepEvent with PLAYER_EXIT priority.
 * The event carries the integration id, plus both assembly versions and the traceable flag fixed
 * at construction. The info's own traceable flag is never read here. A null info, product or
 * integration id logs an error and an excluded status logs at info level; in none of these cases
 * is anything enqueued.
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

public final class PlayerExitListener implements Function1 {
   public final List excludedStatuses;
   public final int assemblyVersion;
   public final int oldAssemblyVersion;
   public final boolean traceable;

   public PlayerExitListener(List excludedStatuses, int assemblyVersion, int oldAssemblyVersion, boolean traceable) {
      this.excludedStatuses = excludedStatuses;
      this.assemblyVersion = assemblyVersion;
      this.oldAssemblyVersion = oldAssemblyVersion;
      this.traceable = traceable;
   }

   public final void invoke(CommonAnalyticsInfo info) {
      if (info != null) {
         Product product = info.getProduct();
         if (product != null) {
            // The status check comes before the integration id check. So an excluded product that
            // has no id logs only the info message.
            if (!this.excludedStatuses.contains(product.getStatus())) {
               String productIntegrationId = product.getProductIntegrationId();
               if (productIntegrationId != null) {
                  AssemblyAnalyticsCoordinator.INSTANCE.enqueueEvent(new RecordStepEvent(productIntegrationId, this.assemblyVersion, this.oldAssemblyVersion, this.traceable, EventPriority.PLAYER_EXIT));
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
