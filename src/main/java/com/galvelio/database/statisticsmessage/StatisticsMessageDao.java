/*
 * Declares create, list-all and delete for statistics messages; create returns a
 * StatisticsMessageDBO.
 */
package com.galvelio.database.statisticsmessage;

import java.util.List;

public interface StatisticsMessageDao {

    StatisticsMessageDBO create(StatisticsMessageDBO statisticsMessageDBO);

    List<StatisticsMessageDBO> queryForAll();

    void delete(StatisticsMessageDBO statisticsMessageDBO);
}
