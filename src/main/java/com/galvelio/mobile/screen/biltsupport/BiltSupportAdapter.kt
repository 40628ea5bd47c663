/*
 * Shows a list of Faq entries, each as one text row built from its menuNameRes string, and passes
 * row taps to the callback given at construction. Every tap goes through one 600 ms throttle
 * shared by all rows, so a second tap on any row inside that window is dropped. The host appends
 * rows with setData and can find the CONTACT row with getContactBiltItemPosition.
 */
package com.galvelio.mobile.screen.biltsupport

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galvelio.mobile.R

class BiltSupportAdapter(
    private val itemClick: (Faq, Int) -> Unit
) : RecyclerView.Adapter<BiltSupportAdapter.BiltSupportVH>() {

    /**
     * Time of the last accepted click on the elapsedRealtime clock; it starts at 0, so the first
     * click is measured against boot time.
     */
    private var lastTimeClicked: Long = 0
    private val faqDataList = arrayListOf<Faq>()

    override fun onBindViewHolder(holder: BiltSupportVH, position: Int) {
        holder.bindData(faqDataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BiltSupportVH = BiltSupportVH(
        LayoutInflater.from(parent.context).inflate(R.layout.item_bilt_support, parent, false), ::onItemClick
    )

    private fun anotherItemClickAllowed(): Boolean {   //don't allow click in less than timeClickedDifference
        val timeClickedDifference = 600L
        return if (SystemClock.elapsedRealtime() - lastTimeClicked < timeClickedDifference) {
            false
        } else {
            // Only accepted clicks restart the window. For clicks at 1000, 1400 and 1700 ms, 1400
            // is dropped (400 < 600) and 1700 passes (700 since 1000).
            lastTimeClicked = SystemClock.elapsedRealtime()
            true
        }
    }

    private fun onItemClick(faq: Faq, position: Int) {
        if (anotherItemClickAllowed()) {
            itemClick.invoke(faq, position)
        }
    }

    /**
     * Returns the index of the first CONTACT entry, or -1 when the list has none.
     */
    fun getContactBiltItemPosition(): Int {
        faqDataList.forEachIndexed { position, data ->
            if (data == Faq.CONTACT) {
                return position
            }
        }
        return -1
    }

    override fun getItemCount() = faqDataList.size

    /**
     * Appends to the current rows and does not replace them, so a second call adds the items
     * again.
     */
    fun setData(items: List<Faq>) {
        faqDataList.addAll(items)
        notifyDataSetChanged()
    }

    class BiltSupportVH(
        itemView: View,
        private val itemClick: (Faq, Int) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        private val tvBiltSupportItem: TextView = itemView.findViewById(R.id.tvBiltSupportItem)

        fun bindData(faq: Faq) {
            // adapterPosition is read when the row is tapped, not when it is bound, so the index
            // stays current after the list shifts.
            itemView.setOnClickListener { itemClick.invoke(faq, adapterPosition) }
            tvBiltSupportItem.text = itemView.context.getString(faq.menuNameRes)
        }
    }
}
