/*
 * Runs when an animation ends: it tracks the My Stuff screen, shows the My Stuff panel and its
 * home button, hides the notification button, clears the grid and asks the presenter to reload
 * tablet items.
 */
package com.galvelio.mobile.screen.home

import android.animation.Animator
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import android.animation.AnimatorListenerAdapter

internal class HomePageActivityMyStuffAnimationListener(
  private val activity: HomePageActivity,
) : AnimatorListenerAdapter() {
  override fun onAnimationEnd(animation: Animator) {
    activity.homePresenter.trackScreen("My Stuff")

    activity.myStuffView?.makeVisible()
    activity.myStuffHomeButton?.makeVisible()
    activity.notificationButton?.makeGone()

    // Clear old items
    activity.myStuffGridLayout?.removeAllViews()

    // For a logged-in, connected user the empty view is shown and the product view hidden before
    // items load; otherwise both keep their current visibility.
    if (activity.accountManager.isLoggedIn() &&
      activity.connectorService.isConnected
    ) {
      activity.myStuffEmptyView?.makeVisible()
      activity.myStuffProductsView?.makeGone()
    }

    // Items load only once the session check answers, with its result passed on.
    activity.checkSession { isSuccess ->
      activity.homePresenter.loadTabletMyStuffItems(isSuccess)
    }

    // The flag is set last, after the load has been requested.
    activity.isMyStuffShowed = true
  }
}
