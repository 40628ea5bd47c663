/*
 * Keeps StepDurationReport rows keyed by assembly session through static helpers that go straight
 * to the ORM report DAO. save acts as an upsert by session, the readers return null on failure,
 * and each SQLException is passed to showException.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.StepDurationReport;
import com.galvelio.mobile.persistance.dao.base.GenericDao;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.List;

public class StepDurationReportDao extends GenericDao<StepDurationReport, Integer> {

    public static StepDurationReport save(StepDurationReport stepTime) {
        try {
            // An insert happens only when no row exists yet for this session; otherwise the
            // existing session rows are updated in place.
            if(getStepDurationReportDao().queryBuilder().where()
                    .eq("assembly_session", stepTime.getAssemblySession()).query().isEmpty()) {
                getStepDurationReportDao().create(stepTime);
            } else {
                UpdateBuilder<StepDurationReport, Integer> updateBuilder = getStepDurationReportDao().updateBuilder();
                // The update touches every row with this session and writes only assembly_session
                // and previous_step_number, the latter taken from getContent; other fields of
                // stepTime are not written.
                updateBuilder.where().eq("assembly_session", stepTime.getAssemblySession());
                updateBuilder.updateColumnValue("assembly_session", stepTime.getAssemblySession());
                updateBuilder.updateColumnValue("previous_step_number", stepTime.getContent());
                updateBuilder.update();
            }
        } catch (SQLException e) {
            showException(e);
        }
        return stepTime;
    }

    public static List<StepDurationReport> getAll() {
        try {
            return getStepDurationReportDao().queryForAll();
        } catch (SQLException e) {
            showException(e);
        }

        return null;
    }

    public static void deleteAll() {
        try {
            // A delete builder with no where clause removes all report rows.
            getStepDurationReportDao().deleteBuilder().delete();
        } catch (SQLException e) {
            showException(e);
        }
    }

    public static void deleteBySessionId(int id) {
        try {
            getStepDurationReportDao().delete(getStepDurationReportDao().queryBuilder().where()
                    .eq("assembly_session", id)
                    .query());
        } catch (SQLException e) {
            showException(e);
        }
    }

    public static List<StepDurationReport> getBySessionId(Integer sessionId) {
        // A null session returns null without touching the database.
        if(sessionId == null) return null;
        try {
            return getStepDurationReportDao().queryBuilder().where().eq("assembly_session", sessionId).query();
        } catch (SQLException e) {
            showException(e);
        }

        return null;
    }
}
