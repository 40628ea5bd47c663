/*
 * Sets up version 1 of the accessory database schema for SQLDelight. create runs two CREATE TABLE
 * IF NOT EXISTS statements in order: AccessoryEntity first, then AccessoryOnStep, whose rows are
 * keyed by accessory, product, procedure and step ids. migrate runs no SQL, so a version change
 * leaves existing tables untouched.
 */
package app.accessories

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

object AccessoryMigration : SqlSchema<QueryResult.Value<Unit>> {
    override fun create(connection: SqlDriver): QueryResult.Value<Unit> = connection.createTables()
    override val version: Long = 1L

    /**
     * Each statement is guarded by IF NOT EXISTS, so calling this on a database that already has
     * the tables leaves their rows intact; `order` is quoted because ORDER is an SQL keyword.
     */
    private fun SqlDriver.createTables(): QueryResult.Value<Unit> {
        val tableAccessory = """
            CREATE TABLE IF NOT EXISTS AccessoryEntity(
                accessoryIntegrationId TEXT NOT NULL,
                productIntegrationId TEXT NOT NULL,
                name TEXT NOT NULL,
                note TEXT,
                thumbnail TEXT,
                link TEXT,
                isMarked INTEGER NOT NULL DEFAULT 0,
                `order` INTEGER NOT NULL DEFAULT 0,
                PRIMARY KEY(accessoryIntegrationId, productIntegrationId)
            )
        """.trimIndent()

        // A null identifier tells the driver not to cache this statement, and 0 means there are no
        // bound parameters.
        execute(null, tableAccessory, 0)

        val tableAccessoryOnStep = """
            CREATE TABLE IF NOT EXISTS AccessoryOnStep(
                accessoryIntegrationId TEXT REFERENCES AccessoryEntity(accessoryIntegrationId) NOT NULL,
                productIntegrationId TEXT REFERENCES AccessoryEntity(productIntegrationId) NOT NULL,
                procedureId TEXT NOT NULL,
                stepId INTEGER NOT NULL,
                PRIMARY KEY(accessoryIntegrationId, productIntegrationId, procedureId, stepId)
            )
        """.trimIndent()

        // Runs after AccessoryEntity exists, because this table's columns reference it.
        execute(null, tableAccessoryOnStep, 0)

        return QueryResult.Unit
    }

    /**
     * Returns Unit without running any SQL.
     */
    override fun migrate(
        connection: SqlDriver,
        oldVersion: Long,
        newVersion: Long,
        vararg steps: AfterVersion
    ): QueryResult.Value<Unit> = QueryResult.Unit
}
