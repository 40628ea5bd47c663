/*
 * Connects the My Stuff roaming backend API with the local product database. Remote calls list a
 * country's models, fetch full products and add or delete models. saveProductFromMyStuffRoaming
 * writes a fetched product into the cache, downloads its images, and then stores or removes its
 * social sharing data, in that order. If a local product already has the same model integration id
 * but a different product integration id, it may be removed first. Local reads return only
 * products that are in My Stuff and have neither security flag set.
 */
package com.galvelio.mobile.newarchitecture.data.repository

import api.dto.ProductDTO
import app.crashreport.BiltLoggers
import app.mapper.ProductCacheApi
import app.mapper.toProduct
import app.mystuff.MyStuffAllProductsDTO
import app.mystuff.MyStuffModelDescriptionDTO
import app.mystuff.MyStuffProductDescriptionDTO
import app.product.Product
import app.result2.safeApiCall
import app.result2.toResult
import app.sharing.AnalyticsConsent
import app.util4.doCompletableIf
import com.galvelio.selteza.api.my_stuff.MyStuffApi
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.utils.Success
import com.galvelio.mobile.newarchitecture.domain.repository.MyStuffRoamingRepository
import com.galvelio.mobile.newarchitecture.domain.usecases.RemoveLocalProductUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class MyStuffRoamingRepositoryImpl(
    private val productDAO: ProductDAO,
    private val socialSharingRepository: AnalyticsConsent,
    private val productRepository: ProductCacheApi,
    private val removeLocalProductUseCase: RemoveLocalProductUseCase,
    private val myStuffApi: MyStuffApi
) : MyStuffRoamingRepository {
    // region Private Functions

    private fun deleteClonedIfGotOriginal(
        productDtoOriginal: ProductDTO,
        productDBOCloneLocal: ProductDBO?
    ): Completable {
        // The local row is removed only when its product id differs from the received one, or when
        // the received id is null. For example, local id 5 and remote id 7 trigger removal. A null
        // local row, or ids that match, complete without doing any work.
        return if (productDBOCloneLocal != null &&
            (productDBOCloneLocal.productId != productDtoOriginal.productId || productDtoOriginal.productId == null)
        ) {
            removeLocalProductUseCase(productDBOCloneLocal)
        } else Completable.complete()
    }

    private fun filterMyStuffProducts(products: List<ProductDBO>): List<Product> =
        products
            // keeps products that are in My Stuff and not secured
            .filter {
                // The VDS download check is looked up in the cache separately for each row, using
                // that row's product id, before the security flags are checked.
                it.isInMyStuff(productRepository.isVDSFileDownloaded(it.productId)) &&
                        !it.isSecured &&
                        !it.isAccessKeySecured
            }
            .map { it.toProduct() }

    /**
     * andThen starts the image download only after the cache save completes, so a failed save
     * means no images are fetched.
     */
    private fun persistProduct(productDto: ProductDTO) =
        productRepository.saveProductToCache(
            productDto,
            true
        ).andThen(productRepository.downloadImagesRx(productDto))


    private fun saveSocialSharing(
        productDto: ProductDTO,
        countryCode: String,
    ): Completable {
        // When sharing data is present, it is saved locally and the QR code is downloaded only if
        // the product id is non-null. When it is absent, any stored sharing for the product is
        // removed instead.
        val socialSharing = productDto.socialSharing
        return if (socialSharing != null) {
            val productId = productDto.productId
            socialSharingRepository.saveSocialSharingLocal(
                socialSharing,
                productDto.productIntegrationId ?: ""
            ).andThen(
                if (productId != null) socialSharingRepository.downloadQrCode(
                    productId,
                    productDto.productIntegrationId ?: "",
                    countryCode
                ) else Completable.complete()
            )
        } else {
            socialSharingRepository.removeSocialSharingRx(productDto.productIntegrationId ?: "")
        }
    }


    // endregion Private Functions

    // region Public Functions

    override suspend fun addProductToRoaming(
        countryCode: String,
        productsInfo: List<MyStuffProductDescriptionDTO>
    ) = safeApiCall {
        // The suspend call runs inside safeApiCall, and toResult turns its outcome into a
        // MyStuffAllProductsDTO result.
        myStuffApi.addProductsToRoaming(
            countryCode = countryCode,
            productsToAdd = productsInfo
        )
    }.toResult<MyStuffAllProductsDTO>()

    override fun deleteModelFromRoaming(
        countryCode: String,
        modelIntegrationId: String
    ) = myStuffApi.deleteModelFromMyStuff(
        countryCode = countryCode,
        modelIntegrationId = modelIntegrationId
    )

    override fun deleteProductsFromLocal(modelIntegrationIds: List<String>): Completable {
        return Flowable.fromIterable(modelIntegrationIds)
            .flatMapCompletable {
                // The DAO query runs synchronously inside flatMapCompletable on the subscribing
                // thread; only the removals are shifted to the io scheduler.
                val products = productDAO.getAllByModelIntegrationId(it)
                // mergeDelayError runs every removal and reports an error only after all of them
                // have finished. An id with no matching products gives an empty merge, which
                // completes at once.
                return@flatMapCompletable Completable.mergeDelayError(
                    products.map { product ->
                        removeLocalProductUseCase(product)
                            .subscribeOn(Schedulers.io())
                    }
                )
            }
    }

    override suspend fun getAllLocalMyStuffProducts() = filterMyStuffProducts(productDAO.getAllSuspend())

    /**
     * Any result that is not a Success becomes an empty list rather than an error.
     */
    override fun getAllLocalMyStuffProjects() = productDAO.getAllSingle().map { result ->
        if (result is Success) filterMyStuffProducts(result.value)
        else listOf()
    }

    override fun getProductFromBackend(
        countryCode: String,
        backendProjectInfo: MyStuffProductDescriptionDTO,
        shouldPersist: Boolean
    ) = myStuffApi
        .retrieveFullModelFromMyStuff(countryCode, backendProjectInfo.modelIntegrationId)
        .map { root -> root.productDTO }
        .doCompletableIf(shouldPersist) { saveProductFromMyStuffRoaming(it, countryCode) }
        .map { it.toProduct() }

    override fun getRemoteMyStuffProductsInfo(countryCode: String) =
        myStuffApi
            .getAllModelsForMyStuff(countryCode)
            .map { root -> root.myStuffModels }

    override suspend fun markProductsAsAlreadyInRoaming(modelIntegrationIdsToMark: List<String>) {
        productDAO.updateProductsAlreadyInRoamingByIds(modelIntegrationIdsToMark = modelIntegrationIdsToMark)
    }

    override fun markProductsAsAlreadyOnBackend(modelIntegrationIdsToMark: List<String>) = Completable.create { emitter ->
        try {
            // The update runs at subscription time. A thrown exception is logged and then passed
            // to onError, so subscribers see the failure.
            productDAO.updateProductsAlreadyOnBackendByIds(modelIntegrationIdsToMark = modelIntegrationIdsToMark)
            emitter.onComplete()
        } catch (e: Exception) {
            BiltLoggers.getBiltLogger().e(e)
            emitter.onError(e)
        }
    }

    override fun retrieveProductFromBackend(
        countryCode: String,
        myStuffDescription: MyStuffModelDescriptionDTO
    ) = myStuffApi.retrieveFullModelFromMyStuff(
        countryCode = countryCode,
        modelIntegrationId = myStuffDescription.modelIntegrationId
    )

    override fun saveProductFromMyStuffRoaming(
        productDto: ProductDTO,
        countryCode: String
    ): Completable {
        // The lookup runs when this method is called, not when the Completable is subscribed, so
        // the choice of branch is fixed at call time.
        val localProduct = productDAO.queryProductByModelIntegrationId(productDto.modelIntegrationId ?: "")
        // For example, a local product integration id A with incoming B goes to the delete check,
        // then persist, then sharing. No local row, or matching ids, skips the delete step.
        return if (localProduct != null && localProduct.productIntegrationId != productDto.productIntegrationId) {
            val deleteCompletable = deleteClonedIfGotOriginal(productDto, localProduct)
            val persistCompletable = persistProduct(productDto)
            val socialSharingCompletable = saveSocialSharing(productDto, countryCode)
            deleteCompletable.andThen(persistCompletable.andThen(socialSharingCompletable))
        } else {
            val persistCompletable = persistProduct(productDto)
            val socialSharingCompletable = saveSocialSharing(productDto, countryCode)
            persistCompletable.andThen(socialSharingCompletable)
        }
    }

    override fun updateProductsToBackend(
        countryCode: String,
        productsInfo: List<MyStuffProductDescriptionDTO>
    ) = myStuffApi.addProductsForMyStuff(
        countryCode = countryCode,
        productsToAdd = productsInfo.toMutableList()
    )

    // endregion Public Functions
}
