/*
 * Shows the accessories tooltip on the product info fragment whenever a collected state has it
 * flagged as shown.
 */
package com.galvelio.mobile.screen.guides

import app.productinfo.AccessoriesTooltipState

internal class AccessoriesTooltipCollector(
    private val fragment: GuidesFragment
) {
    suspend operator fun invoke(state: AccessoriesTooltipState) {
        if (state.isShow) {
            fragment.productInfoFragment?.showAccessoriesTooltip {
                // Dismissal goes back through the view model.
                fragment.viewModel.dismissAccessoriesTooltip()
            }
        }
    }
}
