package com.galvelio.mobile.newarchitecture.data.repository

import api.dto2.AccessKeysListDTO
import app.download4.ConnectorService
import app.termsofuse.TermsOfUseAcceptanceRequest
import app.termsofuse.TermsOfUseDTO
import app.util4.applySha256
import com.galvelio.selteza.api.access_key.AccessKeyApi
import com.galvelio.selteza.api.geo.GeoApi
import com.galvelio.selteza.api.related_products.RelatedProductsApi
import com.galvelio.selteza.api.terms_of_use.TermsOfUseApi
import geo.GeoDTO
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import api.receipts.serializers.ReceiptsDataDto
import api.receipts.serializers.SuccessfulReceiptUploadDto
import com.galvelio.selteza.api.file.FileDownloadApi
import com.galvelio.selteza.api.my_stuff.MyStuffApi
import java.io.File
import api.dto.ProductRootDTO
import app.registration2.MyRegistration
import com.galvelio.selteza.api.product.ProductApi
import com.galvelio.selteza.api.registration.RegistrationApi
import org.koin.java.KoinJavaComponent
import retrofit2.Response

/*
 * The server calls the repositories here make through the server connection. [ConnectorService] itself keeps only the
 * host and the connectivity check, so each call goes to the Retrofit interface bound in Koin, with the device's country
 * code header where the call takes one. RxJava 3 answers are handed on as the RxJava 2 types these repositories chain.
 */

private inline fun <reified T : Any> api(): T = KoinJavaComponent.get(T::class.java)

private fun countryCode(): Single<String> = api<app.geolocation.GeoRepository>().getCountryCode().toV2()

internal fun <T : Any> io.reactivex.rxjava3.core.Single<T>.toV2(): Single<T> = Single.create { emitter ->
    val disposable = subscribe({ emitter.onSuccess(it) }, { emitter.onError(it) })
    emitter.setCancellable { disposable.dispose() }
}

internal fun io.reactivex.rxjava3.core.Completable.toV2(): Completable = Completable.create { emitter ->
    val disposable = subscribe({ emitter.onComplete() }, { emitter.onError(it) })
    emitter.setCancellable { disposable.dispose() }
}

internal fun Completable.toV3(): io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.create { emitter ->
    val disposable = subscribe({ emitter.onComplete() }, { emitter.onError(it) })
    emitter.setCancellable { disposable.dispose() }
}

internal fun <T : Any> Single<T>.toV3(): io.reactivex.rxjava3.core.Single<T> = io.reactivex.rxjava3.core.Single.create { emitter ->
    val disposable = subscribe({ emitter.onSuccess(it) }, { emitter.onError(it) })
    emitter.setCancellable { disposable.dispose() }
}

/** The key is sent as its SHA-256 hash, secured keys included, as the access-key screen sends it. */
fun ConnectorService.tokenValidate(tokenId: String): Single<AccessKeysListDTO> =
    countryCode().flatMap { country ->
        api<AccessKeyApi>().validateAccessKeys(country, listOf(tokenId.applySha256().orEmpty()), true, true).toV2()
    }

/** The stored keys are sent hashed; the server answers with the keys that still hold. */
fun ConnectorService.updateAccessKeys(accessKeyIds: List<String>): Single<AccessKeysListDTO> =
    countryCode().flatMap { country ->
        api<AccessKeyApi>().validateAccessKeys(country, accessKeyIds.map { it.applySha256().orEmpty() }, true, false).toV2()
    }

fun ConnectorService.getCurrentGeolocationSingle(): Single<GeoDTO> =
    api<GeoApi>().getCurrentGeolocationSingle().toV2()

fun ConnectorService.getTermsOfUse(tokenId: String): Single<TermsOfUseDTO> =
    countryCode().flatMap { country -> api<TermsOfUseApi>().getTermsOfUse(country, tokenId) }

fun ConnectorService.acceptTermsOfUse(tokenIds: List<String>): Single<Response<ResponseBody>> =
    countryCode().flatMap { country -> api<TermsOfUseApi>().acceptTermsOfUse(country, TermsOfUseAcceptanceRequest(tokenIds)) }

fun ConnectorService.getRelatedProducts(countryCode: String, integrationId: String) =
    api<RelatedProductsApi>().getRelatedProducts(countryCode, integrationId)

fun ConnectorService.downloadFileWithExternalFileId(externalFileId: String): io.reactivex.rxjava3.core.Single<ResponseBody> =
    api<app.geolocation.GeoRepository>().getCountryCode()
        .flatMap { country -> api<FileDownloadApi>().downloadFileWithExternalFileId(country, externalFileId) }

fun ConnectorService.deleteRoamingReceipt(countryCode: String, receiptId: String): Completable =
    rxCompletable { api<MyStuffApi>().deleteReceipt(countryCode, receiptId) }

fun ConnectorService.updateNameOfRoamingReceipt(countryCode: String, receiptId: String, newName: String): Completable =
    rxCompletable { api<MyStuffApi>().renameReceipt(countryCode, receiptId, newName) }

fun ConnectorService.getAllRoamingReceiptsByProduct(countryCode: String, productId: String): Single<ReceiptsDataDto> =
    rxSingle { api<MyStuffApi>().getProductReceipts(countryCode, productId) }

/** The receipt image goes up as the multipart "file" part; the upload time travels in the query. */
fun ConnectorService.addReceiptToRoaming(countryCode: String, productId: String, time: String, file: File): Single<SuccessfulReceiptUploadDto> =
    rxSingle {
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("multipart/form-data".toMediaTypeOrNull()))
        api<MyStuffApi>().uploadReceiptForProduct(countryCode, productId, part, time)
    }

/** A model by its integration id, with no access key sent: a secured model answers only through the access-key flow. */
fun ConnectorService.getProductByIntegrationId(countryCode: String, modelIntegrationId: String): io.reactivex.rxjava3.core.Single<ProductRootDTO> =
    api<ProductApi>().getProductByModelIntegrationIdSingle(countryCode, modelIntegrationId, "")

fun ConnectorService.getMyRegistrationsByModelIntegrationId(modelIntegrationId: String): io.reactivex.rxjava3.core.Single<MyRegistration> =
    api<app.geolocation.GeoRepository>().getCountryCode()
        .flatMap { country -> api<RegistrationApi>().getMyRegistrationsByModelIntegrationId(country, modelIntegrationId).toV3() }
