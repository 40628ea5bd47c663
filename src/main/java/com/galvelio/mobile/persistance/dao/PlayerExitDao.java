/*
 * Contract for storing PlayerExit records and listing those tied to a StepDuration.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.PlayerExit;
import com.galvelio.mobile.model.entities.StepDuration;

import java.util.List;

public interface PlayerExitDao {

    void create(PlayerExit playerExit);

    List<PlayerExit> getPlayerExitListByStepDuration(StepDuration stepDuration);
}
