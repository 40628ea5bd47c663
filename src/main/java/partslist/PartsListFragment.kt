package partslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics5.AnalyticTracker
import app.mapper.ProductCacheApi
import app.ui.binding.FragmentPartListBinding
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.base.BaseNewFragment
import com.galvelio.mobile.utils.rxbus.EventScreenClosed
import com.galvelio.mobile.utils.rxbus.RxBus
import org.koin.android.ext.android.inject
import timber.log.Timber

class PartsListFragment : BaseNewFragment() {

  private var procedureId = 0
  private var binding: FragmentPartListBinding? = null
  /**
   * NONE skips locking, so this must only be read on one thread, as the lifecycle callbacks here
   * are.
   */
  private val partsViewModel: PartsListViewModel by lazy(
    LazyThreadSafetyMode.NONE,
    ViewModelLazyResolver(
      fragment = this,
      qualifier = null,
      storeOwnerProvider = { this },
      extrasProvider = null,
      scopeProvider = null
    )
  )
  private val productRepository: ProductCacheApi by inject()
  private val settingsRepository: AccountRepository by inject()
  private val analyticTracker: AnalyticTracker by lazy(
    LazyThreadSafetyMode.SYNCHRONIZED,
    KoinLazyResolver(this, null, null)
  )
  private var titleList: String = ""
  private var isCallButton = false

  /**
   * getInt with a default never yields null, so this throws only when arguments are absent.
   */
  val productId: Int
    get() = requireNotNull(arguments?.getInt(ARGS_PART_LIST_PRODUCT_ID, 0))

  override fun onBackPressed() {
    // The result is set before popping so a listener for this key on the parent manager receives
    // it.
    parentFragmentManager.setFragmentResult("KEY_RETURNING_TO_INSTRUCTIONS", Bundle.EMPTY)
    parentFragmentManager.popBackStack()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      if(it.containsKey(ARGS_TITLE_LIST)){
        titleList = it.getString(ARGS_TITLE_LIST, "")
      }
      if (it.containsKey(ARGS_PART_LIST_IS_CALL_BUTTON)) {
        isCallButton = it.getBoolean(ARGS_PART_LIST_IS_CALL_BUTTON)
      }
      // newInstance never puts this key, so procedureId stays 0 unless a caller adds it.
      if (it.containsKey(ARGS_PROCEDURE_ID)) {
        procedureId = it.getInt(ARGS_PROCEDURE_ID, 0)
      }
    }

    // Any closed screen reported on the bus also backs this fragment out.
    bag.add(
      RxBus.listen(EventScreenClosed::class.java)
        .subscribe(::handleOnEventScreenClosed)
    )

    // Loading starts in onCreate, before any view exists, and is not repeated when the view is
    // recreated.
    partsViewModel.updatePartsList(procedureId)
  }

  private fun handleOnEventScreenClosed(event: EventScreenClosed) {
    requireActivity().onBackPressed()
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

    binding?.closePartsIcon?.setOnClickListener {
      onBackPressed()
    }

    binding?.phoneCallIcon?.setOnClickListener {
      onPhoneCallButtonClick()
    }

    // Visibility is fixed from arguments read in onCreate and never changes afterwards.
    binding?.phoneCallIcon?.visibility = if (isCallButton) View.VISIBLE else View.GONE

    // viewLifecycleOwner drops the observer in onDestroyView, so a recreated view never gets
    // duplicate observers.
    partsViewModel.partsList.observe(viewLifecycleOwner, ::updatePartList)

    return binding?.root
  }

  private fun onPhoneCallButtonClick() {
    AppAlertDialog.Builder()
      .setType(null)
      .setMessage(getString(R.string.contact_instructor_via_phone_text, settingsRepository.getFacilityContactName(), settingsRepository.getFacilityPhoneContactAnswer()))
      .setPositiveButtonAction({ toMessage ->
        Timber.d("User want to call instructor")
      }).setNegativeButtonAction({ noMessage ->
        Timber.d("User want to cancel call to instructor")
      }).build().show(parentFragmentManager, "phoneCall:")
  }

  /**
   * Null, Loading, Error and empty lists leave the progress bar shown, but the view is tracked on
   * every emission.
   */
  private fun updatePartList(data: PartsState?) {

    if (data?.parts?.isNotEmpty() == true) {
      binding?.progressBar?.visibility = View.GONE
      binding?.partsRecyclerView?.visibility = View.VISIBLE
      binding?.partsRecyclerView?.adapter = PartProductRecyclerViewAdapter(data.parts)
    }
    analyticTracker.trackPartViewed()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Later safe calls on binding become no-ops once the view is gone.
    binding = null
  }

  override fun onResume() {
    super.onResume()
    analyticTracker.trackScreen("P_AUX : Parts List")
    // After 500 ms the list scrolls to the top; binding is read again since the view may be
    // destroyed by then.
    binding?.partsRecyclerView?.postDelayed({
      binding?.partsRecyclerView?.scrollToPosition(0)
    }, 500)
  }

  companion object {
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
