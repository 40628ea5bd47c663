/*
 * Shows related product cards in a RecyclerView and keeps their download and opening state in one
 * backing list. Every state change maps that list into a new one and passes it to submitData,
 * which diffs it against the current items, swaps the contents and dispatches granular updates.
 * Changed items arrive as payloads, so their holders refresh only their status.
 */
package relatedproducts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.download5.DownloadEvent
import app.downloads.AwaitingForDownloadStart
import app.downloads.Downloaded
import app.downloads.NotDownloaded
import app.downloads.RelatedProductItem
import app.guides.relatedproducts.RelatedProductCardViewHolder
import changes.ChangeMapApplier
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.jumping.JumpingBetweenProjectsHandler

class RelatedProductsAdapter(private val listener: RelatedProductListener) : RecyclerView.Adapter<RelatedProductCardViewHolder>() {

    /**
     * Backing list, mutated only in submitData; getItemList exposes it directly.
     */
    private val items: ArrayList<RelatedProductItem> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RelatedProductCardViewHolder, position: Int) {
        holder.bindData(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedProductCardViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_related_product, parent, false)
        return RelatedProductCardViewHolder(listener, itemView)
    }

    /**
     * Applies download events keyed by Int onto the items; when ChangeMapApplier returns null,
     * nothing is submitted and null is returned.
     */
    fun updateStates(progresses: Map<Int, DownloadEvent>): List<RelatedProductItem>? {
        val newList = ChangeMapApplier.applyChangeMap(progresses, items)
        if (newList != null) {
            newList.forEach {
                // Each downloaded product's id is queued for a search update before the list is
                // shown.
                if (it.status is Downloaded)
                    JumpingBetweenProjectsHandler.addProductIdToSaveForSearchUpdate(it.productId)
            }
            submitData(newList)
        }
        return newList
    }

    override fun onBindViewHolder(holder: RelatedProductCardViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            (payloads.firstOrNull() as? RelatedProductItem)?.let {
                holder.handleStatus(it)
            }
        }
    }

    fun submitData(items: List<RelatedProductItem>) {
        // The diff must run before clear, because the callback reads this same list object as its
        // old list.
        val diffResult = DiffUtil.calculateDiff(ProductDiffCallback(this.items, items))
        this.items.clear()
        this.items.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }

    fun getItemList(): List<RelatedProductItem> {
        return items
    }

    fun resetProgress(productId: Int) {
        submitData(items.map {
            // The matched product goes to NotDownloaded whatever its status was, including
            // Downloaded.
            if (it.productId == productId) it.copy(status = NotDownloaded)
            else it
        })
    }

    fun resetAllProgresses() {
        val resetItems = items.map {
            // Downloaded items keep their status; every other status becomes NotDownloaded.
            if (it.status is Downloaded) it else it.copy(status = NotDownloaded)
        }
        submitData(resetItems)
    }

    fun showProgressOnRelatedProject(productId: Int): List<RelatedProductItem> {
        val updatedData = items.map {
            // Matches by productId, while hideProgressOnRelatedProject matches by
            // productIntegrationId.
            if (it.productId == productId) it.copy(isInOpeningProcess = true) else it
        }
        submitData(updatedData)
        return updatedData
    }

    fun hideProgressOnRelatedProject(productIntegrationId: String): List<RelatedProductItem> {
        val updatedData = items.map {
            if (it.productIntegrationId == productIntegrationId) it.copy(isInOpeningProcess = false) else it
        }
        submitData(updatedData)
        return updatedData
    }

    fun stopAwaiting() {
        val newStates = items.map {
            if (it.status is AwaitingForDownloadStart)
                it.copy(status = NotDownloaded)
            else
                it
        }
        submitData(newStates)
    }
}
