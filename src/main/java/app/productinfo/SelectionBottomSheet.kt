/*
 * Shows a bottom-sheet dialog that lists selectable items in one of three modes, chosen by the
 * KEY_MODE argument: model numbers, overview items or registration entries. Each mode sets a title
 * and observes its list in the activity-scoped ProductOverviewViewModel. Each emitted list
 * replaces the RecyclerView adapter, and an item click dismisses the sheet before forwarding to a
 * caller-set listener. After layout, the sheet is expanded and its height is capped at 80% of the
 * display, with its width also limited on tablets. Registration clicks and clicks with no listener
 * set only close the sheet.
 */
package app.productinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseBottomSheetDialogFragment
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.makeVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.binding.FragmentDialogOverviewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SelectionBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a safe call.
     */
    private var binding: FragmentDialogOverviewBinding? = null
    /**
     * Caller-supplied callbacks that receive the clicked value and its adapter position; when one
     * is null, a click only dismisses the sheet.
     */
    private var modelNumberClickListener: ((String, Int) -> Unit)? = null
    private var overviewClickListener: ((String, Int) -> Unit)? = null

    private val viewModel: ProductOverviewViewModel by activityViewModel()

    /**
     * Sets a fresh LinearLayoutManager and the given adapter. It does nothing while no view
     * exists, because binding is then null.
     */
    fun bindAdapter(adapter: RecyclerView.Adapter<*>) {
        binding?.overviewRecyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    /**
     * Dismisses first, then passes the picked model number and position to the listener, if one is
     * set.
     */
    internal fun onModelNumberItemClick(modelNumber: String, position: Int) {
        dismiss()
        modelNumberClickListener?.invoke(modelNumber, position)
    }

    internal fun onOverviewItemClick(installId: String, position: Int) {
        dismiss()
        overviewClickListener?.invoke(installId, position)
    }

    /**
     * Registration items only close the sheet; the title and position are not used.
     */
    internal fun onRegistrationUniversalItemClick(title: String, position: Int) {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDialogOverviewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument bundle or key yields an empty string, which matches no mode and ends
        // in the error branch below.
        val bottomSheetMode = arguments?.getString("KEY_MODE", "").orEmpty()
        if (bottomSheetMode == BottomSheetMode.MODEL_NUMBER_MODE.modeName) {
            val title = resources.getString(R.string.screen_product_info_select_model_number)
            binding?.overviewTitle?.text = title
            // Each emitted list builds a new adapter that replaces the one already shown.
            viewModel.modelNumberListLD.observe(this) { modelNumberList ->
                val modelNumberAdapter = ModelNumberAdapter(modelNumberList, { modelNumber: String, position: Int ->
                    onModelNumberItemClick(modelNumber, position)
                })
                bindAdapter(modelNumberAdapter)
            }
        } else if (bottomSheetMode == BottomSheetMode.OVERVIEW_MODE.modeName) {
            val title = resources.getString(R.string.screen_product_info_overview_select_an_option)
            binding?.overviewTitle?.text = title
            // A blank subtitle string counts as absent, so the subtitle view is left as inflated.
            val subtitle = resources.getString(R.string.screen_product_info_overview_product_multiple_options).takeIf { it.isNotBlank() }
            subtitle?.let {
                binding?.overviewSubtitle?.let { subtitleView ->
                    subtitleView.text = it
                    subtitleView.makeVisible()
                }
            }
            viewModel.overviewItemListLD.observe(this) { overviewItems ->
                val overviewAdapter = OverviewItemAdapter(overviewItems, { installId: String, position: Int ->
                    onOverviewItemClick(installId, position)
                })
                bindAdapter(overviewAdapter)
            }
        } else if (bottomSheetMode == BottomSheetMode.REGISTRATION_UNIVERSAL_MODE.modeName) {
            var title = resources.getString(R.string.screen_product_info_overview_select_an_option)
            // KEY_DIALOG_NAME overrides the default title; getString falls back to that default
            // when the key is absent.
            arguments?.getString("KEY_DIALOG_NAME", title)?.let {
                title = it
            }
            binding?.overviewTitle?.text = title
            viewModel.registrationUniversalList.observe(this) { list ->
                val selectionAdapter = RegistrationUniversalAdapter(list,
                    { itemTitle: String, position: Int ->
                        onRegistrationUniversalItemClick(itemTitle, position)
                    }
                )
                bindAdapter(selectionAdapter)
            }
        } else {
            // Any unrecognized mode, including the empty default, throws IllegalStateException.
            error("Unknown Bottom sheet mode=$bottomSheetMode")
        }

        // Posted so the content is laid out and clMain has a measured height before the sheet is
        // sized.
        view.post { dialog?.run {
            findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                activity?.let { actv ->
                    val displayHeight = actv.windowManager.defaultDisplay.height
                    val displayWidth = actv.windowManager.defaultDisplay.width
                    // If clMain has not been measured, 0 is used, which always selects
                    // WRAP_CONTENT below.
                    val frameHeight = binding?.clMain?.height ?: 0
                    val maxHeight = (displayHeight * 0.80).toInt()
                    // Two thirds of the display width, applied only when the isTablet resource is
                    // true.
                    val maxWidth = ((displayWidth * 2) / 3)
                    val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    // With skipCollapsed set, a hideable sheet goes straight from expanded to
                    // hidden, without stopping at the collapsed height.
                    bottomSheetBehavior.skipCollapsed = true
                    // Example: on a 2000 px display, maxHeight is 1600. A 1200 px body keeps
                    // WRAP_CONTENT, while an 1800 px body is fixed at 1600.
                    bottomSheet.layoutParams.height = if (frameHeight < maxHeight) ViewGroup.LayoutParams.WRAP_CONTENT else maxHeight
                    bottomSheet.requestLayout()
                    if (resources.getBoolean(R.bool.isTablet)) {
                        bottomSheetBehavior.maxWidth = maxWidth
                    }
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        } }

        // Both the close icon and a tap on the content root dismiss the sheet.
        binding?.overviewIconClose?.setOnClickListener { dismiss() }
        binding?.clMain?.setOnClickListener { dismiss() }
    }

    fun setOnModelNumberItemClickListener(listener: ((modelNumber: String, position: Int) -> Unit)?) {
        modelNumberClickListener = listener
    }

    fun setOnOverviewItemClickListener(listener: ((installId: String, position: Int) -> Unit)?) {
        overviewClickListener = listener
    }

    companion object {
        /**
         * Delegates construction to ModeFragmentFactory with the chosen mode.
         */
        fun newInstance(mode: BottomSheetMode): SelectionBottomSheet = ModeFragmentFactory.newInstance(mode)
    }
}
