package app.accessories;

import app.database.ServiceModel;

import g20.d_2;

import app.sqlitedriver.i_2;
import app.sqlitedriver.k_2;

public abstract class AccessoriesDatabaseKt {
    /**
     * The type argument is ignored; every call returns the same migration singleton.
     */
    public static final k_2 getSchema(d_2 type) {
        return AccessoryMigration.INSTANCE;
    }

    public static final ServiceModel newInstance(d_2 type, i_2 driver) {
        return new AccessoriesDatabaseImpl(driver);
    }
}
