/*
 * Sets up a version-1 SQLDelight schema. The create step runs five CREATE TABLE IF NOT EXISTS
 * statements through the driver, one after another, and then returns the unit result. The tables
 * hold analytics events, a geo record, a start time for each product, step lifecycle events and
 * assembly sessions. No table declares a foreign key, so the order of the statements doesn't
 * matter. Migration does nothing for any pair of versions, so tables that already exist keep their
 * current columns.
 */
package app.analytics6

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

public object AnalyticsDatabaseSchema : SqlSchema<QueryResult.Value<Unit>> {
  /**
   * If this is raised without giving migrate real steps, databases made at version 1 keep their
   * old tables, because IF NOT EXISTS skips any table that is already there.
   */
  public override val `version`: Long = 1L

  public override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
    // Each execute call passes a null identifier and zero parameters, so the SQL runs as literal
    // text. trimMargin removes the leading pipe margins. Rows inserted without isTraceable get 0.
    driver.execute(null, """
        |CREATE TABLE IF NOT EXISTS AnalyticsEventEntity(
        |    id TEXT NOT NULL,
        |    biltDeviceId TEXT NOT NULL,
        |    key TEXT NOT NULL,
        |    sessionId TEXT NOT NULL,
        |    timestamp INTEGER NOT NULL,
        |    metrics TEXT,
        |    productIntegrationId TEXT,
        |    modelIntegrationId TEXT,
        |    eventState TEXT DEFAULT "READY",
        |    isTraceable INTEGER NOT NULL DEFAULT 0,
        |    PRIMARY KEY(id)
        |)
        """.trimMargin(), 0, null)
    // All eight Geo columns are NOT NULL, latitude and longitude included, and they are stored as
    // TEXT, so every insert must supply each value.
    driver.execute(null, """
        |CREATE TABLE IF NOT EXISTS Geo(
        |    id TEXT NOT NULL,
        |    city TEXT NOT NULL,
        |    latitude TEXT NOT NULL,
        |    longitude TEXT NOT NULL,
        |    countryCode TEXT NOT NULL,
        |    postalCode TEXT NOT NULL,
        |    regionName TEXT NOT NULL,
        |    regionCode TEXT NOT NULL,
        |    PRIMARY KEY(id)
        |)
        """.trimMargin(), 0, null)
    // With productId as the primary key, the table keeps at most one start time per product, and a
    // plain INSERT for a product already present breaks the key.
    driver.execute(null, """
        |CREATE TABLE IF NOT EXISTS DownloadTimeRecord(
        |    productId TEXT NOT NULL,
        |    startTimeStamp INTEGER NOT NULL,
        |    PRIMARY KEY(productId)
        |)
        """.trimMargin(), 0, null)
    driver.execute(null, """
        |CREATE TABLE IF NOT EXISTS PlayStepLifecycleEvent(
        |    id TEXT NOT NULL,
        |    productIntegrationId TEXT NOT NULL,
        |    procedureId INTEGER NOT NULL,
        |    stepNumber INTEGER NOT NULL,
        |    stepLifecycleEventType TEXT NOT NULL,
        |    isEmbedded INTEGER NOT NULL,
        |    eventTimestamp INTEGER NOT NULL,
        |    eventTimestampMillis INTEGER NOT NULL,
        |    PRIMARY KEY(id)
        |)
        """.trimMargin(), 0, null)
    // The parent columns and secureAccessKeyIds are the only nullable ones, so a session with no
    // parent stores NULL in both parent columns.
    driver.execute(null, """
        |CREATE TABLE IF NOT EXISTS AssemblySessionEntity(
        |    assemblyProcessId TEXT NOT NULL,
        |    productIntegrationId TEXT NOT NULL,
        |    productId INTEGER NOT NULL,
        |    modelNumber TEXT NOT NULL,
        |    assemblyVersion INTEGER NOT NULL,
        |    procedureId INTEGER NOT NULL,
        |    productStatus TEXT NOT NULL,
        |    isTraceable INTEGER NOT NULL,
        |    secureAccessKeyIds TEXT,
        |    parentProductIntegrationId TEXT,
        |    parentProcedureId INTEGER,
        |    eventTimestampMillis INTEGER NOT NULL,
        |    PRIMARY KEY(assemblyProcessId)
        |)
        """.trimMargin(), 0, null)
    return QueryResult.Unit
  }

  // Only one schema version exists, so there is nothing to migrate.
  public override fun migrate(
    driver: SqlDriver,
    oldVersion: Long,
    newVersion: Long,
    vararg callbacks: AfterVersion,
  ): QueryResult.Value<Unit> {
    // The AfterVersion callbacks are ignored here as well, so no hook passed in ever runs.
    return QueryResult.Unit
  }
}
