/*
 * Fills one tool cell. It loads the tool's image through Glide from a URL built by the injected
 * file store, then writes the name, a quantity label, an included or optional tag and a readable
 * size list. Views are looked up once at construction and reused on every bind, and a null item
 * leaves the cell unchanged.
 */
package com.galvelio.mobile.screen.tool

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.galvelio.mobile.R
import com.galvelio.mobile.model.vo.ToolVO
import com.galvelio.mobile.utils.StringUtil
import com.bumptech.glide.Glide
import org.koin.core.component.inject
import app.download3.ProductFileStore
import app.ui.listeners.ImageLoadVisibilityListener
import com.bumptech.glide.request.RequestOptions
import app.ui.BaseGuideViewHolder
import java.util.Objects

internal class ToolScreenViewHolder(itemView: View) : BaseGuideViewHolder<ToolVO>(itemView) {
    private val fileManager: ProductFileStore by inject()
    private val stringUtil: StringUtil by inject()
    private val toolImage: ImageView = itemView.findViewById(R.id.ivToolScreen)
    private val toolName: TextView = itemView.findViewById(R.id.tvNameTool)
    private val toolQuantity: TextView = itemView.findViewById(R.id.tvQuantityTool)
    private val toolSize: TextView = itemView.findViewById(R.id.tvSizeTool)
    private val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
    private val included: TextView = itemView.findViewById(R.id.tvToolIncluded)
    override fun bindData(item: ToolVO?) {
        if (item != null) {
            val context = itemView.context
            // A null imageUrl becomes an empty string before the file store builds the URL, and
            // DiskCacheStrategy.ALL keeps both the source and the resized image on disk.
            Glide.with(context)
                .load(
                    fileManager.getToolUrl(
                        item.imageUrl ?: "",
                        item.productId
                    )
                )
                .listener(ImageLoadVisibilityListener(Objects.requireNonNull(progressBar)))
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(toolImage)
            toolName.text = item.name
            // Replaces the count placeholder in the localized label with item.count.
            toolQuantity.text = stringUtil.strSubstitute(
                context.getString(R.string.screen_viewer_quantity_label),
                "count",
                item.count
            )
            // Included wins over optional when both flags are set; with neither, the tag is hidden
            // and its text is empty.
            included.visibility = if (item.isIncluded || item.isOptional) View.VISIBLE else View.GONE
            val label = if (item.isIncluded) {
                itemView.resources.getString(R.string.screen_product_info_included_label)
            } else if (item.isOptional) {
                itemView.resources.getString(R.string.screen_product_info_optional_label)
            } else {
                ""
            }
            included.text = label
            // Sizes made only of commas and spaces, such as " , ", blank the size text. A null
            // sizes fails this check, splits to an empty list below and also ends with empty text.
            if (item.sizes?.replace(",", "")?.trim()?.isEmpty() == true) {
                productSizeClear()
                return
            }
            // Sizes are joined with ", " and the last two with " & "
            val sizesArr: List<String> = item.sizes?.split(",").orEmpty()
            val sb = StringBuilder()
            for (i in sizesArr.indices) {
                val currentSize = sizesArr[i].trim()
                // A blank entry between commas prints the no-size string, so S,,L keeps three
                // slots.
                if (currentSize.isEmpty()) {
                    sb.append(itemView.context.getString(R.string.common_text_no_size))
                } else {
                    sb.append(currentSize)
                }
                // Trace for S,M,L: S is followed by ", ", M by " & " as second to last, and L by
                // nothing, giving S, M & L.
                if (sizesArr.size >= 2 && i == sizesArr.size - 2) {
                    sb.append(" & ")
                } else if (i != sizesArr.size - 1) {
                    sb.append(", ")
                }
            }
            toolSize.text = sb.toString()
        }
    }

    private fun productSizeClear() {
        toolSize.text = ""
    }
}
