/*
 * Hosts the support screen as Compose content inside a fragment view, opens support pages when
 * items are tapped and reports screen views to analytics. On tablets the content is narrowed to
 * two thirds of the window width, and the home button replaces the menu button. Tapping the home
 * button posts an empty result under the "BiltSupportFragment" key. Opening a support page
 * registers a result listener, so this screen is tracked again when that page reports back.
 * onResume tracks the screen, updates the home markers and sets a white background.
 */
package app.support.di

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import app.productinfo2.BiltSupportFragment as ProductSupportFragment
import app.support2.FaqFragment
import app.support3.ProductRepository
import app.support3.SupportItem
import app.util4.AppUtils
import app.util4.DeviceHelper
import brands.AppSession
import brands.AndroidResourceProvider
import analytics5.AnalyticTracker
import analytics5.BehaviorAnalyticsTracker
import app.ui.binding.FragmentBiltSupportBinding
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.base.MenuFragment
import com.galvelio.mobile.screen.home.HomeBaseListener
import com.galvelio.mobile.screen.home.HomeState
import com.galvelio.mobile.screen.home.SPHomeListener
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.compose.ui.platform.ViewCompositionStrategy

internal class BiltSupportFragment : MenuFragment() {
    private val appUtils: AppUtils by inject()
    private val appSession: AppSession by inject()
    private val analyticTracker: AnalyticTracker by inject()
    private val supportViewModel: SupportViewModel by viewModel()

    private var binding: FragmentBiltSupportBinding? = null
    private var listener: SPHomeListener? = null

    companion object SupportFragmentFactory {
        fun newInstance() = BiltSupportFragment()
    }

    /**
     * The cast throws ClassCastException if the injected tracker is not a
     * BehaviorAnalyticsTracker.
     */
    fun trackBiltSupportScreen() {
        (analyticTracker as BehaviorAnalyticsTracker).trackScreen("BILT Support")
    }

    /**
     * The menu count is shown only on phones.
     */
    override fun isShowMenuCount(): Boolean =
        !(appSession as AndroidResourceProvider).isTablet

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host implements SPHomeListener; otherwise the marker
        // update in onResume is skipped.
        if (context is SPHomeListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBiltSupportBinding.inflate(inflater, container, false)

        binding?.root?.let { initMenuButton(it) }

        if ((appSession as AndroidResourceProvider).isTablet) {
            activity?.let {
                // Integer math keeps the width whole: a 1000-pixel window gives 1000 * 2 / 3 =
                // 666.
                binding?.supportScreen?.layoutParams.apply {
                    val width = (appUtils as DeviceHelper).getWindowWidth(it)

                    this?.width = width * 2 / 3
                }.also {
                    // The changed params are assigned back so the view picks up the new width.
                    binding?.supportScreen?.layoutParams = it
                }
            }
            menuButton?.makeGone()
            binding?.header?.menuButton?.homeButton?.makeVisible()
        }

        if ((appSession as AndroidResourceProvider).isTablet) {
            binding?.header?.menuButton?.homeButton?.setOnClickListener{
                // The empty bundle carries no data; posting under this key is itself the signal to
                // whoever listens.
                setFragmentResult("BiltSupportFragment", bundleOf())
            }
        }

        binding?.supportScreen?.apply {
            // The composition is disposed with the view tree's lifecycle, so it follows the
            // fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each tapped item is routed to openSupportItem.
                SupportScreen(supportViewModel) { openSupportItem(it) }
            }
        }
        return binding?.root
    }

    /**
     * FAQ opens the question list; the missing-parts and finding entries open their support page.
     * Each opens over this screen; when it reports back, this screen is tracked again.
     */
    private fun openSupportItem(item: SupportItem) {
        // Both product support entries share the "DescriptionFaqFragment" key. Any other item
        // returns without opening anything.
        val (fragment, resultKey) = when (item) {
            SupportItem.FAQ -> FaqFragment.newInstance() to "FaqFragment"
            SupportItem.MISSING_BROKEN_PARTS -> ProductSupportFragment.newInstance(ProductRepository.MISSING_PARTS) to "DescriptionFaqFragment"
            SupportItem.TROUBLE_FINDING_MY_PRODUCT -> ProductSupportFragment.newInstance(ProductRepository.FINDING) to "DescriptionFaqFragment"
            else -> return
        }
        // The listener is registered before the page is added, and registering again under the
        // same key replaces the earlier listener.
        setFragmentResultListener(resultKey) { _, _ -> trackBiltSupportScreen() }
        // parentFragmentManager throws when the fragment is not attached, so nothing is opened
        // unless it is added.
        if (isAdded) {
            // The page is added into the same container as this fragment, on top of it, and the
            // back stack entry lets back pop it off.
            parentFragmentManager.beginTransaction()
                .add(id, fragment)
                .addToBackStack(null)
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The host is also told when this fragment is destroyed, using the same empty result as
        // the tablet home button.
        setFragmentResult("BiltSupportFragment", bundleOf())
    }

    override fun onResume() {
        super.onResume()

        // The screen is tracked on every resume, not only on the first view.
        trackBiltSupportScreen()

        listener?.updateMarkers(HomeState.BILT_SUPPORT)
        (activity as? HomeBaseListener)?.setBackgroundColor(
            resources.getColor(
                R.color.color_white,
                activity?.theme
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is set from the menu button string once the view exists.
        initTitle(view, R.string.screen_menu_bilt_support_button)
    }
}
