/*
 * Adapts an expandable list whose groups are either header groups (view type 0, shown by a message
 * holder) or actual-token groups (view type 1, shown by a new-token holder), with product rows as
 * children. getItemViewType picks the type, and onCreateGroupViewHolder builds the matching holder
 * from it. Tapping a child flips that child's in-progress flag, redraws its group and then passes
 * the child to the product click listener. hideProgressInAllChildren clears every such flag in one
 * pass.
 */
package app.guides.adapter

import app.tokens.BaseFragment
import app.tokens.HeaderGroupModel
import app.tokens.TokenActualGroupModel
import app.tokens.TokenProductChildModel
import app.viewholder.BaseViewHolder
import app.viewholder.ItemViewHolder
import app.viewholder.MessageViewHolder
import app.viewholder.NewTokenViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvelio.mobile.R
import expandable.GroupAdapter
import reporting.FailureReporter
import screen.AccessKeyClickListener

class ProductGroupAdapter(
    groups: List<BaseFragment>,
    private val viewModel: (Any?) -> Unit,
    private val productClickListener: AccessKeyClickListener
) : GroupAdapter<BaseFragment, TokenProductChildModel, BaseViewHolder, ItemViewHolder>(groups) {

    /**
     * Only children of type TokenProductChildModel are reset; the whole list is redrawn
     * afterwards.
     */
    fun hideProgressInAllChildren() {
        itemList.forEach { it
            .childList.filterIsInstance<TokenProductChildModel>()
            .forEach {
                it.isInProgress = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Expands the first group by simulating a tap on its row; nothing happens when the list is not
     * attached or no holder exists yet for position 0.
     */
    fun expandFirstGroup() {
        groupsRecyclerView?.findViewHolderForAdapterPosition(0)
            ?.itemView?.performClick()
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder?{
        return when (viewType){
            0 -> {
                val mView = LayoutInflater.from(parent.context).inflate(R.layout.item_token_header, parent, false)
                MessageViewHolder(mView)
            }
            1 -> {
                val mView = LayoutInflater.from(parent.context).inflate(R.layout.item_newtoken, parent, false)
                // The callback ignores the progress flag it receives and just redraws every row.
                NewTokenViewHolder(mView, viewModel,item@{ isProgress ->
                    notifyDataSetChanged()
                })
            }
            else -> {
                // getItemViewType yields -1 for any other group class, so that group gets this
                // report and a null holder.
                FailureReporter.report(
                    "No ViewHolder for the viewType = $viewType found"
                )
                return null
            }
        }
    }

    override fun onChildClick(childItem: TokenProductChildModel, parentGroupItem: BaseFragment){
        // The flag is flipped from childItem's own value, so a child that is false becomes true
        // and a child that is true becomes false.
        val childToken = parentGroupItem.childList.filterIsInstance<TokenProductChildModel>().firstOrNull {
            it == childItem
        }
        childToken?.isInProgress = childItem.isInProgress.not()
        // Only the parent group's position is refreshed, not the entire list.
        notifyItemChanged(itemList.indexOf(parentGroupItem))
        productClickListener.onProductClick(childItem)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup): ItemViewHolder {
        val mView = LayoutInflater.from(parent.context).inflate(R.layout.item_model, parent, false)
        return ItemViewHolder(mView)
    }

    override fun onGroupClick(holder: BaseViewHolder, item: BaseFragment) {
        if (holder is NewTokenViewHolder) holder.onExpandedToggled(item.isExpanded)
    }

    /**
     * The item is cast to the model that matches the holder; a mismatch throws ClassCastException.
     */
    override fun onBindGroupViewHolder(holder: BaseViewHolder, item: BaseFragment) {
        when (holder){
            is MessageViewHolder -> holder.bind(item as HeaderGroupModel)
            is NewTokenViewHolder -> holder.bind(item as TokenActualGroupModel, enabled)
        }
    }

    override fun onBindChildViewHolder(
        holder: ItemViewHolder,
        childItem: TokenProductChildModel,
        position: Int
    ) {
        holder.bind(childItem)
    }

    /**
     * For example, the list [header, actual-token] gives 0 at position 0 and 1 at position 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (itemList[position]){
            is HeaderGroupModel -> 0
            is TokenActualGroupModel -> 1
            else -> -1
        }
    }

}
