/*
 * Binds a receipt card: setup sizes the root view and wires the title click, and each bind looks
 * the card's product up by id through the injected DAO to set margins on phones and the camera
 * button's enabled state.
 */
package com.galvelio.mobile.screen.guides

import android.view.View
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.configureMargins
import app.ui.binding.ItemCardReceiptBinding
import listeners.ThrottledClickListener
import org.koin.core.component.inject
import app.ui.BaseGuideViewHolder

/**
 * Both clicks are wrapped in ThrottledClickListener with 500; the title click reports this card as
 * SAVE_RECEIPT.
 */
class CardReceiptViewHolder(
    private val binding: ItemCardReceiptBinding,
    private val cameraClickListener: View.OnClickListener,
    onCardTitleClick: (Int, String) -> Unit
) :
    BaseGuideViewHolder<Any?>(binding.root) {
    private val productDAO by inject<ProductDAO>()

    init {
        changeSizeItemView(binding.root)

        binding.titleReceiptCard.setOnClickListener(
            ThrottledClickListener(
                View.OnClickListener {
                    onCardTitleClick.invoke(
                        adapterPosition,
                        FirebaseAnalyticsTrackerImpl.CardName.SAVE_RECEIPT.cardName
                    )
                },
                500
            )
        )
    }

    private fun configMargins(productId: Int) {
        // A product the DAO doesn't return leaves the margins unchanged.
        productDAO.queryProductById(productId)?.let { product ->
            if (product.isUnsupported || product.isDeactivated || product.isUnlisted) {
                // Any of the three flags raises the bottom margin from 18 to 38.
                binding.cardReceipt.configureMargins(10, 12, 10, 38)
            } else {
                binding.cardReceipt.configureMargins(10, 12, 10, 18)
            }
        }
    }

    private fun initSaveReceiptButton(
        productId: Int,
        cameraClickListener: View.OnClickListener
    ) {
        with(binding.takePictureCard) {
            // Enabled only for a found product whose isPro is false; a missing product yields
            // null, which is not equal to false, so the button stays disabled.
            isEnabled = productDAO.queryProductById(productId)?.isPro == false
            setOnClickListener(ThrottledClickListener(cameraClickListener, 500))
        }
    }

    override fun bindData(data: Any?) {
        // Data that is neither null nor a Card throws a ClassCastException.
        bindData((data as Card?))
    }

    fun bindData(item: Card?) {
        // On tablets margins are skipped, and a null card is then handled by the let below.
        if (!resourceInteractor.isTablet) {
            if (item == null) {
                return
            } else {
                configMargins(item.productId)
            }
        }
        item?.let {
            initSaveReceiptButton(it.productId, cameraClickListener)
        }
    }
}
