package app.database

import app.cash.sqldelight.Transacter
import app.database.queries.AccessoryQueries

/**
 * The accessories database (ExampleAccessories.db): its one query set over AccessoryEntity and
 * AccessoryOnStep. AccessoriesDatabaseImpl is its implementation, AccessoryMigration its schema.
 */
interface ServiceModel : Transacter {
    fun getBILTAccessoriesQueries(): AccessoryQueries
}
