/*
 * Reacts to a receipt upload state by refreshing My Stuff after an upload and, when the upload
 * also asks for logout, closing the account menu and logging out.
 */
package com.galvelio.mobile.screen.home

class HomePageActivityUploadReceiptUpdate(
  private val activity: HomePageActivity,
) {

  /** Process the response, triggering UI events. */
  suspend operator fun invoke(uploadReceiptState: UploadReceiptState) {
    if (uploadReceiptState.isUploaded) {
      activity.updateMyStuff()
    }
    // The menu is dismissed whenever both flags hold, but logout and hiding My Stuff happen only
    // while an account is still logged in.
    if (uploadReceiptState.isUploaded && uploadReceiptState.isLogout) {
      activity.dismissAccountMenu()
      if (activity.accountManager.isLoggedIn()) {
        activity.logout()
        activity.hideMyStuff()
      }
    }
  }
}
