/*
 * Stores StepDuration rows through a lazily created singleton over the ORM StepDuration DAO. Each
 * delete first queries the matching rows and then passes that list to the DAO's collection delete,
 * so every filter runs as a select followed by a delete of those rows. The two Rx methods give
 * y.create a lambda that calls the plain getter and passes its list to the emitter's onSuccess, so
 * both paths share the same query and its empty-list fallback.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.StepDuration;
import com.galvelio.mobile.persistance.dao.base.GenericDao;

import h.b.y;
import h.b.z;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class StepDurationDaoImpl extends GenericDao<StepDuration, Integer> implements StepDurationDao {
    /**
     * Set on the first getInstance call and reused after that.
     */
    private static StepDurationDaoImpl instance = null;

    private StepDurationDaoImpl() {}

    private void loadByProductIdProcedureId(int productId, int procedureId, z<List<StepDuration>> emitter) throws Exception {
        emitter.onSuccess(getByProductIdProcedureId(productId, procedureId));
    }

    private void loadByProductId(int productId, z<List<StepDuration>> emitter) throws Exception {
        emitter.onSuccess(getByProductId(productId));
    }

    public static StepDurationDaoImpl getInstance() {
        if (instance == null) {
            instance = new StepDurationDaoImpl();
        }
        return instance;
    }

    @Override
    public void deleteByAssemblyProcessId(String assemblyProcessId) {
        try {
            // Rows are selected by assembly_process_id and then removed as a batch; if none match,
            // an empty list is handed to delete.
            List<StepDuration> stepDurations = getStepDurationDao().queryBuilder().where().eq("assembly_process_id", assemblyProcessId).query();
            getStepDurationDao().delete(stepDurations);
        } catch (SQLException e) {
            showException(e);
        }
    }

    @Override
    public void deleteByProductId(int productId) {
        try {
            getStepDurationDao().delete(getStepDurationDao().queryBuilder().where()
                    .eq("product_id", productId).query());
        } catch (SQLException e) {
            showException(e);
        }
    }

    @Override
    public void deleteByProductIdProcedureId(int productId, int procedureId) {
        try {
            getStepDurationDao().delete(getStepDurationDao().queryBuilder().where()
                    .eq("product_id", productId)
                    .and()
                    .eq("procedure_id", procedureId)
                    .query());
        } catch (SQLException e) {
            showException(e);
        }
    }

    @Override
    public void deleteBySessionId(int sessionId) {
        try {
            getStepDurationDao().delete(getStepDurationDao().queryBuilder().where()
                    .eq("assembly_session", sessionId)
                    .query());
        } catch (SQLException e) {
            showException(e);
        }
    }

    @Override
    public List<StepDuration> getByProductId(int productId) {
        try {
            return getStepDurationDao().queryBuilder().where().eq("product_id", productId).query();
        } catch (SQLException e) {
            showException(e);
        }
        // Reached only when the query threw; callers get an empty list rather than null.
        return new ArrayList<>();
    }

    @Override
    public List<StepDuration> getByProductIdProcedureId(int productId, int procedureId) {
        try {
            return getStepDurationDao().queryBuilder()
                    .where()
                        .eq("product_id", productId)
                    .and()
                        .eq("procedure_id", procedureId)
                    .query();
        } catch (SQLException e) {
            showException(e);
        }
        return new ArrayList<>();
    }

    @Override
    public y<List<StepDuration>> getByProductIdProcedureIdRx(int productId, int procedureId) {
        // The emitter receives whatever getByProductIdProcedureId returns, so a failed query
        // reaches it as an empty success rather than an error.
        return y.create(emitter -> loadByProductIdProcedureId(productId, procedureId, emitter));
    }

    @Override
    public y<List<StepDuration>> getByProductIdRx(int productId) {
        return y.create(emitter -> loadByProductId(productId, emitter));
    }

    @Override
    public StepDuration save(StepDuration stepTime) {
        try {
            // createOrUpdate inserts when no row has this object's id and updates that row
            // otherwise, so save serves both new and existing durations.
            getStepDurationDao().createOrUpdate(stepTime);
        } catch (SQLException e) {
            showException(e);
        }
        return stepTime;
    }
}
