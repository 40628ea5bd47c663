/*
 * Reads and writes the analytics tables through a SQLDelight driver. Each read comes in two forms.
 * The generic form wraps a query object around a cursor lambda that reads columns by position and
 * passes them to the caller's mapper. The default form passes the matching entity constructor as
 * that mapper. Each write runs its SQL on the driver and then calls notifyQueries with the table
 * it touched, so query listeners on that table learn the data changed. Enum columns go through
 * database.eventStateAdapter or entityAdapters.stepLifecycleEventTypeAdapter, encoded on write and
 * decoded on read.
 */
package app.analytics.db

import analytics.data.EventPriority
import analytics.data.EventState
import app.cash.sqldelight.Query
import app.cash.sqldelight.Query as ListenableQuery
import app.cash.sqldelight.TransacterImpl as ReactiveQuery
import app.cash.sqldelight.db.SqlDriver as SqlConnection

/**
 * The driver goes to TransacterImpl, which supplies driver, notifyQueries and createArguments to
 * the methods below; database and entityAdapters only supply column adapters.
 */
class AnalyticsQueries(
  driver: SqlConnection,
  val database: EventStateHolder,
  val entityAdapters: AdapterHolder,
) : ReactiveQuery(driver) {
  /** The driver, for the query classes beside this one (TransacterImpl keeps it protected). */
  val sqlDriver: SqlConnection get() = driver

  /**
   * Columns 0 to 4 and column 9 are read with !!, so a NULL there throws NullPointerException when
   * the row is mapped. Columns 5 to 7 may be null, and column 8 is decoded only when present.
   * Column 9 becomes true only for the value 1, so 0 or any other number maps to false.
   */
  public fun <T : Any> getAllEventsByState(eventState: EventState?, mapper: (String, String, String,
      String, Long, String?, String?, String?, EventState?, Boolean) -> T): ListenableQuery<T> =
      GetAllEventsByStateQuery(this, eventState) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
      cursor.getString(8)?.let { database.eventStateAdapter.decode(it) },
      cursor.getLong(9)!! == 1L
    )
  }

  /**
   * Passes the AnalyticsEventEntity constructor as the mapper, so the entity's parameter order
   * must match the column order read above.
   */
  public fun getAllEventsByState(eventState: EventState?): ListenableQuery<AnalyticsEventEntity> =
      getAllEventsByState(eventState) { id, deviceId, key, sessionId, timestamp, metrics,
      productIntegrationId, modelIntegrationId, eventState_, isTraceable ->
    AnalyticsEventEntity(
      id,
      deviceId,
      key,
      sessionId,
      timestamp,
      metrics,
      productIntegrationId,
      modelIntegrationId,
      eventState_,
      isTraceable
    )
  }

  /**
   * Same row mapping as getAllEventsByState; limit is only handed to
   * GetAllEventsByStateWithLimitQuery along with the state.
   */
  public fun <T : Any> getAllEventsByStateWithLimit(
    eventState: EventState?,
    limit: Long,
    mapper: (String, String, String, String, Long, String?, String?, String?, EventState?,
      Boolean) -> T,
  ): ListenableQuery<T> = GetAllEventsByStateWithLimitQuery(this, eventState, limit) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
      cursor.getString(8)?.let { database.eventStateAdapter.decode(it) },
      cursor.getLong(9)!! == 1L
    )
  }

  /**
   * Default form producing AnalyticsEventEntity rows, with the limit passed through unchanged.
   */
  public fun getAllEventsByStateWithLimit(eventState: EventState?, limit: Long):
      ListenableQuery<AnalyticsEventEntity> = getAllEventsByStateWithLimit(eventState, limit) { id,
      deviceId, key, sessionId, timestamp, metrics, productIntegrationId, modelIntegrationId,
      eventState_, isTraceable ->
    AnalyticsEventEntity(
      id,
      deviceId,
      key,
      sessionId,
      timestamp,
      metrics,
      productIntegrationId,
      modelIntegrationId,
      eventState_,
      isTraceable
    )
  }

  /**
   * Every column here is read with !!. Column 4 holds text that stepLifecycleEventTypeAdapter
   * decodes into an EventPriority, and column 5 is true only when it holds 1.
   */
  public fun <T : Any> getPlayStepLifecycleEventsByProductId(productIntegrationId: String, mapper:
      (String, String, Long, Long, EventPriority, Boolean, Long, Long) -> T): ListenableQuery<T> =
      PlayStepLifecycleEventsByProductIdQuery(this, productIntegrationId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      entityAdapters.stepLifecycleEventTypeAdapter.decode(cursor.getString(4)!!),
      cursor.getLong(5)!! == 1L,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!
    )
  }

  /**
   * Builds PlayStepLifecycleEvent from the eight columns in order; the trailing underscore keeps
   * the column value apart from the method's own productIntegrationId argument.
   */
  public fun getPlayStepLifecycleEventsByProductId(productIntegrationId: String):
      ListenableQuery<PlayStepLifecycleEvent> =
      getPlayStepLifecycleEventsByProductId(productIntegrationId) { id, productIntegrationId_,
      procedureId, stepNumber, stepLifecycleEventType, isEmbedded, eventTimestamp,
      eventTimestampMillis ->
    PlayStepLifecycleEvent(
      id,
      productIntegrationId_,
      procedureId,
      stepNumber,
      stepLifecycleEventType,
      isEmbedded,
      eventTimestamp,
      eventTimestampMillis
    )
  }

  /**
   * Same eight-column mapping as the product-only lookup, with procedureId passed to the query
   * class as a second filter value.
   */
  public fun <T : Any> getPlayStepLifecycleEventsByProductAndProcedureId(
    productIntegrationId: String,
    procedureId: Long,
    mapper: (String, String, Long, Long, EventPriority, Boolean, Long, Long) -> T,
  ): ListenableQuery<T> =
      PlayStepLifecycleEventsByProductAndProcedureIdQuery(this, productIntegrationId, procedureId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      entityAdapters.stepLifecycleEventTypeAdapter.decode(cursor.getString(4)!!),
      cursor.getLong(5)!! == 1L,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!
    )
  }

  /**
   * Default form; procedureId_ holds the column value so it does not shadow the procedureId
   * argument.
   */
  public fun getPlayStepLifecycleEventsByProductAndProcedureId(productIntegrationId: String,
      procedureId: Long): ListenableQuery<PlayStepLifecycleEvent> =
      getPlayStepLifecycleEventsByProductAndProcedureId(productIntegrationId, procedureId) { id,
      productIntegrationId_, procedureId_, stepNumber, stepLifecycleEventType, isEmbedded,
      eventTimestamp, eventTimestampMillis ->
    PlayStepLifecycleEvent(
      id,
      productIntegrationId_,
      procedureId_,
      stepNumber,
      stepLifecycleEventType,
      isEmbedded,
      eventTimestamp,
      eventTimestampMillis
    )
  }

  /**
   * The EventPriority argument goes to PlayStepLifecycleEventsByEventTypeQuery as given, and rows
   * are mapped from the same eight columns.
   */
  public fun <T : Any> getPlayStepLifecycleEventsByEventType(stepLifecycleEventType: EventPriority,
      mapper: (String, String, Long, Long, EventPriority, Boolean, Long, Long) -> T):
      ListenableQuery<T> =
      PlayStepLifecycleEventsByEventTypeQuery(this, stepLifecycleEventType) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      entityAdapters.stepLifecycleEventTypeAdapter.decode(cursor.getString(4)!!),
      cursor.getLong(5)!! == 1L,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!
    )
  }

  /**
   * Default form; stepLifecycleEventType_ keeps the column value apart from the method argument.
   */
  public fun getPlayStepLifecycleEventsByEventType(stepLifecycleEventType: EventPriority):
      ListenableQuery<PlayStepLifecycleEvent> =
      getPlayStepLifecycleEventsByEventType(stepLifecycleEventType) { id, productIntegrationId,
      procedureId, stepNumber, stepLifecycleEventType_, isEmbedded, eventTimestamp,
      eventTimestampMillis ->
    PlayStepLifecycleEvent(
      id,
      productIntegrationId,
      procedureId,
      stepNumber,
      stepLifecycleEventType_,
      isEmbedded,
      eventTimestamp,
      eventTimestampMillis
    )
  }

  /**
   * Reads twelve columns. Columns 8 to 10 may be NULL and come through as null, column 7 becomes
   * true only for 1, and the rest are read with !!, so a NULL in them throws. Both parent
   * arguments may be null and go to the query class as given.
   */
  public fun <T : Any> getAssemblySessionByParentProductAndProcedureId(
    parentProductIntegrationId: String?,
    parentProcedureId: Long?,
    mapper: (String, String, Long, String, Long, Long, String, Boolean, String?, String?, Long?,
      Long) -> T,
  ): ListenableQuery<T> =
      GetAssemblySessionByParentProductAndProcedureIdQuery(this, parentProductIntegrationId, parentProcedureId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7)!! == 1L,
      cursor.getString(8),
      cursor.getString(9),
      cursor.getLong(10),
      cursor.getLong(11)!!
    )
  }

  /**
   * Default form building AssemblySessionEntity in column order.
   */
  public fun getAssemblySessionByParentProductAndProcedureId(parentProductIntegrationId: String?,
      parentProcedureId: Long?): ListenableQuery<AssemblySessionEntity> =
      getAssemblySessionByParentProductAndProcedureId(parentProductIntegrationId,
      parentProcedureId) { assemblyProcessId, productIntegrationId, productId, modelNumber,
      assemblyVersion, procedureId, productStatus, isTraceable, secureAccessKeyIds,
      parentProductIntegrationId_, parentProcedureId_, eventTimestampMillis ->
    AssemblySessionEntity(
      assemblyProcessId,
      productIntegrationId,
      productId,
      modelNumber,
      assemblyVersion,
      procedureId,
      productStatus,
      isTraceable,
      secureAccessKeyIds,
      parentProductIntegrationId_,
      parentProcedureId_,
      eventTimestampMillis
    )
  }

  /**
   * Same twelve-column mapping, filtered by product and procedure rather than by parent.
   */
  public fun <T : Any> getAssemblySessionByProductAndProcedureId(productIntegrationId: String,
      procedureId: Long, mapper: (String, String, Long, String, Long, Long, String, Boolean,
      String?, String?, Long?, Long) -> T): ListenableQuery<T> =
      AssemblySessionByProductAndProcedureIdQuery(this, productIntegrationId, procedureId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7)!! == 1L,
      cursor.getString(8),
      cursor.getString(9),
      cursor.getLong(10),
      cursor.getLong(11)!!
    )
  }

  /**
   * Default form; the underscored lambda parameters keep column values apart from the two
   * arguments.
   */
  public fun getAssemblySessionByProductAndProcedureId(productIntegrationId: String,
      procedureId: Long): ListenableQuery<AssemblySessionEntity> =
      getAssemblySessionByProductAndProcedureId(productIntegrationId, procedureId) {
      assemblyProcessId, productIntegrationId_, productId, modelNumber, assemblyVersion,
      procedureId_, productStatus, isTraceable, secureAccessKeyIds, parentProductIntegrationId,
      parentProcedureId, eventTimestampMillis ->
    AssemblySessionEntity(
      assemblyProcessId,
      productIntegrationId_,
      productId,
      modelNumber,
      assemblyVersion,
      procedureId_,
      productStatus,
      isTraceable,
      secureAccessKeyIds,
      parentProductIntegrationId,
      parentProcedureId,
      eventTimestampMillis
    )
  }

  /**
   * Same twelve-column mapping, looked up by assemblyProcessId alone.
   */
  public fun <T : Any> getAssemblySessionByAssemblyProcessId(assemblyProcessId: String,
      mapper: (String, String, Long, String, Long, Long, String, Boolean, String?, String?, Long?,
      Long) -> T): ListenableQuery<T> =
      AssemblySessionByAssemblyProcessIdQuery(this, assemblyProcessId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7)!! == 1L,
      cursor.getString(8),
      cursor.getString(9),
      cursor.getLong(10),
      cursor.getLong(11)!!
    )
  }

  /**
   * Default form; assemblyProcessId_ holds the column value so it does not shadow the argument.
   */
  public fun getAssemblySessionByAssemblyProcessId(assemblyProcessId: String):
      ListenableQuery<AssemblySessionEntity> =
      getAssemblySessionByAssemblyProcessId(assemblyProcessId) { assemblyProcessId_,
      productIntegrationId, productId, modelNumber, assemblyVersion, procedureId, productStatus,
      isTraceable, secureAccessKeyIds, parentProductIntegrationId, parentProcedureId,
      eventTimestampMillis ->
    AssemblySessionEntity(
      assemblyProcessId_,
      productIntegrationId,
      productId,
      modelNumber,
      assemblyVersion,
      procedureId,
      productStatus,
      isTraceable,
      secureAccessKeyIds,
      parentProductIntegrationId,
      parentProcedureId,
      eventTimestampMillis
    )
  }

  /**
   * Unlike the other reads, this Query is built inline with its SQL. Its table list of Geo ties it
   * to the notifyQueries calls in insertGeo and deleteAllGeoData, which emit that name. All eight
   * columns are read with !!.
   */
  public fun <T : Any> getGeoData(mapper: (String, String, String, String, String, String, String,
      String) -> T): ListenableQuery<T> = Query(1180558581, arrayOf("Geo"), driver, "AppAnalytics.sq",
      "getGeoData",
      "SELECT Geo.id, Geo.city, Geo.latitude, Geo.longitude, Geo.countryCode, Geo.postalCode, Geo.regionName, Geo.regionCode FROM Geo") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!
    )
  }

  /**
   * Default form building Geo in the order of the SELECT list.
   */
  public fun getGeoData(): ListenableQuery<Geo> = getGeoData { id, city, latitude, longitude,
      countryCode, postalCode, regionName, regionCode ->
    Geo(
      id,
      city,
      latitude,
      longitude,
      countryCode,
      postalCode,
      regionName,
      regionCode
    )
  }

  /**
   * Column 0 is the product id and column 1 the start time; both are read with !!.
   */
  public fun <T : Any> getDownloadTimeRecordForProduct(productId: String, mapper: (String, Long) ->
      T): ListenableQuery<T> = DownloadTimeRecordForProductQuery(this, productId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!
    )
  }

  /**
   * Default form wrapping each row in DownloadTimeRecord.
   */
  public fun getDownloadTimeRecordForProduct(productId: String): ListenableQuery<DownloadTimeRecord> =
      getDownloadTimeRecordForProduct(productId) { productId_, startTimeStamp ->
    DownloadTimeRecord(
      productId_,
      startTimeStamp
    )
  }

  /**
   * Writes one event row. Because of INSERT OR REPLACE, a row that clashes on a primary or unique
   * key is replaced instead of raising an error.
   */
  public fun insertAnalyticsEvent(
    id: String,
    deviceId: String,
    key: String,
    sessionId: String,
    timestamp: Long,
    metrics: String?,
    productIntegrationId: String?,
    modelIntegrationId: String?,
    eventState: EventState?,
    isTraceable: Boolean,
  ) {
    // Ten placeholders and a parameter count of 10. Bind index n fills the (n+1)th column of the
    // INSERT list, so index 0 is id and index 9 is isTraceable.
    driver.execute(-1668754339, """
        |INSERT OR REPLACE INTO AnalyticsEventEntity(id, biltDeviceId, key, sessionId, timestamp, metrics, productIntegrationId, modelIntegrationId, eventState, isTraceable)
        |VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 10) {
      bindString(0, id)
      bindString(1, deviceId)
      bindString(2, key)
      bindString(3, sessionId)
      bindLong(4, timestamp)
      bindString(5, metrics)
      bindString(6, productIntegrationId)
      bindString(7, modelIntegrationId)
      // A null state binds SQL NULL; otherwise the adapter encodes it, the reverse of the decode
      // in the event reads.
      bindString(8, eventState?.let { database.eventStateAdapter.encode(it) })
      // Stored as 1 or 0, so the reads' == 1L check restores the same Boolean.
      bindLong(9, if (isTraceable) 1L else 0L)
    }
    // Emits the table name so queries registered on AnalyticsEventEntity are told their data
    // changed.
    notifyQueries(-1668754339) { emit ->
      emit("AnalyticsEventEntity")
    }
  }

  public fun insertGeo(
    id: String,
    city: String,
    latitude: String,
    longitude: String,
    countryCode: String,
    postalCode: String,
    regionName: String,
    regionCode: String,
  ) {
    // Replaces any Geo row that clashes on a key; all eight values are non-null strings.
    driver.execute(-515812024, """
        |INSERT OR REPLACE INTO Geo(id, city, latitude, longitude, countryCode, postalCode, regionName, regionCode)
        |VALUES(?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 8) {
      bindString(0, id)
      bindString(1, city)
      bindString(2, latitude)
      bindString(3, longitude)
      bindString(4, countryCode)
      bindString(5, postalCode)
      bindString(6, regionName)
      bindString(7, regionCode)
    }
    // Notifies Geo listeners, including the query from getGeoData.
    notifyQueries(-515812024) { emit ->
      emit("Geo")
    }
  }

  public fun insertDownloadTimeRecord(productId: String, startTimeStamp: Long) {
    // Inserting again with a clashing key overwrites that row's startTimeStamp instead of adding a
    // second row.
    driver.execute(564520271, """
        |INSERT OR REPLACE INTO DownloadTimeRecord(productId, startTimeStamp)
        |VALUES(?, ?)
        """.trimMargin(), 2) {
      bindString(0, productId)
      bindLong(1, startTimeStamp)
    }
    // Notifies listeners of DownloadTimeRecord.
    notifyQueries(564520271) { emit ->
      emit("DownloadTimeRecord")
    }
  }

  public fun insertPlayStepLifecycleEvent(
    id: String,
    productIntegrationId: String,
    procedureId: Long,
    stepNumber: Long,
    stepLifecycleEventType: EventPriority,
    isEmbedded: Boolean,
    eventTimestamp: Long,
    eventTimestampMillis: Long,
  ) {
    // Eight placeholders, bound in column order.
    driver.execute(1847262777, """
        |INSERT OR REPLACE INTO PlayStepLifecycleEvent(id, productIntegrationId, procedureId, stepNumber, stepLifecycleEventType, isEmbedded, eventTimestamp, eventTimestampMillis)
        |VALUES(?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 8) {
      bindString(0, id)
      bindString(1, productIntegrationId)
      bindLong(2, procedureId)
      bindLong(3, stepNumber)
      // Stored as the adapter's string form, which the lifecycle reads decode from column 4.
      bindString(4, entityAdapters.stepLifecycleEventTypeAdapter.encode(stepLifecycleEventType))
      // Written as 1 or 0 and read back as true only for 1.
      bindLong(5, if (isEmbedded) 1L else 0L)
      bindLong(6, eventTimestamp)
      bindLong(7, eventTimestampMillis)
    }
    // Notifies listeners of PlayStepLifecycleEvent.
    notifyQueries(1847262777) { emit ->
      emit("PlayStepLifecycleEvent")
    }
  }

  public fun insertAssemblySession(
    assemblyProcessId: String,
    productIntegrationId: String,
    productId: Long,
    modelNumber: String,
    assemblyVersion: Long,
    procedureId: Long,
    productStatus: String,
    isTraceable: Boolean,
    secureAccessKeyIds: String?,
    parentProductIntegrationId: String?,
    parentProcedureId: Long?,
    eventTimestampMillis: Long,
  ) {
    // Twelve values; the nullable parameters are bound as they come.
    driver.execute(154540359, """
        |INSERT OR REPLACE INTO AssemblySessionEntity(assemblyProcessId, productIntegrationId, productId, modelNumber, assemblyVersion, procedureId, productStatus, isTraceable, secureAccessKeyIds, parentProductIntegrationId, parentProcedureId, eventTimestampMillis)
        |VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 12) {
      bindString(0, assemblyProcessId)
      bindString(1, productIntegrationId)
      bindLong(2, productId)
      bindString(3, modelNumber)
      bindLong(4, assemblyVersion)
      bindLong(5, procedureId)
      bindString(6, productStatus)
      bindLong(7, if (isTraceable) 1L else 0L)
      // secureAccessKeyIds, parentProductIntegrationId and parentProcedureId bind NULL when null,
      // which is what deleteIndependentAssemblySessionByProductId matches with IS NULL.
      bindString(8, secureAccessKeyIds)
      bindString(9, parentProductIntegrationId)
      bindLong(10, parentProcedureId)
      bindLong(11, eventTimestampMillis)
    }
    // Notifies listeners of AssemblySessionEntity.
    notifyQueries(154540359) { emit ->
      emit("AssemblySessionEntity")
    }
  }

  /**
   * The IN list is sized to the input. For two ids, createArguments returns (?, ?), so the SQL has
   * three parameters: the state binds at index 0 and the ids at indexes 1 and 2. The SQL text
   * changes with the id count, so null is passed instead of a fixed statement identifier.
   */
  public fun updateEventsState(eventState: EventState?, id: Collection<String>) {
    val idIndexes = createArguments(count = id.size)
    driver.execute(null, """
        |UPDATE AnalyticsEventEntity
        |SET eventState = ?
        |WHERE id IN $idIndexes
        """.trimMargin(), 1 + id.size) {
      // A null state stores SQL NULL in every matched row.
      bindString(0, eventState?.let { database.eventStateAdapter.encode(it) })
      // Shifted by one because index 0 already holds the state.
      id.forEachIndexed { index, parameter ->
        bindString(index + 1, parameter)
      }
    }
    // Notifies AnalyticsEventEntity listeners after the update.
    notifyQueries(1313126879) { emit ->
      emit("AnalyticsEventEntity")
    }
  }

  /**
   * Removes every event whose id is in the collection; ids that match no row are skipped by the IN
   * test.
   */
  public fun deleteEventsById(id: Collection<String>) {
    val idIndexes = createArguments(count = id.size)
    driver.execute(null, """
        |DELETE FROM AnalyticsEventEntity
        |WHERE id IN $idIndexes
        """.trimMargin(), id.size) {
      // No leading parameter here, so the ids bind from index 0; three ids fill indexes 0, 1 and
      // 2.
      id.forEachIndexed { index, parameter ->
        bindString(index + 0, parameter)
      }
    }
    notifyQueries(1605803814) { emit ->
      emit("AnalyticsEventEntity")
    }
  }

  /**
   * Deletes the session rows with this assemblyProcessId; if none match, the table stays
   * unchanged.
   */
  public fun deleteAssemblySessionByAssemblyProcessId(assemblyProcessId: String) {
    driver.execute(1150223032, """
        |DELETE FROM AssemblySessionEntity
        |WHERE assemblyProcessId = ?
        """.trimMargin(), 1) {
      bindString(0, assemblyProcessId)
    }
    notifyQueries(1150223032) { emit ->
      emit("AssemblySessionEntity")
    }
  }

  /**
   * Removes only this product's sessions whose parent product and parent procedure are both NULL.
   * A session with either parent value set is kept.
   */
  public fun deleteIndependentAssemblySessionByProductId(productIntegrationId: String) {
    driver.execute(1102124930, """
        |DELETE FROM AssemblySessionEntity
        |WHERE productIntegrationId = ?
        |AND parentProductIntegrationId IS NULL
        |AND parentProcedureId IS NULL
        """.trimMargin(), 1) {
      bindString(0, productIntegrationId)
    }
    notifyQueries(1102124930) { emit ->
      emit("AssemblySessionEntity")
    }
  }

  /**
   * Clears every Geo row; the statement has no parameters, so no binder is passed.
   */
  public fun deleteAllGeoData() {
    driver.execute(1915305045, """DELETE FROM Geo""", 0)
    notifyQueries(1915305045) { emit ->
      emit("Geo")
    }
  }

  /**
   * Uses the same sized IN list as deleteEventsById, applied to PlayStepLifecycleEvent rows.
   */
  public fun deletePlayStepLifecycleEventsById(id: Collection<String>) {
    val idIndexes = createArguments(count = id.size)
    driver.execute(null, """
        |DELETE FROM PlayStepLifecycleEvent
        |WHERE id IN $idIndexes
        """.trimMargin(), id.size) {
      id.forEachIndexed { index, parameter ->
        bindString(index + 0, parameter)
      }
    }
    // Notifies listeners of PlayStepLifecycleEvent.
    notifyQueries(-1914285542) { emit ->
      emit("PlayStepLifecycleEvent")
    }
  }
}
