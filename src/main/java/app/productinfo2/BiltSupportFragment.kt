/*
 * Hosts the support-details pane for one ProductRepository entry, whose name travels in the
 * arguments written by newInstance and read back by findSelectedItemType. onCreateView inflates
 * the binding and puts the Compose pane into it, onViewCreated sizes the pane and wires the
 * header, and onResume sends the screen name to analytics. The binding exists only between
 * onCreateView and onDestroyView, so every later access goes through a null-safe call. On detach
 * the fragment posts an empty result under its own key.
 */
package app.productinfo2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import app.util4.DeviceHelper
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.isAddedToActivity
import feedback2.FeedbackFragment
import analytics5.AnalyticTracker
import analytics5.AnalyticsConstants
import app.support3.ProductRepository
import app.ui.binding.FragmentDetailsFaqBinding
import app.util4.AppUtils
import brands.AndroidResourceProvider
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import org.koin.android.ext.android.inject

class BiltSupportFragment : Fragment() {
  private var binding: FragmentDetailsFaqBinding? = null
  private val deviceInfo by inject<AppUtils>()
  private val analyticsTracker by inject<AnalyticTracker>()
  private val resourceProvider by inject<AndroidResourceProvider>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    binding = FragmentDetailsFaqBinding.inflate(inflater, container, false).apply {
      // Ties disposal of the composition to the view tree lifecycle, so it ends with this
      // fragment's view rather than with the fragment itself.
      supportDescription.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      supportDescription.setContent {
        BiltSupportDetailsPane(
          modifier = Modifier.fillMaxSize(),
          type = findSelectedItemType(),
          onClickAction = ::openFeedback,
        )
      }
    }
    return binding?.root
  }

  override fun onDetach() {
    // Sent before super.onDetach so that a listener for this key is told the page is leaving; the
    // empty bundle carries no data.
    setFragmentResult(requestKey = "DescriptionFaqFragment", result = Bundle())
    super.onDetach()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    if (resourceProvider.isTablet) {
      activity?.let { activity ->
        val layoutParams = binding?.supportDescription?.layoutParams
        val windowWidth = deviceInfo.getWindowWidth(activity)
        // Multiplying before dividing keeps integer precision: a 1200 px window gives 1200 * 2 / 3
        // = 800 px.
        layoutParams?.width = windowWidth * 2 / 3
        binding?.supportDescription?.layoutParams = layoutParams
      }
    }

    binding?.header?.apply {
      title.text = getString(findSelectedItemType().toolbarTitle)
      menuButton.menuButton.makeGone()
      menuButton.ivBackHeader.makeVisible()
      // The back icon pops this fragment off the parent's back stack.
      menuButton.ivBackHeader.setOnClickListener { parentFragmentManager.popBackStack() }
    }
  }

  override fun onResume() {
    super.onResume()
    trackCurrentScreen()
  }

  private fun findSelectedItemType(): ProductRepository {
    // Matches by enum name. If the arguments lack the key or hold no matching name, first throws
    // NoSuchElementException, so the fragment must be created through newInstance.
    return ProductRepository.entries.first { type ->
      type.name == (arguments?.getString(BUNDLE_SUPPORT_ITEM_TYPE_NAME, "") ?: "")
    }
  }

  /** "Contact us": the feedback page over this one; when it closes, this page is tracked again. */
  private fun openFeedback() {
    isAddedToActivity {
      // Registered before the feedback fragment is added, so the feedback result reaches this
      // listener.
      setFragmentResultListener("FeedbackBiltSupportFragment") { _, _ -> trackCurrentScreen() }
      DeviceHelper.addFragmentTransitionLeftRightSlide(parentFragmentManager, FeedbackFragment.newInstance(), R.id.fragmentContainer, true, context, this)
    }
  }

  private fun trackCurrentScreen() {
    // Two entries use fixed screen names; every other entry is named from its positionInList.
    val screenName = when (findSelectedItemType()) {
      ProductRepository.MISSING_PARTS -> "Acme Support : Missing Parts"
      ProductRepository.FINDING -> "Acme Support : Trouble Finding"
      else -> AnalyticsConstants.getBiltSupportFaqWithId(findSelectedItemType().positionInList)
    }
    analyticsTracker.trackScreen(screenName)
  }

  companion object {
    private const val BUNDLE_SUPPORT_ITEM_TYPE_NAME = "BILT_SUPPORT_ITEM_TYPE_NAME"

    fun newInstance(type: ProductRepository): BiltSupportFragment {
      val fragment = BiltSupportFragment()
      fragment.arguments = bundleOf(BUNDLE_SUPPORT_ITEM_TYPE_NAME to type.name)
      return fragment
    }
  }
}
