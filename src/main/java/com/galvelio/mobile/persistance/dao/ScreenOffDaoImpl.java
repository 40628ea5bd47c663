/*
 * Backs ScreenOffDao with the ORMLite Dao from getScreenOffDao(), reached through a lazily created
 * shared instance. Failures on create and remove are handed to showException and swallowed, so
 * callers see no error.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.ScreenOff;
import com.galvelio.mobile.model.entities.StepDuration;
import com.galvelio.mobile.persistance.dao.base.GenericDao;
import com.galvelio.mobile.utils.ErrorLogger;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

public class ScreenOffDaoImpl extends GenericDao<ScreenOff, Integer> implements ScreenOffDao {
    private static ScreenOffDaoImpl instance;

    private ScreenOffDaoImpl() {
    }

    /**
     * Builds and logs the single instance on the first call; later calls return that same object.
     */
    public static ScreenOffDaoImpl getInstance() {
        if (instance == null) {
            ErrorLogger.d(" Created " + ScreenOffDaoImpl.class.getSimpleName() + " instance");
            instance = new ScreenOffDaoImpl();
        }
        return instance;
    }

    @Override
    public void create(final ScreenOff screenOff) {
        try {
            getScreenOffDao().create(screenOff);
        } catch (SQLException e) {
            showException(e);
        }
    }

    /**
     * Queries by the step_duration column. On SQLException it returns null rather than an empty
     * list, so callers must check for null.
     */
    @Override
    public List<ScreenOff> getScreenOffListByStepDuration(final StepDuration sd) {
        try {
            return getScreenOffDao().queryBuilder().where().eq("step_duration", sd).query();
        } catch (SQLException e) {
            showException(e);
            return null;
        }
    }

    /**
     * Deletes the whole collection in one Dao call; a failure is logged and not rethrown.
     */
    @Override
    public void remove(final Collection<ScreenOff> screenOffs) {
        try {
            getScreenOffDao().delete(screenOffs);
        } catch (SQLException e) {
            showException(e);
        }
    }
}
