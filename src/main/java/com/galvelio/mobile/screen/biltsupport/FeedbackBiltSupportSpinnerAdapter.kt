/*
 * Shows a list of strings as spinner rows, one view holder per row, and reports the position of a
 * tapped row through onItemClick. Only the last row is bound with the end flag, which reveals its
 * divider and bottom space.
 */
package com.galvelio.mobile.screen.biltsupport

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.FeedbackSpinnerItemBinding

class FeedbackBiltSupportSpinnerAdapter(
    private val data: List<String>,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<SpinnerItemViewHolder>() {

    override fun onBindViewHolder(holder: SpinnerItemViewHolder, position: Int) {
        holder.onBind(data[position], position == data.lastIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpinnerItemViewHolder {
        val binding = FeedbackSpinnerItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return SpinnerItemViewHolder(binding) { position -> onItemClick(position) }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
