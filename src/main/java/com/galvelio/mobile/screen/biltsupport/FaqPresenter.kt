/*
 * Builds the fixed, ordered FAQ list for the view and turns item taps into navigation. Each tap
 * passes the item's title, body title and description resources, plus a tracker string that
 * SupportFaqs returns for the item's list position.
 */
package com.galvelio.mobile.screen.biltsupport

import analytics.AnalyticTracker
import analytics.SupportFaqs
import interactors.ResourceInteractor
import com.galvelio.mobile.screen.presenter.BasePresenter

class FaqPresenter(
	private val resourceInteractor: ResourceInteractor,
	private val analyticsTracker: AnalyticTracker
) : BasePresenter<FaqView>() {
	private val bag = Y8.a_2()
	
	fun initFaqItems() {
		// Insertion order sets each row's pos and so its tracker string. There are eight items in
		// both cases, e.g. CRASH is at index 6, and only the language entry differs between tablet
		// and phone.
		val items = ArrayList<Faq>()
		items.add(Faq.CANNOT_FIND_PRODUCT)
		items.add(Faq.NO_INTERNET)
		items.add(Faq.CONTACT_MANUFACTURER)
		items.add(Faq.REPLACE_PARTS)
		if (resourceInteractor.isTablet()) items.add(Faq.SWITCH_LANGUAGE_TABLET)
		else items.add(Faq.SWITCH_LANGUAGE_MOBILE)
		items.add(Faq.LAPTOP)
		items.add(Faq.CRASH)
		items.add(Faq.PAPER_INSTRUCTIONS)
		view?.setAdapter(items)
	}
	
	fun onItemClicked(faq: Faq, pos: Int) {
		view?.openDescriptionFaq(
			faq.toolbarTitleRes, faq.bodyTitleRes, faq.descriptionRes, SupportFaqs.getBiltSupportFaqWithId(pos)
		)
	}
	
	fun onBackClicked() {
		view?.closeScreen()
	}
	
	fun cleanBag() {
		bag.clear()
	}
	
	fun trackScreen() {
		analyticsTracker.trackScreen("Acme Support : FAQ")
	}
}
