/*
 * Rebuilds the product's tabs from four marks, dropping accessories when there are none (otherwise
 * logging that tab as shown) and registrations when none are stored and the form is disabled; it
 * does nothing without a local product.
 */
package app.productinfo

import ui.tabs.MarkType
import ui.tabs.TabState

@Suppress("UNUSED")
suspend fun ProductOverviewViewModel.buildNavigationMarks() {
        val product = getLocalProduct() ?: return
        val marks = mutableListOf(
            TabState(MarkType.INSTRUCTION, activated = true),
            TabState(MarkType.ACCESSORIES),
            TabState(MarkType.REGISTRATIONS),
            TabState(MarkType.DOCUMENTS),
        )

        if (!hasAccessories()) marks.removeIf { it.tabType == MarkType.ACCESSORIES } else trackAccessoriesTabShownEvent()
        if (productDao.queryForProductRegistration(product.productId).isNullOrEmpty() && !product.registrationFormEnabled) marks.removeIf { it.tabType == MarkType.REGISTRATIONS }

        // A rebuild keeps the tab that is selected (guides on the first build).
        mutableNavigationPanelState.value.firstOrNull { it.activated }?.let { selected -> marks.replaceAll { it.copy(activated = it.tabType == selected.tabType) } }
        // If the previously activated tab was dropped above, every mark ends up inactive in the
        // published list.
        mutableNavigationPanelState.value = updateNavigationPanelMarks(marks)
    }
