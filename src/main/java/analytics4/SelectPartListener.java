/*
 * Callback that reports a part selection as an analytics event queued through the analytics
 * manager. The part number, part name, step number and procedure id are fixed at construction. The
 * product and the traceable flag come from the info at call time. The guards run in order (null
 * info, null product, excluded status, null integration id), and the first one that fails logs one
 * line and stops. On success the product is mapped by AnalyticsMappingsKt.toAnalyticsProduct, and
 * the event is built by the SelectPartEvent companion factory with a SelectPartEventAction.
 */
package analytics4;

import app.analytics.events.SelectPartEvent;
import app.analytics.events.SelectPartEventFactory;
import kotlin.jvm.functions.Function1;
import app.logging.AnalyticsLogger;
import analytics.model.CommonAnalyticsInfo;
import app.product.Product;
import kotlin.Unit;
import app.analytics2.AnalyticsEvent;

import java.util.List;

public final class SelectPartListener implements Function1 {
   public final List excludedStatuses;
   
   public final AnalyticsManager dispatcher;
   
   public final int productId;
   
   public final String partNumber;
   
   public final String partName;
   
   public final int stepNumber;
   
   public final int procedureId;

   public SelectPartListener(List excludedStatuses, AnalyticsManager dispatcher, int productId, String partNumber, String partName, int stepNumber, int procedureId) {
      this.excludedStatuses = excludedStatuses;
      this.dispatcher = dispatcher;
      this.productId = productId;
      this.partNumber = partNumber;
      this.partName = partName;
      this.stepNumber = stepNumber;
      this.procedureId = procedureId;
   }

   public final void invoke(CommonAnalyticsInfo info) {
      if (info != null) {
         Product product = info.getProduct();
         if (product != null) {
            if (!this.excludedStatuses.contains(product.getStatus())) {
               if (product.getProductIntegrationId() != null) {
                  app.manufacturer.Product analyticsProduct = AnalyticsMappingsKt.toAnalyticsProduct(product);
                  SelectPartEventFactory factory = SelectPartEvent.Companion;
                  // The product object that passed the null check is the one given to the action.
                  // The action reads its current assembly version without checking it again.
                  AnalyticsEvent event = factory.selectPartEvent(new SelectPartEventAction(this.productId, product, this.partNumber, this.partName, this.stepNumber, this.procedureId, info, this.dispatcher));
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

   /**
    * Generic Function1 entry point that casts the argument to CommonAnalyticsInfo. Any other type
    * throws ClassCastException, while null passes the cast and reaches the null-info log.
    */
   @Override
   public Object invoke(Object o) {
      invoke((CommonAnalyticsInfo) o);
      return Unit.INSTANCE;
   }

}
