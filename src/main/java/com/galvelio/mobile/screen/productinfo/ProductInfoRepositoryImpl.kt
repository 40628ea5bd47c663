package com.galvelio.mobile.screen.productinfo

import com.galvelio.selteza.api.product.ProductDto
import com.galvelio.database.product.ProductDAO
import com.galvelio.database.product.ProductDBO
import com.galvelio.database.productmodel.ProductModelDAO
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.persistance.NetworkRepository
import com.galvelio.mobile.utils.generateParamsForAnalytic
import app.util4.disposedBy
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ProductInfoRepositoryImpl private constructor(
    private val networkRepository: NetworkRepository,
    private val productDAO: ProductDAO,
    private val productModelDAO: ProductModelDAO,
) : ProductInfoRepository {

    private var productDtoBehaviorSubject: BehaviorSubject<ProductDto> = BehaviorSubject.create()
    private var productDBOBehaviorSubject: BehaviorSubject<ProductDBO> = BehaviorSubject.create()
    private val bag: CompositeDisposable = CompositeDisposable()

    override fun getProductFromNetwork(productId: Int, needRefresh: Boolean): Maybe<ProductDto> =
        if (needRefresh) {
            getProductFromNetwork(productId)
        } else {
            // Without a refresh, callers get the cached subject's last product, or the first one
            // fetched or pushed.
            productDtoBehaviorSubject.firstElement()
        }

    override fun getProductFromNetwork(productId: Int): Maybe<ProductDto> =
        networkRepository.getProductRoot(productId, true)
            .subscribeOn(Schedulers.io())
            .map { it.productDTO }
            .doOnSuccess { productDtoBehaviorSubject.onNext(it) }
            // Waiting readers get the failure; later ones read from a fresh subject.
            .doOnError { productDtoBehaviorSubject.onError(it); productDtoBehaviorSubject = BehaviorSubject.create() }
            .toMaybe()

    override fun clearInstance() {
        bag.clear()
        // Dropping the instance makes the next getInstance build a fresh repository with empty
        // subjects.
        instance = null
    }

    override fun getParamsForAnalytic(): Single<Map<String, String>> {
        return Single.create { emitter ->
            val dbo = productDBOBehaviorSubject.value
            val dto = productDtoBehaviorSubject.value

            // A locally stored product takes precedence over the network one. If neither subject
            // holds a value yet, nothing is emitted.
            if (dbo != null) {
                emitter.onSuccess(dbo.generateParamsForAnalytic())
            } else if (dto != null) {
                emitter.onSuccess(dto.generateParamsForAnalytic())
            }
        }
    }

    override fun getProductFromLocal(productId: Int, needRefresh: Boolean): Maybe<ProductDBO> {
        // A refresh answers with the product it reads, not with the one held before it.
        val earlier = if (needRefresh) productDBOBehaviorSubject.value else null
        if (needRefresh) {
            val disposable = Single.create<ProductDBO> {
                // A missing product fails this Single. The empty error handler below discards the
                // failure, so the subject keeps its previous value and the caller gets nothing.
                productDAO.queryProductById(productId)?.let { product -> it.onSuccess(product) }
                    ?: it.tryOnError(IllegalStateException("ProductInfoRepository getProductFromLocal productId=$productId needRefresh=$needRefresh"))
            }
                .subscribeOn(Schedulers.io())
                .subscribe({ productDBOBehaviorSubject.onNext(it) }, {})
            // Tied to the bag so clearInstance cancels a pending local query.
            disposable.disposedBy(bag)
        }

        return productDBOBehaviorSubject.filter { it !== earlier }.firstElement()
    }

    override fun putProductDto(productDTO: ProductDto) {
        productDtoBehaviorSubject.onNext(productDTO)
    }

    companion object {
        private var instance: ProductInfoRepository? = null
        fun getInstance(): ProductInfoRepository {
            return instance ?: ProductInfoRepositoryImpl(
                Services.networkRepository,
                Services.productDao,
                Services.productModelDao,
            ).also { instance = it }
        }
    }
}

/** The analytics parameters of a product as utils/ToolsUtils builds them, for this package's (older) ProductDBO. */
private fun ProductDBO.generateParamsForAnalytic(): Map<String, String> = mutableMapOf<String, String>().apply {
    this["model_id"] = modelIntegrationId
    this["product_name"] = productName
    manufacturer?.integrationId?.let { this["brand_id"] = it }
    manufacturer?.manufactureName?.let { this["brand_name"] = it }
    this["lang"] = languageCode
}
