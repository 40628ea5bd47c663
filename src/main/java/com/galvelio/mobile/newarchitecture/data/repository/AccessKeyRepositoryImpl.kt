/*
 * Keeps the locally stored access keys in step with the server and answers questions about them
 * and their products. validateToken checks whether the token is already stored, has the connector
 * service validate it, saves the returned keys, and then emits the earlier existence flag.
 * updateAccessKeys sends the ids of the unsecured local keys and replaces the stored keys with the
 * reply. It then recomputes each product's secured flag and, for geo-traceable keys, updates terms
 * of use and then geolocation. A companion holds one shared instance until clearInstance drops it.
 */
package com.galvelio.mobile.newarchitecture.data.repository

import com.galvelio.database.accesskey.AccessKeyDBO
import com.galvelio.database.accesskey.AccessKeyDao
import com.galvelio.database.accesskey.AccessKeyEntity
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.newarchitecture.data.mapper.accesskey.AccessKeyDBOToEntityMapper
import com.galvelio.mobile.newarchitecture.data.mapper.accesskey.AccessKeyDtoToEntityMapper
import com.galvelio.mobile.newarchitecture.data.mapper.accesskey.AccessKeyEntityToDBOMapper
import com.galvelio.mobile.newarchitecture.domain.repository.AccessKeyRepository
import com.galvelio.mobile.newarchitecture.domain.repository.GeoRepository
import com.galvelio.mobile.newarchitecture.domain.repository.TermsOfUseRepository
import app.download4.ConnectorService
import app.util4.doCompletable
import app.util4.doCompletableIf
import com.galvelio.mobile.newarchitecture.data.mapper.accesskey.AccessKeyDtoToDBOMapper
import io.reactivex.Completable
import io.reactivex.Single

class AccessKeyRepositoryImpl(
    private val connectorService: ConnectorService,
    private val accessKeyDao: AccessKeyDao,
    private val geoRepository: GeoRepository,
    private val termsOfUseRepository: TermsOfUseRepository,
) : AccessKeyRepository {

    override fun getAllActiveTokensSHA() = accessKeyDao.getAllActiveTokenSHARx()

    /**
     * Both checks read the whole table at once, and a key counts as active only when it is active
     * and not expired, so with mixed keys both checks can return true.
     */
    override fun isActiveTokenFounded() =
        accessKeyDao.queryForAll().any { isTokenActive(it) }

    override fun isExpiredTokenFounded() =
        accessKeyDao.queryForAll().any { !isTokenActive(it) }

    /**
     * The Single emits whether the token was stored before this call, not whether validation
     * passed; a rejected or empty answer makes the Single fail instead.
     */
    override fun validateToken(tokenId: String) =
        accessKeyDao.checkIfTokenExists(tokenId)
            .flatMap { isTokenExistInDB ->
                connectorService.tokenValidate(tokenId)
                    .map {
                        it.accessKeys
                    }
                    .map { accessKeyDtoList ->
                        // The server answered without a usable token
                        if (accessKeyDtoList.isEmpty() || accessKeyDtoList.first().tokenId == null) {
                            // Throwing here fails the chain before anything is saved, so the
                            // database is left unchanged.
                            throw IllegalStateException()
                        }
                        accessKeyDtoList
                            .map { accessKeyDto ->
                                AccessKeyDtoToDBOMapper.map(accessKeyDto)
                            }
                            .filter {
                                // Only the first key was checked above, so any later key with a
                                // null tokenId is dropped here rather than saved.
                                it.tokenId != null
                            }
                    }
                    .doCompletable {
                        accessKeyDao.createOrUpdateRx(it)
                    }
                    .map {
                        // The value was read before the save, so a token that was new emits false
                        // even though it is now stored.
                        isTokenExistInDB
                    }
            }

    override fun clearInstance() {
        // The next getInstance call will build a new repository with whatever arguments it
        // receives.
        instance = null
    }

    private fun getLocalUnSecuredAccessKeys() =
        accessKeyDao.getAllUnSecuredAccessKeys()
            .map {
                it.map { dbAccessKey ->
                    AccessKeyDBOToEntityMapper.map(dbAccessKey)
                }
            }

    private fun updateLocalProducts(): Completable =
        Services.newProductRepository.getAllLocalProducts().toV2()
            .flatMapCompletable { products ->
                products.forEach { product ->
                    // The flag follows whether a secure key still covers the product.
                    Services.productDao.update(
                        product.productId,
                        "is_access_key_secured",
                        checkIfProductBelongsToSecuredToken(product.productId),
                    )
                }

                Completable.complete()
            }

    private fun isTokenActive(it: AccessKeyDBO) = it.active && !it.expired

    override fun updateAccessKeys() =
        getLocalUnSecuredAccessKeys()
            .flatMap { localUnSecuredAccess ->
                updateAllAccessKeys(localUnSecuredAccess)
            }
            .doCompletable {
                // This save must come before updateLocalProducts, because the secured flags are
                // computed from the stored keys by checkIfProductBelongsToSecuredToken.
                accessKeyDao.deleteAllAndSave(it.map(AccessKeyEntityToDBOMapper::map))
            }
            .doCompletable { updateLocalProducts() }
            .doCompletableIf({ it.any { it.traceableGeo } }) { list ->
                val traceableAccessKeys = list.filter { it.traceableGeo }

                // andThen runs the steps in sequence: terms of use are created for the key ids,
                // then filled from the keys, and then the geolocation is refreshed.
                termsOfUseRepository
                    .createOrUpdateAllTermsOfUse(traceableAccessKeys.map { it.getAccessKeyId() })
                    .andThen(termsOfUseRepository.updateAllTermsOfUseByAccessKeys(traceableAccessKeys))
                    .andThen(geoRepository.updateCurrentGeolocation())
            }

    /**
     * Only the ids of unsecured keys are sent; if the service returns null instead of a Single,
     * the update carries on with an empty list.
     */
    private fun updateAllAccessKeys(localUnSecuredAccess: List<AccessKeyEntity>) =
        connectorService.updateAccessKeys(localUnSecuredAccess.map { it.getAccessKeyId() })
            ?.map { response ->
                response.accessKeys.map { AccessKeyDtoToEntityMapper.map(it) }
            }
            ?: Single.just(emptyList())

    override fun deleteTokenById(tokenId: String) =
        accessKeyDao.deleteTokenById(tokenId)

    override fun getLocalAccessKeys(): Single<List<AccessKeyEntity>> =
        accessKeyDao.queryForAllRx()
            .map {
                it.map { dbAccessKey ->
                    AccessKeyDBOToEntityMapper.map(dbAccessKey)
                }
            }

    override fun checkIfProductBelongsToSecuredToken(productId: Int): Boolean =
        accessKeyDao.getTokensByProductId(productId).any { it.secure }

    override fun checkIsTraceableAccessKeyByProductId(productId: Int): Boolean =
        accessKeyDao.getTokensByProductId(productId).any { it.secure && it.isTraceableGeo }

    override fun getAllSecuredTokensByProductId(productId: Int) =
        accessKeyDao
            .queryForAll()
            .filter {
                // Keys with no products or no secured product list are left out, because the
                // null-safe chain gives null, which is not true.
                it.products?.securedProducts?.any { it.id == productId } == true
            }

    /**
     * Same filter as getAllSecuredTokensByProductId, applied to the reactive query.
     */
    override fun getAllSecuredTokensByProductIdRx(productId: Int): Single<List<AccessKeyDBO>> =
        accessKeyDao
            .queryForAllRx()
            .map { it.filter { it.products?.securedProducts?.any { it.id == productId } == true } }

    companion object {
        // Shared instance, created on first request
        private var instance: AccessKeyRepository? = null

        @JvmStatic
        fun getInstance(
            connectorService: ConnectorService,
            accessKeyDao: AccessKeyDao,
            geoRepository: GeoRepository,
            termsOfUseRepository: TermsOfUseRepository,
        ): AccessKeyRepository =
            instance ?: AccessKeyRepositoryImpl(
                connectorService,
                accessKeyDao,
                geoRepository,
                termsOfUseRepository,
            ).also {
                // Only the first call creates the instance; later calls return it and ignore their
                // arguments.
                instance = it
            }
    }
}
