@file:JvmName("UpdateCurrentGeolocationUseCaseImplKt")

package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import app.crashreport.BiltLoggers
import app.crashreport.CrashlyticsReport
import io.reactivex.rxjava3.core.Single
import java.util.Locale

/**
 * Logs any upstream error with the host and the device locale; doOnError then passes the same
 * error on unchanged.
 */
fun <T> Single<T>.sendCrashlyticsReportOnGeoError(
    urlHost: String
) =
    doOnError { throwable ->
        val geoErrorReportResult =
            CrashlyticsReport(
                statusCode = -1,
                customMessage = "",
                acceptLanguageHeader = Locale.getDefault().toString(),
                urlHost = urlHost,
                urlPath = null,
                bodyRequest = null,
                isDebugMode = false
            )

        BiltLoggers.biltLogger.e(throwable, geoErrorReportResult)
    }
