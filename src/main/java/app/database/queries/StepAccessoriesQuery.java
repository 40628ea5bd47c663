/*
 * Joins AccessoryOnStep with AccessoryEntity to list the accessories linked to one step of one
 * procedure for one product, sorted by the accessory's order column. The constructor stores the
 * three filter values and hands the row mapper to the superclass. execute takes a mapper on each
 * call and passes it to the driver with the SQL, a count of three bound parameters and a
 * LambdaDispatcher built from this query. Listeners are registered under both table names because
 * rows from either table feed the result, and each method looks up the driver from the shared
 * AccessoryQueries instance when called.
 */
package app.database.queries;

import app.callbacks2.LambdaDispatcher;
import app.query2.g_2;
import app.query2.h_2;
import app.sqlitedriver.f_2;
import app.sqlitedriver.i_2;
import x7.n_2;
import z10.l_2;

public final class StepAccessoriesQuery extends h_2 {

    public final String procedureId;
    public final long stepId;
    public final String productIntegrationId;
    public final AccessoryQueries database;

    public StepAccessoriesQuery(AccessoryQueries database,
                                String procedureId,
                                long stepId,
                                String productIntegrationId,
                                l_2 mapper) {
        super(mapper);
        this.procedureId = procedureId;
        this.stepId = stepId;
        this.productIntegrationId = productIntegrationId;
        this.database = database;
    }

    @Override
    public void addListener(g_2 listener) {
        // Listing both tables means a listener is registered for changes to either table.
        i_2 driver = database.getDriver();
        ((n_2) driver).addListener(new String[]{"AccessoryEntity", "AccessoryOnStep"}, listener);
    }

    @Override
    public void removeListener(g_2 listener) {
        i_2 driver = database.getDriver();
        ((n_2) driver).removeListener(new String[]{"AccessoryEntity", "AccessoryOnStep"}, listener);
    }

    @Override
    public String toString() {
        return "AcmeAccessories.sq:StepAccessoryByProcedureAndStep";
    }

    @Override
    public <R> f_2 execute(l_2 mapper) {
        i_2 driver = database.getDriver();
        // The join matches on both accessoryIntegrationId and productIntegrationId, so a step link
        // whose product id differs from the accessory's does not join. The ten columns put stepId
        // and procedureId between isMarked and order, the layout EntityFactory10 variant 0
        // expects. The placeholders take procedureId, stepId and productIntegrationId, in that
        // order.
        String sql = "SELECT\n    AccessoryEntity.accessoryIntegrationId AS accessoryIntegrationId,\n    AccessoryEntity.productIntegrationId AS productIntegrationId,\n    AccessoryEntity.name AS name,\n    AccessoryEntity.note AS note,\n    AccessoryEntity.thumbnail AS thumbnail,\n    AccessoryEntity.link AS link,\n    AccessoryEntity.isMarked AS isMarked,\n    AccessoryOnStep.stepId AS stepId,\n    AccessoryOnStep.procedureId AS procedureId,\n    AccessoryEntity.`order` AS `order`\nFROM AccessoryOnStep\nJOIN AccessoryEntity\nON AccessoryOnStep.accessoryIntegrationId = AccessoryEntity.accessoryIntegrationId\nAND AccessoryOnStep.productIntegrationId = AccessoryEntity.productIntegrationId\nWHERE AccessoryOnStep.procedureId = ? AND AccessoryOnStep.stepId = ?\nAND AccessoryEntity.productIntegrationId = ?\nORDER BY `order` ASC";
        // The 3 matches the three ? placeholders in the SQL.
        return ((n_2) driver).executeQuery(1690668029, sql, mapper, 3,
                new LambdaDispatcher(this, 28));
    }
}
