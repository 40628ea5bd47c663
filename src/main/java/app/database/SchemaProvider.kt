/*
 * Exposes the database schema and a factory that builds a ServiceModel over a given driver, both
 * taken from the accessories database helpers.
 */
package app.database

import app.accessories.AccessoriesDatabaseKt
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver as SqlConnection
import app.cash.sqldelight.db.SqlSchema

object SchemaProvider {
    /**
     * This getter fetches the schema again on every access.
     */
    val schema: SqlSchema<QueryResult.Value<Unit>> get() = AccessoriesDatabaseKt.getSchema(ServiceModel::class)

    operator fun invoke(connection: SqlConnection): ServiceModel =
        AccessoriesDatabaseKt.newInstance(ServiceModel::class, connection)
}
