/*
 * Serves a labs-mode settings screen: initView binds each switch and button to a presenter
 * callback, and the presenter pushes stored values back through the init* methods. Server URL
 * edits collect in pendingUrl and are committed only in onPause, and only when the text is empty
 * (meaning the prod host) or a host listed in urlByEnvironment. closeScreen reports through the
 * result intent whether that commit will change the host. The logging switch writes a preference
 * and toggles the logger directly, and the device and user ID rows can be copied to the clipboard.
 */
package com.galvelio.mobile.activities.smart

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.ViewCompat
import com.galvelio.mobile.R
import com.galvelio.mobile.activities.base.BaseFragmentActivity
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import app.util4.AppUtils
import app.util4.DeviceHelper
import brands.AppSession
import app.settings.LabsModePresenter
import app.settings.LabsModeView
import app.crashreport.BiltLogger
import app.crashreport.biltLogger
import org.koin.android.ext.android.inject
import app.accessories4.BiltPreferences
import app.session.AccountManager as AccountRepository

class SPAdvancedSettingsActivity : BaseFragmentActivity(), LabsModeView {

    lateinit var serverUrlField: TextInputEditText
    lateinit var cbDisplayNps: SwitchCompat
    lateinit var cbDisplayRatingPopup: SwitchCompat
    lateinit var cbDontPreFillUserInfo: SwitchCompat
    lateinit var etCountryCode: TextInputEditText
    lateinit var cbAnalytics: SwitchCompat
    lateinit var cbShowModelIntegrationId: SwitchCompat
    lateinit var cbLogging: SwitchCompat
    lateinit var cbHideStatus: SwitchCompat
    lateinit var btDisableLabsMode: Button
    lateinit var btBack: AppCompatImageView
    lateinit var tvTitle: TextView
    lateinit var deviseId: AppCompatTextView
    lateinit var userId: AppCompatTextView
    lateinit var deviseIdCopyButton: ImageView
    lateinit var userIdCopyButton: ImageView

    /**
     * Host last committed, either read from preferences or saved in onPause; pendingUrl is
     * compared against it to decide whether anything needs saving.
     */
    var savedUrl: String = ""
    /**
     * Live text of the URL field, set by the watcher in initView and normalised in onPause.
     */
    var pendingUrl: String = ""

    private val accountProvider: AccountRepository by inject()

    val presenter: LabsModePresenter by inject()

    private val labsModeModule: LabsModeModule by inject()

    private val urlPreferences: BiltPreferences by inject()

    private val deviceInfo: AppSession by inject()

    private val deviceIdProvider: AppUtils by inject()

    /**
     * Filled in initView; until then it is empty, so no host counts as listed.
     */
    var urlByEnvironment = mapOf<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        setContentView(R.layout.sp_advanced_settings_activity)
        super.onCreate(savedInstanceState)
        // The listener returns the insets unchanged, so it neither pads the container nor consumes
        // the insets.
        findViewById<View>(R.id.advancedSettingsContainer)?.let { rootView ->
            ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets ->
                insets
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposables are cleared before the view is detached, so no pending work can call back
        // into a detached view.
        presenter.clearDisposable()
        presenter.detachView()
    }

    override fun initData() {
        // The view is attached first, so the presenter's init* callbacks during initData can reach
        // this screen; userId is lateinit and must already be bound by initView.
        presenter.attachView(this)
        presenter.initData()
        // With no account value, the text ends with the label and a space, and copyToClipboard
        // then finds no ID to copy.
        userId.text = "${getString(R.string.labs_mode_userId)} ${accountProvider.getAccount().value?.userIntegrationId ?: ""}"
    }

    override fun showDisableLabsModeDialog() {
        // Only a confirmed dialog runs this block, which returns RESULT_OK with
        // "settingHelperManager" set to true and closes the screen.
        labsModeModule.disableLabsModeDialog(this) {
            setResult(RESULT_OK, Intent().apply { putExtra("settingHelperManager", true) })
            finish()
        }
    }

    override fun initAnalyticsCheckbox(isChecked: Boolean) {
        cbAnalytics.isChecked = isChecked
    }

    override fun initDisplayRatingPopupCheckbox(isChecked: Boolean) {
        cbDisplayRatingPopup.isChecked = isChecked
    }

    override fun initDontPreFillCheckbox(isChecked: Boolean) {
        cbDontPreFillUserInfo.isChecked = isChecked
    }

    override fun initCountryCodeValue(countryCode: String) {
        etCountryCode.setText(countryCode)
    }

    override fun initDisplayNpsCheckBox(isChecked: Boolean) {
        cbDisplayNps.isChecked = isChecked
    }

    override fun initHideStatusCheckbox(isChecked: Boolean) {
        cbHideStatus.isChecked = isChecked
    }

    override fun initShowModelIntegrationIdInSearchCheckbox(isChecked: Boolean) {
        cbShowModelIntegrationId.isChecked = isChecked
    }

    override fun closeScreen() {
        // Compared before finish(), so before onPause has saved or reverted the URL. As onPause
        // does, an empty field stands for the prod host and only a listed host is kept.
        val keptUrl = when {
            pendingUrl.isEmpty() -> getString(R.string.aws_prod_stand_url_host)
            urlByEnvironment.containsValue(pendingUrl) -> pendingUrl
            else -> savedUrl
        }
        // Example: savedUrl is the qa1 host and the field was cleared, so keptUrl becomes the prod
        // host and urlUpdated is true; an unlisted URL keeps savedUrl and gives false.
        val urlUpdated = savedUrl != keptUrl
        val resultIntent = Intent().apply {
            putExtra("urlUpdated", urlUpdated)
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun initView() {
        serverUrlField = findViewById(R.id.input_field_server_url)
        cbDisplayNps = findViewById(R.id.display_nps_switch)
        cbDisplayRatingPopup = findViewById(R.id.display_rating_popup_switch)
        cbDontPreFillUserInfo = findViewById(R.id.pre_fill_user_info_switch)
        cbAnalytics = findViewById(R.id.analytics_switch)
        cbShowModelIntegrationId = findViewById(R.id.showModelIntegrationIdInSearch)
        cbLogging = findViewById(R.id.logging_switch)
        cbHideStatus = findViewById(R.id.hide_status_switch)
        btDisableLabsMode = findViewById(R.id.disableLabsModeButton)
        btBack = findViewById(R.id.ivBackHeader)
        tvTitle = findViewById(R.id.title)
        etCountryCode = findViewById(R.id.input_field_country_code)
        // Looked up but given no listener here.
        val crashTestButton = findViewById<Button>(R.id.btCrash)
        deviseId = findViewById(R.id.deviceId)
        userId = findViewById(R.id.userId)
        deviseIdCopyButton = findViewById(R.id.deviceIdCopyButton)
        userIdCopyButton = findViewById(R.id.userIdCopyButton)

        // These listeners are attached before the presenter's init* calls set isChecked, so any
        // value that changes a switch state is also sent back through the matching on...Checked
        // callback.
        cbDisplayNps.setOnCheckedChangeListener { _, isChecked ->
            presenter.onDisplayNpsChecked(isChecked)
        }

        cbDisplayRatingPopup.setOnCheckedChangeListener { _, isChecked ->
            presenter.onDisplayRatingPopupChecked(isChecked)
        }

        cbDontPreFillUserInfo.setOnCheckedChangeListener { _, isChecked -> presenter.onDontPreFillChecked(isChecked) }
        cbHideStatus.setOnCheckedChangeListener { _, isChecked -> presenter.onHideStatusChecked(isChecked) }
        btBack.setOnClickListener {
            presenter.onCloseClicked()
        }
        btDisableLabsMode.setOnClickListener {
            presenter.onDisableLabsModeClicked()
        }
        cbAnalytics.setOnCheckedChangeListener { _, isChecked -> presenter.onAnalyticsChecked(isChecked) }
        cbShowModelIntegrationId.setOnCheckedChangeListener { _, isChecked ->
            presenter.onShowModelIntegrationIdChecked(isChecked)
        }
        // Only the values are read in this screen, as the set of allowed hosts; aliases such as
        // "stage" and "awsstage" share one host.
        urlByEnvironment = mapOf(
            "awsstage" to getString(R.string.aws_stage_stand_url_host),
            "stage" to getString(R.string.aws_stage_stand_url_host),
            "s01" to getString(R.string.aws_s01_stage_stand_url_host),
            "awsprod" to getString(R.string.aws_prod_stand_url_host),
            "prod" to getString(R.string.aws_prod_stand_url_host),
            "dev" to getString(R.string.aws_dev_stand_url_host),
            "qa1" to getString(R.string.qa1_stand_url_host),
            "qa2" to getString(R.string.qa2_stand_url_host),
            "qa3" to getString(R.string.qa3_stand_url_host),
            "qa4" to getString(R.string.qa4_stand_url_host),
            "qa5" to getString(R.string.qa5_stand_url_host),
        )
        // The country code is upper-cased and capped at two characters while it is typed.
        etCountryCode.filters = arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(2))

        cbLogging.isChecked = (biltLogger as BiltLogger).enabled()
        // Kept for the next start: BiltApplication reads LOGGING_ENABLED_KEY.
        cbLogging.setOnCheckedChangeListener { _, isChecked ->
            urlPreferences.putBoolean("LOGGING_ENABLED_KEY", isChecked)
            (biltLogger as BiltLogger).setLoggingEnabled(isChecked)
        }

        tvTitle.text = resources.getString(R.string.labs_mode_title)
        btBack.makeVisible()
        findViewById<View>(R.id.menuButton).makeGone()

        // An empty stored host falls back to a fixed default host.
        savedUrl = urlPreferences.getString("KEY_URL_HOST", "")
        if (savedUrl.isEmpty()) {
            savedUrl = "https://server.example"
        }
        // The text is set before the watcher is attached, so it does not fire the watcher.
        serverUrlField.setText(savedUrl)
        serverUrlField.setSelection(savedUrl.length)
        // Starting equal to savedUrl means that a screen left untouched saves nothing in onPause.
        pendingUrl = savedUrl

        serverUrlField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                pendingUrl = s.toString()
            }
        })
        deviseId.text = "${getString(R.string.labs_mode_deviceId)} ${deviceIdProvider.getUIID()}"
        deviseIdCopyButton.setOnClickListener {
            copyToClipboard("Device ID", deviseId.text.toString())
        }
        userIdCopyButton.setOnClickListener {
            copyToClipboard("user ID", userId.text.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        // Tablets are held in landscape (sensor-rotated) and phones in portrait, and this is
        // reapplied on every resume.
        requestedOrientation = if (deviceInfo.isTablet()) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        // The presenter is attached again on each resume, since onDestroy is the only place here
        // that detaches it.
        presenter.attachView(this)
        presenter.trackScreen()
    }

    override fun onPause() {
        // The trimmed country code is saved on every pause, whether or not the URL check below
        // passes.
        presenter.saveCountryCode(etCountryCode.text.toString().trim())
        // Empty is checked before the scheme, so a cleared field becomes the prod host rather than
        // an error.
        if (pendingUrl.isEmpty()) {
            pendingUrl = getString(R.string.aws_prod_stand_url_host)
        } else if (!pendingUrl.startsWith("http://") && !pendingUrl.startsWith("https://")) {
            // Example: "qa1.host" without a scheme gets the error and nothing is saved; pendingUrl
            // keeps the text, so closeScreen falls back to savedUrl.
            serverUrlField.error = "Incorrect URL"
            super.onPause()
            return
        } else if (!urlByEnvironment.containsValue(pendingUrl)) {
            pendingUrl = savedUrl
        }
        if (pendingUrl != savedUrl) {
            presenter.onSaveUrlClicked(pendingUrl)
            savedUrl = pendingUrl
            // This setText fires the watcher, which writes the same value back into pendingUrl.
            serverUrlField.setText(savedUrl)
            hideKeyboard()
        }
        super.onPause()
    }

    override fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the URL field's window token, so this works only while that field is attached to a
        // window.
        imm.hideSoftInputFromWindow(serverUrlField.windowToken, 0)
    }

    // Copies the value after the ':' of a "label: value" text
    fun copyToClipboard(description: String, text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val parts = text.split(":")
        // Example: "Device ID: abc" splits into two parts and " abc" is copied as "abc"; text with
        // no colon, or with more than one, gives an empty id, and nothing is copied or shown.
        val id = (if (parts.size == 2) parts.lastOrNull() else "") ?: ""
        if (id.isNotBlank()) {
            val clip = ClipData.newPlainText(description, id.trim())
            clipboard?.setPrimaryClip(clip)
            // The snackbar is anchored to the device ID button for both copy buttons.
            Snackbar.make(deviseIdCopyButton, "Copied to clipboard", Snackbar.LENGTH_LONG).show()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
