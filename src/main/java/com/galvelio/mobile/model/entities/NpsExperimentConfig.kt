/*
 * Holds whether the user is in the first experiment group, plus an optional experiment id.
 */
package com.galvelio.mobile.model.entities

data class NpsExperimentConfig(val isFirstExperimentGroup: Boolean, val experimentId: String?)
