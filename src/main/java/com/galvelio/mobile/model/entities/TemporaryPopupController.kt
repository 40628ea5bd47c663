/*
 * Defines the contract for deciding from a score whether a holiday popup should appear.
 */
package com.galvelio.mobile.model.entities

interface TemporaryPopupController {
    fun isNeedShowHolidayPopup(score: Int): Boolean
}
