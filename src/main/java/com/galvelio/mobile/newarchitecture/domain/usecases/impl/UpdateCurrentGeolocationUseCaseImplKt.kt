/*
 * Adds a Single extension that logs any error through the shared logger, attaching a report built
 * from the default locale and the given URL host. Because doOnError only observes the signal, the
 * error still reaches downstream subscribers and success values pass through untouched.
 */
@file:JvmName("UpdateCurrentGeolocationUseCaseImplKt")

package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import app.crashreport.BiltLoggers
import app.crashreport.CustomCrashlyticsReport
import io.reactivex.rxjava3.core.Single
import java.util.Locale

fun <T : Any> Single<T>.sendCrashlyticsReportOnGeoError(
    urlHost: String
) =
    doOnError { throwable ->
        val geoErrorReportResult =
            CustomCrashlyticsReport(
                productId = null,
                countryCode = "",
                userLocale = Locale.getDefault().toString(),
                urlHost = urlHost,
                modelId = null,
                manufacturerId = null,
                isLoggingEnabled = false
            )

        BiltLoggers.biltLogger.e(throwable, geoErrorReportResult)
    }
