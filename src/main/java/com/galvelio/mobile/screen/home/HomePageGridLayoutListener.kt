/*
 * Handles My Stuff grid item events for the home activity: deleting an item and opening its
 * product details. For a logged-in user, deletion goes through a confirmation dialog whose answer
 * decides whether the item leaves the grid or the deletion buttons are shown again; a logged-out
 * user's item is removed at once.
 */
package com.galvelio.mobile.screen.home

import android.view.View
import android.widget.ProgressBar
import com.galvelio.mobile.model.vo.GridLayoutVO
import app.mystuff.removal.DeletionDialogController
import app.di2.GridLayoutItemListener

internal class HomePageGridLayoutListener(private val activity: HomePageActivity) :
  GridLayoutItemListener {

  override fun onDelete(view: View, gridLayoutVO: GridLayoutVO) {
    // The account is read once here and captured by the dialog callback below.
    val account = activity.accountManager.getAccount().value
    if (activity.accountManager.isLoggedIn()) {
      val deletionDialogController =
        DeletionDialogController(
          null,
          { confirmed ->
            activity.homePresenter.deleteMyStuffItem(gridLayoutVO, confirmed, account)
            activity.deleteNotificationsIfNeeded(gridLayoutVO, confirmed, account)
            // Presenter and notification deletion run for both answers, each told whether the user
            // confirmed.
            if (confirmed) {
              activity.removeItemAndUpdateList(view)
            } else {
              activity.showDeletionButtonsIfNecessary()
            }
          },
        )
      deletionDialogController
        .attach(activity)
        .openDeletionDialog(
          activity.supportFragmentManager,
          !activity.productRepository.isVDSFileDownloaded(gridLayoutVO.id),
        )
    } else {
      // Without login no dialog appears; the item is deleted with confirmed false yet still
      // removed from the grid.
      activity.homePresenter.deleteMyStuffItem(gridLayoutVO, false, account)
      activity.deleteNotificationsIfNeeded(gridLayoutVO, false, account)
      activity.removeItemAndUpdateList(view)
    }
  }

  override fun onItemClick(progress: ProgressBar?, gridLayoutVO: GridLayoutVO) {
    // The flag is stored before the details screen opens.
    activity.biltPreferences.putBoolean("KEY_EXIT_PRODUCT_SCREEN", true)
    activity.hideLoader()
    // The clicked item's progress bar, possibly null, is kept on the activity.
    activity.clickedMyStuffItem = progress
    activity.openProductDetails(progress, gridLayoutVO)
  }
}
