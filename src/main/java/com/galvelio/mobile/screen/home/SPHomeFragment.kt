/*
 * Runs the home screen. It inflates the layout, wires the search, all-brands and barcode controls,
 * and shows the featured brands that BrandsPresenterImpl sends back through showBrandsList. The
 * host activity must implement SPHomeListener; onAttach checks this, and the listener then gets
 * the marker, drawer, background-color and accessory-product calls. onCreateView builds the
 * presenter before onViewCreated asks it for brands, and onDestroy releases it. An AccountManager
 * flow keeps the avatar current, and a Compose bottom sheet draws its state from
 * RalraBexViewModel.
 */
package com.galvelio.mobile.screen.home

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.galvelio.selteza.api.brands.BrandDTO
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.base.MenuFragment
import com.galvelio.mobile.screen.brand.SPBrandsActivity
import com.galvelio.mobile.screen.search.bybrand.SPSearchByBrandActivity
import com.galvelio.mobile.screen.search.regular.SearchRegularActivity
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl.UIAction
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import com.facebook.login.widget.ProfilePictureView
import app.model.Account
import app.model.AuthMode
import app.session.AccountManager
import app.download4.ConnectorService
import app.injection.BrandAdapter
import app.ralrabex.RalraBexBottomSheet
import app.theme.BILTTheme
import app.util4.DeviceHelper
import brands.BrandsPresenterImpl
import brands.BrandsView
import account.AccountSettingsFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.compose.ui.platform.ViewCompositionStrategy

class SPHomeFragment : MenuFragment(), BrandsView {

    /**
     * Created only in onCreateView, and only when still null, so a recreated view reuses the same
     * presenter. It is nulled in onDestroy, and every call goes through ?. so later calls do
     * nothing.
     */
    private var presenter: BrandsPresenterImpl? = null
    /**
     * Assigned in onAttach, which rejects any host that is not an SPHomeListener, so every ?. call
     * here reaches the host activity.
     */
    private var spHomeListener: SPHomeListener? = null

    private var biltLogo: View? = null
    private var background: View? = null
    private var pattern: TextView? = null
    private var searchContainer: View? = null
    private var allBrand: Button? = null
    private var brandsRecyclerView: RecyclerView? = null
    private var userPicture: ProfilePictureView? = null
    private var barcodeScanButton: ImageView? = null
    /**
     * onResume plays the fade-in block and resets this flag only when it is true.
     */
    private var isBack: Boolean = false

    private val ralraBexViewModel: RalraBexViewModel by viewModel()
    private val connectorService: ConnectorService by inject()
    private val accountManager: AccountManager by inject()

    /**
     * One Animation instance is started on every view, so they all fade in step. Views that were
     * not found are skipped, and menuButton comes from MenuFragment.
     */
    private fun animateViews(animation: Animation) {
        biltLogo?.startAnimation(animation)
        background?.startAnimation(animation)
        menuButton?.startAnimation(animation)
        userPicture?.startAnimation(animation)
        allBrand?.startAnimation(animation)
        brandsRecyclerView?.startAnimation(animation)
    }

    private fun initData() {
        isBack = false
    }

    private fun initOnClickListeners() {
        pattern?.setOnClickListener { openSearchForProductScreen() }
        allBrand?.setOnClickListener { openAllBrandsScreen() }
        barcodeScanButton?.setOnClickListener { launchBarcodeScanner() }
    }

    /**
     * Needs the fragment's view, so it returns early before onViewCreated. Disposing on view-tree
     * lifecycle destruction frees the composition when the view is destroyed, even if the fragment
     * instance lives on.
     */
    private fun initRalraBexDialog() {
        val rootView = view ?: return
        val composeView = rootView.findViewById<ComposeView>(R.id.accessoriesDialogContainer)
        composeView?.let { view ->
            view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            view.setContent {
                BILTTheme {
                    RalraBexBottomSheet(
                        ralraBexViewModel.ralraBexDialogState,
                        { productIntegrationId ->
                            openProductFromAccessories(productIntegrationId)
                            // The product is opened first, and only then does the view model learn
                            // the accessories action was taken.
                            ralraBexViewModel.onViewAccessoriesClicked()
                        },
                        { ralraBexViewModel.onNoThanksClicked() },
                    )
                }
            }
        }
    }

    /**
     * findViewById gives null for an id missing from the layout, which is why every later use goes
     * through ?.
     */
    private fun initViews(view: View) {
        biltLogo = view.findViewById(R.id.biltLogo)
        background = view.findViewById(R.id.background)
        pattern = view.findViewById(R.id.pattern)
        searchContainer = view.findViewById(R.id.searchContainer)
        allBrand = view.findViewById(R.id.allBrands)
        brandsRecyclerView = view.findViewById(R.id.rvAllBrands)
        userPicture = view.findViewById(R.id.userPictureImg)
        barcodeScanButton = view.findViewById(R.id.barcodeScanButton)
        // Must run after userPicture is assigned, or the default bitmap has no target.
        setDefaultProfilePicture()
    }

    private fun openAccountSettings() {
        val dialog = DialogUtils.createSPAccountSettings({}, false)
        val manager = (activity as? FragmentActivity)?.supportFragmentManager
        // Uses the dialog class's canonical name as the tag. If the activity is not a
        // FragmentActivity, nothing is shown.
        manager?.let { dialog.show(it, AccountSettingsFragment::class.java.canonicalName) }
    }

    private fun openProductFromAccessories(productIntegrationId: String) {
        spHomeListener?.openProductDetailsFromAccessoriesDialog(productIntegrationId)
    }

    private fun setDefaultProfilePicture() {
        val defaultProfilePicture = BitmapFactory.decodeResource(
            resources,
            R.drawable.ic_sp_profile_icon
        )
        userPicture?.setDefaultProfilePicture(defaultProfilePicture)
    }

    /**
     * Given an account, shows the avatar at full opacity. The Facebook token becomes the profile
     * id only when the auth mode matches the Facebook mode, ignoring case; for any other mode the
     * id is null. Given null, the avatar is hidden and made transparent, but an earlier click
     * listener stays in place.
     */
    fun updateAccountAvatar(account: Account?) {
        if (account != null) {
            userPicture?.makeVisible()
            userPicture?.alpha = 1f
            userPicture?.setProfileId(
                if (AuthMode.FACEBOOK_AUTH_MODE.mode.equals(account.authMode, ignoreCase = true)) {
                    account.fbToken
                } else {
                    null
                }
            )
            userPicture?.setOnClickListener { openAccountSettings() }
        } else {
            userPicture?.makeGone()
            userPicture?.alpha = 0f
        }
    }

    override fun isShowMenuCount(): Boolean = true

    fun launchBarcodeScanner() {
        (activity as? SPHomePageActivity)?.launchBarcodeScanner()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host without SPHomeListener fails at attach time instead of silently losing navigation
        // callbacks.
        if (context is SPHomeListener) {
            spHomeListener = context
        } else {
            throw ClassCastException("$context must implement SPHomeListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.sp_home_fragment, container, false)
        initViews(rootView)
        initOnClickListeners()
        initData()
        initHomeMenuButton(rootView)
        // Tapping the whole search container or the pattern text both lead to the same search
        // screen.
        searchContainer?.setOnClickListener {
            openSearchForProductScreen()
        }

        if (presenter == null) {
            presenter = BrandsPresenterImpl(this)
        }

        return rootView
    }

    override fun onDestroy() {
        // The presenter is released before the superclass teardown; the connection receiver
        // registered in onStart is unregistered afterwards.
        presenter?.onDestroy()
        presenter = null
        super.onDestroy()
        unregisterConnectionStateReceiver()
    }

    override fun onResume() {
        super.onResume()

        spHomeListener?.apply {
            updateMarkers(HomeState.HOME)
            unlockDrawer()
            setBackgroundColor(
                resources.getColor(
                    R.color.colorBiltBlue,
                    activity?.theme
                )
            )
        }

        // parentFragmentManager throws when the fragment is not attached, so both the tracking and
        // the listener setup are guarded.
        if (isAdded) {
            val fragmentList = parentFragmentManager.fragments

            // onViewCreated uses the opposite test, so on any one pass only one of the two places
            // sends the "Home" screen event.
            if (fragmentList.isNotEmpty() && fragmentList.last() is SPHomeFragment) {
                presenter?.trackScreen("Home")
            }

            // Tied to this fragment's lifecycle and set again on every resume. It re-sends the
            // "Home" screen event whenever a result arrives under this key.
            parentFragmentManager.setFragmentResultListener(
                "AccountSettingsDialogSP",
                this
            ) { _, _ -> presenter?.trackScreen("Home") }
        }

        // Brings brand visibility in line with the current connection on every resume, and
        // refetches brands when connected.
        updateConnectionStateView(connectorService.isConnected())

        if (isBack) {
            isBack = false
            val animation: Animation = AnimationUtils.loadAnimation(activity, R.anim.anim_alfa_0_1)
            // Replaces the duration defined in the animation resource with 350 ms.
            animation.duration = DURATION
            animateViews(animation)
            allBrand?.apply {
                startAnimation(animation)
            }
            brandsRecyclerView?.startAnimation(animation)

            // Slides the search container back to translationY 0 and fades it to full opacity over
            // the same 350 ms.
            searchContainer?.apply {
                animate()
                    ?.translationY(0f)
                    ?.alpha(1f)
                    ?.setDuration(DURATION)
                    ?.start()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Paired with the unregister call in onDestroy.
        registerConnectionStateReceiver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter was built in onCreateView, so this fetch runs on first creation; the
        // presenter answers through showBrandsList.
        presenter?.getFeaturedBrands()
        val fragmentList = parentFragmentManager.fragments
        if (fragmentList.isEmpty() || fragmentList.last() !is SPHomeFragment) {
            presenter?.trackScreen("Home")
        }

        initRalraBexDialog()
        // Both flags default to false when the fragment was made without arguments, for example
        // without newInstance.
        val isFromDeepLink = arguments?.getBoolean(IS_FROM_DEEP_LINK_KEY, false) ?: false
        val languageChanged = arguments?.getBoolean(LANGUAGE_CHANGED_KEY, false) ?: false
        // Called after initRalraBexDialog, so the sheet already reads the state that this update
        // sets.
        ralraBexViewModel.updateDialogState(isFromDeepLink, languageChanged)

        // flowWithLifecycle collects only while the fragment's view is at least started. collectLatest
        // drops an avatar update that is still running when a newer account arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            accountManager.getAccount().flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest {
                updateAccountAvatar(it)
            }
        }
    }

    /*
    Opens activity with list of all brands
    */
    fun openAllBrandsScreen() {
        // The click is tracked before the brands activity starts.
        presenter?.trackUIAction(UIAction.ALL_BRANDS_CLICKED)
        startActivity(Intent(activity, SPBrandsActivity::class.java))
    }

    /*
    Pressing on each brand's logo
    opens screen contained brand's products list
    */
    fun openProductByBrandScreen(brandDTO: BrandDTO) {
        val intent = Intent(activity, SPSearchByBrandActivity::class.java).apply {
            // The receiving screen must read the brand under the same "BrandDTO" key.
            putExtra("BrandDTO", brandDTO)
        }
        startActivity(intent)
    }

    /*
    Opens the product search screen
    */
    fun openSearchForProductScreen() {
        presenter?.trackUIAction(UIAction.SEARCH_CLICK)
        val intent = Intent(activity, SearchRegularActivity::class.java)
        (activity as? ComponentActivity)?.startActivityForResult(
            intent,
            1001,
            null
        )
    }

    /*
    Shows featured brands in the list
    */
    override fun showBrandsList(brands: List<BrandDTO>) {
        // The adapter takes the per-row count from resources. The click callback hands over the
        // position as an Any, which is cast to Int.
        val adapter = BrandAdapter(
            brands,
            resources.getInteger(R.integer.feature_brands_in_row)
        ) { clicked, _, _ ->
            val position = clicked as Int
            // Positions past the list end are wrapped. With 5 brands, position 503 gives 503 % 5 =
            // 3, the fourth brand.
            if (position >= brands.size) {
                onBrandClicked(brands, position % brands.size)
            } else {
                onBrandClicked(brands, position)
            }
        }

        brandsRecyclerView?.apply {
            this.adapter = adapter
            // Starting far into the list lets the user scroll both ways. With 8 brands this jumps
            // to position 800, which wraps to index 0; an empty list jumps to 0.
            scrollToPosition(brands.size * 100) // for infinite scroll
        }
    }

    private fun onBrandClicked(brands: List<BrandDTO>, position: Int) {
        // A brand with no name is tracked with an empty label.
        presenter?.trackUIActionWithLabel(
            UIAction.FEATURED_BRAND_CLICK,
            brands[position].brandName ?: ""
        )
        openProductByBrandScreen(brands[position])
    }

    /**
     * Shows the no-connection dialog when the device is offline, otherwise the generic error. Does
     * nothing when the fragment has no activity.
     */
    fun showError() {
        val deviceHelper = DeviceHelper.utils
        activity?.let {
            if (!deviceHelper.isConnectionAvailable(it)) {
                DialogUtils.createNoConnectionDialog().show(null, activity)
            } else {
                DialogUtils.showDefaultError(activity)
            }
        }
    }

    override fun updateConnectionStateView(isConnected: Boolean) {
        // Each connected call refetches featured brands. Offline, the list is hidden, not cleared.
        if (isConnected) {
            presenter?.getFeaturedBrands()
            brandsRecyclerView?.makeVisible()
        } else {
            brandsRecyclerView?.makeGone()
        }
    }

    companion object {

        /**
         * Argument keys written by newInstance and read back in onViewCreated.
         */
        private const val IS_FROM_DEEP_LINK_KEY = "IS_FROM_DEEP_LINK_KEY"
        private const val LANGUAGE_CHANGED_KEY = "LANGUAGE_CHANGED_KEY"
        private const val DURATION = 350L

        /**
         * Stores both flags in the arguments bundle, which the framework restores when it
         * recreates the fragment.
         */
        @JvmStatic
        fun newInstance(isFromDeepLink: Boolean, languageChanged: Boolean): SPHomeFragment =
            SPHomeFragment().apply {
                arguments = bundleOf(
                    IS_FROM_DEEP_LINK_KEY to isFromDeepLink,
                    LANGUAGE_CHANGED_KEY to languageChanged
                )
            }
    }
}
