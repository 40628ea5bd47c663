/*
 * Fills one row from a HardwarePartInfo: the name, the quantity inside a localized label, and an
 * image loaded by Glide. Tapping the row passes the shown name, trimmed, to the callback.
 */
package com.galvelio.mobile.screen.player

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.StringUtilImpl
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class HardwareNeededViewHolder(itemView: View, itemClick: (String) -> Unit)
    : RecyclerView.ViewHolder(itemView) {

    private val ivPartImage: ImageView = itemView.findViewById(R.id.ivPartImage)
    private val tvPartName: TextView = itemView.findViewById(R.id.tvPartName)
    private val tvPartQuantity: TextView = itemView.findViewById(R.id.tvPartQuantity)

    init {
        itemView.setOnClickListener {
            // Reads the displayed text rather than a stored item, so the callback gets whatever
            // name the last bindData set.
            itemClick.invoke(tvPartName.text.toString().trim().toString())
        }
    }

    fun bindData(hardwarePartInfo: HardwarePartInfo) {
        tvPartName.text = hardwarePartInfo.partName
        val quantityLabel = itemView.resources.getString(R.string.screen_viewer_hardware_needed_quantity_label)
        // Puts partQuantity in place of the placeholder named "count" in the label.
        tvPartQuantity.text = StringUtilImpl.strSubstitute(quantityLabel, "count", hardwarePartInfo.partQuantity)
        // Loads through the application context and caches both the source data and the decoded
        // image on disk.
        Glide.with(itemView.context.applicationContext)
            .load(hardwarePartInfo.partImageUrl)
            .apply(RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(ivPartImage)
    }
}
