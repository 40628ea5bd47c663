/*
 * Stores PlayerExit rows and lists them by step, holding one lazily built instance in a static
 * field; database errors are passed to showException, not thrown.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.PlayerExit;
import com.galvelio.mobile.model.entities.StepDuration;
import com.galvelio.mobile.persistance.dao.base.GenericDao;
import com.galvelio.mobile.utils.ErrorLogger;

import java.sql.SQLException;
import java.util.List;

public class PlayerExitDaoImpl extends GenericDao<PlayerExit, Integer> implements PlayerExitDao {
    private static PlayerExitDaoImpl instance;

    private PlayerExitDaoImpl() {

    }

    public static PlayerExitDaoImpl getInstance() {
        if (instance == null) {
            ErrorLogger.d(" Created "+PlayerExitDaoImpl.class.getSimpleName() +" instance" );
            instance = new PlayerExitDaoImpl();
        }

        return instance;
    }

    @Override
    public void create(PlayerExit playerExit) {
        try {
            // A failed insert returns normally after showException.
            getPlayerExitDao().create(playerExit);
        } catch (SQLException e) {
            showException(e);
        }
    }

    @Override
    public List<PlayerExit> getPlayerExitListByStepDuration(StepDuration stepDuration) {
        try {
            // Matches the step_duration foreign column against the given StepDuration's id and
            // returns every matching row; if the query throws, the method returns null, so callers
            // must handle null.
            return getPlayerExitDao().queryBuilder().where().eq("step_duration", stepDuration).query();
        } catch (SQLException e) {
            showException(e);
        }
        return null;
    }
}
