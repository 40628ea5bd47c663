/*
 * Settings screen for the home activity. onCreate registers an activity-result launcher, and
 * onCreateView inflates the layout and then binds the rows before attaching click handlers, since
 * the handlers read the fields that initView fills. Taps open child screens in
 * R.id.fragmentContainer on the parent FragmentManager, or start the advanced settings activity.
 * Results come back through fragment-result keys or the launcher, and they either record the
 * screen view again or relaunch SPHomePageActivity. Labs mode state controls the advanced row, its
 * divider and the version label, and it is re-read when the view is bound, on every resume and
 * after it is enabled.
 */
package com.galvelio.mobile.screen.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.galvelio.mobile.R
import com.galvelio.mobile.activities.smart.SPAdvancedSettingsActivity
import com.galvelio.mobile.screen.base.MenuFragment
import com.galvelio.mobile.screen.smart.WebViewFragment
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import account.AccountSettingsFragment
import app.registration.RegistrationFragment
import app.settings.LanguagesFragment
import app.settings.TokensFragment
import app.session.AccountManager
import analytics5.AnalyticTracker
import analytics5.BehaviorAnalyticsTracker
import app.util4.AppUtils
import app.util4.DeviceHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class SPSettingsFragment : MenuFragment() {

    private val accountManager: AccountManager by inject()
    private val labsModeModule: LabsModeModule by inject()
    private val appUtils: AppUtils by inject()
    private val analyticTracker: AnalyticTracker by inject()

    /**
     * Null when the host is not SPHomePageActivity, and every call made through it is then
     * skipped.
     */
    private var mActivity: SPHomePageActivity? = null

    override fun isShowMenuCount(): Boolean {
        return true
    }

    private var privacyPolicy: TextView? = null
    private var accountSettings: TextView? = null
    private var termsOfUse: TextView? = null
    private var tokens: TextView? = null
    private var languages: TextView? = null
    private var resetTips: TextView? = null
    //Advanced
    private var labsModeSettings: TextView? = null
    private var advancedDivider: View? = null
    private var versionStatus: TextView? = null
    private var root: View? = null

    private val bag = io.reactivex.rxjava3.disposables.CompositeDisposable()

    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Tap count and time of the last tap, used by the version-label gesture.
     */
    private var versionPressCounter = 0
    private var versionPressTime = 0L

    companion object {
        fun newInstance(): SPSettingsFragment {
            return SPSettingsFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = requireActivity() as? SPHomePageActivity
        // Registered in onCreate so the launcher exists before the fragment is started, which
        // AndroidX requires for registerForActivityResult.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Relaunches only when the result is RESULT_OK and the extra is true, and a
                // missing extra counts as false.
                if (result.data?.getBooleanExtra("urlUpdated", false) == true) {
                    relaunchHomePage()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // root must be set first, because initView looks up every row through it.
        root = inflater.inflate(R.layout.sp_settings_fragment, container, false)
        root?.let{
            initTitle(it, R.string.screen_menu_settings_button)
            initMenuButton(it)
        }
        // If these two calls were swapped, every field would still be null and the listeners would
        // silently attach to nothing.
        initView()
        initListener()
        return root
    }

    private fun initListener() {
        accountSettings?.setOnClickListener {
            // Registered again on each tap, which replaces the earlier listener for this key, so
            // the screen is tracked again when the dialog reports back.
            setFragmentResultListener("AccountSettingsDialogSP") {
                trackScreen()
            }
            DialogUtils.createSPAccountSettings({}, true).show(parentFragmentManager, AccountSettingsFragment::class.java.canonicalName)
        }
        termsOfUse?.setOnClickListener {
            openWebView(getString(R.string.screen_settings_terms_of_use_button), RegistrationFragment.termsOfUseFileUrl(requireContext()), "Terms of use")
        }
        privacyPolicy?.setOnClickListener {
            openWebView(getString(R.string.screen_settings_privacy_statement_button), RegistrationFragment.privacyStatementFileUrl(requireContext()), "Privacy Statement")
        }
        tokens?.setOnClickListener {
            openTokensScreen()
        }
        languages?.setOnClickListener {
            openLanguageScreen()
        }
        resetTips?.setOnClickListener {
            mActivity?.resetTips()
        }
        labsModeSettings?.setOnClickListener {
            activityResultLauncher?.launch(Intent(activity, SPAdvancedSettingsActivity::class.java))
        }
        // Five taps on the version label, each within two seconds of the last, offer to enable labs mode
        versionStatus?.setOnClickListener {
            val currentPressTime = System.currentTimeMillis()
            // With taps at 0, 1500 and 3000 ms the count reaches 3. A tap 2500 ms after the
            // previous one resets the count to 0 before incrementing, so it starts a new run at 1.
            if (currentPressTime - versionPressTime > 2000) {
                versionPressCounter = 0
            }
            versionPressTime = currentPressTime
            versionPressCounter++
            if(versionPressCounter >= 5) {
                // Reset before the dialog is shown, so five more taps can show it again if it is
                // declined.
                versionPressCounter = 0
                if (!labsModeModule.isLabsModeEnabled) {
                    // The callback refreshes the advanced row and the version label once labs mode
                    // is turned on.
                    labsModeModule.enableLabsModeDialog(requireContext()) {
                        updateLabsModeSettingVisibility()
                    }
                }
            }
        }
    }

    private fun initView() {
        accountSettings = root?.findViewById(R.id.accountSettings)
        termsOfUse = root?.findViewById(R.id.termsOfUse)
        privacyPolicy = root?.findViewById(R.id.privacyPolicy)
        labsModeSettings = root?.findViewById(R.id.advanced)
        advancedDivider = root?.findViewById(R.id.advanced_divider)
        tokens = root?.findViewById(R.id.tokens)
        versionStatus = root?.findViewById(R.id.versionStatus)
        languages = root?.findViewById(R.id.languages)
        resetTips = root?.findViewById(R.id.resetTips)
        // Applies the current labs mode state as soon as the rows are bound.
        updateLabsModeSettingVisibility()
    }

    override fun updateConnectionStateView(isConnected: Boolean) {
    }

    override fun onDestroy() {
        bag.clear()
        activityResultLauncher = null
        super.onDestroy()
    }

    private fun openLanguageScreen() {
        setFragmentResultListener("LanguagesFragment") {
            // Relaunches only when the result carries LOCALE_CHANGED set to true.
            if (it.containsKey("LOCALE_CHANGED")) {
                if (it.getBoolean("LOCALE_CHANGED",false)) {
                    relaunchHomePage()
                }
            }
        }
        // Added without a back-stack entry, unlike the tokens and web-view screens below.
        parentFragmentManager
            .beginTransaction()
            .add(R.id.fragmentContainer, LanguagesFragment.newInstance(false), LanguagesFragment::class.java.canonicalName)
            .commit()
    }

    private fun openTokensScreen() {
        setFragmentResultListener("TokensFragment") {
            // Any result from the tokens screen flags the activity to navigate home.
            mActivity?.updateIsNavigateToHome(true)
        }
        parentFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .addToBackStack(null)
            .add(R.id.fragmentContainer, TokensFragment.newInstance(), TokensFragment::class.java.canonicalName)
            .commit()
    }

    private fun openWebView(title: String, url: String, screenName: String) {
        // Skipped when the fragment is detached, because parentFragmentManager throws in that
        // state.
        if (isAdded) {
            setFragmentResultListener("WebViewFragment") {
                trackScreen()
            }
            parentFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(null)
                .add(R.id.fragmentContainer, WebViewFragment.newInstance(title, url, screenName), WebViewFragment::class.java.canonicalName)
                .commit()
        }
    }

    private fun relaunchHomePage() {
        val relaunchIntent = Intent(mActivity, SPHomePageActivity::class.java)
        // Asks the new activity to reopen this settings screen. CLEAR_TOP with NEW_TASK removes
        // activities above an existing SPHomePageActivity instead of stacking another one.
        // LANGUAGE_CHANGED_KEY is set to true on both paths that call this method.
        relaunchIntent.putExtra("OPEN_FRAGMENT", SPSettingsFragment::class.java.name)
        relaunchIntent.putExtra("LANGUAGE_CHANGED_KEY", true)
        relaunchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(relaunchIntent)
    }

    private fun setFragmentResultListener(requestKey: String, resultListener: (Bundle) -> Unit) {
        // Passing this as the lifecycle owner means results are delivered only while this fragment
        // is at least started, and the listener is removed when it is destroyed.
        parentFragmentManager.setFragmentResultListener(requestKey, this) { _, result -> resultListener(result) }
    }

    /**
     * Records the "Settings" screen view. It is called on resume when this fragment is on top and
     * when the account dialog or web view reports back.
     */
    private fun trackScreen() {
        (analyticTracker as BehaviorAnalyticsTracker)
            .trackScreen("Settings")
    }

    override fun onResume() {
        super.onResume()
        // Marks SETTINGS in the home navigation and sets a white background on the host.
        mActivity?.let{
            it.updateMarkers(HomeState.SETTINGS)
            it.setBackgroundColor(it.resources.getColor(R.color.color_white, activity?.theme))
        }
        // Re-read on every resume, so a labs mode change made while this screen was hidden is
        // shown.
        updateLabsModeSettingVisibility()
        if (isAdded) {
            val fragments = parentFragmentManager.fragments
            // The last entry in the parent's fragment list is taken as the visible one. While a
            // child screen is added over this fragment, resume does not track the screen.
            if (fragments.isNotEmpty() && fragments[fragments.count() - 1] is SPSettingsFragment) {
                trackScreen()
            }
        }
    }

    private fun updateLabsModeSettingVisibility() {
        val isLabsModeEnabled = labsModeModule.isLabsModeEnabled
        labsModeSettings?.let { if (isLabsModeEnabled) it.makeVisible() else it.makeGone() }
        advancedDivider?.let { if (isLabsModeEnabled) it.makeVisible() else it.makeGone() }
        // With labs mode off, the label text is followed by the formatted version. With labs mode
        // on, version 3.2.1 and build 45 give "Dev Version 3.2.1#45", using the unformatted
        // version.
        var versionText = String.format(
            "%s %s",
            getString(R.string.screen_settings_app_version_label),
            DeviceHelper.getFormatNumberString(appUtils.getAppVersion())
        )
        if (isLabsModeEnabled) {
            versionText = "Dev Version ${appUtils.getAppVersion()}#${getString(R.string.build_number)}"
        }
        versionStatus?.text = versionText
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // flowWithLifecycle collects only while the view's lifecycle is at least STARTED.
        // collectLatest cancels the handling of an earlier account when a newer one arrives.
        lifecycleScope.launch {
            accountManager.getAccount()
                .flowWithLifecycle(lifecycle)
                .collectLatest {
                    // A null account hides the account settings row.
                    accountSettings?.let { avatar ->
                        if(it == null || avatar.makeVisible() == null) {
                            avatar.let { avt -> avt.makeGone() }
                        }
                    }
                }
        }
    }
}
