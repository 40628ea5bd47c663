/*
 * Declares storage for ScreenOff records: adding one, listing those tied to a StepDuration, and
 * deleting a batch.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.ScreenOff;
import com.galvelio.mobile.model.entities.StepDuration;

import java.util.Collection;
import java.util.List;

public interface ScreenOffDao {
    void create(ScreenOff screenOff);

    List<ScreenOff> getScreenOffListByStepDuration(StepDuration sd);

    void remove(Collection<ScreenOff> screenOffs);
}
