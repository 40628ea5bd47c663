/*
 * Saves and looks up download start timestamps keyed by product id; insertRecord writes only the
 * product id and the start timestamp.
 */
package analytics.store;

import app.analytics.db.DownloadTimeRecord;
import database.AppDatabase;
import app.logging.AnalyticsLogger;

public final class DownloadTimeStore {
   public DownloadTimeRecord getRecordByProductId(String productId) {
      // Null when the product has no row; executeAsOneOrNull throws if several rows match.
      return AppDatabase.INSTANCE.getDbQuery().getDownloadTimeRecordForProduct(productId).executeAsOneOrNull();
   }

   public void insertRecord(DownloadTimeRecord downloadTimeRecord) {
      AnalyticsLogger.debugLog("Start download event saved", "ANALYTICS_COMPONENT_DB");
      AppDatabase.INSTANCE.getDbQuery().insertDownloadTimeRecord(downloadTimeRecord.getProductId(), downloadTimeRecord.getStartTimeStamp());
   }
}
