/*
 * Shows a parts list and reports the screen to analytics. onCreate reads the title, the
 * call-button flag and the procedure id from the arguments, listens for screen-closed events and
 * asks the view model for that procedure's parts. onCreateView inflates the binding, wires the
 * close and call icons, and renders each emitted PartsState through PartsListStateHandler. The
 * binding exists only between onCreateView and onDestroyView, so the accesses here go through
 * null-safe calls.
 */
package partslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics5.AnalyticTracker
import app.mapper.ProductCacheApi
import brands.AppSession
import app.ui.binding.FragmentPartListBinding
import com.galvelio.mobile.screen.base.BaseNewFragment
import com.galvelio.mobile.utils.rxbus.EventScreenClosed
import com.galvelio.mobile.utils.rxbus.RxBus
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartsListFragment : BaseNewFragment() {

  private var procedureId = 0
  internal var binding: FragmentPartListBinding? = null
  /**
   * Koin's view model of this fragment: its SavedStateHandle holds the fragment's arguments
   * (ARGS_PART_LIST_PRODUCT_ID).
   */
  private val partsViewModel: PartsListViewModel by viewModel()
  internal val productRepository: ProductCacheApi by inject()
  internal val settingsRepository: AppSession by inject()
  /**
   * The tracker is looked up under a lock at first access, such as in onResume, not when the
   * fragment is built.
   */
  internal val analyticTracker: AnalyticTracker by lazy(
    LazyThreadSafetyMode.SYNCHRONIZED,
    KoinLazyResolver(this, null, null)
  )
  internal var titleList: String = ""
  private var isCallButton = false

  /**
   * requireNotNull fails only when arguments is null; a missing key yields 0.
   */
  val productId: Int
    get() = requireNotNull(arguments?.getInt(ARGS_PART_LIST_PRODUCT_ID, 0))

  /**
   * An empty result under KEY_RETURNING_TO_INSTRUCTIONS is posted before the pop, so a listener on
   * the parent manager learns this screen was left.
   */
  override fun onBackPressed() {
    parentFragmentManager.setFragmentResult("KEY_RETURNING_TO_INSTRUCTIONS", Bundle.EMPTY)
    parentFragmentManager.popBackStack()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Each key is checked first, so a missing entry keeps the default: an empty title, no call
    // button and procedure 0.
    arguments?.let {
      if(it.containsKey(ARGS_TITLE_LIST)){
        titleList = it.getString(ARGS_TITLE_LIST, "")
      }
      if (it.containsKey(ARGS_PART_LIST_IS_CALL_BUTTON)) {
        isCallButton = it.getBoolean(ARGS_PART_LIST_IS_CALL_BUTTON)
      }
      if (it.containsKey(ARGS_PROCEDURE_ID)) {
        procedureId = it.getInt(ARGS_PROCEDURE_ID, 0)
      }
    }

    // The customer-service dialog closing brings the parts list's screen back into the analytics.
    bag.add(
      RxBus.listen(EventScreenClosed::class.java)
        .subscribe(PartsListStateHandler(this, 1)::invoke)
    )

    // This runs in onCreate, so recreating only the view does not request the list again.
    partsViewModel.updatePartsList(procedureId)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentPartListBinding.inflate(
      inflater,
      container,
      false
    )

    binding?.closePartsIcon?.setOnClickListener(PartsListClickListener(this, 0))

    // Opens the manufacturer's customer-service details.
    binding?.phoneCallIcon?.setOnClickListener(PartsListClickListener(this, 1))

    // onCreate has already set isCallButton; GONE also removes the icon from the layout.
    binding?.phoneCallIcon?.visibility = if (isCallButton) View.VISIBLE else View.GONE

    // It is tied to viewLifecycleOwner, so updates stop when the view is destroyed instead of
    // reaching a stale binding.
    partsViewModel.partsList.observe(viewLifecycleOwner, ObserverFunctionAdapter(PartsListStateHandler(this, 0)))

    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The fragment can outlive its view on the back stack, so the binding is dropped here.
    binding = null
  }

  override fun onResume() {
    super.onResume()
    analyticTracker.trackScreen("P_AUX : Parts List")
    // The list returns to the top after 500 ms; binding is read again inside the lambda because
    // the view may be gone by then.
    binding?.partsRecyclerView?.postDelayed({
      binding?.partsRecyclerView?.scrollToPosition(0)
    }, 500)
  }

  companion object {
    /**
     * ARGS_PROCEDURE_ID is never put, so a fragment built here loads procedure 0 in onCreate.
     */
    fun newInstance(productId: Int, isPhoneCallButton: Boolean, instructionTitle:String) = PartsListFragment().apply {
      arguments = Bundle().apply {
        putInt(ARGS_PART_LIST_PRODUCT_ID, productId)
        putBoolean(ARGS_PART_LIST_IS_CALL_BUTTON, isPhoneCallButton)
        putString(ARGS_TITLE_LIST, instructionTitle)
      }
    }

    const val ARGS_PROCEDURE_ID = "ARGS_PROCEDURE_ID"
    const val ARGS_TITLE_LIST = "ARGS_TITLE_LIST"
    const val ARGS_PART_LIST_IS_CALL_BUTTON = "ARGS_PART_LIST_IS_CALL_BUTTON"
    const val ARGS_PART_LIST_PRODUCT_ID = "ARGS_PART_LIST_PRODUCT_ID"
  }
}
