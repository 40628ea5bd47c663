/*
 * Reads Datadog credentials from a bundled asset and, when they are present, initializes the SDK,
 * tracing, RUM and session replay in that order, with sample rates taken from remote config for
 * the current host. The SDK must be initialized before Trace, Rum and SessionReplay are enabled.
 * startScreen and stopScreen report to the global RUM monitor, so they depend on init having
 * enabled RUM. The companion offers static helpers for the HTTP layer: a traced-hosts map built
 * from a stored URL host, and a listener that logs each intercepted request. RUM errors pass
 * through ErrorEventMapper before they are sent.
 */
package com.galvelio.mobile.utils.analytics.datadog

import android.content.Context
import android.util.Log
import app.config.RemoteConfigApi
import app.crashreport.biltLogger
import app.download4.ConnectorService
import app.accessories4.BiltPreferences
import com.galvelio.mobile.utils.analytics.datadog.model.DatadogConfigs
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.okhttp.trace.TracedRequestListener
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumConfiguration
import com.datadog.android.rum.tracking.ActivityViewTrackingStrategy
import com.datadog.android.sessionreplay.SessionReplay
import com.datadog.android.sessionreplay.SessionReplayConfiguration
import com.datadog.android.sessionreplay.TextAndInputPrivacy
import com.datadog.android.sessionreplay.material.MaterialExtensionSupport
import com.datadog.android.trace.AndroidTracer
import com.datadog.android.trace.Trace
import com.datadog.android.trace.TraceConfiguration
import com.datadog.android.trace.TracingHeaderType
import io.opentracing.Span
import io.opentracing.util.GlobalTracer
import kotlinx.serialization.json.Json
import okhttp3.Request
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DatadogAnalyticsImpl(
    private val applicationContext: Context,
    private val remoteConfig: RemoteConfigApi,
    private val connectorService: ConnectorService
) : DatadogAnalytics {

    override fun init() {
        // A null result, from a missing, empty or unparsable asset, turns init into a no-op and
        // leaves every SDK feature disabled.
        val datadogConfigs = getDatadogConfigs()
        datadogConfigs?.let {
            val clientToken = it.clientToken
            val environment = "BILT-PROD"
            val variant = "BILT-ANDROID"

            // The environment and variant are fixed strings, and only the client token comes from
            // the asset; events go to the US1 site.
            val config = Configuration.Builder(
                clientToken = clientToken,
                env = environment,
                variant = variant
            ).useSite(DatadogSite.US1)
                .build()

            // Consent is granted up front, so collected data is uploaded without a separate
            // consent step.
            Datadog.initialize(
                applicationContext,
                config,
                TrackingConsent.GRANTED
            )

            Trace.enable(
                TraceConfiguration.Builder()
                    .build()
            )

            // A partial flush threshold of 1 lets finished spans be flushed early, and bundling
            // with RUM links traces to the active RUM session.
            val tracerBuilder = AndroidTracer.Builder()
                .setPartialFlushThreshold(1)
                .setBundleWithRumEnabled(true)
            // registerIfAbsent keeps any tracer that is already registered, so calling init again
            // does not replace it. The header types are the same ones getHost assigns to the
            // traced host.
            GlobalTracer.registerIfAbsent(
                tracerBuilder
                    .setTracingHeaderTypes(
                        setOf(
                            TracingHeaderType.DATADOG, TracingHeaderType.B3,
                            TracingHeaderType.B3MULTI, TracingHeaderType.TRACECONTEXT
                        )
                    )
                    .build()
            )

            val applicationIdX = datadogConfigs.applicationId
            val rumBuilder = RumConfiguration
                .Builder(applicationIdX)

            // Both sample rates are looked up by host, so each backend host can sample a different
            // share of sessions.
            val sampleRate = remoteConfig.getDatadogSessionSampleRate(connectorService.getUrlHost())

            // Long tasks are reported above a 1 ms threshold, activities become views with their
            // intent extras attached (the true argument), and background events are kept.
            val rumConfig = rumBuilder.setSessionSampleRate(sampleRate)
                .trackUserInteractions()
                .trackLongTasks(1L)
                .useViewTrackingStrategy(
                    ActivityViewTrackingStrategy(
                        true
                    )
                )
                .trackBackgroundEvents(true)
                .setErrorEventMapper(ErrorEventMapper)
                .build()

            Rum.enable(rumConfig)

            // Enable Session Replay

            val sessionReplaySampleRate = remoteConfig.getDatadogSessionReplaySampleRate(connectorService.getUrlHost())
            // Material components get replay support, and sensitive inputs are masked in
            // recordings.
            val sessionReplayConfig = SessionReplayConfiguration
                .Builder(sessionReplaySampleRate)
                .addExtensionSupport(MaterialExtensionSupport())
                .setTextAndInputPrivacy(TextAndInputPrivacy.MASK_SENSITIVE_INPUTS)
                .build()

            SessionReplay.enable(sessionReplayConfig)

            // Verbosity is set last, after every feature is enabled.
            Datadog.setVerbosity(Log.INFO)
        }
    }

    /**
     * Opens a RUM view under screenKey, and stopScreen must receive the same key to close it.
     */
    override fun startScreen(screenKey: String, screenName: String, screenAttributes: Map<String, String>) {
        val globalRumMonitor = GlobalRumMonitor.get()
        globalRumMonitor.startView(
            key = screenKey,
            name = screenName,
            attributes = screenAttributes,
        )
    }

    override fun stopScreen(screenKey: String, screenAttributes: Map<String, String>) {
        val globalRumMonitor = GlobalRumMonitor.get()
        globalRumMonitor.stopView(
            key = screenKey,
            attributes = screenAttributes,
        )
    }

    /**
     * Returns null when the asset is absent, empty or fails to parse. Any exception, including one
     * from listing or opening assets, is logged instead of thrown.
     */
    private fun getDatadogConfigs(): DatadogConfigs? {
        try {
            val assets = applicationContext.assets
            // Listing the asset root first means open is never called for a file that is not
            // bundled.
            val isDatadogInfoExist = assets.list("")?.contains("DatadogInfo.json") ?: false
            if (!isDatadogInfoExist) return null

            val configs = assets.open("DatadogInfo.json").bufferedReader().use { it.readText() }
            val parsed = if (configs.isNotEmpty()) {
                try {
                    // Unknown keys are ignored, so extra fields in the asset do not make decoding
                    // fail.
                    Json { ignoreUnknownKeys = true }.decodeFromString(DatadogConfigs.serializer(), configs)
                } catch (e: Throwable) {
                    biltLogger.e(e)
                    null
                }
            } else {
                null
            }
            return parsed
        } catch (e: Throwable) {
            biltLogger.e(e)
        }
        return null
    }

    companion object : KoinComponent {

        /**
         * This is injected lazily through Koin, so Koin must be started before getHost first runs.
         */
        private val biltPreferences: BiltPreferences by inject()

        @JvmStatic
        fun getHost(): Map<String, Set<TracingHeaderType>> {
            val target = biltPreferences.getString("KEY_URL_HOST", "")
            val tracedHosts: Map<String, Set<TracingHeaderType>> = mapOf(
                Pair(
                    target.let { if (it.isNotEmpty()) it.substring(8) else "" }, setOf(
                        TracingHeaderType.DATADOG, TracingHeaderType.B3,
                        TracingHeaderType.B3MULTI, TracingHeaderType.TRACECONTEXT
                    )
                )
            )
            return tracedHosts
        }

        @JvmStatic
        fun getTracedRequestListener(): TracedRequestListener {
            // The listener only writes the request, span, response and throwable to the debug log.
            // It leaves the span unchanged.
            return object : TracedRequestListener {
                override fun onRequestIntercepted(
                    request: Request,
                    span: Span,
                    response: Response?,
                    throwable: Throwable?
                ) {
                    Log.d(
                        "Datadog", """
                            |TracedRequestListener - request: $request; 
                            |span: $span; 
                            |response: $response;
                            |throwable: $throwable
                        """.trimMargin()
                    )
                }
            }
        }
    }
}
