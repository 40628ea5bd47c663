package app.accessories;

import app.database.ServiceModel;
import app.database.queries.AccessoryQueries;

import app.query2.l_2;

import app.sqlitedriver.i_2;

public final class AccessoriesDatabaseImpl extends l_2 implements ServiceModel {

    public final AccessoryQueries accessoriesQueries;

    /**
     * The queries receive the same driver instance that is handed to the superclass.
     */
    public AccessoriesDatabaseImpl(i_2 driver) {
        super(driver);
        this.accessoriesQueries = new AccessoryQueries(driver);
    }

    public AccessoryQueries getBILTAccessoriesQueries() {
        return this.accessoriesQueries;
    }
}
