/*
 * Clicks a view silently, then turns its sound effects back on whatever their earlier setting was.
 */
package com.galvelio.mobile.utils

import android.view.View

fun View.performClickWithoutSound(){
    isSoundEffectsEnabled = false
    performClick()
    isSoundEffectsEnabled = true
}
