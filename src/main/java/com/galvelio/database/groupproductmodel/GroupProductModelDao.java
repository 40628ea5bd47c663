/*
 * Declares create, lookup and delete for grouped product-model rows; lookup is by product id and
 * model integration id, and writes return a boolean.
 */
package com.galvelio.database.groupproductmodel;

import java.util.List;

public interface GroupProductModelDao {
    boolean create(GroupProductModelDBO groupProductModelDBO);

    List<GroupProductModelDBO> getGroupedProductModelBy(String mProductId, String modelIntegrationId);

    boolean delete(GroupProductModelDBO groupProductModelDBO);
}
