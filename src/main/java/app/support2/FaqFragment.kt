/*
 * Hosts the FAQ screen: a view-binding layout whose compose container draws FaqScreen from
 * FaqViewModel. The header's back button and the screen's back callback both pop the parent back
 * stack. On tablets the content is narrowed to two thirds of the window width. Choosing a question
 * stacks a support page above this screen, and a result from that page sends a fresh screen view
 * to the tracker. On detach, the fragment posts an empty "FaqFragment" result for any listener.
 */
package app.support2

import analytics5.AnalyticTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import app.ui.binding.FaqFragmentBinding
import app.util4.DeviceHelper
import brands.AndroidResourceProvider
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import app.productinfo2.BiltSupportFragment
import app.support3.ProductRepository
import androidx.core.view.ViewCompat

class FaqFragment : Fragment() {

    private val deviceInfo: AndroidResourceProvider by inject()

    private val tracker: AnalyticTracker by inject()

    private val windowSizeProvider: DeviceHelper by inject()

    /**
     * Set in onCreateView; later uses go through safe calls, so they do nothing while it is null.
     */
    private var binding: FaqFragmentBinding? = null

    private val viewModel: FaqViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FaqFragmentBinding.inflate(inflater, container, false).also {
            it.composeContainer.apply {
                // The composition is disposed with the view tree's lifecycle, so it lives as long
                // as the fragment's view, not the fragment itself.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    FaqScreen(
                        viewModel = viewModel,
                        onBack = { parentFragmentManager.popBackStack() },
                        onItemClick = { openSupportDetails(it) }
                    )
                }
            }
        }
        return binding?.root
    }

    override fun onDetach() {
        // Posted before super.onDetach; listeners on this key get an empty bundle, so the key
        // alone is the signal.
        setFragmentResult("FaqFragment", bundleOf())
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Every resume counts as a view, including a return from a support page.
        tracker.trackScreen("Acme Support : FAQ")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.header?.apply {
            title.text = context?.getString(R.string.screen_suggestion_faq)
            menuButton.menuButton.makeGone()
            menuButton.ivBackHeader.apply {
                makeVisible()
                setOnClickListener { parentFragmentManager.popBackStack() }
            }
            // Integer math: a window 1800 wide gives 1200, and 1000 gives 666.
            if (deviceInfo.isTablet) {
                activity?.let {
                    var params = binding?.composeContainer?.layoutParams
                    val widthWindow = windowSizeProvider.getWindowWidth(it)
                    params?.width = widthWindow * 2 / 3
                    // The changed params are set back on the view so the new width takes effect.
                    binding?.composeContainer?.layoutParams = params
                }
            }
        }
        // The listener hands back the insets exactly as received.
        ViewCompat.setOnApplyWindowInsetsListener(view.findViewById<View>(R.id.header)) { _, insets ->
            insets
        }
    }

    /**
     * A question opens its support page over this screen; when that page reports back, this
     * screen is tracked again.
     */
    private fun openSupportDetails(question: ProductRepository) {
        // Registered again on each click; a new listener for the same key takes the place of the
        // previous one.
        setFragmentResultListener("DescriptionFaqFragment") { _, _ -> tracker.trackScreen("Acme Support : FAQ") }
        // Added over this screen, in the container this screen was added to.
        if (isAdded) {
            parentFragmentManager.beginTransaction()
                .add(id, BiltSupportFragment.newInstance(question))
                .addToBackStack(null)
                .commit()
        }
    }

    companion object {

        fun newInstance() = FaqFragment()
    }
}
