/*
 * Navigation actions a rating screen exposes: close, open feedback, or open the Play Store.
 */
package com.galvelio.mobile.screen.rating

interface WelcomeRatingView {
    fun closeScreen()
    fun openFeedbackScreen()
    fun openPlayStore()
}
