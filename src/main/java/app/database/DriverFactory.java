/*
 * Opens an Android SQLite driver for the accessory database using a Context and SchemaProvider's
 * schema.
 */
package app.database;

import android.content.Context;

import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.driver.android.AndroidSqliteDriver;

public final class DriverFactory {
    
    public final Context context;
    
    public DriverFactory(Context context) {
        // Rejects a null Context at once with NullPointerException.
        context.getClass();
        this.context = context;
    }
    
    public SqlDriver createDriver() {
        // Each call makes a new driver; DatabaseComponent calls it only once, through its Lazy.
        return new AndroidSqliteDriver(
                SchemaProvider.INSTANCE.getSchema(), this.context, "ExampleAccessories.db");
    }
}
