package com.galvelio.mobile.newarchitecture.domain.utils

import java.util.Date

object ReceiptUtils {

    fun dateToTimeMillis(date: String): Long {
        // The !! throws if parsing yields null instead of returning a fallback time.
        return RECEIPT_DATE_FROM_BACKEND_FORMATTER.parse(date)!!.time
    }

    fun createReceiptName(prefix: String, timeMillis: Long) =
        "$prefix ${RECEIPT_DATE_FOR_NAME_FORMATTER.format(Date(timeMillis))}"
}
