package partslist

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.mobile.R

import api.dto.PurchaseDTO as PurchaseDto

import app.callbacks2.LambdaDispatcher

import app.ui.BaseGuideViewHolder
import app.util4.disposedBy
import app.ui.termsofuse.ConsumerAdapter
import app.di7.KoinPlatformTools
import shared.SharedLambda
import sources.SubscribeAction

class PartsListViewHolder(itemView: View, private val viewType: Int) :
        BaseGuideViewHolder(itemView) {
    var product: ProductDBO? = null

    private val partImage: ImageView = itemView.findViewById(R.id.ivPartScreen)
    private val namePart: TextView = itemView.findViewById(R.id.tvNamePart)
    private val quantityPart: TextView = itemView.findViewById(R.id.tvQuantityPart)
    private val numberPart: TextView = itemView.findViewById(R.id.tvNumberPart)
    private val loadProgress: ProgressBar = itemView.findViewById(R.id.progressBar)

    private val disposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    private var productTitle = ""

    /**
     * Base-class entry point; any argument other than a PurchaseDto or null throws
     * ClassCastException.
     */
    override fun bindData(dto: Any?) {
        bindData(dto as PurchaseDto?)
    }

    /**
     * A null dto is ignored, and the views keep whatever they showed before.
     */
    fun bindData(dto: PurchaseDto?) {
        if (dto != null) {
            bindViewHolder(dto)
        }
    }

    /**
     * Each dependency is looked up in Koin on first use, not when the holder is created.
     */
    private val service by lazy(KoinPlatformTools.defaultLazyMode(), KoinRootProvider(this, null, null))
    private val productDao by lazy(KoinPlatformTools.defaultLazyMode(), ProductDaoProvider(this, null, null))
    private val strUtil by lazy(KoinPlatformTools.defaultLazyMode(), StringUtilProvider(this, null, null))
    private val productRepository by lazy(KoinPlatformTools.defaultLazyMode(), ProductRepositoryProvider(this, null, null))

    private fun bindViewHolder(dto: PurchaseDto) {
        // Work runs on the io scheduler and results arrive on the main thread. The subscription is
        // tied to this holder's disposable.
        io.reactivex.rxjava3.core.Single.create(SubscribeAction(5, this, dto)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ConsumerAdapter(LambdaDispatcher(this, 1), 25), ConsumerAdapter(SharedLambda(6), 26))
                .disposedBy(disposable)

        namePart.text = dto.purchaseDesc
        val productSize = itemView.resources.getString(R.string.screen_product_info_part_quantury)
        // A null quantity is shown as 0 in the "count" placeholder.
        quantityPart.text = strUtil.strSubstitute(productSize, "count", dto.quantity ?: 0)
        // Sets the part number only when it differs from the description; otherwise numberPart is
        // not touched.
        if (dto.purchaseDesc != dto.purchaseNum) {
            numberPart.text = dto.purchaseNum
        }
    }

}
