/*
 * Runs SQL against the AccessoryEntity and AccessoryOnStep tables through a SqlDriver and exposes
 * reads as observable Query objects. Each write executes its statement, then calls notifyQueries
 * with the table it touched; every live Query registered on that table through addListener then
 * re-runs. Reads build a private inner Query subclass that holds the bound arguments and turns
 * each cursor row into a value through a mapper, either a caller's lambda or a default one
 * building the row data class. Cursor reads go by column index, so the mappers depend on the
 * column order of the table and of each SELECT.
 */
package app.database.queries

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class AccessoryQueries(
    driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Default overload: passes a mapper that copies the eight columns straight into an
   * AccessoryEntity.
   */
  fun getAccessoriesByProductId(productIntegrationId: String): Query<AccessoryEntity> =
    getAccessoriesByProductId(productIntegrationId) { accessoryIntegrationId, productIntegrationId_, name, note, thumbnail, link,
        isMarked, order ->
      AccessoryEntity(
          accessoryIntegrationId = accessoryIntegrationId,
          productIntegrationId = productIntegrationId_,
          name = name,
          note = note,
          thumbnail = thumbnail,
          link = link,
          isMarked = isMarked,
          order = order
      )
    }

  /**
   * Reads columns 0 to 7 of SELECT * by position, so the mapper arguments follow the table's
   * column order. The !! reads throw a NullPointerException if accessoryIntegrationId,
   * productIntegrationId, name, isMarked or order comes back null; note, thumbnail and link may be
   * null.
   */
  fun <T : Any> getAccessoriesByProductId(
    productIntegrationId: String,
    mapper: (
      accessoryIntegrationId: String,
      productIntegrationId: String,
      name: String,
      note: String?,
      thumbnail: String?,
      link: String?,
      isMarked: Boolean,
      order: Long,
    ) -> T,
  ): Query<T> = AccessoriesByProductQuery(productIntegrationId) { cursor ->
    mapper(
        cursor.getString(0)!!,
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        cursor.getString(3),
        cursor.getString(4),
        cursor.getString(5),
        cursor.getBoolean(6)!!,
        cursor.getLong(7)!!
    )
  }

  /**
   * Inserts one accessory row, or replaces an existing row when the insert would clash with a
   * unique key.
   */
  fun insertAccessory(
    accessoryIntegrationId: String,
    productIntegrationId: String,
    name: String,
    note: String?,
    thumbnail: String?,
    link: String?,
    isMarked: Boolean,
    order: Long,
  ) {
    // The bind indexes 0 to 7 follow the column list in the statement, so adding a column means
    // changing the SQL, the argument count and the binds together.
    driver.execute(-1620169015, """
    |INSERT OR REPLACE INTO AccessoryEntity(accessoryIntegrationId, productIntegrationId, name, note, thumbnail, link, isMarked, `order`)
    |VALUES(?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 8) {
      bindString(0, accessoryIntegrationId)
      bindString(1, productIntegrationId)
      bindString(2, name)
      bindString(3, note)
      bindString(4, thumbnail)
      bindString(5, link)
      bindBoolean(6, isMarked)
      bindLong(7, order)
    }
    // Wakes the queries listening on AccessoryEntity, which include both read queries of this
    // class.
    notifyQueries(-1620169015, { emit -> emit("AccessoryEntity") })
  }

  fun deleteAccessoriesByAccessoryIds(accessoryIds: Collection<String>) {
    // Builds one parenthesised placeholder per id, so three ids give three ? marks.
    val accessoryIdsArguments = createArguments(count = accessoryIds.size)
    // The statement text changes with the number of ids, so it is run with a null identifier
    // instead of a fixed cached one.
    driver.execute(null, """
        |DELETE FROM AccessoryEntity
        |WHERE accessoryIntegrationId IN $accessoryIdsArguments
        """.trimMargin(), accessoryIds.size) {
      // Binds each id at its position in the collection's iteration order, matching the
      // placeholders built above.
      accessoryIds.forEachIndexed { index, accessoryId ->
          bindString(index, accessoryId)
        }
    }
    notifyQueries(-1613434222, { emit -> emit("AccessoryEntity") })
  }

  /**
   * Flips the flag in SQL: a row with isMarked 1 becomes 0, and any other value becomes 1. An id
   * with no matching row changes nothing, but listeners are still notified.
   */
  fun markAccessoryById(
    accessoryIntegrationId: String,
  ) {
    driver.execute(-553170265, """
    |UPDATE AccessoryEntity
    |SET isMarked = CASE WHEN isMarked = 1 THEN 0 ELSE 1 END
    |WHERE accessoryIntegrationId = ?
    """.trimMargin(), 1) {
      bindString(0, accessoryIntegrationId)
    }
    notifyQueries(-553170265, { emit -> emit("AccessoryEntity") })
  }

  /**
   * Links an accessory to a step of a procedure for one product, replacing a link that clashes on
   * a unique key.
   */
  fun insertAccessoryOnStep(
    accessoryIntegrationId: String,
    productIntegrationId: String,
    procedureId: String,
    stepId: Long,
  ) {
    driver.execute(1230807412, """
    |INSERT OR REPLACE INTO AccessoryOnStep(accessoryIntegrationId, productIntegrationId, procedureId, stepId)
    |VALUES(?, ?, ?, ?)
    """.trimMargin(), 4) {
      bindString(0, accessoryIntegrationId)
      bindString(1, productIntegrationId)
      bindString(2, procedureId)
      bindLong(3, stepId)
    }
    // Only listeners on AccessoryOnStep are woken; the step query listens on this table, while the
    // per-product accessory list does not.
    notifyQueries(1230807412, { emit -> emit("AccessoryOnStep") })
  }

  /**
   * Removes every step link of the product; AccessoryEntity rows are left as they are.
   */
  fun deleteStepAccessoriesByProductIntegrationId(
    productIntegrationId: String,
  ) {
    driver.execute(522959296, """
    |DELETE FROM AccessoryOnStep
    |WHERE productIntegrationId = ?
    """.trimMargin(), 1) {
      bindString(0, productIntegrationId)
    }
    notifyQueries(522959296, { emit -> emit("AccessoryOnStep") })
  }

  /**
   * Default overload: builds a StepAccessoryByProcedureAndStep from the joined row.
   */
  fun StepAccessoryByProcedureAndStep(
    procedureId: String,
    stepId: Long,
    productIntegrationId: String,
  ): Query<StepAccessoryByProcedureAndStep> = StepAccessoryByProcedureAndStep(procedureId,
      stepId, productIntegrationId) { accessoryIntegrationId, productIntegrationId_, name, note,
      thumbnail, link, isMarked, stepId_, procedureId_, order ->
    StepAccessoryByProcedureAndStep(
        accessoryIntegrationId = accessoryIntegrationId,
        productIntegrationId = productIntegrationId_,
        name = name,
        note = note,
        thumbnail = thumbnail,
        link = link,
        isMarked = isMarked,
        stepId = stepId_,
        procedureId = procedureId_,
        order = order
    )
  }

  /**
   * The cursor is read out of column order so that the mapper still gets stepId, procedureId and
   * order in its own parameter order.
   */
  fun <T : Any> StepAccessoryByProcedureAndStep(
    procedureId: String,
    stepId: Long,
    productIntegrationId: String,
    mapper: (
      accessoryIntegrationId: String,
      productIntegrationId: String,
      name: String,
      note: String?,
      thumbnail: String?,
      link: String?,
      isMarked: Boolean,
      stepId: Long,
      procedureId: String,
      order: Long,
    ) -> T,
  ): Query<T> = StepAccessoryByProcedureAndStepQuery(procedureId, stepId,
      productIntegrationId) { cursor ->
    // Column 7 is AccessoryEntity.order, 8 is procedureId, 9 is stepId
    mapper(
        cursor.getString(0)!!,
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        cursor.getString(3),
        cursor.getString(4),
        cursor.getString(5),
        cursor.getBoolean(6)!!,
        cursor.getLong(9)!!,
        cursor.getString(8)!!,
        cursor.getLong(7)!!
    )
  }

  /**
   * Query for one product's accessories; it keeps the product id so that each re-run binds the
   * same value.
   */
  private inner class AccessoriesByProductQuery<out T : Any>(
    val productIntegrationId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers on AccessoryEntity only, so writes that notify that table make this query run
     * again.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("AccessoryEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("AccessoryEntity", listener = listener)
    }

    /**
     * Sorts by the order column, which is quoted because ORDER is an SQL keyword.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(38808218, """
    |SELECT *
    |FROM AccessoryEntity
    |WHERE productIntegrationId = ?
    |ORDER BY `order`
    """.trimMargin(), mapper, 1) {
      bindString(0, productIntegrationId)
    }

    override fun toString(): String = "Accessory.sq:getAccessoriesByProductId"
  }

  /**
   * Query joining accessories to their step links; it keeps all three filter values for each
   * re-run.
   */
  private inner class StepAccessoryByProcedureAndStepQuery<out T : Any>(
    val procedureId: String,
    val stepId: Long,
    val productIntegrationId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      // Listens on both tables of the join, so a change to either an accessory or a step link
      // makes it run again.
      driver.addListener("AccessoryEntity", "AccessoryOnStep", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("AccessoryEntity", "AccessoryOnStep", listener = listener)
    }

    /**
     * Only accessories that have a link row matching all three filters are returned. The
     * unqualified stepId resolves to AccessoryOnStep, the only joined table with that column.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1100069462, """
    |SELECT AccessoryEntity.*, AccessoryOnStep.procedureId, AccessoryOnStep.stepId
    |FROM AccessoryEntity
    |INNER JOIN AccessoryOnStep
    |ON AccessoryOnStep.accessoryIntegrationId = AccessoryEntity.accessoryIntegrationId
    |WHERE AccessoryOnStep.procedureId = ? AND stepId = ? AND AccessoryOnStep.productIntegrationId = ?
    """.trimMargin(), mapper, 3) {
      // Bind positions 0, 1 and 2 follow the order of the ? marks in the WHERE clause.
      bindString(0, procedureId)
      bindLong(1, stepId)
      bindString(2, productIntegrationId)
    }

    override fun toString(): String = "Accessory.sq:StepAccessoryByProcedureAndStep"
  }
}
