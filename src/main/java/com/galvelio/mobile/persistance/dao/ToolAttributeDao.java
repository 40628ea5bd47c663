/*
 * Gives static access to ToolAttributes rows: reading all of them and changing one column of the
 * row with a given id.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.ToolAttributes;
import com.galvelio.mobile.persistance.dao.base.GenericDao;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ToolAttributeDao extends GenericDao<ToolAttributes, Integer>  {

    public static List<ToolAttributes> queryForAll() {
        try {
            return getToolAttributes().queryForAll();
        } catch (SQLException e) {
            showException(e);
        }
        return new ArrayList<>();
    }

    /**
     * Returns the number of rows updated, so 0 means no row has this id and -1 means a
     * SQLException occurred; column is used as a raw column name.
     */
    public static int update(int databaseId, String column, Object value) {
        try {
            UpdateBuilder<ToolAttributes, Integer> updateBuilder = getToolAttributesDao().updateBuilder();
            updateBuilder.where().eq("id", databaseId);
            updateBuilder.updateColumnValue(column, value);
            return  updateBuilder.update();
        } catch (SQLException e) {
            showException(e);
        }
        return -1;
    }
}
