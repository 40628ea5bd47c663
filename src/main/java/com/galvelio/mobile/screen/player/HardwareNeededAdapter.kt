/*
 * Shows hardware parts as rows, each bound by HardwareNeededViewHolder from one HardwarePartInfo.
 * Every holder gets the same click callback. refreshList swaps in a copy of the new list and
 * redraws every row.
 */
package com.galvelio.mobile.screen.player

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvelio.mobile.R

class HardwareNeededAdapter(private val itemClick: (String) -> Unit) : RecyclerView.Adapter<HardwareNeededViewHolder>() {
    private var hardwarePartList: MutableList<HardwarePartInfo> = mutableListOf()

    override fun getItemCount(): Int = hardwarePartList.size

    override fun onBindViewHolder(viewHolder: HardwareNeededViewHolder, position: Int) {
        viewHolder.bindData(hardwarePartList[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): HardwareNeededViewHolder {
        val rootView = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_hardware_needed, viewGroup, false)
        return HardwareNeededViewHolder(rootView, itemClick)
    }

    fun refreshList(newHardwarePartList: List<HardwarePartInfo>) {
        // Takes a copy, so later changes to the caller's list don't reach the rows until the next
        // refresh.
        this.hardwarePartList = newHardwarePartList.toMutableList()
        notifyDataSetChanged()
    }
}
