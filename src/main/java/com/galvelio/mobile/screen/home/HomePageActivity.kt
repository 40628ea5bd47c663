/*
 * Runs a home screen with a search bar, a featured-brands carousel, a notification badge, an
 * account popup and an expandable My Stuff grid of saved products. Settings, notifications,
 * support, tokens and onboarding are stacked as fragments in fragmentContainer. Views are bound in
 * initView and wired in initListener. Data arrives through flows collected in onCreate and through
 * HomeView callbacks from homePresenter, which is attached in onCreate and onResume and detached
 * in onDestroy. Launch intents, onNewIntent, activity results and the end of onboarding all go
 * through handleRequestFromIntent. Rx subscriptions are collected in bag, and the search
 * container's screen position is saved when My Stuff opens so that backToHome can slide it back.
 */
package com.galvelio.mobile.screen.home

import accessories.RalraBexDialog
import app.model.Account
import app.model.AuthMode
import app.session.AccountManager
import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.GridLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageButton
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.util4.AppUtils
import app.util4.DeviceHelper
import app.util4.disposedBy
import app.util4.subscribeByDefault
import app.clicks.BarcodeScannerLauncher as BarcodeScannerController
import app.widget.BitmapBlurrerBuilder as BlurBuilder
import app.injection.BrandAdapter as BrandsAdapter
import com.galvelio.selteza.api.brands.BrandDTO
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.mobile.R
import com.galvelio.mobile.activities.base.BaseActivity
import com.galvelio.mobile.components.GridLayoutItem
import com.galvelio.mobile.model.entities.ServiceProduct
import com.galvelio.mobile.model.vo.GridLayoutVO
import com.galvelio.mobile.newarchitecture.domain.interactors.MyStuffRoamingInteractor
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateAccessKeysUseCase
import com.galvelio.mobile.screen.OnboardingPagerFragment
import com.galvelio.mobile.screen.brand.BrandsActivity
import com.galvelio.mobile.screen.home.domain.VersionStatus
import com.galvelio.mobile.screen.mystuff.MyStuffComparator
import com.galvelio.mobile.screen.search.bybrand.SPSearchByBrandActivity
import com.galvelio.mobile.screen.search.regular.SearchRegularActivityTablet
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.FacebookHelper
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.ServiceUtils
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeInvisible
import com.galvelio.mobile.utils.makeVisible
import com.galvelio.mobile.utils.performClickWithoutSound
import com.facebook.login.widget.ProfilePictureView
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import app.download4.ConnectorService
import account.AccountSettingsFragment as AccountSettingsDialog
import account.OkMessageDialogBuilder as MessageDialogBuilder
import brands.BrandsPresenter as FeaturedBrandsPresenter
import brands.BrandsPresenterImpl
import brands.BrandsView as FeaturedBrandsView
import app.auth.callbacks.FacebookLoginCallback as FragmentHostListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.DebouncedClickListener
import android.animation.AnimatorListenerAdapter
import app.crashreport.biltLogger
import pd.Notification as AppNotification
import app.notifications.NotificationsManager
import app.notifications2.NotificationsListFragment
import json.config.NpsDisableManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.accessories4.BiltPreferences
import app.product.navigation.ProductDetailsNavigator as ProductDetailsMediator
import app.product.navigation.DetailsUpdates
import app.mapper.ProductCacheApi as ProductRepository
import app.mapper.ProductCacheRepository as ProductRepositoryImpl
import app.support.di.BiltSupportFragment
import systemnotifications.SystemNotificationsHelper
import app.theme.BILTTheme
import tokens.OverlayFragment
import app.settings.TokensFragment
import androidx.compose.ui.platform.ViewCompositionStrategy
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.NumberFormat
import java.util.Locale

/**
 * Implements the listener and view interfaces that the presenters, the onboarding pager and the
 * login callback call into; the view fields are nullable and used with safe calls, so a view
 * absent from the layout is skipped.
 */
class HomePageActivity : BaseActivity(), OnboardingPagerFragment.CloseListener, FragmentHostListener,
    HomeBaseListener, FeaturedBrandsView, HomeView {


    companion object {
        /**
         * Boolean intent extra read in onCreate and passed to ralraBexViewModel.updateDialogState;
         * a missing extra counts as false.
         */
        const val LANGUAGE_CHANGED_KEY = "LANGUAGE_CHANGED_KEY"
        /**
         * Key in the SettingsFragment result bundle; only a present and true value schedules
         * resetTips.
         */
        const val RESET_TIPS_KEY = "ResetTips"
    }

    //Views
    private var fragmentContainer: ConstraintLayout? = null
    internal var notificationButton: ImageButton? = null
    private var myStuffShow: AppCompatImageButton? = null
    private var settingsButton: ImageButton? = null
    internal var myStuffView: View? = null
    private var myStuffItemsCount: TextView? = null
    internal var myStuffGridLayout: GridLayout? = null
    private var myStuffHide: TextView? = null
    internal var myStuffHomeButton: ImageView? = null
    private var myStaffContainer: LinearLayout? = null
    private var searchContainer: LinearLayout? = null
    private var editButton: Button? = null
    internal var myStuffProductsView: ScrollView? = null
    private var barcodeScanButton: ImageView? = null
    private var logoImage: ImageView? = null
    private var backgroundImage: ImageView? = null
    private var backToHome: TextView? = null
    private var findProductButton: Button? = null
    internal var myStuffEmptyView: View? = null
    private var accountMenu: PopupWindow? = null
    private var userPictureLayout: LinearLayout? = null
    private var userPicture: ProfilePictureView? = null
    private var userName: TextView? = null
    private var search: View? = null
    private var pattern: EditText? = null
    /**
     * showLoader and hideLoader toggle the visibility of whatever view is stored here; nothing in
     * this class assigns it, so it stays null until set from outside.
     */
    internal var clickedMyStuffItem: View? = null
    private var noConnectionView: View? = null
    private var lockScreen: View? = null
    private var notificationBadge: TextView? = null
    private var allBrand: Button? = null
    private var brandsRecyclerView: RecyclerView? = null
    private var ivBiltSupport: AppCompatImageButton? = null
    private var accessoriesDialogContainer: ComposeView? = null

    /**
     * True while the My Stuff panel is open; backToHome clears it only when the slide-back
     * animation ends, so the back key and onStart still treat the panel as open during that
     * animation.
     */
    internal var isMyStuffShowed = false
    /**
     * Set false by openMyStuff and true by backToHome; onResume uses it to close a panel left
     * open, and openSearchForProductScreen uses it to pick its enter animation.
     */
    private var isHideMyStuff = true
    /**
     * Toggled by the edit button and read when tiles are drawn or rebuilt to decide whether delete
     * buttons show; backToHome, onResume and openProductDetailsWithUpdate all leave edit mode.
     */
    private var isInEditMode = false
    /**
     * Set for each handled request by handleRequestFromIntent and read by openProductScreen to
     * choose the analytics source, which then resets it to false.
     */
    private var isFromQRCode: Boolean = false
    /**
     * Taken from the "isFromDeepLink" extra; feeds the analytics source and the RalraBex dialog
     * state, and is not reset after use.
     */
    private var isFromDeepLink: Boolean = false

    private var presenter: FeaturedBrandsPresenter? = null
    private var barcodeScannerController: BarcodeScannerController? = null
    /**
     * Side length in pixels of each square My Stuff tile, computed once in initView from the
     * display width.
     */
    private var itemSize = 0

    private val facebookHelper: FacebookHelper by inject()
    private val updateAccessKeysUseCase: UpdateAccessKeysUseCase by inject()
    internal val connectorService: ConnectorService by inject()
    private val myStuffRoamingInteractor: MyStuffRoamingInteractor by inject()
    private val homePageViewModel: HomePageViewModel by viewModel()
    internal val accountManager: AccountManager by inject()
    private val productDetailsMediator: ProductDetailsMediator by inject()
    private val appUtils: AppUtils by inject()
    private val notificationsManager: NotificationsManager by inject()
    internal val productRepository: ProductRepository by inject()
    private val serviceUtils: ServiceUtils by inject()
    internal val biltPreferences: BiltPreferences by inject()
    internal val homePageHelper: HomePageHelper by inject()
    private val productDao: ProductDAO by inject()
    private val serviceProduct: ServiceProduct by inject()
    internal val homePresenter: HomePresenter by inject()

    private val ralraBexViewModel: RalraBexViewModel by viewModel()

    /**
     * Requests SPHomePageActivity.REQUIRED_PERMISSIONS from initData or after onboarding closes;
     * the result callback is empty, and allPermissionsGranted is checked again wherever the
     * permissions matter.
     */
    private val requestPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {}

    override fun checkUpdates() {
        homePageViewModel.checkUpdates()
    }

    /**
     * Launch intent kept while onboarding is pending so onCloseOnboarding can replay it;
     * handleRequestFromIntent sets it to null once a request has been handled.
     */
    private var dataIntent: Intent? = null
    /**
     * Bound to the looper of the thread that builds the activity, the main thread, and used to
     * delay resetTips.
     */
    private val handler = Handler()
    /**
     * Closes the My Stuff panel: fades the logo, background and My Stuff button back in, hides the
     * panel views, clears the grid and edit mode, and slides the search container back to the
     * position openMyStuff recorded.
     */
    private fun backToHome() {
        homePresenter.trackScreen("Home")
        // Receives the container's current screen position, so the offset back to the saved
        // position can be computed.
        val originalLocation = IntArray(2)
        isHideMyStuff = true
        isInEditMode = false

        //Show animation logo back
        val animation: Animation = AlphaAnimation(0.0f, 1.0f)
        // fillAfter keeps the final alpha of 1 after the 200 ms fade ends instead of snapping
        // back.
        animation.fillAfter = true
        animation.duration = 200.toLong()

        logoImage?.startAnimation(animation)
        backgroundImage?.startAnimation(animation)
        myStaffContainer?.startAnimation(animation)

        myStuffView?.makeGone()
        myStuffEmptyView?.makeGone()
        myStuffHomeButton?.makeGone()
        notificationButton?.makeVisible()
        // Tiles are removed here; the next load of the panel builds them again through
        // updateMyStuffView.
        myStuffGridLayout?.removeAllViews()

        editButton?.setText(R.string.common_edit_button)

        //Move search container back to its original position
        searchContainer?.getLocationOnScreen(originalLocation)
        // Moves by saved Y minus current Y; for example, saved 400 px and current 120 px give
        // translationYBy(280), which puts the container back at 400 px.
        searchContainer?.animate()
            ?.translationYBy((locationSearchContainer[1] - originalLocation[1]).toFloat())
            ?.setDuration(300)
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The open flag is cleared only at the end of the animation, not when it
                    // starts.
                    isMyStuffShowed = false
                }
            })
            ?.start()
    }


    /**
     * True only if every permission in REQUIRED_PERMISSIONS is granted right now; an empty array
     * would yield true.
     */
    private fun allPermissionsGranted(): Boolean = SPHomePageActivity.REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Refreshes the session on the IO dispatcher without reporting back; a failure is only logged,
     * on Main.
     */
    private fun checkUserSession() {
        lifecycleScope.launch(Dispatchers.IO) {
            val result = accountManager.checkUserSession()
            result.onFailure {
                withContext(Dispatchers.Main) { biltLogger.e(it) }
            }
        }
    }

    /**
     * Same session check, but the outcome goes to onResult on the main thread; a failed check is
     * logged and still calls back, with false.
     */
    internal fun checkSession(onResult: (Boolean) -> Unit) {
        lifecycleScope.launch(Dispatchers.IO) {
            val result = accountManager.checkUserSession()
            result.onFailure { biltLogger.e(it) }
            withContext(Dispatchers.Main) { onResult(result.isSuccess) }
        }
    }

    /**
     * Synchronizes My Stuff roaming, passing whether the session check succeeded; errors are
     * logged, and the subscription is added to bag so onDestroy disposes it.
     */
    internal fun updateMyStuff() {
        checkSession { isSessionValid ->
            myStuffRoamingInteractor.synchronizeMyStuffRoaming(isSessionValid)
                .subscribeByDefault()
                .subscribe(
                    { },
                    { biltLogger.e(it) }
                )
                .disposedBy(bag)
        }
    }

    /**
     * Pads the fragment container with the system-bar insets and pushes the My Stuff layer down by
     * the top inset on top of its base margin. Returning CONSUMED stops the insets from reaching
     * child views, so the layer's margin has to be set here.
     */
    private fun configureInsets() {
        findViewById<View?>(R.id.fragmentContainer)?.let { container ->
            ViewCompat.setOnApplyWindowInsetsListener(container) { v: View, insets: WindowInsetsCompat ->
                val insetsPadding = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(0, insetsPadding.top, 0, insetsPadding.bottom)
                val myStuffLinearLayout = findViewById<View>(R.id.myStuffLinearLayout)
                val myStuffLinearLayoutParams =
                    myStuffLinearLayout.layoutParams as ViewGroup.MarginLayoutParams
                // For example, a 60 px base margin and a 24 px status bar give an 84 px top
                // margin.
                myStuffLinearLayoutParams.topMargin =
                    resources.getDimension(R.dimen.my_stuff_tablet_layer_margin_top).toInt() +
                            insetsPadding.top
                myStuffLinearLayout.layoutParams = myStuffLinearLayoutParams
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    /**
     * Builds one square tile of itemSize by itemSize pixels for a saved product; the tile's close
     * action is handled by a HomePageGridLayoutListener bound to this activity.
     */
    private fun createGridLayoutItemView(gridItem: GridLayoutVO): GridLayoutItem =
        GridLayoutItem(
            this,
            gridItem,
            Point(itemSize, itemSize),
            productRepository,
        ).apply {
            setClose(HomePageGridLayoutListener(this@HomePageActivity))
        }

    /**
     * Deletes a product's notifications through homePageViewModel unless the presenter answers
     * that only the local VDS file should be deleted; an item with a null product is ignored.
     */
    internal fun deleteNotificationsIfNeeded(
        gridLayoutVO: GridLayoutVO,
        shouldRemoveFromRoaming: Boolean,
        account: Account?,
    ) {
        gridLayoutVO.product?.let { dbo ->
            if (!homePresenter.shouldOnlyDeleteLocalVDSFile(
                    dbo,
                    shouldRemoveFromRoaming,
                    account,
                )
            ) {
                homePageViewModel.deleteNotifications(
                    productId = dbo.productId,
                    productIntegrationId = dbo.productIntegrationId
                )
            }
        }
    }

    internal fun dismissAccountMenu() {
        accountMenu?.dismiss()
    }

    /**
     * Shows the generic oops message; logout calls it on Main when the account logout fails.
     */
    internal fun errorAfterLogout() {
        DialogUtils.showException(resources.getString(R.string.common_oops_message))
    }

    /**
     * Back handling registered in onCreate. A topmost fragment that is an OverlayFragment is
     * removed by a plain transaction without touching the back stack; any other top fragment leads
     * to popBackStack; with no fragments at all the activity finishes.
     */
    private fun handleOnBackPressed() {
        val fragments = supportFragmentManager.fragments
        if (fragments.size != 0) {
            val f = fragments[fragments.size - 1]
            if (f is OverlayFragment) {
                supportFragmentManager.apply {
                    beginTransaction().remove(f).commit()
                }
                return
            }
            // popBackStack reverses only back-stack entries, so a fragment added without
            // addToBackStack stays in place.
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }


    /**
     * Routes an incoming intent. A "tokenid" extra opens the tokens screen; otherwise the
     * presenter receives the "projectId" and "brandIntegrationId" extras, with empty strings when
     * they are absent. A "KEY_SHOW_NOTIFICATION_SCREEN" extra also opens notifications. While
     * KEY_SHOW_ONBOARDING reads true (its default), nothing is done and dataIntent is kept for
     * onCloseOnboarding.
     */
    private fun handleRequestFromIntent(intent: Intent?, isFromQRCode: Boolean) {
        intent?.let {
            if (!biltPreferences.getBoolean("KEY_SHOW_ONBOARDING", true)) {
                // Stored before routing, so a later openProductScreen call for this request can
                // pick the analytics source.
                this.isFromQRCode = isFromQRCode
                this.isFromDeepLink = it.getBooleanExtra("isFromDeepLink", false)
                val deeplinkFileId: String? = it.getStringExtra("tokenid")
                if (deeplinkFileId != null) {
                    openTokensScreen(deeplinkFileId)
                } else {
                    homePresenter.openProductDetailsOrBrandScreen(
                        modelIntegrationId = it.getStringExtra("projectId") ?: "",
                        brandIntegrationId = it.getStringExtra("brandIntegrationId")
                            ?: ""
                    )
                }
                if (it.hasExtra("KEY_SHOW_NOTIFICATION_SCREEN")) {
                    openNotificationScreen()
                }

                // Once a request has been handled, onCloseOnboarding has nothing left to replay.
                dataIntent = null
            }
        }

    }


    /**
     * Dismisses the account popup only if it exists and is showing.
     */
    private fun hideAccountMenu() {
        if (accountMenu != null && accountMenu?.isShowing == true) {
            accountMenu?.dismiss()
        }
    }

    /**
     * Closes My Stuff through the hide button's listener, so the same backToHome path runs.
     */
    internal fun hideMyStuff() {
        if (isMyStuffShowed) {
            myStuffHide?.performClick()
        }
    }

    /**
     * Makes the search field behave as a button: it takes no focus or long press, and its click
     * listener opens search. On first run onboarding is shown, and its result listener requests
     * permissions later; otherwise missing permissions are requested here.
     */
    override fun initData() {
        super.initData()
        pattern?.apply {
            isFocusable = false
            isLongClickable = false
        }
        if (biltPreferences.getBoolean("KEY_SHOW_ONBOARDING", true)) {
            showOnboarding()
        } else if (!allPermissionsGranted()) {
            requestPermissions.launch(SPHomePageActivity.REQUIRED_PERMISSIONS)
        }
    }

    /**
     * Navigation buttons use DebouncedClickListener with a 500 ms argument; the container tap, the
     * three back-to-home controls and the edit toggle use plain listeners.
     */
    override fun initListener() {
        search?.setOnClickListener(DebouncedClickListener({ openSearchForProductScreen() }, 500))
        barcodeScanButton?.setOnClickListener(DebouncedClickListener({ launchBarcodeScanner() }, 500))
        allBrand?.setOnClickListener(DebouncedClickListener({
            homePresenter.trackUIAction(FirebaseAnalyticsTrackerImpl.UIAction.ALL_BRANDS_CLICKED)
            openAllBrandsScreen()
        }, 500))
        notificationButton?.setOnClickListener(DebouncedClickListener({ openNotificationScreen() }, 500))
        // A tap on the container's own area closes the account popup.
        fragmentContainer?.setOnClickListener { hideAccountMenu() }
        pattern?.setOnClickListener(DebouncedClickListener({
            homePresenter.trackUIAction(FirebaseAnalyticsTrackerImpl.UIAction.SEARCH_CLICK)
            openSearchForProductScreen()
        }, 500))
        settingsButton?.setOnClickListener(DebouncedClickListener({ openSettingsFragment() }, 500))
        myStuffShow?.setOnClickListener(DebouncedClickListener({ openMyStuff(true) }, 500))
        myStuffHide?.setOnClickListener { backToHome() }
        myStuffHomeButton?.setOnClickListener { backToHome() }
        backToHome?.setOnClickListener { backToHome() }
        findProductButton?.setOnClickListener(DebouncedClickListener({ openSearchForProductScreen() }, 500))
        // Flips edit mode, shows or hides delete buttons on every tile, and switches the label
        // between Done and Edit.
        editButton?.setOnClickListener {
            isInEditMode = !isInEditMode

            showDeletionButtonsIfNecessary()

            if (isInEditMode) {
                editButton?.setText(R.string.common_done_button)
            } else {
                editButton?.setText(R.string.common_edit_button)
            }
        }
        ivBiltSupport?.setOnClickListener(DebouncedClickListener({ homePresenter.onBiltSupportClicked() }, 500))
    }

    override fun openMyStuff() {

    }

    /**
     * Binds every view by id; an id missing from the layout leaves its field null.
     */
    override fun initView() {
        fragmentContainer = findViewById(R.id.fragmentContainer)
        lockScreen = findViewById(R.id.lockScreen)
        pattern = findViewById(R.id.pattern)
        barcodeScanButton = findViewById(R.id.barcodeScanButton)
        notificationButton = findViewById(R.id.notificationButton)
        settingsButton = findViewById(R.id.settingsButton)
        myStuffShow = findViewById(R.id.myStuffShow)
        myStuffHide = findViewById(R.id.myStuffHide)
        myStuffHomeButton = findViewById(R.id.myStuffHomeButton)
        myStuffItemsCount = findViewById(R.id.myStuffItemsCount)
        backToHome = findViewById(R.id.backToHome)
        findProductButton = findViewById(R.id.findProductButton)
        myStaffContainer = findViewById(R.id.myStaffContainer)
        searchContainer = findViewById(R.id.searchContainer)
        myStuffView = findViewById(R.id.myStuffView)
        logoImage = findViewById(R.id.logoImage)
        backgroundImage = findViewById(R.id.backgroundImage)
        myStuffGridLayout = findViewById(R.id.gridLayout)
        editButton = findViewById(R.id.editbutton)
        myStuffProductsView = findViewById(R.id.productView)
        myStuffEmptyView = findViewById(R.id.emptyView)

        noConnectionView = findViewById(R.id.noConnectionView)

        search = findViewById(R.id.search_container)
        notificationBadge = findViewById(R.id.notificationBage)
        ivBiltSupport = findViewById(R.id.ivBiltSupport)

        // Tile size is (display width − 2 × margin_my_stuff) ÷ columnCount, truncated; for
        // example, 1200 px with a 40 px margin and 4 columns gives (1200 − 80) / 4 = 280 px.
        val display = this.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        myStuffGridLayout?.let {
            itemSize =
                ((size.x - resources.getDimension(R.dimen.margin_my_stuff) * 2) / it.columnCount).toInt()
        }

        userPictureLayout = findViewById(R.id.userPictureLayout)
        userPicture = findViewById(R.id.userPicture)

        userName = findViewById(R.id.userName)
        // The placeholder avatar is set before any account data arrives.
        setDefaultProfilePicture()

        allBrand = findViewById(R.id.allBrands)
        brandsRecyclerView = findViewById(R.id.rvAllBrands)
        accessoriesDialogContainer = findViewById(R.id.accessoriesDialogContainer)
    }

    /**
     * Hosts the Compose RalraBex dialog in accessoriesDialogContainer, disposing the composition
     * when the view tree's lifecycle is destroyed. The primary action opens the product on its
     * accessories tab and then notifies the view model; the "no thanks" action only notifies the
     * view model.
     */
    private fun initRalraBexDialog() {
        accessoriesDialogContainer?.run {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BILTTheme {
                    RalraBexDialog(
                        dialogState = ralraBexViewModel.ralraBexDialogState,
                        onPrimaryClicked = { productIntegrationId ->
                            openProductDetailsWithAccessoriesTab(productIntegrationId)
                            ralraBexViewModel.onViewAccessoriesClicked()
                        },
                        onNoThanksClicked = { ralraBexViewModel.onNoThanksClicked() },
                    )
                }
            }
        }
    }


    override fun hideLoader() {
        clickedMyStuffItem?.makeGone()
    }

    override fun hideLockScreen() {
        lockScreen?.makeGone()
    }

    /**
     * Results are checked in order. A request 9001 that is cancelled and carries data is routed as
     * a QR request. Any other 9001 result goes to onGenericQrCodeRecognized. Request 1004 goes to
     * the barcode scanner if one exists. Result 1001 for request 1001 or 2008 relaunches the
     * scanner. Everything else is passed to facebookHelper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9001 && resultCode == Activity.RESULT_CANCELED && data != null) {
            handleRequestFromIntent(data, true)
        } else if (requestCode == 9001) {
            homePresenter.onGenericQrCodeRecognized()
        } else if (requestCode == 1004 && barcodeScannerController != null) {
            barcodeScannerController?.onActivityResult(requestCode)
        } else if (resultCode == 1001 && (requestCode == 1001 || requestCode == 2008)) {
            launchBarcodeScanner()
        } else facebookHelper.handleIntent(
            requestCode = requestCode,
            resultCode = resultCode,
            data = data
        )
    }

    /**
     * Replays the saved launch intent when onboarding closes; handleRequestFromIntent still
     * ignores it while KEY_SHOW_ONBOARDING reads true.
     */
    override fun onCloseOnboarding() {
        handleRequestFromIntent(dataIntent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // The layout is set before super.onCreate, so the views exist if the base class looks them
        // up while creating.
        setContentView(R.layout.home_page_activity)
        super.onCreate(savedInstanceState)
        configureInsets()
        // Attached here and again in every onResume.
        homePresenter.attachView(this)

        facebookHelper.startTracking(this)

        dataIntent = intent
        // Access keys are refreshed only when the intent carries no token id. The settings screen
        // opens if "OPEN_FRAGMENT" names SettingsFragment, and then the intent is routed.
        dataIntent?.let { intent ->
            if (!intent.hasExtra("tokenid")) {
                updateAccessKeysUseCase()
                    .subscribeByDefault()
                    .subscribe(
                        {
                            // Just for subscription
                        },
                        { biltLogger.e(it) }
                    )
                    .disposedBy(bag)
            }
            if (SettingsFragment::class.java.name == intent.getStringExtra("OPEN_FRAGMENT")) {
                openSettingsFragment()
            }

            handleRequestFromIntent(intent, false)
        }
        // Featured-brands presenter with this activity as its view; it is asked for brands in
        // onResume and on reconnect.
        presenter = BrandsPresenterImpl(this)

        // The dispatcher calls this callback only while the activity is at least started, and it
        // sends every back press to handleOnBackPressed.
        onBackPressedDispatcher.addCallback(this) {
            this@HomePageActivity.handleOnBackPressed()
        }
        uploadReceipts()

        initRalraBexDialog()

        // Read after handleRequestFromIntent, so isFromDeepLink already reflects this launch when
        // the dialog state is updated.
        val languageChanged = intent?.getBooleanExtra(LANGUAGE_CHANGED_KEY, false) ?: false
        ralraBexViewModel.updateDialogState(
            isFromDeepLink = isFromDeepLink,
            languageChanged = languageChanged,
        )

        // flowWithLifecycle collects only while the activity is started and restarts collection on
        // each start; each emission updates the badge count and the system notifications.
        lifecycleScope.launch {
            notificationsManager
                .getAvailableNotifications()
                .flowWithLifecycle(lifecycle)
                .collectLatest { notifications ->
                    updateNotificationBadge(notifications.size)
                    updateSystemNotifications(notifications)
                }
        }
        lifecycleScope.launch {
            homePageViewModel.receiptUploadStatus
                .flowWithLifecycle(lifecycle)
                .collectLatest { }
        }
        // Collected from CREATED onward; isNeedUpdate reads this flow's current value directly.
        lifecycleScope.launch {
            homePageViewModel.appVersionStatus
                .flowWithLifecycle(lifecycle, minActiveState = Lifecycle.State.CREATED)
                .collectLatest { }
        }
        // Each account emission shows or hides the avatar and name.
        lifecycleScope.launch {
            accountManager.getAccount()
                .flowWithLifecycle(lifecycle)
                .collectLatest {
                    updateAccountLogo(it)
                }
        }
    }

    /**
     * After super, unregisters the connection receiver, detaches the presenter, clears the
     * mediator, disposes every Rx subscription in bag and drops the saved intent.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterConnectionStateReceiver()
        homePresenter.detachView()
        productDetailsMediator.clear()
        bag.clear()
        dataIntent = null
    }

    /**
     * While My Stuff is open, the back key closes the panel and consumes the event.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode && isMyStuffShowed) {
            myStuffHide?.performClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Single-top relaunches, such as taps on system notifications, are routed like the launch
     * intent; getIntent keeps the original intent because setIntent is not called.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleRequestFromIntent(intent, false)
    }

    /**
     * Forwards permission results to the barcode scanner, which exists only after
     * launchBarcodeScanner has run.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        barcodeScannerController?.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
        )
    }

    /**
     * Re-attaches the presenter, tracks "Home" only when at most one fragment is present, closes a
     * panel left open unless the app is returning from a product screen, refreshes update and
     * connection state, reloads featured brands, clears the return flag, checks the session and
     * makes sure the tutorial file exists.
     */
    override fun onResume() {
        super.onResume()
        homePresenter.attachView(this)
        if (supportFragmentManager.fragments.size <= 1) {
            homePresenter.trackScreen("Home")
        }
        // KEY_EXIT_PRODUCT_SCREEN set to true keeps the panel open; it is written back to false
        // below, so it affects only one resume.
        if (!isHideMyStuff && !biltPreferences.getBoolean(
                "KEY_EXIT_PRODUCT_SCREEN",
                false
            )
        ) {
            // Closes the panel without a click sound; the grid and edit mode are also cleared
            // directly.
            myStuffHide?.performClickWithoutSound()
            myStuffGridLayout?.removeAllViews()
            isInEditMode = false
        }
        homePageViewModel.checkUpdates()
        updateConnectionStateView(connectorService.isConnected)

        // Get featured brands
        presenter?.getFeaturedBrands()
        biltPreferences.putBoolean("KEY_EXIT_PRODUCT_SCREEN", false)
        checkUserSession()

        // Copies Tutorial.vds from assets into filesDir only when no file exists there; an
        // IOException from opening the asset is logged and the copy is skipped.
        val file = File(filesDir.toString() + "/Tutorial.vds")
        if (!file.isFile) {
            try {
                val tutorials = resources.assets.open("Tutorial.vds")
                homePageHelper.copyTutorialVds(
                    input = tutorials,
                    output = BufferedOutputStream(
                        FileOutputStream(
                            File(filesDir.toString() + "/Tutorial.vds")
                        )
                    ),
                    bag,
                )
            } catch (e: IOException) {
                biltLogger.e(e)
            }
        }
        NpsDisableManager.initDisabledNpsIds()
    }

    /**
     * Registers the connection receiver on every start; if the panel was left open, its items are
     * loaded again, with the session result passed along.
     */
    override fun onStart() {
        super.onStart()
        registerConnectionStateReceiver()
        if (isMyStuffShowed) {
            checkSession { isSessionValid ->
                homePresenter.loadTabletMyStuffItems(isSessionValid)
            }
        }
    }

    /**
     * Registers a result listener that only tracks "Home", then shows the account settings dialog.
     */
    override fun openAccountSettings() {
        setFragmentResultListener("AccountSettingsDialogSP") { }
        DialogUtils.createAccountSettings()
            .show(supportFragmentManager, AccountSettingsDialog::class.java.canonicalName)
    }

    fun openAllBrandsScreen() {
        startActivity(Intent(this, BrandsActivity::class.java))
    }


    /**
     * Adds the support fragment with a fade on the back stack; its result restores the home
     * background.
     */
    override fun openBiltSupportScreen() {
        setFragmentResultListener("BiltSupportFragment") { setHomePageBackground() }
        DeviceHelper.addFragmentFadeTransition(
            supportFragmentManager,
            BiltSupportFragment.newInstance(),
            R.id.fragmentContainer,
            true,
            this,
            null,
        )
    }

    override fun openBrandScreen(brandDTO: BrandDTO) {
        openProductByBrandScreen(brandDTO)
    }

    /**
     * Opens brand search with the BrandDTO under the "BrandDTO" extra; presenter callbacks and
     * carousel taps both come here.
     */
    fun openProductByBrandScreen(brandDTO: BrandDTO) {
        val intent = Intent(this, SPSearchByBrandActivity::class.java)
        intent.putExtra("BrandDTO", brandDTO)
        startActivity(intent)
    }

    /**
     * Leaves edit mode first by silently clicking the edit button. needsDownload is true when the
     * product is absent from the database, is not pro, or has no downloaded VDS file for
     * productId. The cast requires the injected repository to be a ProductRepositoryImpl.
     */
    override fun openProductDetailsWithUpdate(
        productId: Int,
        inNeedToUpdate: Boolean,
        modelNumber: String?,
        productIntegrationId: String,
        openAccessoriesTab: Boolean
    ) {
        if (isInEditMode) {
            editButton?.performClickWithoutSound()
        }
        val queryDbo: ProductDBO? = productDao.queryProductByProductIntegrationId(productIntegrationId)

        val needsDownload =
            queryDbo == null || !queryDbo.isPro || !(productRepository as ProductRepositoryImpl).isVDSFileDownloaded(
                productId
            )
        val productDetailsOptions = DetailsUpdates(false, inNeedToUpdate)
        productDetailsMediator.openProductDetails(
            this,
            source = FirebaseAnalyticsTrackerImpl.Source.MY_STUFF,
            modelNumber,
            requestCode = null,
            productDetailsOptions,
            needsDownload,
            productIntegrationId,
            openAccessoriesTab = openAccessoriesTab,
            productId,
        )
    }


    /**
     * The analytics source has a fixed priority: QR code first, then deep link, otherwise My
     * Stuff.
     */
    override fun openProductScreen(
        productId: Int,
        modelNumber: String?,
        productIntegrationId: String,
        openAccessoriesTab: Boolean,
    ) {
        val source = when {
            isFromQRCode -> FirebaseAnalyticsTrackerImpl.Source.QR_CODE
            isFromDeepLink -> FirebaseAnalyticsTrackerImpl.Source.DEEP_LINK
            else -> FirebaseAnalyticsTrackerImpl.Source.MY_STUFF
        }
        productDetailsMediator.openProductDetails(
            this,
            source,
            modelNumber,
            productIntegrationId = productIntegrationId,
            openAccessoriesTab = openAccessoriesTab,
            productId = productId,
        )
        // Only the QR flag is consumed here; the deep-link flag stays as set.
        isFromQRCode = false
    }

    /**
     * Called by the RalraBex dialog's primary action, asking the presenter to check the product
     * with the accessories tab requested.
     */
    private fun openProductDetailsWithAccessoriesTab(productIntegrationId: String) {
        homePresenter.checkProduct(productIntegrationId, openAccessoriesTab = true)
    }

    /**
     * Shows the tile's progress bar, then hands the item to the presenter.
     */
    internal fun openProductDetails(progressBar: ProgressBar?, gridLayoutVO: GridLayoutVO) {
        progressBar?.makeVisible()

        homePresenter.checkProduct(gridLayoutVO)
    }

    /**
     * Opens My Stuff: closes the account popup, checks for updates, stops if an upgrade is
     * required, fades out the logo, background and My Stuff button, and lifts the search
     * container. With animation off, both durations are 0.
     */
    private fun openMyStuff(isAnimationEnable: Boolean) {
        hideAccountMenu()

        homePageViewModel.checkUpdates()

        if (isNeedUpdate()) {
            return
        }
        val scrollDuration: Long = if (isAnimationEnable) 300 else 0
        isHideMyStuff = false

        //Location of pattern
        if (locationSearchContainer[1] < 1) {
            searchContainer?.getLocationOnScreen(locationSearchContainer)
        }

        //Hide animation logo
        val animation: Animation = AlphaAnimation(1.0f, 0.0f)
        animation.fillAfter = true
        animation.duration = (if (isAnimationEnable) 200 else 0).toLong()

        logoImage?.startAnimation(animation)
        backgroundImage?.startAnimation(animation)
        myStaffContainer?.startAnimation(animation)

        //Move pattern up
        searchContainer?.animate()
            ?.y(resources.getDimension(R.dimen.padding_top_search_view))
            ?.setDuration(scrollDuration)
            ?.setListener(HomePageActivityMyStuffAnimationListener(this))
            ?.start()
    }

    /**
     * The notifications result can ask for search, which opens for result with request 2008, or
     * for My Stuff, which is posted to the content view so it runs on a later main-loop pass
     * without animation. The background is reset in every case.
     */
    private fun openNotificationScreen() {
        setFragmentResultListener("NOTIFICATIONS_RESULT") { bundle ->
            if (bundle.getBoolean("OPEN_SEARCH_SCREEN", false)) {
                startActivityForResult(
                    Intent(this, SearchRegularActivityTablet::class.java),
                    2008
                )
            } else if (bundle.getBoolean("OPEN_MY_STUFF_SCREEN", false)) {
                findViewById<View>(android.R.id.content)
                    .post { openMyStuff(false) }
            }
            setHomePageBackground()
        }
        DeviceHelper.addFragmentTransitionLeftRightSlide(
            supportFragmentManager,
            NotificationsListFragment(),
            R.id.fragmentContainer,
            true,
            this,
            null,
        )
    }


    /**
     * Does nothing while an upgrade is required; otherwise the enter animation depends on whether
     * My Stuff is hidden. The account popup closes either way.
     */
    fun openSearchForProductScreen() {
        if (!isNeedUpdate()) {
            startActivityForResult(
                Intent(this, SearchRegularActivityTablet::class.java),
                1001
            )

            if (isHideMyStuff) {
                overridePendingTransition(R.anim.anim_start_enter_center, R.anim.anim_start_exit)
            } else {
                overridePendingTransition(R.anim.anim_start_enter_top, R.anim.anim_start_exit)
            }
        }

        hideAccountMenu()
    }

    /**
     * Display Settings fragment
     */
    private fun openSettingsFragment() {
        // If RESET_TIPS_KEY is true, resetTips runs 500 ms later on handler; the home background
        // is restored for any settings result.
        setFragmentResultListener("SettingsFragment") { bundle ->
            if (bundle.containsKey(RESET_TIPS_KEY) && bundle.getBoolean(
                    RESET_TIPS_KEY,
                    false
                )
            ) {
                handler.postDelayed({ resetTips() }, 500)
            }
            setHomePageBackground()
        }
        // The fragment is added with a fade and placed on the back stack, so back pops it.
        supportFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .add(
                R.id.fragmentContainer,
                SettingsFragment.newInstance(),
                SettingsFragment.Companion::class.java.canonicalName,
            )
            .addToBackStack(SettingsFragment::class.java.canonicalName)
            .commit()
    }

    /**
     * Adds the tokens screen for the linked id on top of the container, on a back-stack entry with
     * no name; its result listener only tracks "Home".
     */
    private fun openTokensScreen(tokenId: String) {
        setFragmentResultListener("TokensFragment") { }
        supportFragmentManager
            .beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .addToBackStack(null)
            .add(
                R.id.fragmentContainer,
                TokensFragment.newInstance(tokenId),
                TokensFragment::class.java.canonicalName,
            )
            .commit()
    }


    /**
     * Decodes the bundled profile icon as the fallback avatar.
     */
    private fun setDefaultProfilePicture() {
        val bitmap = BitmapFactory.decodeResource(
            resources,
            R.drawable.ic_sp_profile_icon,
        )
        userPicture?.setDefaultProfilePicture(bitmap)
    }

    /**
     * Removes one tile; removing the last one switches to the empty view, otherwise the count
     * label shows the remaining number.
     */
    internal fun removeItemAndUpdateList(view: View) {
        myStuffGridLayout?.removeView(view)
        myStuffGridLayout?.let {
            if (it.childCount == 0) {
                myStuffEmptyView?.makeVisible()
                myStuffProductsView?.makeGone()
            } else {
                updateMyStuffItemsCountLabel(it.childCount)
            }
        }
    }

    /**
     * Reset all coaching marks
     */
    private fun resetTips() {
        homePresenter.trackUIAction(FirebaseAnalyticsTrackerImpl.UIAction.ALL_COACH_MARKS_RESET)
        appUtils.apply {
            resetOnBoardingState()
            resetPlayerCoachingMarksState()
            resetProductDetailsCoachingMarksState()
            resetOverviewPageState()
        }
        showOnboarding()
    }

    /**
     * Registers on the activity's FragmentManager with this activity as lifecycle owner; each
     * result first tracks "Home" and then runs action. A new registration for the same key
     * replaces the previous listener.
     */
    private fun setFragmentResultListener(resultKey: String, action: (Bundle) -> Unit) {
        supportFragmentManager.setFragmentResultListener(resultKey, this) { _, bundle ->
            homePresenter.trackScreen("Home")
            action(bundle)
        }
    }

    /**
     * Creates a new controller on each launch; later activity and permission results go to the
     * latest one.
     */
    private fun launchBarcodeScanner() {
        barcodeScannerController = BarcodeScannerController(this)
        barcodeScannerController?.launchBarcodeScanner()
    }

    /**
     * Must run in a coroutine. On IO it ends any current Facebook session, then logs out the
     * account; success closes the account popup and failure shows the oops message, both on Main.
     */
    internal suspend fun logout() {
        withContext(Dispatchers.IO) {
            if (AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut()
            }
            accountManager.logout()
                .onSuccess {
                    withContext(Dispatchers.Main) {
                        dismissAccountMenu()
                    }
                }
                .onFailure {
                    withContext(Dispatchers.Main) {
                        errorAfterLogout()
                    }
                }
        }
    }

    /**
     * Inflates the menu without attaching it (the parent supplies only layout params). Settings
     * opens only for a logged-in user, logout goes through the view model, and the popup is shown
     * below the avatar.
     */
    private fun showAccountMenu() {
        val view = layoutInflater.inflate(
            R.layout.dialog_account_menu,
            findViewById(android.R.id.content),
            false,
        )
        view.findViewById<View>(R.id.accountSettings).setOnClickListener {
            accountMenu?.dismiss()
            if (accountManager.isLoggedIn())
                openAccountSettings()
        }
        view.findViewById<View>(R.id.logOut).setOnClickListener {
            homePageViewModel.onLogout()
        }
        accountMenu = PopupWindow(this)
        accountMenu?.width = resources.getDimensionPixelSize(R.dimen.dialog_menu_account_width)
        accountMenu?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        accountMenu?.isTouchable = true
        accountMenu?.isOutsideTouchable = false
        // Focusable and not outside-touchable, so taps outside the popup are not passed through to
        // other views.
        accountMenu?.isFocusable = true
        accountMenu?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        accountMenu?.contentView = view
        // Horizontal offset of the menu relative to the user picture
        val widthDelta =
            -((resources.getDimensionPixelSize(R.dimen.dialog_menu_account_width) * 0.83).toInt())
        // For example, a 300 px menu gives widthDelta −249; with a 100 px avatar, xOffset = −249 +
        // 50 = −199, mirrored to 199 in right-to-left layouts.
        val xOffset = userPicture?.let { widthDelta + it.width / 2 } ?: widthDelta
        accountMenu?.showAsDropDown(
            userPicture,
            if (DeviceHelper.isRightToLeftDirection()) xOffset * -1 else xOffset,
            0,
        )
    }

    /**
     * Restores the colorBiltBlue background on the container after an overlay reports its result.
     */
    private fun setHomePageBackground() {
        setBackgroundColor(resources.getColor(R.color.colorBiltBlue, theme))
    }

    /**
     * Show error popup
     */
    fun showError() {
        // Shows the no-connection dialog when offline, otherwise the default error.
        if (!DeviceHelper.isConnectionAvailable(this)
        ) {
            DialogUtils
                .createNoConnectionDialog()
                .show(
                    null,
                    this,
                )
        } else {
            DialogUtils.showDefaultError(this)
        }
    }

    override fun setBackgroundColor(color: Int) {
        this.findViewById<View>(R.id.fragmentContainer)?.setBackgroundColor(color)
    }

    override fun showAccessDeniedDialog() {
        DialogUtils.createOKMessage(
            R.string.common_error_title,
            getString(R.string.common_product_not_available_error_message),
        ).show(null, this)
    }

    /**
     * Builds the carousel adapter with feature_brands_in_row per row; a click position is mapped
     * back into the list before tracking and opening the brand.
     */
    override fun showBrandsList(brands: List<BrandDTO>) {
        val adapter = BrandsAdapter(
            brands,
            resources.getInteger(R.integer.feature_brands_in_row),
            { clicked, _, _ ->
                val position = clicked as Int
                // For example, with 5 brands, position 503 gives index 3; positions below the size
                // are used as they are.
                val index = if (position >= brands.size) position % brands.size else position
                homePresenter.trackUIActionWithLabel(
                    FirebaseAnalyticsTrackerImpl.UIAction.FEATURED_BRAND_CLICK,
                    brands[index].brandName ?: ""
                )
                openProductByBrandScreen(brands[index])
            },
        )
        brandsRecyclerView?.adapter = adapter

        // Scroll to the middle of the list
        brandsRecyclerView?.scrollToPosition(brands.size * 100)
    }

    /**
     * Walks the tiles. In edit mode, a tile whose product is unregistered and has no receipt gets
     * a visible xbutton and the anim_ms_icon_edit animation; every other tile, and every tile
     * outside edit mode, gets an invisible xbutton that keeps its space.
     */
    internal fun showDeletionButtonsIfNecessary() {
        myStuffGridLayout?.let { grid ->
            grid.children.forEach { view ->
                val gridItem = view as? GridLayoutItem
                gridItem?.let { item ->
                    val productDBO = item.gridItemVO.product
                    // Both flags are compared with == false, so only an explicit false qualifies.
                    val shouldShowDeleteButton =
                        productDBO != null && productDBO.isRegistered == false && productDBO.isHasReceipt == false

                    if (isInEditMode) {
                        if (shouldShowDeleteButton) {
                            view.findViewById<View>(R.id.xbutton).makeVisible()
                            view.startAnimation(
                                AnimationUtils.loadAnimation(
                                    this@HomePageActivity,
                                    R.anim.anim_ms_icon_edit
                                )
                            )
                        } else {
                            view.findViewById<View>(R.id.xbutton).makeInvisible()
                        }
                    } else {
                        view.findViewById<View>(R.id.xbutton).makeInvisible()
                    }
                }
            }
        }
    }

    override fun showLoader() {
        clickedMyStuffItem?.makeVisible()
    }

    override fun showLockScreen() {
        lockScreen?.makeVisible()
    }

    override fun showNoInternetConnection() {
        DialogUtils.createNoConnectionDialog().show(null, this)
    }

    override fun showOopsDialog() {
        DialogUtils.showDefaultError(this)
    }

    override fun showPopupAppDownloadSuccess() {
        MessageDialogBuilder()
            .setTitle(getString(R.string.common_generic_qr_title))
            .setMessage(getString(R.string.common_generic_qr_subtitle))
            .setCancelable(false)
            .create().show(null, this)
    }

    /**
     * Builds the blur result from the container right away, then on a later UI pass adds
     * OnboardingPagerFragment with the blurred bitmap, which must be non-null.
     * commitAllowingStateLoss lets the commit go through after state is saved. When onboarding
     * reports its result, missing permissions are requested.
     */
    private fun showOnboarding() {
        fragmentContainer?.let { container ->
            val builder = BlurBuilder(container)
            val blurResult = builder.build()
            container.post {
                setFragmentResultListener("OnboardingPagerFragment") {
                    if (!allPermissionsGranted()) {
                        requestPermissions.launch(SPHomePageActivity.REQUIRED_PERMISSIONS)
                    }
                }
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.fragmentContainer,
                        OnboardingPagerFragment.newInstance(blurResult.blurBitmap!!),
                        OnboardingPagerFragment::class.java.canonicalName,
                    )
                    .addToBackStack(OnboardingPagerFragment::class.java.name)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * A logged-in account shows the avatar and fills it; otherwise the avatar is hidden and its
     * click listener removed.
     */
    fun updateAccountLogo(account: Account?) {
        if (account?.isLoggedIn == true) {
            userPictureLayout?.makeVisible()
            updateUserData(account)
        } else {
            userPictureLayout?.makeGone()
            userPictureLayout?.setOnClickListener(null)
        }
    }

    /**
     * On reconnect, featured brands reload and the carousel shows; offline, the no-connection view
     * replaces the carousel.
     */
    override fun updateConnectionStateView(isConnected: Boolean) {
        if (isConnected) {
            presenter?.getFeaturedBrands()
            noConnectionView?.makeGone()
            brandsRecyclerView?.makeVisible()
        } else {
            noConnectionView?.makeVisible()
            brandsRecyclerView?.makeGone()
        }
    }

    /**
     * Rebuilds the grid from scratch. A non-empty list is sorted with MyStuffComparator and drawn
     * as tiles with a count label; a null or empty list shows the empty view and disables the hide
     * control. Edit mode is applied again to the new tiles.
     */
    override fun updateMyStuffView(gridLayoutItems: List<GridLayoutVO>?) {
        myStuffItemsCount?.text = ""
        myStuffGridLayout?.removeAllViews()

        if (!gridLayoutItems.isNullOrEmpty()) {
            val sortedArray = gridLayoutItems.sortedWith(MyStuffComparator)
            myStuffHide?.isClickable = true
            myStuffEmptyView?.makeGone()
            myStuffProductsView?.makeVisible()
            for (index in sortedArray.indices) {
                val item = createGridLayoutItemView(sortedArray[index])
                myStuffGridLayout?.addView(item)
            }
            // The unsorted size is used, which equals the sorted list's size.
            updateMyStuffItemsCountLabel(gridLayoutItems.size)
        } else {
            myStuffHide?.isClickable = false
            myStuffEmptyView?.makeVisible()
            myStuffProductsView?.makeGone()
        }

        if (isInEditMode) {
            showDeletionButtonsIfNecessary()
        }
    }

    /**
     * Formats the count and label with the default locale, for example 3 items as "3 " followed by
     * the label text.
     */
    private fun updateMyStuffItemsCountLabel(count: Int) {
        myStuffItemsCount?.text =
            String.format(Locale.getDefault(), "%d %s", count, getString(R.string.screen_tokens_product_count_label))
    }


    /**
     * Shows the count with locale grouping, for example 1234 as "1,234" in an English locale, or
     * hides the badge at zero. Then every tile's update button is re-evaluated.
     */
    internal fun updateNotificationBadge(notificationsCount: Int) {
        if (notificationsCount > 0) {
            val format: NumberFormat =
                NumberFormat.getInstance(Locale.getDefault())

            notificationBadge?.makeVisible()
            notificationBadge?.text = format.format(notificationsCount)
        } else {
            notificationBadge?.makeGone()
        }

        //Need to update button
        myStuffGridLayout?.let { grid ->
            if (grid.childCount == 0) {
                return
            }
            grid.children.forEach { updateUpdateButton(it) }
        }
    }

    /**
     * Runs only when all permissions are granted; the single-top intent with
     * KEY_SHOW_NOTIFICATION_SCREEN reaches onNewIntent and opens the notifications screen.
     */
    internal fun updateSystemNotifications(notifications: List<AppNotification>) {
        if (allPermissionsGranted()) {
            val intent = Intent(this, HomePageActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("KEY_SHOW_NOTIFICATION_SCREEN", true)
            }
            SystemNotificationsHelper.updateSystemNotifications(notifications, intent)
        }
    }

    /**
     * The update button shows when the product's current assembly version is below the latest one
     * and the product is not the one being downloaded. For example, versions 3 and 5 while the
     * service downloads a different productId give visible; the same productId while running gives
     * gone.
     */
    private fun updateUpdateButton(view: View?) {
        if (view == null) return
        val item: GridLayoutItem? = view as? GridLayoutItem
        val gridItem: GridLayoutVO? = item?.gridItemVO
        val updateButton: View = view.findViewById(R.id.updateButton) ?: return
        val product = gridItem?.product
        val downloadingProduct = serviceProduct.serviceProduct
        // The download check passes when the service is not running, when no product is
        // downloading, or when the downloading product's id differs.
        if (product != null &&
            product.currentAssemblyVersion < product.latestAssemblyVersion &&
            (!serviceUtils.isDownloadingServiceRunning() || downloadingProduct == null || downloadingProduct.productId != product.productId)
        ) {
            updateButton.makeVisible()
        } else {
            updateButton.makeGone()
        }
    }

    /**
     * The Facebook profile id is used only when authMode matches the Facebook mode ignoring case;
     * otherwise null is passed. The avatar click toggles the account popup.
     */
    private fun updateUserData(account: Account) {
        userPicture?.setProfileId(if (AuthMode.FACEBOOK_AUTH_MODE.mode.equals(
                other = account.authMode,
                ignoreCase = true
            ).not()
        ) null else account.fbToken)
        userName?.text = account.firstName

        userPictureLayout?.setOnClickListener {
            if (accountMenu != null && accountMenu?.isShowing == true) {
                accountMenu?.dismiss()
            } else {
                showAccountMenu()
            }
        }
    }

    fun uploadReceipts() {
        // Starts receipt upload through the view model; onCreate calls it once.
        homePageViewModel.uploadReceipts()
    }

    /**
     * Starts Facebook login 300 ms later on the main looper.
     */
    override fun facebookLogin() {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                facebookHelper.login(this@HomePageActivity)
            },
            300,
        )
    }

    /**
     * True only when the latest version status is MUST_UPGRADE; openMyStuff and
     * openSearchForProductScreen both stop on it.
     */
    private fun isNeedUpdate() = homePageViewModel.appVersionStatus.value == VersionStatus.MUST_UPGRADE


    /**
     * Holds the Rx subscriptions made here and passed to homePageHelper; onDestroy clears it.
     */
    private var bag = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * All location positions of search pattern
     */
    private val locationSearchContainer = IntArray(2)
}
