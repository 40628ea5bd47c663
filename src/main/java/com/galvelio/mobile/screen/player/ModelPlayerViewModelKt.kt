/*
 * Maps a step's accessory list to Empty when it has none, otherwise Success.
 */
package com.galvelio.mobile.screen.player

import app.accessory.Accessory

internal fun List<Accessory>.toStepRelatedAccessoriesState(): StepRelatedAccessoriesState =
    if (isEmpty()) StepRelatedAccessoriesState.Empty
    else StepRelatedAccessoriesState.Success
