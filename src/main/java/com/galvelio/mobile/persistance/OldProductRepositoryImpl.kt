/*
 * Wraps the product DAO's lookup by id in an RxJava 2 Single, held in a lazily created singleton
 * built from Services.
 */
package com.galvelio.mobile.persistance

import io.reactivex.Single
import io.reactivex.SingleEmitter
import com.galvelio.database.product.ProductDAO
import com.galvelio.database.product.ProductDBO
import com.galvelio.mobile.model.Services

class OldProductRepositoryImpl private constructor(private val productDAO: ProductDAO) : OldProductRepository {

    override fun queryProductById(productId: Int): Single<ProductDBO> {
        // The DAO query runs when the Single is subscribed, not when the method is called. A
        // missing product becomes an IllegalArgumentException error rather than a null value.
        return Single.create { emitter: SingleEmitter<ProductDBO> ->
            val productDRO = productDAO.queryProductById(productId)
            if (productDRO != null) {
                emitter.onSuccess(productDRO)
            } else {
                emitter.onError(IllegalArgumentException("queryProductById product is null"))
            }
        }
    }

    companion object {
        private var instance: OldProductRepositoryImpl? = null
        fun getInstance(): OldProductRepositoryImpl {
            if (instance == null) {
                instance = OldProductRepositoryImpl(productDAO = Services.productDao)
            }
            return instance!!
        }
    }
}
