/*
 * Declares storage for player exit rows, created one at a time and listed by their step duration.
 */
package com.galvelio.database.playerexit;

import com.galvelio.database.stepduration.StepDurationDBO;

import java.util.List;

public interface PlayerExitDao {
    void create(PlayerExitDBO playerExitDBO);

    List<PlayerExitDBO> getPlayerExitListByStepDuration(StepDurationDBO stepDuration);
}
