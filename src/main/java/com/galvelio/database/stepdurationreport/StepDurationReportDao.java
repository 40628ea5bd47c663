package com.galvelio.database.stepdurationreport;

import java.util.List;

public interface StepDurationReportDao {

    StepDurationReportDBO save(StepDurationReportDBO stepDurationReportDBO);

    List<StepDurationReportDBO> getAll();

    /**
     * Removes every stored report. No per-item delete exists.
     */
    void deleteAll();
}
