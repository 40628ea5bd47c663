/*
 * Holds one product's download start time, as returned by getDownloadTimeRecordForProduct.
 */
package app.analytics.db

data class DownloadTimeRecord(
  val productId: String,
  val startTimeStamp: Long,
)
