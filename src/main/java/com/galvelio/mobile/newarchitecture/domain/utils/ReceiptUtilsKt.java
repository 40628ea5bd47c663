/*
 * Holds two US-locale date formatters, shared at package level: one for month-day-year names with
 * time, and one for ISO-8601-style timestamps with a literal T and no zone.
 */
package com.galvelio.mobile.newarchitecture.domain.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ReceiptUtilsKt {


    private final static String RECEIPT_BACKEND_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    private final static String RECEIPT_NAME_DATE_FORMAT = "MM-dd-yyyy HH:mm:ss";
    final static SimpleDateFormat RECEIPT_DATE_FOR_NAME_FORMATTER = new SimpleDateFormat(RECEIPT_NAME_DATE_FORMAT, Locale.US);
    final static SimpleDateFormat RECEIPT_DATE_FROM_BACKEND_FORMATTER = new SimpleDateFormat(RECEIPT_BACKEND_DATE_FORMAT, Locale.US);

}
