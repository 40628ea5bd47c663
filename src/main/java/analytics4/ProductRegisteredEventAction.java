/*
 * Builder callback that fills a product-registered event with the product id and the user id from
 * the info. When a location is known, it also sets the country code, region and city. It then lets
 * the analytics manager add secure access key ids when applicable.
 */
package analytics4;

import app.analytics.events.ProductRegisteredEvent;
import kotlin.jvm.functions.Function1;
import app.geolocation2.Geo;
import analytics.model.CommonAnalyticsInfo;
import kotlin.Unit;

public final class ProductRegisteredEventAction implements Function1 {
   public final int productId;
   public final CommonAnalyticsInfo info;
   public final Geo geo;
   public final AnalyticsManager dispatcher;

   public ProductRegisteredEventAction(int productId, CommonAnalyticsInfo info, Geo geo, AnalyticsManager dispatcher) {
      this.productId = productId;
      this.info = info;
      this.geo = geo;
      this.dispatcher = dispatcher;
   }

   public final void invoke(ProductRegisteredEvent event) {
      event.productId(this.productId);
      event.userId(this.info.getUserId());
      // The field is copied to a local before the null test. When geo is null, the three location
      // fields are left unset rather than set to null.
      Geo geo = this.geo;
      if (geo != null) {
         event.country(geo.getCountryCode());
         event.regionName(geo.getRegionName());
         event.city(geo.getCity());
      }

      AnalyticsManager._access$setSecureAccessKeyIdsIfApplicable(this.dispatcher, event, this.info);
   }

   @Override
   public Object invoke(Object o) {
      invoke((ProductRegisteredEvent) o);
      return Unit.INSTANCE;
   }

}
