/*
 * Lists the accessory rows of one product, sorted by their order column, and lets callers
 * subscribe to changes in the AccessoryEntity table. The constructor hands the row mapper to the
 * superclass and keeps the product id as the filter value. execute takes a mapper on each call and
 * passes it to the driver along with the SQL, a count of one bound parameter and a
 * LambdaDispatcher built from this query. Each method looks up the driver from the shared
 * AccessoryQueries instance when it is called and does not keep it in a field.
 */
package app.database.queries;

import app.callbacks2.LambdaDispatcher;
import app.query2.g_2;
import app.query2.h_2;
import app.sqlitedriver.f_2;
import app.sqlitedriver.i_2;
import x7.n_2;
import z10.l_2;

public final class AccessoriesByProductQuery extends h_2 {

    public final AccessoryQueries database;
    public final String productIntegrationId;

    public AccessoriesByProductQuery(AccessoryQueries database,
                                     String productIntegrationId,
                                     l_2 mapper) {
        super(mapper);
        this.database = database;
        this.productIntegrationId = productIntegrationId;
    }

    @Override
    public <R> f_2 execute(l_2 mapper) {
        i_2 driver = database.getDriver();
        // The eight columns come in the same order that RowMapperAdapter variant 0 reads by index
        // 0 to 7, so changing this list changes what each index returns; `order` is back-quoted
        // because ORDER is an SQL keyword.
        String sql = "SELECT AccessoryEntity.accessoryIntegrationId, AccessoryEntity.productIntegrationId, " +
                "AccessoryEntity.name, AccessoryEntity.note, AccessoryEntity.thumbnail, " +
                "AccessoryEntity.link, AccessoryEntity.isMarked, AccessoryEntity.`order` " +
                "FROM AccessoryEntity\n" +
                "WHERE productIntegrationId = ?\n" +
                "ORDER BY `order` ASC";
        // The 1 matches the single ? placeholder, which is filled with productIntegrationId.
        return ((n_2) driver).executeQuery(1436757993, sql, mapper, 1,
                new LambdaDispatcher(this, 27));
    }

    @Override
    public void addListener(g_2 listener) {
        // Registers under AccessoryEntity, the only table this SELECT reads.
        i_2 driver = database.getDriver();
        ((n_2) driver).addListener(new String[]{"AccessoryEntity"}, listener);
    }

    @Override
    public void removeListener(g_2 listener) {
        i_2 driver = database.getDriver();
        ((n_2) driver).removeListener(new String[]{"AccessoryEntity"}, listener);
    }

    @Override
    public String toString() {
        return "AcmeAccessories.sq:getAccessoriesByProductId";
    }
}
