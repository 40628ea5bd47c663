/*
 * Persists StatisticsMessage rows through one shared instance, handing create, delete and full
 * reads to the ORM DAO that GenericDao supplies. Each SQLException goes to showException instead
 * of being thrown, so create and queryForAll return a value even when the database call fails.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.StatisticsMessage;
import com.galvelio.mobile.persistance.dao.base.GenericDao;
import com.galvelio.mobile.utils.ErrorLogger;

import java.sql.SQLException;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class StatisticsMessageDaoImpl extends GenericDao<StatisticsMessage, Integer> implements StatisticsMessageDao {

    /**
     * Eagerly built singleton; the private constructor keeps this the only instance.
     */
    public static final StatisticsMessageDaoImpl INSTANCE = new StatisticsMessageDaoImpl();

    private StatisticsMessageDaoImpl() {

    }

    @NotNull
    @Override
    public StatisticsMessage create(@NotNull StatisticsMessage message) {
        // Logged before the insert, so the line appears even if the insert then fails.
        ErrorLogger.info("StatisticsMessage created: " + message);
        try {
            getStatisticsMessageDao().create(message);
        } catch (SQLException e) {
            showException(e);
        }
        // The argument comes back even when the insert failed, so callers cannot tell success from
        // this value.
        return message;
    }

    @Override
    public void delete(@NotNull StatisticsMessage message) {
        ErrorLogger.info("StatisticsMessage deleted: " + message);
        try {
            getStatisticsMessageDao().delete(message);
        } catch (SQLException e) {
            showException(e);
        }

    }

    @NotNull
    @Override
    public List<StatisticsMessage> queryForAll() {
        // Kotlin's immutable empty list is what callers get when the query throws.
        List<StatisticsMessage> statisticMessages = CollectionsKt.emptyList();
        try {

            statisticMessages = getStatisticsMessageDao().queryForAll();

        } catch (SQLException e) {
            showException(e);
        }
        return statisticMessages;
    }

}
