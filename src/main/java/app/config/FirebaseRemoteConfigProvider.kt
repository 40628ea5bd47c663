/*
 * Reads feature flags and tuning values from the Firebase Remote Config singleton. For each
 * setting it picks a production or non-production parameter key by comparing the caller's base URL
 * to one exact production URL. The three typed getters wrap FirebaseRemoteConfig.getInstance(),
 * and each per-setting method goes through one of them, so all reads share that singleton's
 * activated state. initFirebaseRemoteConfig applies fetch settings and in-app defaults, then
 * fetches and activates. It reports the outcome as a Bundle keyed by RemoteConfigKey.
 */
package app.config

import android.os.Bundle
import app.crashreport.biltLogger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * A Kotlin object, so there is one process-wide instance. It holds no fields of its own, and every
 * value comes from whatever the Firebase singleton currently has activated or set as a default.
 */
object FirebaseRemoteConfigProvider : RemoteConfigApi {
    /**
     * For a key with neither a remote nor a default value, Firebase returns its static default for
     * the type instead of throwing, so these getters never signal a missing key.
     */
    override fun getString(key: String): String = FirebaseRemoteConfig.getInstance().getString(key)
    override fun getBoolean(key: String): Boolean = FirebaseRemoteConfig.getInstance().getBoolean(key)
    override fun getLong(key: String): Long = FirebaseRemoteConfig.getInstance().getLong(key)

    override fun voiceCommandEnabled(baseUrl: String): Boolean =
        when (baseUrl) {
            "https://publishers.example" -> getBoolean("enable_voice_command_prod")
            else -> getBoolean("enable_voice_command_stage")
        }

    override fun isShowLinkedProductsNps(baseUrl: String): Boolean =
        when (baseUrl) {
            "https://publishers.example" -> getBoolean("prod_show_nps_in_linked_projects")
            else -> getBoolean("stage_show_nps_in_linked_projects")
        }

    override fun getTargetModelsBiltNps(baseUrl: String): String =
        when (baseUrl) {
            "https://publishers.example" -> getString("target_brand_model_bilt_nps_prod")
            else -> getString("target_brand_model_bilt_nps_dev")
        }

    override fun getCustomEvents(baseUrl: String): String =
        when (baseUrl) {
            "https://publishers.example" -> getString("prod_send_custom_events")
            else -> getString("stage_send_custom_events")
        }


    /**
     * The rate is read as an integer and widened, so a parameter of 25 yields 25.0f.
     */
    override fun getDatadogSessionSampleRate(baseUrl: String): Float =
        when (baseUrl) {
            "https://publishers.example" -> getLong("prod_datadog_session_sample_rate").toFloat()
            else -> getLong("stage_datadog_session_sample_rate").toFloat()
        }

    override fun getDatadogSessionReplaySampleRate(baseUrl: String): Float =
        when (baseUrl) {
            "https://publishers.example" -> getLong("prod_datadog_session_replay_sample_rate").toFloat()
            else -> getLong("stage_datadog_session_replay_sample_rate").toFloat()
        }

    override fun getDeviceRenderDelayList(baseUrl: String): String =
        when (baseUrl) {
            "https://publishers.example" -> getString("prod_render_delay_by_device_model")
            else -> getString("stage_render_delay_by_device_model")
        }

    /**
     * The limit is turned into decimal text, so 30 becomes "30", and an unset parameter gives "0".
     */
    override fun getNicknameMaxChar(baseUrl: String): String =
        when (baseUrl) {
            "https://publishers.example" -> getLong("prod_nickname_max_char").toString()
            else -> getLong("stage_nickname_max_char").toString()
        }

    override fun getNicknameMinChar(baseUrl: String): String =
        when (baseUrl) {
            "https://publishers.example" -> getLong("prod_nickname_min_char").toString()
            else -> getLong("stage_nickname_min_char").toString()
        }

    override fun getTitleReviewMaxChar(baseUrl: String): String =
        when (baseUrl) {
            "https://publishers.example" -> getLong("prod_title_review_max_char").toString()
            else -> getLong("stage_title_review_max_char").toString()
        }

    override fun getTitleReviewMinChar(baseUrl: String): String =
        when (baseUrl) {
            "https://publishers.example" -> getLong("prod_title_review_min_char").toString()
            else -> getLong("stage_title_review_min_char").toString()
        }

    override fun getPlayerUiConfig(baseUrl: String): String =
        when (baseUrl) {
            "https://publishers.example" -> getString("prod_3dviewer_hide_ui")
            else -> getString("stage_3dviewer_hide_ui")
        }

    /**
     * The delay is passed through as the raw integer from the parameter; this code does not
     * convert its unit.
     */
    override fun getNpsLastStepDelay(baseUrl: String): Long =
        when (baseUrl) {
            "https://publishers.example" -> getLong("prod_last_step_nps_appearing_delay")
            else -> getLong("stage_last_step_nps_appearing_delay")
        }

    override fun getDisabledIntegrationIdsForNps(baseUrl: String): String =
        when (baseUrl) {
            "https://publishers.example" -> getString("prod_nps_disabled")
            else -> getString("stage_nps_disabled")
        }

    override fun isSuppressNpsAfterSubmission(baseUrl: String): Boolean =
        when (baseUrl) {
            "https://publishers.example" -> getBoolean("prod_suppress_repeat_nps")
            else -> getBoolean("stage_suppress_repeat_nps")
        }

    /**
     * The non-production branch here and in the next method reads a key with the "staging_"
     * prefix, not "stage_", so the parameter must exist under that exact name.
     */
    override fun isEnabledBiltRatingPopup(baseUrl: String): Boolean =
        when (baseUrl) {
            "https://publishers.example" -> getBoolean("prod_enable_bilt_rating_popup")
            else -> getBoolean("staging_enable_bilt_rating_popup")
        }

    override fun isFirstRatingPopupFlow(baseUrl: String): Boolean =
        when (baseUrl) {
            "https://publishers.example" -> getBoolean("prod_is_first_flow_rating_popup")
            else -> getBoolean("staging_is_first_flow_rating_popup")
        }

    /**
     * This is the only method with three branches. The exact staging URL reads
     * nps_experiment_stage, and any other non-production URL, such as a local host, reads
     * nps_experiment_qa.
     */
    override fun getNpsExperimentThdJson(baseUrl: String): String =
        when (baseUrl) {
            "https://publishers.example" -> getString("nps_experiment_prod")
            "https://publishers-staging.example" -> getString("nps_experiment_stage")
            else -> getString("nps_experiment_qa")
        }

    override fun getDynamicLinksResolver(baseUrl: String): String =
        when (baseUrl) {
            "https://publishers.example" -> getString("dynamic_links_resolver_prod")
            else -> getString("dynamic_links_resolver_dev")
        }

    override fun getProductsRoutingRules(baseUrl: String): String =
        when (baseUrl) {
            "https://publishers.example" -> getString("products_routing_rules_prod")
            else -> getString("products_routing_rules_stage")
        }

    override fun isEnabledXButtonOnFinishModel(baseUrl: String): Boolean =
        when (baseUrl) {
            "https://publishers.example" -> getBoolean("prod_xButtonOnFinishModal")
            else -> getBoolean("staging_xButtonOnFinishModal")
        }

    override fun initFirebaseRemoteConfig(env: String, defaultsXml: Int, callback: BundleCallback) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Only env "preprod" lowers the minimum fetch interval to 5 seconds. Every other env keeps
        // the builder's default interval, so repeated fetches within it are served from cache.
        FirebaseRemoteConfigSettings.Builder()
            .apply { if (env == "preprod") setMinimumFetchIntervalInSeconds(5L) }
            .build()
            .also {
                // Settings and defaults are applied asynchronously and not awaited. They are only
                // issued in order before fetchAndActivate starts.
                remoteConfig.setConfigSettingsAsync(it)
                remoteConfig.setDefaultsAsync(defaultsXml)
                // Logs the interval from the built settings object, so it shows either 5 or the
                // builder default.
                biltLogger.debug("FRC minimumFetchInterval: ${it.minimumFetchIntervalInSeconds}")
            }
        // The listener fires once when the task completes, whether it succeeds or fails, so the
        // callback is invoked exactly once per call.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            callback.invoke(
                Bundle().apply {
                    // The success flag is always present. CONFIG_UPDATED is added only on success,
                    // so on failure a reader's Bundle.getBoolean falls back to false.
                    putBoolean(RemoteConfigKey.SUCCESCESSFULL, task.isSuccessful)
                    if (task.isSuccessful) {
                        // task.result is true when this call activated newly fetched values, and
                        // false when there was nothing new to activate.
                        putBoolean(RemoteConfigKey.CONFIG_UPDATED, task.result)
                    } else {
                        // On failure, the exception is logged and the callback still receives a
                        // Bundle with the success flag set to false.
                        biltLogger.error(task.exception)
                    }
                }
            )
        }
    }

    /**
     * These Bundle keys are shared by the producer above and any callback reading the result, so
     * both sides must use these constants.
     */
    object RemoteConfigKey {
        const val SUCCESCESSFULL = "KEY_SUCCESCESSFULL"
        const val CONFIG_UPDATED = "KEY_CONFIG_UPDATED"
    }
}
