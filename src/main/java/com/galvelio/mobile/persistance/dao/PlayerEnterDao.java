/*
 * Contract for storing PlayerEnter records and for listing the ones that belong to a given
 * StepDuration.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.PlayerEnter;
import com.galvelio.mobile.model.entities.StepDuration;

import java.util.List;

public interface PlayerEnterDao {

    void create(PlayerEnter playerEnter);

    List<PlayerEnter> getPlayerEnterListByStepDuration(StepDuration stepDuration);

}
