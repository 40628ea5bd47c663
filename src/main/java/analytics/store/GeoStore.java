/*
 * Reads, clears and replaces the stored geo location row.
 */
package analytics.store;

import app.analytics.db.Geo;
import database.AppDatabase;

public final class GeoStore implements GeoQueryScope {
   public Geo getGeo() {
      return AppDatabase.INSTANCE.getDbQuery().getGeoData().executeAsOneOrNull();
   }

   public void deleteGeo() {
      AppDatabase.INSTANCE.getDbQuery().deleteAllGeoData();
   }

   public void rewriteGeoData(Geo geo) {
      // Deleting first leaves a single row for getGeo's executeAsOneOrNull, which throws when
      // several exist. The two calls share no transaction here.
      this.deleteGeo();
      AppDatabase.INSTANCE.getDbQuery().insertGeo(geo.getId(), geo.getCity(), geo.getLatitude(), geo.getLongitude(), geo.getCountryCode(), geo.getPostalCode(), geo.getRegionName(), geo.getRegionCode());
   }
}
