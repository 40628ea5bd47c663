/*
 * Declares storage for grouped product models keyed by group and manufacture name, with create and
 * delete reporting success as a boolean.
 */
package com.galvelio.mobile.persistance.dao;

import app.data.local.database.model.groupproduct.GroupProductModel;

import java.util.List;

public interface GroupProductModelDao {
    List<GroupProductModel> getGroupedProductModelBy(String name, String manufacture);

    boolean delete(GroupProductModel model);

    boolean create(GroupProductModel model);
}
