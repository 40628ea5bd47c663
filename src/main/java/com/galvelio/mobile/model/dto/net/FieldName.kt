/*
 * Defines compile-time string constants that name fields, so every caller uses the same spelling
 * for each.
 */
package com.galvelio.mobile.model.dto.net

object FieldName {
    const val EMAIL = "email"
    const val FIRST_NAME = "firstName"
    const val LAST_NAME = "lastName"
    const val MATCHING_EMAIL = "matchingEmail"
    /**
     * COUNTRY, STATE and MODEL_NUMBER hold upper-case values, while the other constants hold
     * camelCase values.
     */
    const val COUNTRY = "COUNTRY"
    const val STATE = "STATE"
    const val PURCHASE_DATE = "purchaseDate"
    const val MODEL_NUMBER = "MODEL_NUMBER"
    const val SERIAL_NUM = "serialNum"
}
