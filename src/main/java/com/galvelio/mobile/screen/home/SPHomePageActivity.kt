/*
 * Hosts the app's main screen, which is a side drawer plus one fragment container. Drawer items
 * and intents choose a fragment, and the fragment is swapped in either at once or when the drawer
 * finishes closing. The activity also acts as the view for HomePresenter and collects several
 * flows on its lifecycle: notifications, receipt uploads, app version status and the signed-in
 * account. Each flow update changes the drawer badge, the drawer header and the system
 * notifications. Intent extras for a token id, a project, a brand or the notification screen are
 * handled only after onboarding has been completed. Until then the intent is held in dataIntent
 * and handled again when onboarding closes.
 */
package com.galvelio.mobile.screen.home

import app.session.AccountManager
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.widget.BitmapBlurrerBuilder
import com.galvelio.selteza.api.brands.BrandDTO
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.mobile.R
import com.galvelio.mobile.activities.base.BaseFragmentActivity
import com.galvelio.mobile.features.notifications.details.NotificationDetailsFragment
import com.galvelio.mobile.model.vo.GridLayoutVO
import com.galvelio.mobile.newarchitecture.domain.interactors.MyStuffRoamingInteractor
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateAccessKeysUseCase
import com.galvelio.mobile.screen.OnboardingPagerFragment
import com.galvelio.mobile.screen.mystuff.SPMyStuffFragment
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.FacebookHelper
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.LocaleHelper
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import com.facebook.login.widget.ProfilePictureView
import com.google.android.material.textview.MaterialTextView
import app.util4.AppUtils
import app.util4.DeviceHelper
import app.util4.disposedBy
import app.util4.subscribeByDefault
import account.AccountSettingsFragment
import account.OkMessageDialogBuilder
import account.SignInFragment as SignInDialogFragment
import app.auth.callbacks.FacebookLoginCallback
import app.notifications.NotificationsManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.crashreport.biltLogger
import pd.Notification
import app.notifications2.NotificationsListFragment
import json.config.NpsDisableManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.LanguagesFragment
import app.settings.TokensFragment
import app.accessories4.BiltPreferences
import app.product.navigation.ProductDetailsNavigator
import app.product.navigation.ProductDetailsUpdates
import systemnotifications.SystemNotificationsHelper as SystemNotificationsPublisher
import app.mapper.ProductCacheApi
import app.clicks.BarcodeScannerLauncher
import app.support.di.BiltSupportFragment
import app.model.Account
import app.model.AuthMode
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.NumberFormat
import java.util.Locale

class SPHomePageActivity : BaseFragmentActivity(), OnboardingPagerFragment.CloseListener,
    FacebookLoginCallback, HomeBaseListener, HomeDrawerListener, SPHomeListener, HomeView {

    companion object {
        const val KEY_IS_FROM_DEEP_LINK = "KEY_IS_FROM_DEEP_LINK"
        const val KEY_IS_FROM_QR_CODE = "KEY_IS_FROM_QR_CODE"

        /**
         * Below API 33 this array is empty, so allPermissionsGranted() is true and no permission
         * request is ever launched.
         */
        val REQUIRED_PERMISSIONS = arrayListOf<String>().apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }.toTypedArray()

        /**
         * Shared through the companion, so any code can read the last top system-bar inset. It is
         * written by the insets listener in configureInsets and stays 0 until the first insets
         * pass.
         */
        var topInsets = 0
    }

    private val notificationsManager: NotificationsManager by inject()

    internal val myStuffRoamingInteractor: MyStuffRoamingInteractor by inject()
    private val accountManager: AccountManager by inject()
    private val updateAccessKeysUseCase: UpdateAccessKeysUseCase by inject()
    private val productRepository: ProductCacheApi by inject()
    private val productDAO by inject<ProductDAO>()
    private val appUtils: AppUtils by inject()
    private val biltPreferences: BiltPreferences by inject()
    private val productDetailsMediator: ProductDetailsNavigator by inject()
    /**
     * Holds the launch intent until handleRequestFromIntent has processed it. onCloseOnboarding
     * hands it back in, and handleRequestFromIntent sets it to null once it has been handled.
     */
    private var dataIntent: Intent? = null
    private val homePresenter: HomePresenter by inject()
    private val viewModel: SpHomePageViewModel by viewModel()
    private val facebookHelper: FacebookHelper by inject()
    internal val homePageHelper: HomePageHelper by inject()

    private var isFromDeepLink = false
    private var isFromQRCode = false
    /**
     * Records which drawer item was last chosen, so that onDrawerClosed can report the matching
     * screen name. Each open* method sets it, and unlockDrawer resets it to HOME.
     */
    private var drawerState: DrawerState = DrawerState.HOME

    /**
     * Kept so that onRequestPermissionsResult can forward permission results to the scanner that
     * asked for them.
     */
    private var barcodeScannerController: BarcodeScannerLauncher? = null

    // Home fragment
    private var homeLayout: View? = null
    private var homeMarker: View? = null

    // mystuff
    private var myStuffLayout: View? = null
    /**
     * The progress bar inside the My Stuff tile that was tapped last. showLoader and hideLoader
     * toggle only this view.
     */
    private var clickedMyStuffItem: View? = null
    private var myStuffMarker: View? = null
    private var drawerLayout: DrawerLayout? = null

    // settings fragment
    private var settingsFragment: SPSettingsFragment? = null
    private var settingsLayout: View? = null
    private var settingsMarker: View? = null

    // Bilt Support
    private var biltSupportFragment: BiltSupportFragment? = null
    private var biltSupportLayout: View? = null
    private var biltSupportMarker: View? = null

    // notification
    private var notificationsLayout: View? = null
    private var notificationMarker: View? = null

    private var userPicture: ProfilePictureView? = null
    private var userName: MaterialTextView? = null
    private var menuSignIn: Button? = null

    private var homeFragment: SPHomeFragment? = null
    private var fragmentTransaction: FragmentTransaction? = null
    private var outdated: TextView? = null
    private var notificationDot: View? = null

    /**
     * The fragment waiting to be shown. openFragment sets it, and it is applied either at once or
     * by tryReplaceFragment after the drawer closes. Because it is never cleared, every later
     * drawer close tries to show it again.
     */
    private var newFragment: Fragment? = null

    /**
     * Created in initData. Until then, the posts in openFragment and resetTips do nothing.
     */
    private var handler: Handler? = null
    /**
     * A one-shot request, set through updateIsNavigateToHome and consumed in onResumeFragments.
     */
    private var isNavigateToHome: Boolean = false

    private var mMyStuffFragment: SPMyStuffFragment? = null
    private var lockScreen: View? = null

    /**
     * Registered while the activity is being built, as registerForActivityResult requires. The
     * result callback is empty, so a denial changes nothing here, and the permissions are simply
     * checked again the next time.
     */
    private val requestPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }


    override fun openProductDetailsFromAccessoriesDialog(productIntegrationId: String) {
        // Passing true as the second argument marks this lookup as coming from the accessories
        // dialog, unlike the GridLayoutVO overload used by navigateToProductDetails.
        homePresenter.checkProduct(productIntegrationId, true)
    }

    private fun allPermissionsGranted(): Boolean = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    override fun initListener() {
        menuSignIn?.setOnClickListener {
            // Only the view with id userPictureImg is hidden. If no fragment is visible, no dialog
            // follows.
            hideSignInAndAvatar(this)
            val currentFragment = getCurrentFragment()
            // Registers the tracking listener under the SignInDialog key before the dialog opens,
            // so that its result reports Main Menu or Home.
            setFragmentResultListener("SignInDialog")
            if (currentFragment != null) {
                // The callback runs after sign-in. It refreshes the access keys in the background,
                // logs any errors, uploads receipts again, and then refreshes My Stuff on the UI
                // thread, because the callback may arrive on another thread.
                SignInDialogFragment.create(currentFragment) {
                    updateAccessKeysUseCase().subscribeByDefault()
                        .subscribe({ }, { error -> biltLogger.e(error) }).disposedBy(bag)
                    uploadReceipts()
                    runOnUiThread { refreshMyStuffScreen() }
                }.show(supportFragmentManager, SignInDialogFragment::class.java.canonicalName)
            }
        }
        homeLayout?.setOnClickListener { openHome() }
        myStuffLayout?.setOnClickListener { openMyStuff() }
        settingsLayout?.setOnClickListener { openSettings() }
        notificationsLayout?.setOnClickListener { openNotifications() }
        // Bilt Support is handed to the presenter rather than opened here; the presenter is
        // expected to call back openBiltSupportScreen.
        biltSupportLayout?.setOnClickListener { homePresenter.onBiltSupportClicked() }
    }

    override fun initView() {
        lockScreen = findViewById(R.id.lockScreen)

        homeLayout = findViewById(R.id.homeLayout)
        myStuffLayout = findViewById(R.id.mystuffLayout)
        notificationsLayout = findViewById(R.id.notificationsLayout)
        settingsLayout = findViewById(R.id.settingsLayout)
        biltSupportLayout = findViewById(R.id.biltSupportLayout)

        homeMarker = findViewById(R.id.homeMarker)
        myStuffMarker = findViewById(R.id.mystuffMarker)
        notificationMarker = findViewById(R.id.notificationMarker)
        settingsMarker = findViewById(R.id.settingsMarker)
        biltSupportMarker = findViewById(R.id.biltSupportMarker)

        userPicture = findViewById(R.id.userPicture)
        userName = findViewById(R.id.userName)
        // Set before any account arrives, so the header shows the bundled icon until
        // updateMenuUserLogo assigns a profile.
        setDefaultProfilePicture()
        menuSignIn = findViewById(R.id.menuSignIn)
        outdated = findViewById(R.id.outdated)
        notificationDot = findViewById(R.id.notificationDot)
    }

    private fun setDefaultProfilePicture() {
        BitmapFactory.decodeResource(
            resources, R.drawable.ic_mobile_profile_icon
        ).let { userPicture?.setDefaultProfilePicture(it) }
    }

    override fun initData() {
        super.initData()
        // This local value shadows the field of the same name and is only passed to the home
        // fragment. The field is set later, in handleRequestFromIntent.
        val isFromDeepLink = intent.getBooleanExtra("isFromDeepLink", false)
        val languageChanged = intent.getBooleanExtra("LANGUAGE_CHANGED_KEY", false)
        homeFragment = SPHomeFragment.newInstance(isFromDeepLink, languageChanged)
        settingsFragment = SPSettingsFragment.newInstance()
        biltSupportFragment = BiltSupportFragment.newInstance()

        fragmentTransaction = supportFragmentManager.beginTransaction()
        homeFragment?.also {
            // The home fragment is tagged with its class's canonical name. replaceFragment,
            // openBrandScreen and handleOnBackPressed all depend on that tag.
            fragmentTransaction?.replace(
                R.id.fragmentContainer, it, SPHomeFragment::class.java.canonicalName
            )
        }
        // commitAllowingStateLoss lets this first transaction go through even if the state has
        // already been saved, at the cost of losing it on a restore.
        fragmentTransaction?.commitAllowingStateLoss()

        handler = Handler()

        // The onboarding preference defaults to true, so a fresh install shows onboarding first.
        // In that case the permission request waits for the onboarding result listener in
        // setFragmentResultListener.
        if (biltPreferences.getBoolean("KEY_SHOW_ONBOARDING", true)) {
            showOnboarding()
        } else {
            if (allPermissionsGranted() == false) {
                requestPermissions.launch(REQUIRED_PERMISSIONS)
            }
        }

        configureInsets()
    }

    private fun configureInsets() {
        val rootView = findViewById<View?>(R.id.fragmentContainer)
        rootView?.let {
            // Each insets pass stores the top inset and pads the navigation view at the top. It
            // pads the container at the top and bottom, then returns CONSUMED so that child views
            // get no further system-bar insets.
            ViewCompat.setOnApplyWindowInsetsListener(it) { view, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                topInsets = insets.top
                findViewById<View?>(R.id.navigationView)?.setPadding(0, insets.top, 0, 0)
                view.setPadding(0, insets.top, 0, insets.bottom)
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    private fun showOnboarding() {
        val decorView = findViewById<View>(
            android.R.id.content
        )
        // The blur is built from the content view. The transaction is posted to run after the
        // current layout pass, and the onboarding fragment receives the blurred bitmap as its
        // backdrop.
        BitmapBlurrerBuilder(decorView).build().let { blur ->
            decorView.post {
                setFragmentResultListener("OnboardingPagerFragment")
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.fragmentContainer,
                        OnboardingPagerFragment.newInstance(blur.blurBitmap),
                        OnboardingPagerFragment::class.java.canonicalName
                    )
                    .addToBackStack(OnboardingPagerFragment::class.java.name)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Every Rx subscription in this activity is added here and disposed together in onDestroy.
     */
    internal val bag = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge and the content view are set up before super.onCreate. The drawer is looked
        // up first too, so drawerLayout is ready for the drawer code.
        enableEdgeToEdge()
        setContentView(R.layout.sp_home_page_activity)
        drawerLayout = findViewById(R.id.drawerLayout)

        // The view is attached before super.onCreate runs. onResume attaches it again, and
        // onDestroy detaches it.
        homePresenter.attachView(this)

        facebookHelper.startTracking(this)
        super.onCreate(savedInstanceState)

        dataIntent = intent
        dataIntent?.let { intent: Intent ->
            if (intent.hasExtra("tokenid") == false) {
                updateAccessKeysUseCase().subscribeByDefault()
                    .subscribe({ }, { error -> biltLogger.e(error) }).disposedBy(bag)
            }
            if (SPSettingsFragment::class.java.name == intent.getStringExtra("OPEN_FRAGMENT")) {
                // Simulates a tap on the Settings item. If settingsLayout has not been looked up
                // yet, the safe call makes this do nothing.
                settingsLayout?.performClick()
            }
            handleRequestFromIntent(intent, false)
        }

        drawerLayout?.addDrawerListener(
            object : DrawerLayout.DrawerListener {

                override fun onDrawerSlide(
                    drawerView: View, slideOffset: Float
                ) {
                    // Runs on every slide step, so the keyboard is dismissed as soon as the drawer
                    // starts to move.
                    DeviceHelper.hideKeyboard(this@SPHomePageActivity)
                }

                override fun onDrawerOpened(
                    drawerView: View
                ) {
                    homePresenter.trackScreen("Main Menu")
                    viewModel.checkUpdates()
                }

                override fun onDrawerClosed(
                    drawerView: View
                ) {
                    // Reports the screen that the drawer is closing onto. For example, after
                    // openMyStuff, drawerState is MY_STUFF and "My Stuff" is tracked.
                    when (drawerState) {
                        DrawerState.HOME -> homePresenter.trackScreen("Home")
                        DrawerState.MY_STUFF -> homePresenter.trackScreen("My Stuff")
                        DrawerState.NOTIFICATION -> homePresenter.trackScreen("Notifications")
                        DrawerState.SETTINGS -> homePresenter.trackScreen("Settings")
                        DrawerState.BILT_SUPPORT -> homePresenter.trackScreen("BILT Support")
                    }
                    // This is where a fragment deferred by openFragment while the drawer was open
                    // is finally shown.
                    tryReplaceFragment()
                }

                override fun onDrawerStateChanged(newState: Int) {
                }
            })
        // The callback is registered with this activity as its lifecycle owner and is always
        // enabled, so every back press goes to handleOnBackPressed.
        onBackPressedDispatcher.addCallback(this,
            true) { this@SPHomePageActivity.handleOnBackPressed() }

        uploadReceipts()

        // Each list of notifications updates the badge count and the system notifications.
        // collectLatest drops an update that is still running when a newer list arrives.
        lifecycleScope.launch {
            notificationsManager.getAvailableNotifications()
                .flowWithLifecycle(lifecycle)
                .collectLatest { notifications ->
                    updateNotificationsBadge(notifications.size)
                    updateSystemNotifications(notifications)
                }
        }
        lifecycleScope.launch {
            viewModel.receiptUploadStatus
                .flowWithLifecycle(lifecycle)
                .collectLatest {
                    updateMyStuffIfNeeded(this@SPHomePageActivity,
                        it)
                }
        }
        lifecycleScope.launch {
            // Unlike the other three flows, this one keeps collecting down to CREATED, so a
            // version status that arrives while the activity is stopped can still open the upgrade
            // screen.
            viewModel.appVersionStatus
                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .collectLatest {
                    openUpgradeScreenIfNeeded(this@SPHomePageActivity,
                        it)
                }
        }
        lifecycleScope.launch {
            // Every account emission redraws the drawer header, and a null account switches it to
            // the signed-out state.
            accountManager.getAccount()
                .flowWithLifecycle(lifecycle)
                .collectLatest {
                    updateMenuUserLogo(it)
                }
        }
    }

    override fun attachBaseContext(base: Context?) {
        // When base is null the function returns before calling super, so no locale is applied.
        super.attachBaseContext(LocaleHelper.onAttach(base ?: return))
    }

    private fun handleOnBackPressed() {
        // The last entry in the fragment list is treated as the top screen.
        val fragments = supportFragmentManager.fragments
        if (fragments.isNotEmpty()) {
            when (val currentFragment = fragments[fragments.size - 1]) {
                is SPMyStuffFragment, is BiltSupportFragment, is NotificationsListFragment, is SPSettingsFragment, is TokensFragment -> {
                    homeFragment?.let {
                        // Inside a drawer screen, back first pops that screen's own child back
                        // stack. Only when the screen has no child fragments does back return to
                        // home.
                        if (currentFragment.childFragmentManager.fragments.isEmpty()) {
                            openFragment(it)
                        } else {
                            currentFragment.childFragmentManager.popBackStack()
                        }
                    }
                }
                is NotificationDetailsFragment -> {
                    supportFragmentManager.popBackStack()
                }
                is LanguagesFragment -> {
                    // The languages screen is removed directly rather than popped, so no
                    // back-stack entry is needed for it.
                    supportFragmentManager.beginTransaction().remove(currentFragment).commit()
                }
                is SPHomeFragment -> {
                    // Back on the home screen closes the activity. Any fragment type not listed
                    // here ignores back.
                    finish()
                }
                else -> {}
            }
        } else {
            finish()
        }
    }

    override fun openBiltSupportScreen() {
        drawerState = DrawerState.BILT_SUPPORT
        biltSupportFragment?.also {
            openFragment(it)
        }
    }

    override fun openAccountSettings() {
        // Registers the tracking listener before showing the dialog. The lambda refreshes My Stuff
        // after the account settings change.
        setFragmentResultListener("AccountSettingsDialogSP")
        DialogUtils.createSPAccountSettings(
            { refreshMyStuffScreen() }, false
        ).show(
            supportFragmentManager, AccountSettingsFragment::class.java.canonicalName
        )
    }

    private fun setFragmentResultListener(resultKey: String) {
        // The FragmentManager keeps one listener per result key, so registering the same key again
        // replaces the earlier listener. The listener is removed when this activity is destroyed.
        supportFragmentManager.setFragmentResultListener(resultKey,
            this
        ) { _, _ ->
            if (drawerLayout?.isDrawerOpen(Gravity.START) == true) {
                homePresenter.trackScreen("Main Menu")
            } else {
                homePresenter.trackScreen("Home")
            }
            // Only the onboarding result leads to the permission request, which matches the
            // deferral made in initData.
            if (resultKey == "OnboardingPagerFragment" && !allPermissionsGranted()) {
                requestPermissions.launch(REQUIRED_PERMISSIONS)
            }
        }
    }

    override fun lockDrawer() {
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun unlockDrawer() {
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        // Unlocking also resets drawerState, so the next drawer close reports Home.
        drawerState = DrawerState.HOME
    }

    override fun openDrawer() {
        drawerLayout?.openDrawer(Gravity.START)
    }

    override fun closeDrawer() {
        drawerLayout?.closeDrawer(Gravity.START)
    }

    private fun openSettings() {
        drawerState = DrawerState.SETTINGS
        settingsFragment?.also {
            openFragment(it)
        }
    }

    private fun openNotifications() {
        drawerState = DrawerState.NOTIFICATION
        // A new fragment instance is made on every call, while Settings and Bilt Support reuse the
        // instances created in initData.
        NotificationsListFragment().also {
            openFragment(it)
        }
    }

    override fun facebookLogin() {
        // The Facebook login starts 300 ms later on the main thread instead of running at once.
        Handler(mainLooper).postDelayed({ facebookHelper.login(this) }, 300)
    }

    override fun navigateToProductDetails(gridLayoutVO: GridLayoutVO, view: View) {
        // Hides the spinner of the tile tapped before, then points clickedMyStuffItem at this
        // tile's progress bar, so that the presenter's showLoader and hideLoader affect only the
        // new tile.
        hideLoader()
        clickedMyStuffItem = view.findViewById(R.id.progressBar)
        homePresenter.checkProduct(gridLayoutVO)
    }

    fun launchBarcodeScanner() {
        BarcodeScannerLauncher(this).also {
            barcodeScannerController = it
            // The controller is stored before launching, so that a permission prompt raised by the
            // scanner can be forwarded in onRequestPermissionsResult.
            it.launchBarcodeScanner()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Branches are tested in order and the first match wins. For example, request 1001 with
        // result 1001 pops the back stack and then relaunches the scanner. Any pair that matches
        // no branch goes to the Facebook helper.
        when {
            (requestCode == 9001) and (resultCode == Activity.RESULT_CANCELED) and (data != null) -> {
                // The returned data intent is handled with isFromQRCode set to true, so a product
                // that opens from it is tracked with the QR_CODE source.
                handleRequestFromIntent(data, true)
            }
            (requestCode == 9001) and (resultCode == 2010) -> {
                homePresenter.onGenericQrCodeRecognized()
            }
            (requestCode == 1001) and (resultCode == 1001) -> {
                supportFragmentManager.popBackStack()
                launchBarcodeScanner()
            }
            (requestCode == 1004) -> {
                launchBarcodeScanner()
            }
            (requestCode == SPMyStuffFragment.REQUEST_CODE_UPDATE_MY_STUFF) and (resultCode == SPMyStuffFragment.RESULT_CODE_UPDATE_MY_STUFF) -> {
                refreshMyStuffScreen()
            }
            ((requestCode == SPMyStuffFragment.REQUEST_CODE_UPDATE_MY_STUFF) or (requestCode == 2008)) and (resultCode == 1001) -> {
                launchBarcodeScanner()
            }
            else -> facebookHelper.handleIntent(requestCode, resultCode, data)
        }
    }

    private fun refreshMyStuffScreen() {
        val currentFragment =
            supportFragmentManager.findFragmentByTag(SPMyStuffFragment::class.java.canonicalName)

        if (currentFragment is SPMyStuffFragment) {
            currentFragment.refreshMyStuffFromAnyUpdate()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        barcodeScannerController?.onRequestPermissionsResult(requestCode,
            permissions,
            grantResults)
    }

    override fun onDestroy() {
        // The mediator is cleared and the presenter detached after super.onDestroy. Then all Rx
        // subscriptions are disposed and the pending intent is dropped.
        super.onDestroy()
        productDetailsMediator.clear()
        homePresenter.detachView()
        bag.clear()
        dataIntent = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Single-top launches, such as the system notification intent built in
        // updateSystemNotifications, arrive here and are handled the same way as the launch
        // intent.
        handleRequestFromIntent(intent, false)
    }

    override fun onResume() {
        super.onResume()
        // The view is attached again on every resume, and the app checks for updates each time.
        homePresenter.attachView(this)
        viewModel.checkUpdates()

        checkUserSession()

        val tutorialFilePath = filesDir.toString() + "/Tutorial.vds"
        val tutorialFile = File(tutorialFilePath)

        // The tutorial asset is copied into internal storage only when no file exists yet at that
        // path. Opening the asset or creating the output file can throw an IOException, which is
        // logged rather than rethrown.
        if (!tutorialFile.isFile) {
            try {
                homePageHelper.copyTutorialVds(
                    resources.assets.open("Tutorial.vds"),
                    BufferedOutputStream(FileOutputStream(File(tutorialFilePath))),
                    bag,
                )
            } catch (e: IOException) {
                biltLogger.e(e)
            }
        }

        NpsDisableManager.initDisabledNpsIds()
    }

    private fun checkUserSession() {
        // The session check runs on the IO dispatcher. Only a failure switches back to the main
        // thread for the error handling, and success does nothing further.
        lifecycleScope.launch(Dispatchers.IO) {
            accountManager.checkUserSession().onFailure { exception ->
                withContext(Dispatchers.Main) {
                    handleCheckUserSessionError(
                        this@SPHomePageActivity,
                        exception,
                    )
                }
            }
        }
    }

    // Checks the session, logs a failure and reports the outcome on the main thread
    internal fun updateMyStuff() {
        lifecycleScope.launch(Dispatchers.IO) {
            val result = accountManager.checkUserSession()
            result.exceptionOrNull()?.let { biltLogger.e(it) }
            val isSuccess = result.isSuccess
            withContext(Dispatchers.Main) {
                if (isSuccess) {
                    refreshMyStuffScreen()
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While the drawer is open, the back key only closes it and is consumed, so it never
        // reaches the back dispatcher or handleOnBackPressed.
        if (KeyEvent.KEYCODE_BACK == keyCode && drawerLayout?.isDrawerOpen(Gravity.START) == true) {
            closeDrawer()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()

        // The flag is reset only when homeFragment exists. Without a home fragment, the request
        // stays pending for the next resume.
        if (isNavigateToHome) {
            homeFragment?.let {
                openFragment(it)
                isNavigateToHome = false
            }
        }
    }

    fun resetTips() {
        homePresenter.trackUIAction(FirebaseAnalyticsTrackerImpl.UIAction.ALL_COACH_MARKS_RESET)

        appUtils.resetOnBoardingState()
        appUtils.resetPlayerCoachingMarksState()
        appUtils.resetProductDetailsCoachingMarksState()
        appUtils.resetOverviewPageState()

        // newFragment is set directly to home as well, so the next drawer close also lands on
        // home.
        newFragment = homeFragment
        homeFragment?.let {
            openFragment(it)
        }

        // Onboarding is shown again 300 ms later, after the reset coach-mark and onboarding state
        // has taken effect.
        handler?.postDelayed({ showOnboarding() }, 300)
    }

    fun uploadReceipts() {
        viewModel.uploadReceipts()
    }

    override fun openMyStuff() {
        drawerState = DrawerState.MY_STUFF
        // Each call makes a new My Stuff fragment and keeps a reference to it. replaceFragment
        // still does nothing if a fragment with the same tag is already visible.
        SPMyStuffFragment.newInstance().also {
            mMyStuffFragment = it
            openFragment(it)
        }
    }

    private fun openHome() {
        drawerState = DrawerState.HOME
        openFragment(homeFragment ?: return)
    }

    override fun onCloseOnboarding() {
        // Handles the intent that was held back while onboarding was showing. If dataIntent is
        // already null, nothing happens.
        handleRequestFromIntent(dataIntent, false)
    }

    override fun checkUpdates() {
    }

    override fun updateMyStuffView(gridLayoutItems: List<GridLayoutVO>?) {
    }

    override fun openProductScreen(
        productId: Int, modelNumber: String?, productIntegrationId: String, openAccessoriesTab: Boolean
    ) {
        val updates = ProductDetailsUpdates()
        // The source is chosen by priority: a QR code wins over a deep link, and anything else
        // counts as My Stuff.
        val source = when {
            isFromQRCode -> FirebaseAnalyticsTrackerImpl.Source.QR_CODE
            isFromDeepLink -> FirebaseAnalyticsTrackerImpl.Source.DEEP_LINK
            else -> FirebaseAnalyticsTrackerImpl.Source.MY_STUFF
        }
        val product = productDAO.queryProductByProductIntegrationId(productIntegrationId)
        // The file must be downloaded unless the product is cached, is pro, and already has its
        // VDS file. For example, a cached pro product whose file is present gives false, and a
        // product missing from the DAO gives true.
        val needDownloadFile =
            product == null || !product.isPro || !productRepository.isVDSFileDownloaded(productId)

        productDetailsMediator.openProductDetails(this,
            source,
            modelNumber,
            null,
            updates,
            needDownloadFile,
            productIntegrationId,
            openAccessoriesTab,
            productId)
        // The QR flag applies to one product opening only. It is cleared after the details screen
        // has been asked to open.
        isFromQRCode = false
    }

    override fun openProductDetailsWithUpdate(
        productId: Int,
        inNeedToUpdate: Boolean,
        modelNumber: String?,
        productIntegrationId: String,
        openAccessoriesTab: Boolean
    ) {
    }

    fun updateIsNavigateToHome(isNavigate: Boolean) {
        this.isNavigateToHome = isNavigate
    }

    private fun replaceFragment(fragment: Fragment) {
        val currentFragment = getCurrentFragment()
        // If the visible fragment already carries the target's tag, the call stops here, so
        // tapping the current drawer item does not rebuild its screen.
        if (currentFragment != null) {
            val tag = currentFragment.tag
            if (tag != null && tag == fragment.javaClass.canonicalName) return
        }

        fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)

        // The visible fragment is removed explicitly as well as being replaced, in the same
        // transaction with a fade transition.
        currentFragment?.let {
            fragmentTransaction?.remove(it)
        }
        fragmentTransaction?.replace(
            R.id.fragmentContainer, fragment, fragment.javaClass.canonicalName
        )
        // A plain commit, unlike initData, so this throws if it is called after the state has been
        // saved.
        fragmentTransaction?.commit()
    }

    override fun updateMarkers(homeState: HomeState) {
        // Exactly one marker matches the given state. The others use INVISIBLE rather than GONE,
        // so the drawer rows keep their layout.
        homeMarker?.visibility = if (homeState == HomeState.HOME) View.VISIBLE else View.INVISIBLE
        myStuffMarker?.visibility =
            if (homeState == HomeState.MY_STUFF) View.VISIBLE else View.INVISIBLE
        settingsMarker?.visibility =
            if (homeState == HomeState.SETTINGS) View.VISIBLE else View.INVISIBLE
        notificationMarker?.visibility =
            if (homeState == HomeState.NOTIFICATION) View.VISIBLE else View.INVISIBLE
        biltSupportMarker?.visibility =
            if (homeState == HomeState.BILT_SUPPORT) View.VISIBLE else View.INVISIBLE
    }

    override fun openBrandScreen(brandDTO: BrandDTO) {
        // This only works when the home fragment is found by its tag and is an SPHomeFragment;
        // otherwise the call does nothing.
        supportFragmentManager.findFragmentByTag(SPHomeFragment::class.java.canonicalName)?.also {
            when (it) {
                is SPHomeFragment -> it.openProductByBrandScreen(brandDTO)
                else -> return
            }
        }
    }

    override fun showNoInternetConnection() {
        DialogUtils.createNoConnectionDialog().show(null, this)
    }

    private fun openFragment(fragment: Fragment) {
        // The target is stored first. If the drawer is open, only a close is posted, and
        // onDrawerClosed shows the fragment through tryReplaceFragment.
        this.newFragment = fragment

        if (drawerLayout?.isDrawerOpen(Gravity.START) == true) {
            handler?.post { closeDrawer() }
        } else {
            this.newFragment?.let { replaceFragment(it) }
        }
    }

    private fun tryReplaceFragment() {
        this.newFragment?.let { replaceFragment(it) }
    }

    private fun getCurrentFragment(): Fragment? =
        supportFragmentManager.fragments.firstOrNull { it.isVisible }

    override fun showPopupAppDownloadSuccess() {
        OkMessageDialogBuilder()
            .setTitle(getString(R.string.common_generic_qr_title))
            .setMessage(getString(R.string.common_generic_qr_subtitle))
            .setCancelable(false).create().show(null, this)
    }

    override fun showOopsDialog() {
        DialogUtils.showDefaultError(this@SPHomePageActivity)
    }

    override fun hideLoader() {
        clickedMyStuffItem?.makeGone()
    }

    override fun showAccessDeniedDialog() {
        DialogUtils.createOKMessage(
            R.string.common_error_title,
            getString(R.string.common_product_not_available_error_message)).show(null, this)
    }

    override fun showLoader() {
        clickedMyStuffItem?.makeVisible()
    }

    override fun showLockScreen() {
        lockScreen?.makeVisible()
    }

    override fun hideLockScreen() {
        lockScreen?.makeGone()
    }

    override fun setBackgroundColor(color: Int) {
        val container: FrameLayout? = findViewById(R.id.fragmentContainer)
        container?.setBackgroundColor(color)
    }

    private fun handleRequestFromIntent(intent: Intent?, isFromQRCode: Boolean) {
        // Runs only when the intent is not null and onboarding has already been completed.
        // Otherwise nothing is read, and dataIntent is kept for onCloseOnboarding.
        if (intent?.let { !biltPreferences.getBoolean("KEY_SHOW_ONBOARDING", true) } == true) {
            this.isFromQRCode = isFromQRCode
            isFromDeepLink = intent?.getBooleanExtra("isFromDeepLink", false) ?: false

            // An intent without a tokenid is sent to the presenter to open a product or a brand. A
            // missing projectId or brandIntegrationId becomes an empty string.
            when (val tokenId = intent?.getStringExtra("tokenid")) {
                null -> {
                    val projectId = (intent?.getStringExtra("projectId")) ?: ""
                    val brandIntegrationId = (intent?.getStringExtra("brandIntegrationId")) ?: ""

                    homePresenter.openProductDetailsOrBrandScreen(projectId, brandIntegrationId)
                }
                else -> openFragment(TokensFragment.newInstance(tokenId))
            }

            // Checked after the token and product handling, so a notification intent can open the
            // notifications screen on top of the same request.
            if (intent?.hasExtra("KEY_SHOW_NOTIFICATION_SCREEN") == true) {
                openNotifications()
            }

            // Clearing the intent here means onCloseOnboarding will not handle the same intent a
            // second time.
            dataIntent = null
        }
    }

    internal fun updateMenuUserLogo(account: Account?) {
        if (account != null) {
            userPicture?.apply {
                setProfileId(
                    if (AuthMode.FACEBOOK_AUTH_MODE.mode.equals(account.authMode, ignoreCase = true)) {
                        account.fbToken
                    } else {
                        null
                    }
                )
                makeVisible()
                isClickable = true
                setOnClickListener { openAccountSettings() }
            }
            menuSignIn?.makeGone()
            val nameView = userName?.apply {
                makeVisible()
                text = account.fullName
                isClickable = true
                setOnClickListener { openAccountSettings() }
            }
            // The early return leaves the signed-in header in place. If userName is null, the code
            // falls through to the signed-out state below.
            if (nameView != null) {
                return
            }
        }
        // The signed-out state shows the sign-in button again, hides the name, and removes both
        // click handlers so the header no longer opens account settings.
        menuSignIn?.makeVisible()
        userName?.apply {
            makeGone()
            isClickable = false
            setOnClickListener(null)
        }
        userPicture?.apply {
            setProfileId(null)
            isClickable = false
            setOnClickListener(null)
        }
    }

    //notification
    internal fun updateNotificationsBadge(availableNotifications: Int) {
        when {
            // Any positive count shows the dot and the number, formatted for the default locale;
            // for example, 1234 becomes "1,234" in a US English locale. Zero only hides the dot
            // and leaves the earlier text as it was.
            availableNotifications > 0 -> {
                notificationDot?.makeVisible()
                outdated?.let { tV ->
                    val nf = NumberFormat.getInstance(Locale.getDefault())
                    val formattedValueNumber = nf.format(availableNotifications)
                    tV.text = formattedValueNumber
                }
            }
            else -> {
                notificationDot?.makeGone()
            }
        }
    }

    internal fun updateSystemNotifications(notifications: List<Notification>) {
        // Publishing needs the runtime permission on API 33 and above. On older versions the
        // permission array is empty, so this check always passes.
        if (allPermissionsGranted()) {
            val intent = Intent(this, SPHomePageActivity::class.java)
                .apply {
                    // With SINGLE_TOP, tapping the notification while this activity is on top goes
                    // to onNewIntent. The extra then makes handleRequestFromIntent open the
                    // notifications screen.
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtra("KEY_SHOW_NOTIFICATION_SCREEN", true)
                }

            SystemNotificationsPublisher.updateSystemNotifications(notifications, intent)
        }
    }

    private fun hideSignInAndAvatar(activity: FragmentActivity) {
        // Only the view with id userPictureImg is hidden. If the layout has no such view, the safe
        // call does nothing.
        activity.findViewById<ProfilePictureView>(R.id.userPictureImg)?.makeGone()
    }
}
