/*
 * Decides whether to show a holiday popup. The score must reach a minimum, and the current time
 * must fall inside a window whose bounds are read as longs from remote config. Both bounds come
 * from one of two key sets, picked by comparing the trimmed host with one fixed address.
 */
package com.galvelio.mobile.model.entities

import app.config.RemoteConfigApi

/**
 * Use to understand when need to show temporary popups.
 */
class TemporaryPopupControllerImpl(
    private val urlHost: String,
    private val remoteConfig: RemoteConfigApi
) : TemporaryPopupController {

    override fun isNeedShowHolidayPopup(score: Int): Boolean {
        val now = System.currentTimeMillis()
        val startDate = getStartDate()
        val endDate = getEndDate()
        // Both bounds are inclusive and compared with System.currentTimeMillis, so the config
        // values must be epoch milliseconds. A start later than the end never matches. Example: a
        // score of 8 returns false whatever the dates are.
        return score >= MIN_SCORE_FOR_TEMPORARY_ACTION && now >= startDate && now <= endDate
    }

    private fun getStartDate(): Long {
        val startDate = if (urlHost.trim() == "https://publishers.app.example")
            PUBLISHERS_TEMPORARY_POPUP_START_DATE else STAGING_TEMPORARY_POPUP_START_DATE
        return remoteConfig.getLong(startDate)
    }

    private fun getEndDate(): Long {
        val endDate = if (urlHost.trim() == "https://publishers.app.example")
            PUBLISHERS_TEMPORARY_POPUP_END_DATE else STAGING_TEMPORARY_POPUP_END_DATE
        return remoteConfig.getLong(endDate)
    }

    companion object {
        /**
         * This inclusive lower bound is public, so other code can read it.
         */
        const val MIN_SCORE_FOR_TEMPORARY_ACTION = 9

        private const val PUBLISHERS_TEMPORARY_POPUP_START_DATE = "publishers_temporary_popup_start_date"
        private const val PUBLISHERS_TEMPORARY_POPUP_END_DATE = "publishers_temporary_popup_end_date"
        private const val STAGING_TEMPORARY_POPUP_START_DATE = "staging_temporary_popup_start_date"
        private const val STAGING_TEMPORARY_POPUP_END_DATE = "staging_temporary_popup_end_date"
    }
}
