/*
 * Callback that takes common analytics info and, when every check passes, enqueues a flush request
 * for the product's integration id on the shared assembly analytics coordinator. Each failed check
 * stops the chain and writes one log line instead. A null info, product or integration id logs an
 * error, and a product whose status is in the excluded list logs at info level.
 */
package analytics4;

import analytics.AssemblyAnalyticsCoordinator;
import analytics.dispatch.FlushStepEventsOfIndependentProductSessions;
import kotlin.jvm.functions.Function1;
import app.logging.AnalyticsLogger;
import analytics.model.CommonAnalyticsInfo;
import app.product.Product;
import kotlin.Unit;

import java.util.List;

public final class IntegrationIdEventListener implements Function1 {
   /**
    * Compared by equals against the product status. A matching product is skipped, so nothing is
    * enqueued for it.
    */
   public final List excludedStatuses;

   public IntegrationIdEventListener(List excludedStatuses) {
      this.excludedStatuses = excludedStatuses;
   }

   public final void invoke(CommonAnalyticsInfo info) {
      if (info != null) {
         Product product = info.getProduct();
         if (product != null) {
            if (!this.excludedStatuses.contains(product.getStatus())) {
               String productIntegrationId = product.getProductIntegrationId();
               if (productIntegrationId != null) {
                  AssemblyAnalyticsCoordinator.INSTANCE.enqueueEvent(new FlushStepEventsOfIndependentProductSessions(productIntegrationId));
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

   /**
    * Untyped Function1 entry point. It casts the argument, so any other type throws
    * ClassCastException, while null passes the cast and reaches the null-info log.
    */
   @Override
   public Object invoke(Object o) {
      invoke((CommonAnalyticsInfo) o);
      return Unit.INSTANCE;
   }
}
