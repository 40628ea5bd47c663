/*
 * Holds one icon placeholder's inclusive character range within sourceText and the drawable drawn
 * there.
 */
package com.galvelio.mobile.screen.biltsupport

import androidx.annotation.DrawableRes

data class DescriptionFaqIconPosition(
    val sourceText: String,
    val startPosition: Int,
    val endPosition: Int,
    @param:DrawableRes val drawableRes: Int
)
