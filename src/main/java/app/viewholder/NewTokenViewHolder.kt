package app.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.tokens.TokenActualGroupModel
import com.galvelio.mobile.R

/**
 * An access key's group row in the access-key list: the key's name and type over the list of the
 * products it unlocks, which opens and closes with the row ([app.guides.adapter.ProductGroupAdapter]).
 */
class NewTokenViewHolder(
    itemView: View,
    private val onLoading: (Any?) -> Unit,
    private val onProgressChanged: (Boolean) -> Unit,
) : BaseViewHolder(itemView) {
    private val header: View = itemView.findViewById(R.id.tokenHeader)
    private val nameView: TextView = itemView.findViewById(R.id.tokenName)
    private val typeView: TextView = itemView.findViewById(R.id.tokenType)
    private val productsView: RecyclerView = itemView.findViewById(R.id.tokenProducts)

    override fun getClickablePartOfView(): View = header

    override fun getChildrenRecyclerView(): RecyclerView = productsView

    fun bind(item: TokenActualGroupModel, enabled: Boolean) {
        // A key without a name shows its id.
        nameView.text = item.tokenName ?: item.tokenId
        typeView.text = item.tokenType
        header.isEnabled = enabled
        onExpandedToggled(item.isExpanded())
    }

    fun onExpandedToggled(expanded: Boolean) {
        header.isActivated = expanded
    }
}
