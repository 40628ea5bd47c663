package com.galvelio.database.stepdurationreport;

import java.util.List;

public interface StepDurationReportDao {

    StepDurationReportDBO save(StepDurationReportDBO stepDurationReportDBO);

    List<StepDurationReportDBO> getAll();

    /**
     * Removes every stored report.
     */
    void deleteAll();

    /**
     * Removes the stored report of one assembly session.
     */
    void deleteBySessionId(int assemblySession);
}
