/*
 * Hosts a product's hub screen: it inflates a view binding, wires a presenter that fills the
 * header and answers through the ProductInfoView callbacks, and puts a Compose tab bar in the
 * navigation panel. The tab bar's state comes from an activity-scoped view model. Each tab click
 * records the selection on that view model and then swaps the matching fragment into
 * R.id.fragmentContainer. The registrations tab instead goes through the presenter, which calls
 * back showRegisteredFragment or showRegistrationFragment. The presenter is attached in
 * onViewCreated and detached in onDestroyView, and the view callbacks reach the binding through
 * safe calls, so answers that arrive after the view is gone leave the views alone.
 */
package com.galvelio.mobile.screen.productinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.product3.ProductFragmentFactory
import app.productinfo.BottomSheetMode
import app.productinfo.ProductOverviewViewModel
import app.productinfo.SelectionBottomSheet
import app.registration.RegistrationFragmentFactory
import app.ui.binding.ProductInfoFragmentBinding
import app.ui.navbar.NavigationBarPane
import com.bumptech.glide.Glide
import com.galvelio.mobile.R
import com.galvelio.mobile.activities.smart.SPProductDetailsActivity
import com.galvelio.mobile.activities.tablet.ProductDetailsActivity
import com.galvelio.mobile.screen.guides.GuidesFragment
import com.galvelio.mobile.screen.registration.RegisteredFragment
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import app.crashreport.biltLogger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import productinfo.DocsFragmentFactory
import sharing.SharingDialogFragment
import ui.tabs.MarkType

/**
 * The product hub: a header with the product's name, model numbers and logo, a panel of tabs
 * (instructions, accessories, registrations, documents) and the container the selected tab's
 * fragment is shown in. Tab fragments are added to the same fragment manager as this fragment, so
 * they find it by its canonical class name.
 */
class ProductInfoFragment : Fragment(), ProductInfoView {

    /**
     * Set in onCreateView and cleared in onDestroyView; it is null outside that span, which is why
     * every access uses safe calls.
     */
    private var binding: ProductInfoFragmentBinding? = null

    /**
     * Reads requireArguments on each access, so it throws if the fragment was created without the
     * bundle built by newInstance.
     */
    private val args: Bundle get() = requireArguments()
    /**
     * Bundle.getInt gives 0 when the key is missing.
     */
    private val productId: Int get() = args.getInt(PRODUCT_ID)
    /**
     * A missing integration id becomes the empty string, which is then passed to the logo call,
     * the share dialog and the tab factories.
     */
    private val productIntegrationId: String get() = args.getString(PRODUCT_INTEGRATION_ID).orEmpty()

    // Koin's definition reads (Boolean isNeedUpdate, Int productId, String productIntegrationId).
    private val presenter: ProductInfoPresenter by inject {
        // The presenter is created lazily on first use (attachView in onViewCreated), so the
        // arguments must be set by then; either source flag being true makes the first parameter
        // true, for example from My Stuff with the search flag false.
        parametersOf(args.getBoolean(KEY_UPDATE_FROM_MY_STUFF) || args.getBoolean(KEY_IS_NEED_UPDATE_FROM_SEARCH), productId, productIntegrationId)
    }
    /**
     * Shared with the hosting activity, so the tab state outlives this fragment's view and the
     * same instance is seen by other fragments of that activity.
     */
    private val viewModel: ProductOverviewViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ProductInfoFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached before the presenter's data calls so their callbacks have a target.
        presenter.attachView(this)
        presenter.initData()
        presenter.checkSocialSharing()
        // The header: the product's name, its logo and (tablets) the model number. The name comes with the
        // product (fetched and stored on a first visit), so the tabs are built again from the stored product.
        presenter.updateProductName { updateProductName(it); viewModel.updateNavigationPanel() }
        // The callback receives a show flag and the logo URL; see updateManufacturerLogo for how
        // an empty URL is handled.
        presenter.loadManufacturerLogo(productIntegrationId, ::updateManufacturerLogo)
        // Three callbacks: the model number text, a flag that shows or hides the selector
        // triangle, and errors, which are logged and hide the progress bar.
        presenter.updateModelNumber(::updateModelNumbers, { if (it) showTriangleIcon() else hideTriangleIcon() }, ::handleError)

        // Back finishes the whole activity rather than popping a fragment.
        binding?.header?.headerBack?.setOnClickListener { requireActivity().finish() }
        binding?.header?.shareButton?.setOnClickListener {
            // Shown in the parent fragment manager, tagged by the dialog's canonical class name.
            SharingDialogFragment.getInstance(productIntegrationId)
                .show(parentFragmentManager, SharingDialogFragment::class.java.canonicalName)
        }
        binding?.header?.modelNumber?.setOnClickListener { showModelNumberSelection() }

        binding?.navigationPanel?.apply {
            // The composition is disposed with the view's lifecycle, so it is built again for each
            // new view after onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Tab 1 goes through onInstructionsBarClick, the same entry the registration
                // screen uses, while the other tabs call showTab directly.
                NavigationBarPane(
                    tabs = viewModel.navigationPanelState,
                    onTab1 = { onInstructionsBarClick() },
                    onTab2 = { showTab(MarkType.ACCESSORIES) },
                    onTab3 = { showTab(MarkType.REGISTRATIONS) },
                    onTab4 = { showTab(MarkType.DOCUMENTS) },
                )
            }
        }

        // Refreshes the panel once now; the product name callback refreshes it again when the
        // stored product is ready.
        viewModel.updateNavigationPanel()
        // Only on a fresh start, because after a restore the fragment manager brings back the last
        // tab's fragment by itself. For example, with KEY_OPEN_ACCESSORIES_TAB_FIRST true the
        // accessories tab opens first, otherwise instructions.
        if (savedInstanceState == null) {
            showTab(if (args.getBoolean(KEY_OPEN_ACCESSORIES_TAB_FIRST)) MarkType.ACCESSORIES else MarkType.INSTRUCTION)
        }
    }

    override fun onDestroyView() {
        // Pending work is cleared before the presenter loses its view.
        presenter.clearRegistrationsDisposable()
        presenter.clearDisposable()
        presenter.detachView()
        // Dropping the binding stops the destroyed view hierarchy from being held.
        binding = null
        super.onDestroyView()
    }

    /**
     * Shows the instructions (guides) tab; also called by the registration screen's instructions bar.
     */
    fun onInstructionsBarClick() {
        showTab(MarkType.INSTRUCTION)
    }

    /**
     * Selects a tab in the panel and shows its fragment. The registrations tab first asks the
     * presenter, which answers with showRegisteredFragment or showRegistrationFragment.
     */
    private fun showTab(tab: MarkType) {
        when (tab) {
            MarkType.INSTRUCTION -> {
                // Each branch updates the view model's selection first and then shows the content.
                viewModel.onInstructionsTabClick()
                // Gets a copy of this fragment's arguments, so the guides tab reads the same keys
                // without sharing the bundle.
                showTabFragment(GuidesFragment().apply { arguments = Bundle(args) })
            }
            MarkType.ACCESSORIES -> {
                viewModel.onAccessoriesTabClick()
                showTabFragment(ProductFragmentFactory.newInstance(productId, productIntegrationId))
            }
            MarkType.REGISTRATIONS -> {
                viewModel.onRegistrationsTabClick()
                // No fragment is shown here; the presenter chooses one of the two registration
                // screens and calls back.
                presenter.checkRegistrations()
            }
            MarkType.DOCUMENTS -> {
                viewModel.onDocumentsTabClick()
                showTabFragment(DocsFragmentFactory().newInstance(productId, productIntegrationId))
            }
        }
    }

    private fun showTabFragment(fragment: Fragment) {
        // Returns without effect when the fragment is not attached, since presenter answers such
        // as the registrations one may arrive after it has left.
        if (!isAdded) return
        // The tab fragment goes into the parent fragment manager as a sibling of this one, so it
        // can find this fragment by tag. commitAllowingStateLoss lets a late callback commit after
        // state is saved, and such a change is lost on restore.
        parentFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment, fragment.javaClass.canonicalName)
            .commitAllowingStateLoss()
    }

    private fun showModelNumberSelection() {
        // Refreshes the list the sheet shows before it opens.
        viewModel.updateModelNumberList()
        SelectionBottomSheet.newInstance(BottomSheetMode.MODEL_NUMBER_MODE).apply {
            // A picked model number only changes the header text; the second callback argument is
            // ignored.
            setOnModelNumberItemClickListener { modelNumber, _ -> updateModelNumbers(modelNumber) }
        }.show(parentFragmentManager, SelectionBottomSheet::class.java.canonicalName)
    }

    fun showLockScreen(useProgress: Boolean) {
        // Forwards to whichever of the two known host activities is present; under any other host,
        // or when detached, nothing happens.
        when (val activity = activity) {
            is SPProductDetailsActivity -> activity.showLockScreen(useProgress)
            is ProductDetailsActivity -> activity.showLockScreen(useProgress)
        }
    }

    fun hideLockScreen(useProgress: Boolean) {
        when (val activity = activity) {
            is SPProductDetailsActivity -> activity.hideLockScreen(useProgress)
            is ProductDetailsActivity -> activity.hideLockScreen(useProgress)
        }
    }

    override fun updateModelNumbers(modelNumbers: String) {
        binding?.header?.modelNumber?.text = modelNumbers
    }

    override fun updateProductName(productName: String) {
        binding?.header?.productName?.text = productName
    }

    override fun updateManufacturerLogo(isShowMfrLogo: Boolean, imageUrl: String) {
        // Returns when the view is gone, so a late logo answer does nothing.
        val logo = binding?.header?.headerLogo ?: return
        // An empty URL hides the logo even when the flag asks to show it.
        if (isShowMfrLogo && imageUrl.isNotEmpty()) {
            Glide.with(this).load(imageUrl).into(logo)
            logo.makeVisible()
        } else {
            logo.makeGone()
        }
    }

    override fun showTriangleIcon() {
        binding?.header?.modelNumber?.apply {
            // The arguments are left, top, right and bottom, so the triangle sits after the text;
            // the padding of 12 is in pixels.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_model_selector_triangle, 0)
            compoundDrawablePadding = 12
        }
    }

    override fun hideTriangleIcon() {
        binding?.header?.modelNumber?.apply {
            // Zero ids remove all four drawables.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            compoundDrawablePadding = 0
        }
    }

    override fun hideSocialSharingButton() {
        binding?.header?.shareButton?.makeGone()
    }

    override fun showSocialSharingButton() {
        binding?.header?.shareButton?.makeVisible()
    }

    override fun showRegisteredFragment(modelIntegrationId: String) {
        showTabFragment(RegisteredFragment.newInstance(productId, productIntegrationId, modelIntegrationId))
    }

    override fun showRegistrationFragment(modelIntegrationId: String) {
        showTabFragment(RegistrationFragmentFactory.newInstance(false, modelIntegrationId, productIntegrationId, productId))
    }

    override fun preloadImage(url: String) {
        // Only warms Glide's cache; skipped for an empty URL or when the fragment is not attached,
        // since Glide.with needs an attached fragment.
        if (url.isNotEmpty() && isAdded) Glide.with(this).load(url).preload()
    }

    override fun handleError(error: Throwable) {
        // The error is logged and the progress bar hidden; this method shows nothing to the user.
        biltLogger.e(error)
        hideProgress()
    }

    override fun showProgress() {
        binding?.header?.progressBar?.makeVisible()
    }

    override fun hideProgress() {
        binding?.header?.progressBar?.makeGone()
    }

    companion object {
        private const val PRODUCT_ID = "PRODUCT_ID"
        private const val PRODUCT_INTEGRATION_ID = "PRODUCT_INTEGRATION_ID"
        /**
         * This key and the next two are not read in this class; they reach the guides tab through
         * the copy of the arguments made in showTab.
         */
        private const val SOURCE_KEY = "SOURCE_KEY"
        private const val KEY_UPDATE_FROM_MY_STUFF = "KEY_UPDATE_FROM_MY_STUFF"
        private const val KEY_IS_FROM_QR_CODE = "KEY_IS_FROM_QR_CODE"
        private const val KEY_MODEL_NUMBER_SELECTED = "KEY_MODEL_NUMBER_SELECTED"
        private const val KEY_IS_NEED_UPDATE_FROM_SEARCH = "KEY_IS_NEED_UPDATE_FROM_SEARCH"
        private const val KEY_OPEN_ACCESSORIES_TAB_FIRST = "KEY_OPEN_ACCESSORIES_TAB_FIRST"

        /**
         * The arguments keep the launch intent's keys, so the guides tab reads the same extras.
         */
        fun newInstance(
            updateFromMyStuff: Boolean,
            scannedFromQRCodeReader: Boolean,
            modelNumberSelected: String,
            isNeedUpdateFromSearch: Boolean,
            sourceKey: String,
            openAccessoriesTabFirst: Boolean,
            productId: Int,
            productIntegrationId: String,
        ) = ProductInfoFragment().apply {
            // Fragment arguments survive recreation, so the getters above read these values back
            // after a restore.
            arguments = bundleOf(
                KEY_UPDATE_FROM_MY_STUFF to updateFromMyStuff,
                KEY_IS_FROM_QR_CODE to scannedFromQRCodeReader,
                KEY_MODEL_NUMBER_SELECTED to modelNumberSelected,
                KEY_IS_NEED_UPDATE_FROM_SEARCH to isNeedUpdateFromSearch,
                SOURCE_KEY to sourceKey,
                KEY_OPEN_ACCESSORIES_TAB_FIRST to openAccessoriesTabFirst,
                PRODUCT_ID to productId,
                PRODUCT_INTEGRATION_ID to productIntegrationId,
            )
        }
    }
}
