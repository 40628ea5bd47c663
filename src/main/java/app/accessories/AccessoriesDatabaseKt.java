/*
 * Static factory helpers for the ServiceModel database. Both ignore their KClass argument: one
 * returns the AccessoryMigration schema singleton, the other a new AccessoriesDatabaseImpl bound
 * to the given driver.
 */
package app.accessories;

import app.database.ServiceModel;

import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlSchema;

import kotlin.Unit;
import kotlin.reflect.KClass;

public abstract class AccessoriesDatabaseKt {
    public static final SqlSchema<QueryResult.Value<Unit>> getSchema(KClass<ServiceModel> type) {
        return AccessoryMigration.INSTANCE;
    }

    public static final ServiceModel newInstance(KClass<ServiceModel> type, SqlDriver driver) {
        return new AccessoriesDatabaseImpl(driver);
    }
}
