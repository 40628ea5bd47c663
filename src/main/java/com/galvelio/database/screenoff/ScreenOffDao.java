/*
 * Declares storage of screen-off records tied to a step duration: creation one at a time, lookup
 * by StepDurationDBO, and removal of a whole collection.
 */
package com.galvelio.database.screenoff;

import com.galvelio.database.stepduration.StepDurationDBO;

import java.util.Collection;
import java.util.List;

public interface ScreenOffDao {

    void create(ScreenOffDBO screenOffDBO);

    List<ScreenOffDBO> getScreenOffListByStepDuration(StepDurationDBO stepDurationDBO);

    void remove(Collection<ScreenOffDBO> screenOffCollection);

}
