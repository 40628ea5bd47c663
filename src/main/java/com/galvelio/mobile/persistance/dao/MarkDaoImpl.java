/*
 * Stores and lists Mark rows through ORMLite via a single shared INSTANCE. Queries filter on
 * procedure and product, and optionally on step number, with all conditions combined by AND. On
 * SQLException they report through showException and return an empty list.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.Mark;
import com.galvelio.mobile.persistance.dao.base.GenericDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class MarkDaoImpl extends GenericDao<Mark, Integer> implements MarkDao {

    public static final MarkDaoImpl INSTANCE = new MarkDaoImpl();

    private MarkDaoImpl() {
    }

    @Override
    public void create(Mark mark) {
        try {
            getMarkDao().create(mark);
        } catch (SQLException e) {
            showException(e);
        }
    }

    @Override
    public List<Mark> queryByProductIdByProcedureId(int productActualId, int procedureId) {
        // Preset to an empty list so that a failed query returns empty rather than null.
        List<Mark> marks = new ArrayList<>();
        try {
            marks = getMarkDao().queryBuilder().where()
                    .eq("FIELD_PROCEDURE_ID", procedureId)
                    .and()
                    .eq("FIELD_PRODUCT_ID", productActualId)
                    .query();
        } catch (SQLException e) {
            showException(e);
        }
        return marks;
    }

    @Override
    public List<Mark> queryByProcedureIdStepNumber(int productId, int procedureId, int stepNumber) {
        List<Mark> marks = new ArrayList<>();
        try {
            // Adds the step number to the same procedure and product filter, so only the marks on
            // that one step come back.
            marks = getMarkDao().queryBuilder().where()
                    .eq("FIELD_PROCEDURE_ID", procedureId)
                    .and()
                    .eq("FIELD_STEP_NUMBER", stepNumber)
                    .and()
                    .eq("FIELD_PRODUCT_ID", productId)
                    .query();
        } catch (SQLException e) {
            showException(e);
        }
        return marks;
    }
}
