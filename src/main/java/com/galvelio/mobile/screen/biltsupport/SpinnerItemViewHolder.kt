/*
 * Binds one spinner row by setting its text and showing the bottom divider and spacer only on the
 * last row. Taps are forwarded with the holder's position.
 */
package com.galvelio.mobile.screen.biltsupport

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.FeedbackSpinnerItemBinding

class SpinnerItemViewHolder(
    private val binding: FeedbackSpinnerItemBinding,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(value: String, isLastElement: Boolean) {
        binding.itemText.text = value
        binding.itemBottomDivider.visibility = if (isLastElement) View.VISIBLE else View.GONE
        binding.itemBottomSpace.visibility = if (isLastElement) View.VISIBLE else View.GONE

        // adapterPosition is read when the tap happens, not at bind time, so the reported index
        // follows any later moves of the row.
        binding.root.setOnClickListener { onItemClick(adapterPosition)}
    }

}
