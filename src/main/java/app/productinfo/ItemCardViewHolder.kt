/*
 * Fills one overview row by card type: card items get a title plus a done check or a step progress
 * bar, receipt and review items get a fixed title with a check once done, and placeholders get
 * only a title. The divider and spacer follow showDivider, the here-marker follows isHere, and
 * every bind sets a fresh click listener.
 */
package app.productinfo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemBottomSheetOverviewBinding
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeInvisible
import com.galvelio.mobile.utils.makeVisible

/**
 * Binds one overview row. A tap reports the item's card name together with its adapter position.
 */
class ItemCardViewHolder(
    val binding: ItemBottomSheetOverviewBinding,
    val callback: (String, Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    fun onBind(item: BaseFbaCardState, showDivider: Boolean) {
        when (item) {
            is CardItem -> {
                val current = item.currentStep
                val steps = item.steps
                val name = item.cardName
                if (name == "Assembly" || name.isBlank()) {
                    binding.itemText.setText(R.string.screen_product_info_default_procedure_name)
                } else {
                    binding.itemText.setText(name)
                }
                when {
                    // Every step finished, e.g. 5 of 5, shows the check instead of the counter; a
                    // card with 0 steps never counts as finished.
                    steps != 0 && steps == current -> {
                        binding.itemProcedureCounter.makeGone()
                        binding.itemIcDone.makeVisible()
                    }
                    steps > 0 && current >= 1 -> {
                        // max is set before progress because ProgressBar clamps progress to the
                        // current max; e.g. 3 of 5 shows the bar at 3 of 5, while 0 of 5 falls to
                        // the else branch.
                        binding.itemProcedureCounter.run {
                            max = steps
                            progress = current
                        }
                        binding.itemProcedureCounter.makeVisible()
                        binding.itemIcDone.makeGone()
                    }
                    else -> {
                        binding.itemProcedureCounter.makeGone()
                        binding.itemIcDone.makeGone()
                    }
                }
            }
            is ReceiptItem -> {
                binding.itemText.setText(R.string.screen_receipt_save_receipt)
                if (item.hasReceipt) binding.itemIcDone.makeVisible() else binding.itemIcDone.makeGone()
            }
            is ReviewItem -> {
                binding.itemText.setText(R.string.screen_nps_card_review_button)
                if (item.hasReviewed) binding.itemIcDone.makeVisible() else binding.itemIcDone.makeGone()
            }
            is PlaceholderItem -> {
                binding.itemText.setText(R.string.screen_product_info_related_projects_title)
            }
        }
        binding.itemBottomDivider.setVisibility(if (showDivider) View.VISIBLE else View.GONE)
        binding.itemBottomSpace.setVisibility(if (showDivider) View.VISIBLE else View.GONE)
        if (item.isHere) binding.itemIcIsHere.makeVisible() else binding.itemIcIsHere.makeInvisible()
        // bindingAdapterPosition is read at tap time, so the callback gets the row's current
        // position, or NO_POSITION (-1) if the row is being removed.
        binding.root.setOnClickListener { callback.invoke(item.fbaCardName, bindingAdapterPosition) }
    }
}
