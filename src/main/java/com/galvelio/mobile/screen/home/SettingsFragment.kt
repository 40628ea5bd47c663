/*
 * Shows the home page's settings screen. It inflates a layout, binds its rows and wires each row
 * to a dialog, a fragment stacked into fragmentContainer, or an activity. Child screens report
 * back through parentFragmentManager result keys, mostly to re-send the "Settings" analytics
 * screen event, while a language change or an updated URL relaunches HomePageActivity. Account
 * state from accountManager is read once when the view is built and again on resume, and is also
 * collected as a flow while the view lives. Five quick taps on the version row offer labs mode,
 * which reveals the advanced row and changes the version label.
 */
package com.galvelio.mobile.screen.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.galvelio.mobile.R
import com.galvelio.mobile.activities.smart.SPAdvancedSettingsActivity
import com.galvelio.mobile.newarchitecture.domain.interactors.MyStuffRoamingInteractor
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateAccessKeysUseCase
import com.galvelio.mobile.screen.smart.WebViewFragment
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.FacebookHelper
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import account.AccountSettingsFragment
import account.SignInFragment
import analytics5.AnalyticTracker
import app.crashreport.BiltLoggers
import registration.ProductInfoFragment
import app.session.AccountManager
import app.settings.LanguagesFragment
import app.settings.TokensFragment
import app.util4.AppUtils
import app.util4.DeviceHelper
import app.util4.disposedBy
import app.util4.subscribeByDefault
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : Fragment() {
    /**
     * Set in onCreate and stays null when the host activity is not a HomePageActivity; it is used
     * as the context of the relaunch Intent.
     */
    private var mActivity: HomePageActivity? = null
    private var root: View? = null
    private var accountSettings: TextView? = null
    private var termsOfUse: TextView? = null
    private var privacyPolicy: TextView? = null
    private var labsModeSettings: TextView? = null
    private var tokens: TextView? = null
    private var versionStatus: TextView? = null
    private var languages: TextView? = null
    private var resetTips: TextView? = null
    private var title: TextView? = null
    private var header: View? = null
    private var llSettings: LinearLayout? = null
    private var homeButton: ImageButton? = null
    private var advancedDivider: View? = null
    /**
     * Registered in onCreate and set to null in onDestroy; the advanced row launches through it.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    private val myStuffRoamingInteractor: MyStuffRoamingInteractor by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val accountManager: AccountManager by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val updateAccessKeysUseCase: UpdateAccessKeysUseCase by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val labsModeModule: LabsModeModule by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val appUtils: AppUtils by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val analyticTracker: AnalyticTracker by inject<AnalyticTracker>(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
    )

    private val viewModel: SettingsViewModel by viewModel()

    private val facebookHelper: FacebookHelper by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Count of quick consecutive taps on the version row, together with the time of the last tap
     * in milliseconds; onVersionClick reads and resets both.
     */
    private var versionPressCounter = 0
    private var versionPressTime: Long = 0

    /**
     * Holds the Rx subscriptions from sign-in and updateMyStuff, which are disposed in onDestroy.
     */
    val bag = CompositeDisposable()

    /**
     * Uses the same mapping as the collector in onViewCreated, but reads the current value once,
     * so onCreateView and onResume set the label without waiting for the flow to emit.
     */
    private fun configureAccountButton() {
        if (accountManager.getAccount().value == null) {
            accountSettings?.setText(R.string.screen_settings_sign_in_button)
        } else {
            accountSettings?.setText(R.string.screen_settings_smartphone_account_button)
        }
    }

    /**
     * Sets the panel to two thirds of the window width, so a 1080 px window gives 720 px;
     * multiplying first keeps integer division from truncating 2/3 to 0. Returns early when the
     * fragment has no activity.
     */
    private fun configureWidth() {
        val activity = activity ?: return
        val parm = llSettings?.layoutParams
        val width = appUtils.getWindowWidth(activity)
        parm?.width = width * 2 / 3
        llSettings?.layoutParams = parm
    }

    private fun initHomeButton() {
        homeButton?.makeVisible()
        val menuButton = root?.findViewById<ImageButton>(R.id.menuButton)
        menuButton?.makeGone()
    }

    /**
     * A signed-in user opens the account dialog; otherwise facebookHelper is logged out before the
     * sign-in dialog opens.
     */
    private fun initListener() {
        homeButton?.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        accountSettings?.setOnClickListener {
            if (accountManager.getAccount().value != null) {
                openAccountSettings()
            } else {
                facebookHelper.logout()
                openSignIn()
            }
        }

        termsOfUse?.setOnClickListener {
            val title = getString(R.string.screen_settings_terms_of_use_button)
            context?.let {
                val url = ProductInfoFragment.termsOfUseFileUrl(it)
                // The English literal is the screenName passed to WebViewFragment, kept apart from
                // the localized title.
                openWebView(title, url, "Terms of use")
            }
        }
        privacyPolicy?.setOnClickListener {
            val title = getString(R.string.screen_settings_privacy_statement_button)
            context?.let {
                val url = ProductInfoFragment.privacyStatementFileUrl(it)
                openWebView(title, url, "Privacy Statement")
            }
        }
        tokens?.setOnClickListener { openTokensScreen() }
        languages?.setOnClickListener { openLanguagesScreen() }
        // Sends ResetTips=true under RESULT_KEY, then pops back. onDetach later sends an empty
        // bundle under the same key, so a listener tells the two apart only by this flag.
        resetTips?.setOnClickListener {
            val result = Bundle().apply {
                putBoolean("ResetTips", true)
            }
            setFragmentResult(RESULT_KEY, result)
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // The result comes back to the callback registered in onCreate, which may relaunch the
        // home page.
        labsModeSettings?.setOnClickListener {
            val intent = Intent(activity, SPAdvancedSettingsActivity::class.java)
            activityResultLauncher?.launch(intent)
        }
        versionStatus?.setOnClickListener { onVersionClick() }
    }

    private fun initTitle() {
        title?.setText(R.string.screen_menu_settings_button)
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
        llSettings = root?.findViewById(R.id.llSettings)
        header = root?.findViewById(R.id.header)
        title = root?.findViewById(R.id.title)
        homeButton = root?.findViewById(R.id.homeButton)
    }

    /**
     * Taps more than 2000 ms apart restart the count. For example, taps at 0, 500, 1000, 1500 and
     * 1900 ms reach 5 on the fifth tap; after a 2500 ms gap the reset to 0 followed by the
     * pre-increment makes that tap count as 1.
     */
    private fun onVersionClick() {
        // check time interval between clicks
        val now = System.currentTimeMillis()
        if (now - versionPressTime > 2000) {
            versionPressCounter = 0
        }
        versionPressTime = now
        // five quick presses in a row offer to enable labs mode
        if (++versionPressCounter >= 5) {
            versionPressCounter = 0
            // When labs mode is already on, five taps only reset the counter.
            if (!labsModeModule.isLabsModeEnabled) {
                // The callback refreshes the advanced row and the version label after the dialog
                // enables labs mode.
                labsModeModule.enableLabsModeDialog(requireContext()) {
                    updateLabsModeSettingVisibility()
                }
            }
        }
    }

    /**
     * The listener is registered before the dialog is shown, so the dialog's
     * "AccountSettingsDialogSP" result re-tracks the screen.
     */
    private fun openAccountSettings() {
        setFragmentResultListener("AccountSettingsDialogSP") {
            trackScreen()
        }
        DialogUtils.createAccountSettings().run {
            show(parentFragmentManager, AccountSettingsFragment::class.java.canonicalName)
        }
    }

    /**
     * LanguagesFragment is added on top of this fragment rather than replacing it, with a back
     * stack entry, so popping returns here. Only a LOCALE_CHANGED value of true relaunches the
     * home page.
     */
    private fun openLanguagesScreen() {
        setFragmentResultListener("LanguagesFragment") {
            if (it.containsKey("LOCALE_CHANGED") &&
                it.getBoolean("LOCALE_CHANGED", false)
            ) {
                relaunchHomePage()
            }
        }
        parentFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .addToBackStack(null)
            .add(
                R.id.fragmentContainer,
                LanguagesFragment.newInstance(false),
                LanguagesFragment::class.java.canonicalName,
            )
            .commit()
    }

    /**
     * On sign-in, access keys are refreshed through Rx, with errors only logged, and receipts are
     * uploaded. The upload status flow collected in onCreate then calls updateMyStuff. The
     * "SignInDialog" result refreshes the account label.
     */
    private fun openSignIn() {
        setFragmentResultListener("SignInDialog") {
            configureAccountButton()
            trackScreen()
        }
        SignInFragment.create(this) {
                updateAccessKeysUseCase()
                    .subscribeByDefault()
                    .subscribe({}, { BiltLoggers.getBiltLogger().e(it) })
                    .disposedBy(bag)
                viewModel.uploadReceipts()
        }
            .run {
                show(parentFragmentManager, SignInFragment::class.java.canonicalName)
            }
    }

    private fun openTokensScreen() {
        setFragmentResultListener("TokensFragment") {
            trackScreen()
        }
        parentFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .addToBackStack(null)
            .add(
                R.id.fragmentContainer,
                TokensFragment.newInstance(),
                TokensFragment::class.java.canonicalName,
            )
            .commit()
    }

    /**
     * Like the other child screens, it is stacked above settings with a back stack entry, and its
     * "WebViewFragment" result re-tracks the screen.
     */
    private fun openWebView(title: String, url: String, screenName: String) {
        setFragmentResultListener("WebViewFragment") {
            trackScreen()
        }
        parentFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .addToBackStack(null)
            .add(
                R.id.fragmentContainer,
                WebViewFragment.newInstance(title = title, url = url, screenName = screenName),
                SettingsFragment::class.java.canonicalName,
            )
            .commit()
    }

    /**
     * Starts HomePageActivity with extras asking it to reopen this fragment and flagging a
     * language change. FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing
     * HomePageActivity in the task.
     */
    private fun relaunchHomePage() {
        val intent = Intent(mActivity, HomePageActivity::class.java).apply {
            putExtra("OPEN_FRAGMENT", SettingsFragment::class.java.name)
            putExtra("LANGUAGE_CHANGED_KEY", true)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(intent)
    }

    /**
     * Because this fragment is the lifecycle owner, each listener fires only while the fragment is
     * at least STARTED and is removed when it is destroyed. A new registration for the same key
     * replaces the previous one.
     */
    private fun setFragmentResultListener(requestKey: String, resultListener: (Bundle) -> Unit) =
        parentFragmentManager.setFragmentResultListener(
            requestKey,
            this@SettingsFragment,
            FragmentResultListener { _, result -> resultListener(result) },
        )

    private fun trackScreen() {
        analyticTracker.trackScreen("Settings")
    }

    /**
     * The normal label is "<label> <formatted version>", while labs mode shows "Dev Version
     * <version>#<build number>" and the advanced row with its divider. It runs from onCreateView,
     * onResume and the labs dialog callback.
     */
    private fun updateLabsModeSettingVisibility() {
        val isLabsModeEnabled = labsModeModule.isLabsModeEnabled
        if (isLabsModeEnabled) {
            labsModeSettings?.makeVisible()
            advancedDivider?.makeVisible()
        } else {
            labsModeSettings?.makeGone()
            advancedDivider?.makeGone()
        }
        var appVersion =
            String.format(
                "%s %s",
                getString(R.string.screen_settings_app_version_label),
                DeviceHelper.getFormatNumberString(appUtils.getAppVersion()),
            )
        if (isLabsModeEnabled) {
            appVersion =
                "Dev Version " + appUtils.getAppVersion() + "#" + getString(R.string.build_number)
        }
        versionStatus?.text = appVersion
    }

    /**
     * Checks the session on IO and logs a failure. onFailure returns the same Result, so also
     * receives it, and the roaming sync then starts on Main with isLoggedIn set from isSuccess.
     */
    internal fun updateMyStuff() {
        lifecycleScope.launch(Dispatchers.IO) {
            accountManager.checkUserSession()
                .onFailure { BiltLoggers.getBiltLogger().e(it) }
                .also {
                    withContext(Dispatchers.Main) {
                        myStuffRoamingInteractor.synchronizeMyStuffRoaming(
                            isLoggedIn = it.isSuccess,
                        )
                            .subscribeByDefault()
                            .subscribe(
                                {},
                                { error ->
                                    BiltLoggers.getBiltLogger().e(error)
                                },
                            )
                            .disposedBy(bag)
                    }
                }
        }
    }

    /**
     * The launcher has to be registered here, before the fragment starts. A RESULT_OK whose
     * urlUpdated extra is true relaunches the home page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = requireActivity() as? HomePageActivity
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    val isUrlUpdated = data?.getBooleanExtra("urlUpdated", false) == true
                    if (isUrlUpdated) {
                        relaunchHomePage()
                    }
                }
            }

        // Collects on the fragment lifecycle rather than the view's, only while STARTED; each true
        // upload status triggers updateMyStuff.
        lifecycleScope.launch {
            viewModel.receiptUploadStatus.flowWithLifecycle(lifecycle).collectLatest { uploadStatus ->
                if (uploadStatus) {
                    updateMyStuff()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // initView must run first, because every later step reads the view fields it fills.
        root = inflater.inflate(R.layout.sp_settings_fragment, container, false)
        initView()
        initListener()
        initTitle()
        initHomeButton()
        configureWidth()
        updateLabsModeSettingVisibility()
        configureAccountButton()
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the pending Rx work while keeping bag usable.
        bag.clear()
        activityResultLauncher = null
    }

    override fun onDetach() {
        val result = Bundle()
        // Sends an empty bundle under RESULT_KEY so the parent's listener learns that settings
        // closed.
        parentFragmentManager.setFragmentResult(RESULT_KEY, result)
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        updateLabsModeSettingVisibility()
        configureAccountButton()
        // The screen is tracked only when the last fragment in the parent manager is a
        // SettingsFragment, meaning no child screen sits above it.
        if (isAdded && parentFragmentManager.fragments.let {
                it.isNotEmpty() && it.last() is SettingsFragment
            }
        ) {
            trackScreen()
        }
        // The background is set to white only when the host implements HomeBaseListener.
        activity.let {
            if (it is HomeBaseListener)
                (it as HomeBaseListener).setBackgroundColor(
                    resources.getColor(R.color.color_white, activity?.theme),
                )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps the account label in sync with every account change while the view is at least
        // STARTED; the collection stops with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            accountManager.getAccount().flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest { account ->
                if (account == null) {
                    accountSettings?.setText(R.string.screen_settings_sign_in_button)
                } else {
                    accountSettings?.setText(R.string.screen_settings_smartphone_account_button)
                }
            }
        }
    }

    companion object {
        /**
         * Request key shared by the resetTips result and the empty result sent from onDetach.
         */
        const val RESULT_KEY = "SettingsFragment"

        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }
}
