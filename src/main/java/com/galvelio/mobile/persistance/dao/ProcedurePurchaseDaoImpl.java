/*
 * Static helpers that insert ProcedurePurchase rows and delete or list them by Attribute through
 * the attribute_id foreign column. No instance is needed, and SQLException is passed to
 * showException instead of being thrown.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.Attribute;
import com.galvelio.mobile.model.entities.ProcedurePurchase;
import com.galvelio.mobile.persistance.dao.base.GenericDao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ProcedurePurchaseDaoImpl extends GenericDao<ProcedurePurchase, Integer> {

    public static ProcedurePurchase create(ProcedurePurchase procedurePurchase) {

        try {
            getProcedurePurchaseDao().create(procedurePurchase);
        } catch (SQLException e) {
            showException(e);
        }

        // The argument is returned as given, even if the insert failed.
        return procedurePurchase;
    }

    public static void deleteByAttribute(Attribute attribute) {
        try {
            DeleteBuilder<ProcedurePurchase, Integer> deleteBuilder =
                    getProcedurePurchaseDao().deleteBuilder();

            deleteBuilder.where().eq("attribute_id", attribute);
            deleteBuilder.delete();
        } catch (SQLException e) {
            showException(e);
        }
    }

    public static List<ProcedurePurchase> queryProcedurePurchaseByAttribute(Attribute attribute) {
        // Stays an empty list when the query throws, so this method never returns null.
        List<ProcedurePurchase> result = new ArrayList<>();
        try {
            result = getProcedurePurchaseDao().queryBuilder()
                    .where()
                    .eq("attribute_id", attribute)
                    .query();
        } catch (SQLException e) {
            showException(e);
        }

        return result;
    }
}
