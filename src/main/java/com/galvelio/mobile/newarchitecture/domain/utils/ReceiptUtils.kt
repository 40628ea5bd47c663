package com.galvelio.mobile.newarchitecture.domain.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The backend's receipt upload date (as app.util4.dateStringToTimeMillis reads it) and the date in a new receipt's name
// (as ReceiptCameraViewModel writes it).
private val RECEIPT_DATE_FROM_BACKEND_FORMATTER = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
private val RECEIPT_DATE_FOR_NAME_FORMATTER = SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.US)

object ReceiptUtils {

    fun dateToTimeMillis(date: String): Long {
        // The !! throws if parsing yields null instead of returning a fallback time.
        return RECEIPT_DATE_FROM_BACKEND_FORMATTER.parse(date)!!.time
    }

    fun createReceiptName(prefix: String, timeMillis: Long) =
        "$prefix ${RECEIPT_DATE_FOR_NAME_FORMATTER.format(Date(timeMillis))}"
}
