/*
 * Feeds the BILT Support menu and routes taps on it. initBiltSupportList pushes a fixed four-entry
 * list to the view, onItemClicked sends a tapped entry to the FAQ screen, a description screen or
 * the feedback screen, and trackScreen reports the menu itself. Every view call goes through the
 * nullable view, so nothing happens while no view is attached.
 */
package com.galvelio.mobile.screen.biltsupport

import analytics.AnalyticTracker
import com.galvelio.mobile.screen.presenter.BasePresenter
import resources.ResourceInteractor

class BiltSupportPresenter(
    private val resourceInteractor: ResourceInteractor,
    private val analyticTracker: AnalyticTracker
) : BasePresenter<BiltSupportView>() {

    fun onItemClicked(faq: Faq) {
        when (faq) {
            Faq.FAQ -> view?.openFaqScreen()
            // Description entries pass raw resource IDs plus the analytics name that the next
            // screen reports.
            Faq.BROKEN_PARTS -> {
                view?.openDescriptionFaq(
                    faq.toolbarTitleRes,
                    faq.bodyTitleRes,
                    faq.descriptionRes,
                    "BILT Support : Missing Parts"
                )
            }
            Faq.TROUBLE_FINDING_PRODUCT -> {
                view?.openDescriptionFaq(
                    faq.toolbarTitleRes,
                    faq.bodyTitleRes,
                    faq.descriptionRes,
                    "BILT Support : Trouble Finding"
                )
            }
            else -> {
                // Every other entry, which in the shown list is CONTACT, has its resources
                // resolved to strings here first.
                val menuName = resourceInteractor.getString(faq.menuNameRes)
                val bodyTitle = resourceInteractor.getString(faq.bodyTitleRes)
                val nameButton = resourceInteractor.getString(faq.nameButtonRes)
                view?.openFeedbackScreen(menuName, bodyTitle, nameButton)
            }
        }
    }

    fun initBiltSupportList() {
        val items: ArrayList<Faq> = ArrayList()
        items.add(Faq.BROKEN_PARTS)
        items.add(Faq.TROUBLE_FINDING_PRODUCT)
        items.add(Faq.CONTACT)
        items.add(Faq.FAQ)
        view?.setAdapter(items)
    }

    fun trackScreen() {
        analyticTracker.trackScreen("BILT Support")
    }

    companion object {
        const val NO_POSITION = -1
    }
}
