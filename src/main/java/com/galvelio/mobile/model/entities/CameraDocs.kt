/*
 * Holds one immutable Boolean flag, visibilityCameraMark, with data-class equality and copy.
 */
package com.galvelio.mobile.model.entities

data class CameraDocs(
    val visibilityCameraMark: Boolean
)
