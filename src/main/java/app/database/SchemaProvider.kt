package app.database

import app.databaseimpl.newInstance
import app.databaseimpl.schema
import app.sqlitedriver.SchemaCallback
import app.sqlitedriver.SqlConnection

object SchemaProvider {
    /**
     * A getter, so the schema is fetched again on every read.
     */
    val schema: SchemaCallback get() = ServiceModel::class.schema

    /**
     * Each call returns a new model on the given connection.
     */
    operator fun invoke(connection: SqlConnection): ServiceModel =
        ServiceModel::class.newInstance(connection)
}
