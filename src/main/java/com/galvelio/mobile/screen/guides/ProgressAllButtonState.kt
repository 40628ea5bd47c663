/*
 * Button visibility plus current and total progress counts, hidden and zero by default.
 */
package com.galvelio.mobile.screen.guides

data class ProgressAllButtonState(
    val visible: Boolean = false,
    val currentProgress: Int = 0,
    val totalProgress: Int = 0,
)
