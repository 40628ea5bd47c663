/*
 * One location row from the Geo table, with all eight fields as non-null strings.
 */
package app.analytics.db

data class Geo(
  val id: String,
  val city: String,
  val latitude: String,
  val longitude: String,
  val countryCode: String,
  val postalCode: String,
  val regionName: String,
  val regionCode: String,
)
