/*
 * Refreshes a product before its details screen opens: it fetches the product, writes it to the
 * cache, then stores or clears its social sharing data. getProductInfo chooses between a MyStuff
 * backend path and a plain API lookup. Its result passes through updateModel and then
 * updateSocialSharing as one Completable chain, so each step starts only after the previous one
 * completes. Any error in the chain goes to handleSocialSharingError, which clears the sharing
 * data on an HTTP 404 and still fails the Completable.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors.impl

import app.accesskey.AccessKeyRepository
import app.mapper.ProductCacheApi
import app.mapper.toProductDTO
import app.mystuff.MyStuffProductDescriptionDTO
import app.product.Product
import app.sharing.AnalyticsConsent
import api.dto.ProductDTO
import api.dto.ProductRootDTO
import com.galvelio.mobile.newarchitecture.domain.interactors.ProductDetailsInteractor
import com.galvelio.mobile.newarchitecture.domain.repository.MyStuffRoamingRepository
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductFromApiByProductIntegrationIdUseCase
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.net.HttpURLConnection
import retrofit2.HttpException

class ProductDetailsInteractorImpl(
    private val myStuffRoamingRepository: MyStuffRoamingRepository,
    private val productRepository: ProductCacheApi,
    private val socialSharingRepository: AnalyticsConsent,
    private val getProductFromApiByProductIntegrationIdUseCase: GetProductFromApiByProductIntegrationIdUseCase,
    private val getProductByProductIntegrationIdUseCase: GetProductByProductIntegrationIdUseCase,
    private val getCountryCodeUseCase: GetCountryCodeUseCase,
    private val accessKeyRepository: AccessKeyRepository
) : ProductDetailsInteractor {

    /**
     * Only the MY_STUFF source with a logged-in user takes the MyStuff backend path. Any other
     * combination, for example MY_STUFF while logged out, calls the API use case with all token
     * SHAs and wraps the converted ProductDTO in a ProductRootDTO.
     */
    private fun getProductInfo(
        source: FirebaseAnalyticsTrackerImpl.Source,
        productIntegrationId: String,
        isLoggedIn: Boolean
    ): Single<ProductRootDTO> {
        return if (
            source == FirebaseAnalyticsTrackerImpl.Source.MY_STUFF &&
            isLoggedIn
        ) getProductRootForMyStuff(productIntegrationId)
        else getProductFromApiByProductIntegrationIdUseCase.invoke(
            productIntegrationId,
            accessKeyRepository.getAllTokenSHA()
        )
            .map { ProductRootDTO(it.toProductDTO()) }
    }

    // Gets the root DTO of a MyStuff product, refreshed with its data from the backend
    private fun getProductRootForMyStuff(productIntegrationId: String): Single<ProductRootDTO> {
        val productSingle = getProductByProductIntegrationIdUseCase
            .invoke(productIntegrationId, accessKeyRepository.getAllTokenSHA())

        val countryCodeSingle = getCountryCodeUseCase.invoke()

        // zipWith waits for both the product and the country code. If either Single fails, the
        // chain fails with that error and no backend request is made.
        return productSingle.zipWith(countryCodeSingle) { product, countryCode ->
            product to countryCode
        }
            .flatMap { productCountryCodePair ->
                fetchBackendProductForMyStuff(productCountryCodePair = productCountryCodePair)
            }
            .map { ProductRootDTO(it.toProductDTO()) }
    }

    /**
     * Builds the request body from the product: null integration IDs become empty strings, the
     * list is empty and the last two description fields are null. The country code is passed as
     * the first argument.
     */
    fun fetchBackendProductForMyStuff(productCountryCodePair: Pair<Product, String>) =
        myStuffRoamingRepository.getProductFromBackend(
            productCountryCodePair.second,
            MyStuffProductDescriptionDTO(
                productCountryCodePair.first.productIntegrationId ?: "",
                productCountryCodePair.first.productVersionIntegrationId ?: "",
                productCountryCodePair.first.modelIntegrationId,
                emptyList(),
                productCountryCodePair.first.isHasRegisteredProduct,
                false,
                null,
                null
            ),
            true
        )

    // Saves product DTO to the cache
    private fun updateModel(model: ProductRootDTO): Completable {
        return productRepository.saveProductToCache(model.productDTO)
    }

    // On a 404 response, the product's social sharing data is removed before the error is passed on
    fun handleSocialSharingError(
        productIntegrationId: String,
        e: Throwable
    ): Completable {
        // Only an HTTP 404 triggers removal, and other codes and non-HTTP errors pass through
        // unchanged. Because this handler receives errors from the whole update chain, a 404 from
        // the product fetch or from the QR download both qualify.
        return if (e is HttpException && e.code() == HttpURLConnection.HTTP_NOT_FOUND)
            // andThen re-emits the original error once removal finishes, so callers still see the
            // failure. If the removal itself fails, its error is emitted instead.
            socialSharingRepository.removeSocialSharingRx(productIntegrationId)
                .andThen(
                    Completable.error(e)
                )
        else {
            Completable.error(e)
        }
    }

    // Stores the social sharing data and downloads the QR code, or removes the data when it is missing
    private fun updateSocialSharing(productDTO: ProductDTO): Completable {
        val socialSharingDto = productDTO.socialSharing
        val productIntegrationId = productDTO.productIntegrationId
        val productId = productDTO.productId

        // Saving needs both the sharing data and the integration ID. If only productId is null,
        // the data is still saved but the QR download is skipped.
        return if (socialSharingDto != null && productIntegrationId != null) {
            val saveCompletable = socialSharingRepository.saveSocialSharingLocal(
                socialSharingDto,
                productIntegrationId
            )

            val next = if (productId != null) {
                getCountryCodeUseCase.invoke().flatMapCompletable { countryCode ->
                    socialSharingRepository.downloadQrCode(productId, productIntegrationId, countryCode)
                }
            } else {
                Completable.complete()
            }

            saveCompletable.andThen(next)
        } else {
            // When the integration ID is null, removal is called with an empty string.
            socialSharingRepository.removeSocialSharingRx(productDTO.productIntegrationId ?: "")
        }
    }


    override fun updateProductBeforeOpenProductDetails(
        source: FirebaseAnalyticsTrackerImpl.Source,
        productIntegrationId: String,
        isLoggedIn: Boolean
    ): Completable {
        // andThen(Single.just(productRoot)) carries the root past the cache save so it reaches
        // updateSocialSharing. A failed save stops the chain before any sharing data is touched.
        return getProductInfo(source, productIntegrationId, isLoggedIn)
            .flatMap { productRoot ->
                updateModel(productRoot)
                    .andThen(Single.just(productRoot))
            }
            .flatMapCompletable { t ->
                updateSocialSharing(t.productDTO)
            }
            .onErrorResumeNext { e ->
                handleSocialSharingError(productIntegrationId, e)
            }
    }
}
