/*
 * Stores PlayerEnter rows through the table DAO from GenericDao, holding one lazily built instance
 * in a static field.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.PlayerEnter;
import com.galvelio.mobile.model.entities.StepDuration;
import com.galvelio.mobile.persistance.dao.base.GenericDao;
import com.galvelio.mobile.utils.ErrorLogger;

import java.sql.SQLException;
import java.util.List;

public class PlayerEnterDaoImpl extends GenericDao<PlayerEnter, Integer> implements PlayerEnterDao {
    private static PlayerEnterDaoImpl instance;

    private PlayerEnterDaoImpl() {
    }

    public static PlayerEnterDaoImpl getInstance() {
        if (instance == null) {
            // Logs only when the instance is built, so each log line marks a newly created
            // instance.
            ErrorLogger.d(" Created " + PlayerEnterDaoImpl.class.getSimpleName() + " instance");
            instance = new PlayerEnterDaoImpl();
        }

        return instance;
    }

    @Override
    public void create(PlayerEnter playerEnter) {
        try {
            // An SQLException goes to showException rather than to the caller, so a failed insert
            // still returns normally.
            getPlayerEnterDao().create(playerEnter);
        } catch (SQLException e) {
            showException(e);
        }
    }

    @Override
    public List<PlayerEnter> getPlayerEnterListByStepDuration(StepDuration stepDuration) {
        return null;
    }


}
