/*
 * Declares the StatisticsMessage store: listing all messages, inserting a message and returning
 * it, and deleting one.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.StatisticsMessage;

import java.util.List;

public interface StatisticsMessageDao {

    List<StatisticsMessage> queryForAll();

    StatisticsMessage create(StatisticsMessage message);

    void delete(StatisticsMessage message);

}
