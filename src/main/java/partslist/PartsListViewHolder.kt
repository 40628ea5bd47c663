package partslist

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.StringUtil

import api.dto.PurchaseDTO as PurchaseDto

import app.crashreport.BiltLoggers
import app.download3.DisclaimerFileSource
import app.storage.ImageCategory
import app.ui.BaseGuideViewHolder
import app.ui.listeners.ImageLoadVisibilityListener
import app.util4.disposedBy
import org.koin.core.component.inject
import java.util.Objects

/**
 * [viewType] is the product id (PartsAdapter passes the fragment's productId): the part's picture is
 * looked up in that product's unpacked parts archive.
 */
class PartsListViewHolder(itemView: View, private val viewType: Int) :
        BaseGuideViewHolder<PurchaseDto>(itemView) {
    var product: ProductDBO? = null

    internal val partImage: ImageView = itemView.findViewById(R.id.ivPartScreen)
    private val namePart: TextView = itemView.findViewById(R.id.tvNamePart)
    private val quantityPart: TextView = itemView.findViewById(R.id.tvQuantityPart)
    private val numberPart: TextView = itemView.findViewById(R.id.tvNumberPart)
    internal val loadingBar: ProgressBar = itemView.findViewById(R.id.progressBar)

    private val disposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    private var productTitle = ""

    /**
     * A null dto is ignored, and the views keep whatever they showed before.
     */
    override fun bindData(dto: PurchaseDto?) {
        if (dto != null) {
            bindViewHolder(dto)
        }
    }

    /**
     * Each dependency is looked up in Koin on first use, not when the holder is created.
     */
    private val fileManager: DisclaimerFileSource by inject()
    private val strUtil: StringUtil by inject()
    private val productDao: ProductDAO by inject()

    private fun bindViewHolder(dto: PurchaseDto) {
        // Work runs on the io scheduler and results arrive on the main thread. The subscription is
        // tied to this holder's disposable.
        // The picture is the first file of the parts folder in the product's snap folder whose path
        // holds the part's image name; none found -> an error, only logged.
        io.reactivex.rxjava3.core.Single.create<String> { emitter ->
            val name = dto.imageFileName.orEmpty()
            val file = fileManager.getFileDir(viewType, productDao.queryProductById(viewType)?.snapFilePath, ImageCategory.ZIP_PARTS).listFiles()
                ?.firstOrNull { name.isNotEmpty() && it.absolutePath.contains(name) }
            if (file != null) emitter.onSuccess(file.absolutePath)
            else emitter.onError(IllegalArgumentException("part is not exists $viewType $name"))
        }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ imageToUse ->
                    Glide.with(itemView.context)
                        .load(imageToUse)
                        .listener(ImageLoadVisibilityListener(Objects.requireNonNull(loadingBar)))
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(partImage)
                }, { BiltLoggers.biltLogger.e(it) })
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
