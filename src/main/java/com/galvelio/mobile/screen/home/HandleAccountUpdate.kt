/*
 * Refreshes the home screen's menu user logo from an updated account.
 */
package com.galvelio.mobile.screen.home

import app.model.Account

internal suspend fun handleAccountUpdate(activity: SPHomePageActivity, account: Account) {
    activity.updateMenuUserLogo(account)
}
