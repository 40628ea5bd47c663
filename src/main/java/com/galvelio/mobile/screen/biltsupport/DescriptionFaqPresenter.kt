/*
 * Turns an FAQ answer string resource into what the description view shows. Depending on the
 * resource id, the text gets inline icons, gets the contact text substituted in as a link, or is
 * shown plain. Icon answers go through performInitDescription, and the feedback screen gets its
 * subject, body and address from string resources.
 */
package com.galvelio.mobile.screen.biltsupport

import analytics.AnalyticTracker
import interactors.ResourceInteractor
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.presenter.BasePresenter
import com.galvelio.mobile.utils.StringUtil

class DescriptionFaqPresenter(
	private val resourceInteractor: ResourceInteractor,
	private val stringUtil: StringUtil,
	private val biltSupportUtilsImpl: BiltSupportUtils,
	private val analyticTracker: AnalyticTracker
) :
	BasePresenter<DescriptionFaqView>() {
	
	/**
	 * Icon positions are computed on the same description string the view displays, so they refer
	 * to the tab-widened text.
	 */
	private fun performInitDescription(description: String, listOfIcons: List<DescriptionFaqTextIcon>) {
		view?.initDescriptionWithIcon(
			description, biltSupportUtilsImpl.getListOfDrawableResWithPosition(
				description, listOfIcons
			), 2
		)
	}
	
	fun initAnswer(descriptionFaqRes: Int) {
		val contactBiltSupportLink = resourceInteractor.getString(R.string.contact_bilt_support)
		// Each tab becomes three, e.g. "\tOpen" turns into "\t\t\tOpen", before any icon positions
		// or link substitution are worked out on it.
		val description = resourceInteractor.getString(descriptionFaqRes).replace("\t", "\t\t\t")
		// Branches match on the exact resource id passed in; any id not listed is shown as plain
		// text.
		when (descriptionFaqRes) {
			R.string.cannot_find_product_description, 2131952360 -> {
				val icons: MutableList<DescriptionFaqTextIcon> = ArrayList()
				icons.add(DescriptionFaqTextIcon.PHONE)
				icons.add(DescriptionFaqTextIcon.DOTS)
				performInitDescription(description, icons)
			}
			
			2131952352 -> {
				val icons: MutableList<DescriptionFaqTextIcon> = ArrayList()
				icons.add(DescriptionFaqTextIcon.MENU)
				performInitDescription(description, icons)
			}
			
			R.string.switch_language_mobile_description -> {
				val icons: MutableList<DescriptionFaqTextIcon> = ArrayList()
				icons.add(DescriptionFaqTextIcon.SETTINGS)
				performInitDescription(description, icons)
			}
			
			R.string.crash_description -> {
				performInitDescription(
					description, listOf(DescriptionFaqTextIcon.PHONE)
				)
			}
			
			// These two answers pass the description, the "link" key and the contact text to
			// strSubstitute. The view then gets both the result and the contact text.
			R.string.no_internet_description, R.string.laptop_description -> {
				val descriptionWithLink: String = stringUtil.strSubstitute(
					description,
					"link",
					contactBiltSupportLink
				)
				view?.initAnswerWithLink(descriptionWithLink, contactBiltSupportLink)
			}
			
			else -> {
				view?.initAnswerValue(description)
			}
		}
	}
	
	fun openBiltSupport() {
		val subject = resourceInteractor.getString(R.string.bilt_support_topic)
		val body = resourceInteractor.getString(R.string.bilt_support_body)
		val emailToAddress = resourceInteractor.getString(R.string.bilt_support_email)
		view?.openFeedbackScreen(subject, body, emailToAddress)
	}
	
	fun trackScreen(screenName: String) {
		analyticTracker.trackScreen(screenName)
	}
}
