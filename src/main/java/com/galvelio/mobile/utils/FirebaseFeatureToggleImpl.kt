/*
 * Serves feature flags and tuning values from Firebase Remote Config, choosing a production or a
 * staging key for each setting. Most getters compare a URL with the production address and read
 * the prod key only on an exact match. That URL comes either from the caller's argument or from
 * Services.connectorService.urlHost. Every read goes through the shared FirebaseRemoteConfig
 * singleton, so values reflect whatever config is active at call time. initFirebaseRemoteConfig
 * installs the XML defaults and starts a fetch and activate; until that activates, reads return
 * earlier activated or default values.
 */
package com.galvelio.mobile.utils

import com.galvelio.mobile.R
import com.galvelio.mobile.model.Services
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Holds no state of its own; each call reads the singleton anew, so a value can change between two
 * calls once a fetch activates.
 */
object FirebaseFeatureToggleImpl : FirebaseFeatureToggle {
    /**
     * The match is exact string equality, so any other host falls to the staging key, including
     * the production address with a trailing slash.
     */
    override fun getDeviceRenderDelayList(url: String): String {
        return if (url == PRODUCTION_URL) {
            getString(PROD_RENDER_DELAY_BY_DEVICE)
        } else {
            getString(STAGE_RENDER_DELAY_BY_DEVICE)
        }
    }

    /**
     * Remote numbers are read as Long and handed back as decimal text, e.g. 3 becomes "3"; the
     * three length getters below follow the same pattern.
     */
    override fun getNicknameMinChar(url: String): String {
        return if (url == PRODUCTION_URL) {
            getLong(PROD_NICKNAME_MIN_CHAR).toString()
        } else {
            getLong(STAGE_NICKNAME_MIN_CHAR).toString()
        }
    }

    override fun getNicknameMaxChar(url: String): String {
        return if (url == PRODUCTION_URL) {
            getLong(PROD_NICKNAME_MAX_CHAR).toString()
        } else {
            getLong(STAGE_NICKNAME_MAX_CHAR).toString()
        }
    }

    override fun getTitleReviewMinChar(url: String): String {
        return if (url == PRODUCTION_URL) {
            getLong(PROD_TITLE_REVIEW_MIN_CHAR).toString()
        } else {
            getLong(STAGE_TITLE_REVIEW_MIN_CHAR).toString()
        }
    }

    override fun getTitleReviewMaxChar(url: String): String {
        return if (url == PRODUCTION_URL) {
            getLong(PROD_TITLE_REVIEW_MAX_CHAR).toString()
        } else {
            getLong(STAGE_TITLE_REVIEW_MAX_CHAR).toString()
        }
    }

    /**
     * Unlike the url-taking getters, this one reads the host from Services.connectorService at
     * call time, so it follows whatever environment that service currently points to.
     */
    override fun getPlayerUiConfig(): String = if (Services.connectorService.urlHost == PRODUCTION_URL) {
        getString(PROD_3DVIEWER_HIDE_UI)
    } else {
        getString(STAGE_3DVIEWER_HIDE_UI)
    }

    /**
     * A key absent from both the active config and the XML defaults reads as 0 here, as false from
     * getBoolean and as an empty string from getString.
     */
    override fun getLong(key: String): Long = FirebaseRemoteConfig.getInstance().getLong(key)

    override fun getBoolean(key: String): Boolean = FirebaseRemoteConfig.getInstance().getBoolean(key)

    override fun getString(key: String): String = FirebaseRemoteConfig.getInstance().getString(key)

    /**
     * Builds settings with nothing overridden and installs the XML defaults, then fetches and
     * activates; onCompleteListener receives only whether the task succeeded, and no retry is made
     * on failure.
     */
    override fun initFirebaseRemoteConfig(onCompleteListener: (Boolean) -> Unit) {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder().build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // The builder was left untouched, so this logs the library's default minimum fetch
        // interval.
        Services.logger.d("FRC minimumFetchInterval: " + configSettings.minimumFetchIntervalInSeconds)

        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                onCompleteListener.invoke(task.isSuccessful)
                if (task.isSuccessful) {
                    Services.logger.d("FirebaseRemoteConfig", "FRC fetched")
                } else {
                    Services.logger.d("FirebaseRemoteConfig", "FRC didn't fetch")
                }
            }
    }

    /**
     * The Long is narrowed with toInt, which keeps only the low 32 bits: 4 stays 4, but a remote
     * value above Int.MAX_VALUE would wrap to a different number.
     */
    override fun getMaximumQueueForProducts(): Int {
        val value = if (Services.connectorService.urlHost == PRODUCTION_URL) {
            getLong(PROD_PARALLEL_REQUESTS_FOR_RELATED_PROJECTS)
        } else {
            getLong(STAGE_PARALLEL_REQUESTS_FOR_RELATED_PROJECTS)
        }
        return value.toInt()
    }

    /**
     * Rates are stored remotely as whole numbers and widened to Float, e.g. 20 becomes 20.0f; this
     * getter and the next one follow the connector service's host.
     */
    override fun getDatadogSessionReplaySampleRate(): Float = if (Services.connectorService.urlHost == PRODUCTION_URL) {
        getLong(PROD_DATADOG_SESSION_REPLAY_SAMPLE_RATE).toFloat()
    } else {
        getLong(STAGE_DATADOG_SESSION_REPLAY_SAMPLE_RATE).toFloat()
    }

    override fun getDatadogSessionSampleRate(): Float = if (Services.connectorService.urlHost == PRODUCTION_URL) {
        getLong(PROD_DATADOG_SESSION_SAMPLE_RATE).toFloat()
    } else {
        getLong(STAGE_DATADOG_SESSION_SAMPLE_RATE).toFloat()
    }

    override fun getCustomEvents(url: String): String {
        return if (url == PRODUCTION_URL) {
            getString(PROD_CUSTOM_EVENTS)
        } else {
            getString(STAGE_CUSTOM_EVENTS)
        }
    }

    /**
     * The rating popup flags below use a "staging_" prefix for non-production keys rather than
     * "stage_"; each key must match the console name exactly.
     */
    override fun isFirstRatingPopupFlow(url: String): Boolean =
        if (url == PRODUCTION_URL) {
            getBoolean(PROD_IS_FIRST_FLOW_RATING_POPUP)
        } else {
            getBoolean(STAGING_IS_FIRST_FLOW_RATING_POPUP)
        }

    override fun isEnabledBiltRatingPopup(url: String): Boolean =
        if (url == PRODUCTION_URL) {
            getBoolean(PROD_ENABLE_BILT_RATING_POPUP)
        } else {
            getBoolean(STAGING_ENABLE_BILT_RATING_POPUP)
        }

    override fun isEnabledXButtonOnFinishModel(url: String): Boolean =
        if (url == PRODUCTION_URL) {
            getBoolean(PROD_X_BUTTON_ON_FINISH_MODEL)
        } else {
            getBoolean(STAGING_X_BUTTON_ON_FINISH_MODEL)
        }

    /**
     * The host comes from the connector service, not from an argument, and the value is returned
     * as the unparsed remote string.
     */
    override fun getRerouteProductDetailsConfig(): String {
        return if (Services.connectorService.urlHost == PRODUCTION_URL) {
            getString(REROUTE_PRODUCT_DETAILS_PROD)
        } else {
            getString(REROUTE_PRODUCT_DETAILS_STAGE)
        }
    }

    /**
     * Returns the delay as the raw remote Long, with no unit conversion here.
     */
    override fun getNpsLastStepDelay(url: String): Long {
        return if (url == PRODUCTION_URL) {
            getLong(PROD_LAST_STEP_NPS_APPEARING_DELAY)
        } else {
            getLong(STAGE_LAST_STEP_NPS_APPEARING_DELAY)
        }
    }

    /**
     * Reads a single key for every environment; no URL check is made.
     */
    override fun isNeedShowBiltNps(): Boolean {
        return getBoolean(NEED_TO_SHOW_BILT_NPS)
    }

    override fun getDisabledIntegrationIdsForNps(): String {
        return if (Services.connectorService.urlHost == PRODUCTION_URL) {
            getString(PROD_NPS_DISABLED)
        } else {
            getString(STAGE_NPS_DISABLED)
        }
    }

    /**
     * The only three-way choice: the production and staging addresses map to their own keys, and
     * any other URL, e.g. a local test host, reads the QA key.
     */
    override fun getNpsExperimentThdJson(url: String): String {
        return when (url) {
            PRODUCTION_URL -> {
                getString(PROD_THD_NPS_EXPERIMENT)
            }
            STAGING_URL -> {
                getString(STAGE_THD_NPS_EXPERIMENT)
            }
            else -> getString(QA_THD_NPS_EXPERIMENT)
        }
    }

    override fun isSuppressNpsAfterSubmition(): Boolean {
        return if (Services.connectorService.urlHost == PRODUCTION_URL) {
            getBoolean(PROD_SUPPRESS_REPEAT_NPS)
        } else {
            getBoolean(STAGE_SUPPRESS_REPEAT_NPS)
        }
    }

    /**
     * Like the getters on either side, this picks its key from the connector service's current
     * host and returns the remote string as is.
     */
    override fun getAdjustSettings(): String {
        return if (Services.connectorService.urlHost == PRODUCTION_URL) {
            getString(ADJUST_SETTINGS_PROD)
        } else {
            getString(ADJUST_SETTINGS_STAGE)
        }
    }

    override fun isShowLinkedProductsNps() = if (Services.connectorService.urlHost == PRODUCTION_URL) {
        getBoolean(PROD_SHOW_NPS_IN_LINKED_PROJECTS)
    } else {
        getBoolean(STAGE_SHOW_NPS_IN_LINKED_PROJECTS)
    }

    /**
     * These addresses are compared by exact equality against URL arguments and the connector host,
     * so changing either one changes which environment every getter reads.
     */
    private const val PRODUCTION_URL = "https://publishers.vendor.example"
    private const val STAGING_URL = "https://publishers-staging.vendor.example"
    /**
     * Remote Config key names; each must equal the key in the console and in
     * remote_config_defaults, or reads fall back to defaults or static values.
     */
    private const val PROD_RENDER_DELAY_BY_DEVICE = "prod_render_delay_by_device_model"
    private const val STAGE_RENDER_DELAY_BY_DEVICE = "stage_render_delay_by_device_model"
    private const val PROD_NICKNAME_MIN_CHAR = "prod_nickname_min_char"
    private const val STAGE_NICKNAME_MIN_CHAR = "stage_nickname_min_char"
    private const val PROD_NICKNAME_MAX_CHAR = "prod_nickname_max_char"
    private const val STAGE_NICKNAME_MAX_CHAR = "stage_nickname_max_char"
    private const val PROD_TITLE_REVIEW_MIN_CHAR = "prod_title_review_min_char"
    private const val STAGE_TITLE_REVIEW_MIN_CHAR = "stage_title_review_min_char"
    private const val PROD_TITLE_REVIEW_MAX_CHAR = "prod_title_review_max_char"
    private const val STAGE_TITLE_REVIEW_MAX_CHAR = "stage_title_review_max_char"
    private const val PROD_ENABLE_BILT_RATING_POPUP = "prod_enable_bilt_rating_popup"
    private const val STAGING_ENABLE_BILT_RATING_POPUP = "staging_enable_bilt_rating_popup"
    private const val PROD_3DVIEWER_HIDE_UI = "prod_3dviewer_hide_ui"
    private const val STAGE_3DVIEWER_HIDE_UI = "stage_3dviewer_hide_ui"
    private const val PROD_PARALLEL_REQUESTS_FOR_RELATED_PROJECTS = "prod_parallel_requests_for_related_projects"
    private const val STAGE_PARALLEL_REQUESTS_FOR_RELATED_PROJECTS = "stage_parallel_requests_for_related_projects"
    private const val PROD_DATADOG_SESSION_REPLAY_SAMPLE_RATE = "prod_datadog_session_replay_sample_rate"
    private const val STAGE_DATADOG_SESSION_REPLAY_SAMPLE_RATE = "stage_datadog_session_replay_sample_rate"
    private const val PROD_DATADOG_SESSION_SAMPLE_RATE = "prod_datadog_session_sample_rate"
    private const val STAGE_DATADOG_SESSION_SAMPLE_RATE = "stage_datadog_session_sample_rate"
    private const val PROD_CUSTOM_EVENTS = "prod_send_custom_events"
    private const val STAGE_CUSTOM_EVENTS = "stage_send_custom_events"
    private const val PROD_X_BUTTON_ON_FINISH_MODEL = "prod_xButtonOnFinishModal"
    private const val STAGING_X_BUTTON_ON_FINISH_MODEL = "staging_xButtonOnFinishModal"
    private const val REROUTE_PRODUCT_DETAILS_PROD = "reroute_product_details_prod"
    private const val REROUTE_PRODUCT_DETAILS_STAGE = "reroute_product_details_stage"
    private const val PROD_IS_FIRST_FLOW_RATING_POPUP = "prod_is_first_flow_rating_popup"
    private const val STAGING_IS_FIRST_FLOW_RATING_POPUP = "staging_is_first_flow_rating_popup"
    private const val PROD_LAST_STEP_NPS_APPEARING_DELAY = "prod_last_step_nps_appearing_delay"
    private const val STAGE_LAST_STEP_NPS_APPEARING_DELAY = "stage_last_step_nps_appearing_delay"
    private const val NEED_TO_SHOW_BILT_NPS = "need_to_show_bilt_nps"
    private const val PROD_NPS_DISABLED = "prod__nps_disabled"
    private const val STAGE_NPS_DISABLED = "stage_nps_disabled"
    private const val PROD_THD_NPS_EXPERIMENT = "nps_experiment_prod"
    private const val STAGE_THD_NPS_EXPERIMENT = "nps_experiment_stage"
    private const val QA_THD_NPS_EXPERIMENT = "nps_experiment_qa"
    private const val PROD_SUPPRESS_REPEAT_NPS = "prod_suppress_repeat_nps"
    private const val STAGE_SUPPRESS_REPEAT_NPS = "stage_suppress_repeat_nps"
    private const val ADJUST_SETTINGS_PROD = "adjust_settings_prod"
    private const val ADJUST_SETTINGS_STAGE = "adjust_settings_stage"
    private const val PROD_SHOW_NPS_IN_LINKED_PROJECTS = "prod_show_nps_in_linked_projects"
    private const val STAGE_SHOW_NPS_IN_LINKED_PROJECTS = "stage_show_nps_in_linked_projects"
}
