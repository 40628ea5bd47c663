/*
 * Builder callback that fills a save-receipt event with the product id and integration id captured
 * at construction. It adds the user's language code from the global config when one is available.
 * It then adds secure access key ids through the analytics manager.
 */
package analytics4;

import app.config2.BiltConfig;
import app.entity.UserLocale;
import app.analytics.events.SaveReceiptEvent;
import kotlin.jvm.functions.Function1;
import analytics.model.CommonAnalyticsInfo;
import kotlin.Unit;

public final class SaveReceiptEventAction implements Function1 {
   public final int productId;
   public final String productIntegrationId;
   public final AnalyticsManager dispatcher;
   public final CommonAnalyticsInfo info;

   public SaveReceiptEventAction(int productId, String productIntegrationId, AnalyticsManager dispatcher, CommonAnalyticsInfo info) {
      this.productId = productId;
      this.productIntegrationId = productIntegrationId;
      this.dispatcher = dispatcher;
      this.info = info;
   }

   public final void invoke(SaveReceiptEvent event) {
      event.productId(this.productId);
      event.productIntegrationId(this.productIntegrationId);
      // Read from the global BiltConfig when the event is built. If the locale or its code is
      // null, the language field is left unset.
      UserLocale userLocale = BiltConfig.INSTANCE.getUserLocale();
      if (userLocale != null) {
         String languageCode = userLocale.getUserLocale();
         if (languageCode != null) {
            event.languageCode(languageCode);
         }
      }

      AnalyticsManager._access$setSecureAccessKeyIdsIfApplicable(this.dispatcher, event, this.info);
   }

   @Override
   public Object invoke(Object o) {
      invoke((SaveReceiptEvent) o);
      return Unit.INSTANCE;
   }

}
