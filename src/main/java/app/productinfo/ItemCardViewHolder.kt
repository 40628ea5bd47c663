package app.productinfo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemBottomSheetOverviewBinding
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeInvisible
import com.galvelio.mobile.utils.makeVisible

/**
 * Binds one overview row. A tap reports the item together with its adapter position.
 */
class ItemCardViewHolder(
    val binding: ItemBottomSheetOverviewBinding,
    val callback: (BaseFbaCardState, Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    fun onBind(item: BaseFbaCardState, showDivider: Boolean) {
        when (item) {
            is CardItem -> {
                val current = item.currentStep
                val steps = item.steps
                val name = item.cardName
                // Both "Assembly" and a blank name fall back to the default procedure title.
                if (name == "Assembly" || name.isBlank()) {
                    binding.itemText.setText(R.string.screen_product_info_default_procedure_name)
                } else {
                    binding.itemText.setText(name)
                }
                when {
                    // All steps done (for example, 5 of 5) swaps the bar for the done icon. Zero
                    // steps never counts as done.
                    steps != 0 && steps == current -> {
                        makeGone(binding.procedureProgress)
                        makeVisible(binding.doneIcon)
                    }
                    // Partial progress, for example 2 of 5, shows a bar with max 5 and progress 2.
                    steps > 0 && current >= 1 -> {
                        binding.procedureProgress.run {
                            max = steps
                            progress = current
                        }
                        makeVisible(binding.procedureProgress)
                        makeGone(binding.doneIcon)
                    }
                    else -> makeGone(binding.procedureProgress)
                }
            }
            is ReceiptItem -> {
                binding.itemText.setText(R.string.screen_receipt_save_receipt)
                if (item.hasReceipt) makeVisible(binding.doneIcon) else makeGone(binding.doneIcon)
            }
            is ReviewItem -> {
                binding.itemText.setText(R.string.screen_nps_card_review_button)
                if (item.hasReviewed) makeVisible(binding.doneIcon) else makeGone(binding.doneIcon)
            }
            is PlaceholderItem -> {
                binding.itemText.setText(R.string.screen_product_info_related_projects_title)
            }
        }
        // The divider and the spacer share one flag, so they appear or vanish together.
        binding.bottomDivider.setVisibility(if (showDivider) View.VISIBLE else View.GONE)
        binding.bottomSpace.setVisibility(if (showDivider) View.VISIBLE else View.GONE)
        // Invisible rather than gone, so hiding the marker doesn't shift the row's layout.
        if (item.isHere) makeVisible(binding.hereIcon) else makeInvisible(binding.hereIcon)
        // The position is read when the row is clicked, not when it is bound.
        binding.root.setOnClickListener { callback.invoke(item, bindingAdapterPosition) }
    }
}
