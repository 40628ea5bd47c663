/*
 * Singleton that keeps labs mode and its feature flags in AppPreferences and applies their side
 * effects. Each getter re-reads preferences on every access, with false as the fallback; analytics
 * instead falls back to a resource value. Switching labs mode writes the master key, rewrites a
 * fixed set of related flags and server settings, and reloads the Koin modules. The dialog
 * variants put the same switch behind a yes/no confirmation.
 */
package com.galvelio.mobile.utils

import analytics4.AnalyticsEventListener
import android.app.AlertDialog
import android.content.Context
import com.galvelio.mobile.R
import app.di4.KoinModuleLoader
import app.entity.BiltEnv
import app.env.BiltEnvHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import preferences.AppPreferences

object LabsModeModuleImpl : LabsModeModule, KoinComponent {
    /**
     * Koin resolves both lazily on first use, so Koin must be started before any member here is
     * touched.
     */
    private val biltPreferences: AppPreferences by inject()
    private val biltAnalytics: AnalyticsEventListener by inject()

    private const val LABS_MODE_ENABLED_KEY = "labsModeEnabled"
    private const val LABS_MODE_DISPLAY_RATING_POPUP = "LABS_MODE_DISPLAY_RATING_POPUP"
    private const val LABS_MODE_DISPLAY_NPS = "LABS_MODE_DISPLAY_NPS"
    private const val SHOW_MODEL_INTEGRATION_ID_IN_SEARCH = "SHOW_MODEL_INTEGRATION_ID_IN_SEARCH"
    private const val DONT_PRE_FILL_USER_INFO = "DONT_PRE_FILL_USER_INFO"
    private const val HIDE_STATUS_KEY = "hideStatusInNameKey"

    override val isLabsModeEnabled: Boolean
        get() = biltPreferences.getBoolean(LABS_MODE_ENABLED_KEY, false)

    /**
     * A stored user choice wins; with nothing stored, the R.bool.isAnalyticsEnabled resource
     * decides.
     */
    override fun isAnalyticsEnabled(context: Context): Boolean =
        biltPreferences.getBoolean(
            "isAnalyticsEnabled", context.resources.getBoolean(
                R.bool.isAnalyticsEnabled
            )
        )

    override val isDisplayNpsPopup: Boolean
        get() = biltPreferences.getBoolean(LABS_MODE_DISPLAY_NPS, false)

    override val isDisplayRatingPopup: Boolean
        get() = biltPreferences.getBoolean(LABS_MODE_DISPLAY_RATING_POPUP, false)

    override val isDontPreFillUserInfo: Boolean
        get() = biltPreferences.getBoolean(DONT_PRE_FILL_USER_INFO, false)

    override val isShowModelIntegrationIdInSearch: Boolean
        get() = biltPreferences.getBoolean(SHOW_MODEL_INTEGRATION_ID_IN_SEARCH, false)

    override fun isHideStatus(): Boolean = biltPreferences.getBoolean(HIDE_STATUS_KEY, false)

    override fun disableLabsMode(context: Context) {
        setLabsModeEnabled(false, context)
    }

    override fun enableLabsMode(context: Context) {
        setLabsModeEnabled(true, context)
    }

    override fun enableLabsModeDialog(context: Context, positiveCallback: Runnable) {
        setLabsModeEnabledDialog(true, context, positiveCallback)
    }

    override fun disableLabsModeDialog(context: Context, positiveCallback: Runnable) {
        setLabsModeEnabledDialog(false, context, positiveCallback)
    }

    /**
     * The choice is persisted, then collection is toggled on the listener, and only then is a
     * session started, so the new session begins under the new setting.
     */
    override fun updateAnalyticsEnabled(isEnabled: Boolean) {
        biltPreferences.putBoolean("isAnalyticsEnabled", isEnabled)
        biltAnalytics.updateAnalyticsCollectionEnabled(isEnabled)
        biltAnalytics.startSession()
    }

    /**
     * serverUrl is not validated; any string is stored, wrapped in BiltEnv and installed before
     * the modules are reloaded.
     */
    override fun updateServerUrl(serverUrl: String) {
        biltPreferences.putString("KEY_URL_HOST", serverUrl)
        val biltEnv = BiltEnv(serverUrl)
        BiltEnvHolder.biltEnv = biltEnv
        KoinModuleLoader.reloadModules()
    }

    override fun updateFlagDisplayRatingPopup(isDisplayRatingPopup: Boolean) {
        biltPreferences.putBoolean(LABS_MODE_DISPLAY_RATING_POPUP, isDisplayRatingPopup)
    }

    override fun updateFlagDisplayNpsModelScreen(isDisplayNps: Boolean) {
        biltPreferences.putBoolean(LABS_MODE_DISPLAY_NPS, isDisplayNps)
    }

    override fun updateFlagDontPreFillUserInfo(dontPreFillUserInfo: Boolean) {
        biltPreferences.putBoolean(DONT_PRE_FILL_USER_INFO, dontPreFillUserInfo)
    }

    override fun updateShowModelIntegrationIdInSearch(show: Boolean) {
        biltPreferences.putBoolean(SHOW_MODEL_INTEGRATION_ID_IN_SEARCH, show)
    }

    override fun updateFlagHideStatus(state: Boolean) {
        biltPreferences.putBoolean(HIDE_STATUS_KEY, state)
    }

    /**
     * Enabling turns analytics off, stops pre-filling user info, shows NPS and hides the rating
     * popup. Disabling restores the fixed server URL, which reloads modules on its own, and resets
     * analytics to the resource default. It also removes the country-code, hide-status and
     * don't-pre-fill keys, so the last two read false again. The NPS and rating flags keep their
     * stored values. The context is used only on the disable path.
     */
    private fun setLabsModeEnabled(isEnabled: Boolean, context: Context) {
        biltPreferences.putBoolean(LABS_MODE_ENABLED_KEY, isEnabled)
        if (isEnabled) {
            updateAnalyticsEnabled(false)
            updateFlagDontPreFillUserInfo(true)
            updateFlagDisplayNpsModelScreen(true)
            updateFlagDisplayRatingPopup(false)
            KoinModuleLoader.reloadModules()
        } else {
            updateServerUrl("https://publishers.example")
            updateAnalyticsEnabled(context.resources.getBoolean(R.bool.isAnalyticsEnabled))
            biltPreferences.removeKey("COUNTRY_CODE")
            biltPreferences.removeKey(HIDE_STATUS_KEY)
            biltPreferences.removeKey(DONT_PRE_FILL_USER_INFO)
            KoinModuleLoader.reloadModules()
        }
    }

    /**
     * Yes dismisses, applies setLabsModeEnabled, then runs the callback; No or a back-press cancel
     * changes nothing and skips the callback. Needs a context that can host a window, such as an
     * Activity.
     */
    private fun setLabsModeEnabledDialog(
        isEnabled: Boolean,
        context: Context,
        positiveCallback: Runnable?
    ) {
        val title = if (isEnabled) {
            context.getString(R.string.labs_mode_enable)
        } else {
            context.getString(R.string.labs_mode_disable)
        }

        val changeLabsModeDialog = AlertDialog.Builder(context)
            .setMessage(title)
            .setPositiveButton(context.getString(R.string.common_yes_button)) { dialog, _ ->
                dialog.dismiss()
                setLabsModeEnabled(isEnabled, context)
                positiveCallback?.run()
            }
            .setNegativeButton(context.getString(R.string.common_no_button)) { dialog, _ ->
                dialog.dismiss()
            }
            .create()

        // Blocks only outside taps; the back button can still cancel the dialog.
        changeLabsModeDialog.setCanceledOnTouchOutside(false)
        changeLabsModeDialog.show()
    }
}
