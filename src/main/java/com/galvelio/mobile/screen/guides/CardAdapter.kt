/*
 * Backs the guide screen's card list with a RecyclerView adapter, where each Card's viewType picks
 * the holder that onCreateViewHolder builds, keyed by the enum ordinal. dataList is the one
 * backing store: updateData swaps it in whole through a DiffUtil diff. The related-projects
 * helpers find that single card by type, copy it with new button or product state, write the copy
 * back and notify just that row. Procedure holders that register pass a layout callback into
 * listOfViewHolder, and updateCardProcedureLayout forwards app bar changes to them.
 * productStateListener must be set before the first procedure row is created.
 */
package com.galvelio.mobile.screen.guides

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.download5.DownloadEvent
import app.downloads.DownloadStatus
import app.downloads.NotDownloaded
import app.downloads.RelatedProductItem
import app.guides.relatedproducts.RelatedProductsViewHolder
import app.mapper.ProductCacheApi
import app.mapper.ProductCacheRepository
import app.product4.RelatedProduct
import app.ui.BaseGuideViewHolder
import app.ui.binding.ItemCardNpsBinding
import app.ui.binding.ItemCardReceiptBinding
import app.ui.listeners.DownloadActionListener
import app.ui.listeners.ItemClickListener
import com.galvelio.database.dao.purchase_list.PurchaseListDBO
import com.galvelio.mobile.model.vo.ToolVO
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.google.android.material.appbar.AppBarLayout
import relatedproducts.RelatedProductListener

class CardAdapter(
    private val productId: Int,
    private val productRepository: ProductCacheApi,
    private val clickListenerPurchaseList: ItemClickListener<List<PurchaseListDBO>>,
    private val clickListenerToolList: ItemClickListener<List<ToolVO>>,
    private val onPurchaseItemClick: () -> Unit,
    private val onToolItemClick: () -> Unit,
    private val reviewClickListener: View.OnClickListener,
    private val cameraClickListener: View.OnClickListener,
    private val onCardTitleClick: (Int, String) -> Unit,
    private val onViewAllRelatedProductsClick: () -> Unit,
    private val onRelatedProductClickListener: RelatedProductListener,
    private val onDownloadAllButtonClickListener: (List<RelatedProductItem>) -> Unit,
    private val onStopAllDownloads: () -> Unit,
    private val onTooltipDismiss: () -> Unit
) : RecyclerView.Adapter<BaseGuideViewHolder<Card>>() {
    /**
     * Row positions equal indexes here, so every helper that edits a card writes back at the same
     * index it read and notifies that index.
     */
    var dataList: ArrayList<Card> = arrayListOf()
        private set

    /**
     * Layout callbacks from procedure holders, appended in onCreateViewHolder and invoked in
     * insertion order by updateCardProcedureLayout.
     */
    private val listOfViewHolder = arrayListOf<(AppBarLayout, Int,
            Boolean) -> Unit>()

    /**
     * indexOfFirst yields -1 when no RELATED_PROJECTS card exists, and takeIf maps that to null,
     * so every related-projects helper below silently does nothing in that case.
     */
    fun getRelatedProjectsPosition(): Int? =
        dataList.indexOfFirst { card ->
            card.viewType == CardViewType.RELATED_PROJECTS
        }.takeIf { it >= 0 }


    override fun getItemCount(): Int = dataList.size

    /**
     * The ordinal is decoded again with CardViewType.entries[viewType] in onCreateViewHolder and
     * onViewAttachedToWindow, so all three stay consistent as long as they use the same enum.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position].viewType.ordinal
    }

    override fun onBindViewHolder(holder: BaseGuideViewHolder<Card>, position: Int) {
        holder.bindData(dataList[position])
    }

    /**
     * Read with !! when a PROCEDURE holder is built, so it must be assigned before the first
     * procedure card is shown or creation throws NullPointerException.
     */
    var productStateListener: DownloadActionListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseGuideViewHolder<Card> {
        // Used as an expression, so the when must cover every CardViewType entry and gives exactly
        // one holder per type.
        val viewHolder: BaseGuideViewHolder<Card> = when (CardViewType.entries[viewType]) {
            CardViewType.PROCEDURE -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_card_procedure, parent, false)
                val procedureHolder = CardProcedureViewHolder(
                    view,
                    productStateListener!!,
                    clickListenerPurchaseList,
                    clickListenerToolList,
                    onPurchaseItemClick,
                    onToolItemClick,
                    onCardTitleClick,
                    onTooltipDismiss
                )
                // While any EMPTY card is in dataList, the procedure holder is returned early and
                // its layout callback is not registered. For example, with the list [EMPTY,
                // PROCEDURE] that holder never receives updateCardProcedureLayout calls.
                if (dataList.isNotEmpty()) {
                    dataList.forEach { card ->
                        if (card.viewType == CardViewType.EMPTY) return procedureHolder
                    }
                }
                // Only reached when no EMPTY card is present; this is the only place callbacks
                // enter listOfViewHolder.
                listOfViewHolder.add(procedureHolder.getLayoutUpdateCallBack())
                procedureHolder
            }
            CardViewType.NPS_REVIEW -> {
                val binding = ItemCardNpsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                @Suppress("UNCHECKED_CAST") // the review card binds any item (BaseGuideViewHolder<Any?>)
                (CardReviewViewHolder(binding, reviewClickListener, onCardTitleClick) as BaseGuideViewHolder<Card>)
            }

            CardViewType.RECEIPT -> {
                val binding = ItemCardReceiptBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                @Suppress("UNCHECKED_CAST") // the receipt card binds any item (BaseGuideViewHolder<Any?>)
                (CardReceiptViewHolder(binding, cameraClickListener, onCardTitleClick) as BaseGuideViewHolder<Card>)
            }

            CardViewType.EMPTY -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_card_empty, parent, false)
                CardEmptyViewHolder(view)
            }
            // The click lambdas look up the related card by position at click time, so they act on
            // the latest dataList rather than on the card the holder was bound with. Download all
            // passes only products whose status is NotDownloaded. Stopping all downloads is
            // followed right away by showCancelingState.
            CardViewType.RELATED_PROJECTS -> {
                RelatedProductsViewHolder(
                    onRelatedProductClickListener,
                    onDownloadAllClick = {
                        // Download all: hand over every product that is not downloaded yet
                        getRelatedProjectsPosition()?.let { relatedProjectPosition ->
                            dataList[relatedProjectPosition].relatedProductInfo?.products?.filter { relatedProduct ->
                                relatedProduct.status == NotDownloaded
                            }?.let { notDownloadedProducts ->
                                onDownloadAllButtonClickListener(notDownloadedProducts)
                            }
                        }
                    },
                    onViewAllClick = { _, _ -> onViewAllRelatedProductsClick() },
                    onProgressAllClick = {
                        onStopAllDownloads()
                        showCancelingState()
                    },
                    onInfoClick = { getRelatedProjectsPosition()?.let { onCardTitleClick(it, FirebaseAnalyticsTrackerImpl.CardName.RELATED_PROJECTS.cardName) } },
                    view = LayoutInflater.from(parent.context).inflate(R.layout.item_card_related_products, parent, false)
                )
            }
        }

        return viewHolder
    }

    /**
     * Each time a procedure row is attached, its download status is refreshed from the repository.
     * The cast requires productRepository to actually be a ProductCacheRepository, or a
     * ClassCastException is thrown.
     */
    override fun onViewAttachedToWindow(holder: BaseGuideViewHolder<Card>) {
        super.onViewAttachedToWindow(holder)
        val viewType = CardViewType.entries[holder.itemViewType]
        if (viewType == CardViewType.PROCEDURE) {
            val procedureHolder = holder as CardProcedureViewHolder
            procedureHolder.updateDownloadStatus(
                (productRepository as ProductCacheRepository).isVDSFileDownloaded(productId)
            )
        }
    }

    /**
     * The diff is calculated while dataList still holds the old cards. The list is swapped before
     * dispatchUpdatesTo, so the item counts the RecyclerView reads during dispatch match the new
     * data.
     */
    fun updateData(newCardList: List<Card>) {
        val diffUtilCallBack = ProductDetailsCardDiffUtil(dataList, newCardList)
        val diffResult = DiffUtil.calculateDiff(diffUtilCallBack)
        dataList.clear()
        dataList.addAll(newCardList)
        diffResult.dispatchUpdatesTo(this)
    }


    /**
     * Returns the live dataList behind a read-only type, so callers see later changes without
     * copying.
     */
    val cardList: List<Card>
        get() = dataList

    /**
     * Resets to NotDownloaded any product that is missing from updatedRelatedProducts or not
     * marked downloaded, and leaves downloaded ones untouched. For example, if the card has ids 1
     * and 2 and only 1 comes back downloaded, product 2 becomes NotDownloaded. When
     * relatedProductInfo is null, the card keeps null.
     */
    fun updateCardRelatedProducts(
        updatedRelatedProducts: List<RelatedProduct>) {
        getRelatedProjectsPosition()?.let { relatedProjectPosition ->
            val existingCard = dataList[relatedProjectPosition]
            val updatedRelatedProductInfo = existingCard.relatedProductInfo?.copy(
                products = existingCard.relatedProductInfo.products.map { relatedProduct ->
                    val updatedCacheProduct = updatedRelatedProducts.firstOrNull {
                        it.productId == relatedProduct.productId
                    }
                    if (updatedCacheProduct?.isDownloaded != true)
                        relatedProduct.copy(status = NotDownloaded)
                    else relatedProduct
                }
            )
            val updatedCard = existingCard.copy(relatedProductInfo = updatedRelatedProductInfo)
            dataList[relatedProjectPosition] = updatedCard
            notifyItemChanged(relatedProjectPosition)
        }
    }

    /**
     * Puts the card into progress mode: download-all and complete states are hidden, and progress
     * shows current of total, for example 3 of 5. Null button states stay null.
     */
    fun updateProgress(current: Int, total: Int) {
        getRelatedProjectsPosition()?.let { relatedProjectPosition ->
            val existingCard = dataList[relatedProjectPosition]
            val updatedCard = existingCard.copy(
                downloadAllButtonState = existingCard.downloadAllButtonState?.copy(visible = false),
                progressAllButtonState = existingCard.progressAllButtonState?.copy(
                    visible = true,
                    currentProgress = current, totalProgress = total
                ),
                downloadAllCompleteState =
                existingCard.downloadAllCompleteState?.copy(visible = false)
            )
            dataList[relatedProjectPosition] = updatedCard
            notifyItemChanged(relatedProjectPosition)
        }
    }

    /**
     * Overwrites the status of each product whose id is a key in stateMap, converted through
     * DownloadStatus.fromDownloadState, and leaves the others alone. No notify is sent, so the row
     * shows the change only when it is next rebound, for example after
     * refreshDownloadAllButtonCount or downloadAllPartiallyDone.
     */
    fun updateDataList(stateMap: Map<Int, DownloadEvent>) {
        getRelatedProjectsPosition()?.let { relatedProjectPosition ->
            val existingCard = dataList[relatedProjectPosition]
            val updatedRelatedProductInfo = existingCard.relatedProductInfo?.copy(
                products = existingCard.relatedProductInfo.products.map { relatedProduct ->
                    stateMap[relatedProduct.productId]?.let { state -> relatedProduct.copy(
                        status = DownloadStatus.fromDownloadState(state)
                    ) } ?: relatedProduct
                }
            )
            val updatedCard = existingCard.copy(relatedProductInfo = updatedRelatedProductInfo)
            dataList[relatedProjectPosition] = updatedCard
        }
    }

    /**
     * Fans the app bar state out to every registered procedure holder in registration order.
     */
    fun updateCardProcedureLayout(
        appBarLayout: AppBarLayout,
        velocityOffset: Int,
        isDoneCoachMark: Boolean
    ) {
        listOfViewHolder.forEach { callBack ->
            callBack(appBarLayout, velocityOffset, isDoneCoachMark)
        }
    }

    fun removeEmptyCard() {
        // This throws on an empty list. The removal is notified so the list drops the row.
        val firstCard = dataList[0]
        // Only a leading EMPTY card is removed; an EMPTY card at any other index stays.
        if (firstCard.viewType == CardViewType.EMPTY) {
            dataList.removeAt(0)
            notifyItemRemoved(0)
        }
    }

    /**
     * Counts NotDownloaded products on the related card. Returns null when there is no such card
     * or its relatedProductInfo is null.
     */
    private fun getNotDownloadedCount(): Int? =
        getRelatedProjectsPosition()?.let { relatedProjectPosition ->
            val existingCard = dataList[relatedProjectPosition]
            existingCard.relatedProductInfo?.products?.count { relatedProduct ->
                relatedProduct.status == NotDownloaded
            }
        }

    /**
     * Sets the canceling flag and hides all three button states. Progress is reset to 0 of 0 so a
     * stale count is not shown later.
     */
    fun showCancelingState() {
        getRelatedProjectsPosition()?.let { relatedProjectPosition ->
            val existingCard = dataList[relatedProjectPosition]
            val updatedCard = existingCard.copy(
                isCancelingAllRelatedProducts = true,
                downloadAllButtonState = existingCard.downloadAllButtonState?.copy(visible = false),
                progressAllButtonState = existingCard.progressAllButtonState?.copy(
                    visible = false,
                    currentProgress = 0, totalProgress = 0
                ),
                downloadAllCompleteState =
                existingCard.downloadAllCompleteState?.copy(visible = false)
            )
            dataList[relatedProjectPosition] = updatedCard
            notifyItemChanged(relatedProjectPosition)
        }
    }

    /**
     * Clears the canceling flag and leaves only the complete state visible, with progress reset to
     * 0 of 0.
     */
    fun downloadAllComplete() {
        getRelatedProjectsPosition()?.let { relatedProjectPosition ->
            val existingCard = dataList[relatedProjectPosition]
            val updatedCard = existingCard.copy(
                isCancelingAllRelatedProducts = false,
                downloadAllButtonState = existingCard.downloadAllButtonState?.copy(visible = false),
                progressAllButtonState = existingCard.progressAllButtonState?.copy(
                    visible = false,
                    currentProgress = 0, totalProgress = 0
                ),
                downloadAllCompleteState = existingCard.downloadAllCompleteState?.copy(visible = true)
            )
            dataList[relatedProjectPosition] = updatedCard
            notifyItemChanged(relatedProjectPosition)
        }
    }

    /**
     * The count reflects whatever statuses were last written into dataList, for example by
     * updateDataList. The ?: return leaves the whole function when the count is null, so the card
     * is neither updated nor notified.
     */
    fun downloadAllPartiallyDone() {
        getRelatedProjectsPosition()?.let { relatedProjectPosition ->
            val existingCard = dataList[relatedProjectPosition]
            val updatedCard = existingCard.copy(
                isCancelingAllRelatedProducts = false,
                downloadAllButtonState = existingCard.downloadAllButtonState?.copy(
                    visible = true,
                    notDownloadedProductsCount = getNotDownloadedCount() ?: return
                ),
                progressAllButtonState = existingCard.progressAllButtonState?.copy(
                    visible = false,
                    currentProgress = 0, totalProgress = 0
                ),
                downloadAllCompleteState = existingCard.downloadAllCompleteState?.copy(visible = false)
            )
            dataList[relatedProjectPosition] = updatedCard
            notifyItemChanged(relatedProjectPosition)
        }
    }

    /**
     * Changes only the not-downloaded count on the download-all button and keeps its visibility.
     * As in downloadAllPartiallyDone, a null count exits without notifying.
     */
    fun refreshDownloadAllButtonCount() {
        getRelatedProjectsPosition()?.let { relatedProjectPosition ->
            val existingCard = dataList[relatedProjectPosition]
            val updatedCard = existingCard.copy(
                downloadAllButtonState = existingCard.downloadAllButtonState?.copy(
                    notDownloadedProductsCount = getNotDownloadedCount() ?: return
                )
            )
            dataList[relatedProjectPosition] = updatedCard
            notifyItemChanged(relatedProjectPosition)
        }
    }

    /**
     * Returns null for any position outside 0 until size. For example, with 3 cards, both -1 and 3
     * give null instead of throwing.
     */
    fun getCardByPosition(position: Int): Card? {
        return if (!dataList.isNullOrEmpty() && position in 0..dataList.size - 1) {
            dataList[position]
        } else {
            null
        }
    }
}
