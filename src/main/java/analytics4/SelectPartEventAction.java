/*
 * Builder callback that fills a select-part event with the captured product id, part number, part
 * name, step number and procedure id. It also sets the product's current assembly version and the
 * model number from the info. It then adds secure access key ids through the analytics manager.
 */
package analytics4;

import app.analytics.events.SelectPartEvent;
import kotlin.jvm.functions.Function1;
import analytics.model.CommonAnalyticsInfo;
import app.product.Product;
import kotlin.Unit;

public final class SelectPartEventAction implements Function1 {

   public final int productId;
   public final Product product;
   public final String partNumber;
   public final String partName;
   public final int stepNumber;
   public final int procedureId;
   public final CommonAnalyticsInfo info;
   public final AnalyticsManager dispatcher;

   public SelectPartEventAction(int productId, Product product, String partNumber, String partName, int stepNumber, int procedureId, CommonAnalyticsInfo info, AnalyticsManager dispatcher) {
      this.productId = productId;
      this.product = product;
      this.partNumber = partNumber;
      this.partName = partName;
      this.stepNumber = stepNumber;
      this.procedureId = procedureId;
      this.info = info;
      this.dispatcher = dispatcher;
   }

   public final void invoke(SelectPartEvent event) {
      event.productId(this.productId);
      // Read from the product when the event is built, not when the listener was constructed. The
      // product must be non-null, which SelectPartListener checks before creating this action.
      event.assemblyVersion(this.product.getCurrentAssemblyVersion());
      event.partNumber(this.partNumber);
      event.partName(this.partName);
      event.stepNumber(this.stepNumber);
      event.procedureId(this.procedureId);
      event.modelNumber(this.info.getProductModel());
      AnalyticsManager._access$setSecureAccessKeyIdsIfApplicable(this.dispatcher, event, this.info);
   }

   @Override
   public Object invoke(Object o) {
      invoke((SelectPartEvent) o);
      return Unit.INSTANCE;
   }

}
