/*
 * Builder callback that fills a model-corrupted event with the captured product id, the product's
 * current assembly version and the model number taken from the analytics info.
 */
package analytics4;

import app.analytics.events.ModelCorruptedEvent;
import kotlin.jvm.functions.Function1;
import analytics.model.CommonAnalyticsInfo;
import app.product.Product;
import kotlin.Unit;

public final class ModelCorruptedEventAction implements Function1 {
   public final int productId;
   public final Product product;
   public final CommonAnalyticsInfo info;

   public ModelCorruptedEventAction(int productId, Product product, CommonAnalyticsInfo info) {
      this.productId = productId;
      this.product = product;
      this.info = info;
   }

   /**
    * Reads product and info without null checks. ModelCorruptedListener builds this action only
    * after confirming that both are non-null.
    */
   public final void invoke(ModelCorruptedEvent event) {
      event.productId(this.productId);
      event.assemblyVersion(this.product.getCurrentAssemblyVersion());
      event.modelNumber(this.info.getProductModel());
   }

   @Override
   public Object invoke(Object o) {
      invoke((ModelCorruptedEvent) o);
      return Unit.INSTANCE;
   }

}
