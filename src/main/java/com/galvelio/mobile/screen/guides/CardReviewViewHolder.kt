/*
 * Binds a review card: setup sizes the root view and wires throttled clicks on the review button
 * and the title, which reports the REVIEW card name with the adapter position. Each bind fills the
 * subtitle from the product's name and, on phones, sets margins from the product's flags.
 */
package com.galvelio.mobile.screen.guides

import android.view.View
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.StringUtil
import com.galvelio.mobile.utils.configureMargins
import app.ui.binding.ItemCardNpsBinding
import listeners.ThrottledClickListener
import org.koin.core.component.inject
import app.ui.BaseGuideViewHolder

class CardReviewViewHolder(
    private val binding: ItemCardNpsBinding,
    onClickListener: View.OnClickListener,
    onCardTitleClick: (Int, String) -> Unit
) :
    BaseGuideViewHolder<Any?>(binding.root) {

    private val productDAO by inject<ProductDAO>()
    private val stringUtil by inject<StringUtil>()

    init {
        changeSizeItemView(binding.root)
        binding.reviewButton.setOnClickListener(ThrottledClickListener(onClickListener, 500))
        binding.titleReviewCard.setOnClickListener(
            ThrottledClickListener(
                View.OnClickListener {
                    onCardTitleClick.invoke(
                        adapterPosition,
                        FirebaseAnalyticsTrackerImpl.CardName.REVIEW.cardName
                    )
                },
                500
            )
        )
    }

    override fun bindData(data: Any?) {
        // Data that is neither null nor a Card throws a ClassCastException.
        bindData((data as Card?))
    }

    fun bindData(item: Card?) {
        // A null card changes nothing, leaving the previous subtitle.
        productDAO.let {
            item?.apply {
                val product = it.queryProductById(productId)
                // The call-to-action string, the key "product" and the product name (an empty
                // string when the DAO finds no product) all go to strSubstitute.
                binding.subTitleNpsCard.text = stringUtil.strSubstitute(
                    binding.root.context.getString(R.string.screen_nps_card_call_to_action),
                    "product",
                    product?.productName ?: ""
                )
                if (!resourceInteractor.isTablet) configMargins(item.productId)
            }
        }
    }

    private fun configMargins(productId: Int) {
        // The product is looked up again here; any of the three flags raises the bottom margin
        // from 18 to 38.
        productDAO.queryProductById(productId)?.let { product ->
            if (product.isUnsupported || product.isDeactivated || product.isUnlisted) {
                binding.cardNps.configureMargins(10, 12, 10, 38)
            } else {
                binding.cardNps.configureMargins(10, 12, 10, 18)
            }
        }
    }
}
