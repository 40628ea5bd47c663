/*
 * Starts the Adjust attribution SDK when a remote feature-toggle JSON has enabled set to true,
 * using an app token read from a JSON file in the app's assets. init checks the remote settings,
 * loads the token, builds an AdjustConfig with COPPA and Play kids flags, session listeners and a
 * log level, starts the SDK, marks isInit and registers the activity lifecycle callbacks held by
 * Services. onPause and onResume forward lifecycle events to the SDK and re-check remote config on
 * each call. The stored Context must be the Application, because init casts it to register those
 * callbacks.
 */
package com.galvelio.mobile.utils.analytics.adjustanalytics

import android.app.Application
import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.utils.FirebaseFeatureToggle
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.utils.analytics.adjustanalytics.model.AdjustSettingsDTO
import com.galvelio.mobile.utils.analytics.adjustanalytics.model.AdjustToken
import logging.Logger
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.io.IOException

internal class AdjustAnalyticsImpl private constructor(
    private val applicationContext: Context,
    private val firebaseFeatureToggle: FirebaseFeatureToggle,
    private val labsModeModule: LabsModeModule,
    private val logger: Logger
) : AdjustAnalytics {

    private var isInit: Boolean = false

    /**
     * Sandbox is chosen only when a preprod build also has analytics turned on in labs mode; every
     * other case reports to production.
     */
    private fun getEnvironment(): String {
        return if (isPreprodBuild() && labsModeModule.isAnalyticsEnabled(applicationContext)) {
            AdjustConfig.ENVIRONMENT_SANDBOX
        } else {
            AdjustConfig.ENVIRONMENT_PRODUCTION
        }
    }

    /**
     * Returns null when listing the assets fails, the file is absent, the file is empty, or the
     * JSON cannot be decoded into AdjustToken; decode errors are logged and not thrown.
     */
    private fun getToken(): AdjustToken? {
        var adjustSettingsJson = ""
        try {
            // Listing the asset root first lets a missing file return null without depending on
            // open throwing.
            val filesList = applicationContext.assets?.list("")
            if (filesList?.contains(ADJUST_SETTINGS_FILE) == true) {
                adjustSettingsJson = applicationContext.assets.open(ADJUST_SETTINGS_FILE)
                    .bufferedReader().use { reader ->
                        reader.readText()
                    }
            } else {
                return null
            }
        } catch (e: IOException) {
            logger.e(e)
            return null
        }
        return if (adjustSettingsJson.isNotEmpty()) {
            // ignoreUnknownKeys lets the settings file carry fields that AdjustToken does not
            // declare.
            val json = Json { ignoreUnknownKeys = true }
            runCatching {
                json.decodeFromString<AdjustToken?>(adjustSettingsJson)
            }.onFailure { Services.logger.e(it) }.getOrNull()
        } else {
            null
        }
    }

    private fun getLogLevel(): LogLevel {
        return if (isPreprodBuild()) {
            LogLevel.VERBOSE
        } else {
            LogLevel.SUPRESS
        }
    }

    private fun isPreprodBuild(): Boolean {
        return false
    }

    private fun setSessionFailureListener(adjustConfig: AdjustConfig) {
        adjustConfig.setOnSessionTrackingFailedListener { failure ->
            logger.d(TAG, "Session Failure: $failure")
        }
    }

    private fun setSessionSuccessListener(adjustConfig: AdjustConfig) {
        adjustConfig.setOnSessionTrackingSucceededListener { success ->
            logger.d(TAG, "Session Success: $success")
        }
    }

    /**
     * When remote config is off or no token can be read, this only logs and the SDK is never
     * started.
     */
    override fun init() {
        if (isEnabledInRemoteConfig()) {
            val token = getToken()
            val environment = getEnvironment()
            if (environment.isEmpty()) return
            if (token != null) {
                val adjustConfig = AdjustConfig(applicationContext, token.token, environment).apply {
                    setCoppaCompliantEnabled(true)
                    setPlayStoreKidsAppEnabled(true)
                    setSessionSuccessListener(this)
                    setSessionFailureListener(this)
                    setLogLevel(this@AdjustAnalyticsImpl.getLogLevel())
                }
                // The config is fully built before onCreate, and isInit turns true only after the
                // SDK has been started.
                Adjust.onCreate(adjustConfig)
                isInit = true
                setEnabled(true)
                (applicationContext as Application).registerActivityLifecycleCallbacks(
                    Services.adjustAnalyticsCallbacks
                )
            }else {
                logger.d(TAG, "Token is not valid")
            }
        }else {
            logger.d(TAG, "Adjust analytics is not enabled in remote config")
        }
    }

    /**
     * Parses the feature-toggle string on every call, so an empty string, malformed JSON or a
     * missing enabled value all give false. For example, {"enabled":true,"extra":1} gives true
     * because unknown keys are ignored.
     */
    override fun isEnabledInRemoteConfig(): Boolean {
        val adjustSettingsDTO = firebaseFeatureToggle.adjustSettings.let { adjustSettings ->
            if (adjustSettings.isNotEmpty()) {
                val json = Json { ignoreUnknownKeys = true }
                runCatching {
                    json.decodeFromString<AdjustSettingsDTO>(adjustSettings)
                }.onFailure { Services.logger.e(it) }.getOrNull()
            } else {
                null
            }
        }
        return adjustSettingsDTO?.enabled ?: false
    }

    override fun isInit(): Boolean {
        return isInit
    }

    /**
     * Forwards the pause only when remote config is enabled. In a preprod build it also needs
     * labs-mode analytics; otherwise the call is dropped.
     */
    override fun onPause() {
        if (isEnabledInRemoteConfig()) {
            when {
                isPreprodBuild() && labsModeModule.isAnalyticsEnabled(applicationContext) -> {
                    Adjust.onPause()
                }

                !isPreprodBuild() -> {
                    Adjust.onPause()
                }
            }
        }
    }

    /**
     * Uses the same gating as onPause, so pause and resume are always forwarded or skipped
     * together.
     */
    override fun onResume() {
        if (isEnabledInRemoteConfig()) {
            when {
                isPreprodBuild() && labsModeModule.isAnalyticsEnabled(applicationContext) -> {
                    Adjust.onResume()
                }

                !isPreprodBuild() -> {
                    Adjust.onResume()
                }
            }
        }
    }


    /**
     * Toggles the SDK directly with no remote-config check; init calls it with true right after
     * onCreate.
     */
    override fun setEnabled(isEnabled: Boolean) {
        Adjust.setEnabled(isEnabled)
    }

    companion object {
        /**
         * Holds the first instance built, so arguments passed to later getInstance calls are
         * ignored.
         */
        private var instance: AdjustAnalyticsImpl? = null
        private const val ADJUST_SETTINGS_FILE = "AdjustInfo.json"
        private const val TAG = "Adjust"

        fun getInstance(
            applicationContext: Context,
            firebaseFeatureToggle: FirebaseFeatureToggle,
            labsModeModule: LabsModeModule,
            logger: Logger
        ): AdjustAnalyticsImpl {
            return instance ?: AdjustAnalyticsImpl(
                applicationContext,
                firebaseFeatureToggle,
                labsModeModule,
                logger
            ).also { instance = it }
        }
    }

}
