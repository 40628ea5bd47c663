/*
 * Maps a 0..10 score onto 1..5 stars and decides whether to show a star-rating dialog. It decides
 * by reading a boolean from Koin-injected remote config, using one of two keys chosen by comparing
 * the trimmed host with one fixed address.
 */
package com.galvelio.mobile.model.entities

import app.config.RemoteConfigApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import errors.ErrorReporter

/**
 * This class helps to work with star rating model.
 */
class StarRatingHelper(private val urlHost: String) : KoinComponent {

    /**
     * Example: 6 gives 3 and 7 gives 4; any value outside 0..10 is reported through ErrorReporter
     * and yields 0.
     */
    fun convertNpsRatingToStars(npsRating: Int): Long {
        return when (npsRating) {
            0, 1 -> 1
            2, 3 -> 2
            4, 5, 6 -> 3
            7, 8 -> 4
            9, 10 -> 5
            else -> {
                ErrorReporter.report("Rating from NPS should be in range 0..10, but equals: $npsRating")
                0
            }
        }.toLong()
    }

    fun isShowStarRatingDialog(): Boolean {
        return getAdjustment()
    }

    private fun getAdjustment(): Boolean {
        // Only an exact match after trimming selects the first key; every other host, including a
        // blank one, uses the second.
        val isShowDialog = if (urlHost.trim() == "https://publishers.app.example")
            PUBLISHERS_STAR_RATING_ADJUSTMENT else STAGING_STAR_RATING_ADJUSTMENT
        return remoteConfig.getBoolean(isShowDialog)
    }

    /**
     * Koin resolves this lazily on first access, so a RemoteConfigApi definition must be
     * registered before isShowStarRatingDialog runs.
     */
    private val remoteConfig: RemoteConfigApi by inject()

    companion object {
        private const val PUBLISHERS_STAR_RATING_ADJUSTMENT = "prod_ask_star_rating_adjustment"
        private const val STAGING_STAR_RATING_ADJUSTMENT = "stage_ask_star_rating_adjustment"
    }
}
