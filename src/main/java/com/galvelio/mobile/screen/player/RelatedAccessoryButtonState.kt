/*
 * Two singleton states, Visible or Gone, for the related-accessory button.
 */
package com.galvelio.mobile.screen.player

sealed class RelatedAccessoryButtonState {
    data object Visible : RelatedAccessoryButtonState()
    object Gone : RelatedAccessoryButtonState()
}
