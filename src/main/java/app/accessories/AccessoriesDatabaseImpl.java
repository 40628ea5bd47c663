/*
 * Wraps a SQLDelight driver as a transacter and builds one AccessoryQueries on that same driver in
 * the constructor. The ServiceModel getter then returns that single instance on every call.
 */
package app.accessories;

import app.database.ServiceModel;
import app.database.queries.AccessoryQueries;

import app.cash.sqldelight.TransacterImpl;

import app.cash.sqldelight.db.SqlDriver;

public final class AccessoriesDatabaseImpl extends TransacterImpl implements ServiceModel {

    public final AccessoryQueries accessoriesQueries;

    public AccessoriesDatabaseImpl(SqlDriver driver) {
        super(driver);
        this.accessoriesQueries = new AccessoryQueries(driver);
    }

    @Override
    public AccessoryQueries getBILTAccessoriesQueries() {
        return this.accessoriesQueries;
    }
}
