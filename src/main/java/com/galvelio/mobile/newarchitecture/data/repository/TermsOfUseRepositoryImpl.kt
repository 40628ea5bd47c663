/*
 * Keeps local terms-of-use records in step with a remote connector service. Terms are fetched per
 * token id and stored through the DAO, and stored rows are mapped to domain entities when read.
 * Accepting terms sends all token ids in one call, and only a 204 response leads to each accepted
 * token's terms being fetched and stored again. One shared instance is cached in the companion
 * object until clearInstance resets it.
 */
package com.galvelio.mobile.newarchitecture.data.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import com.galvelio.database.accesskey.AccessKeyEntity
import com.galvelio.database.termsofuse.TermsOfUseDao
import com.galvelio.mobile.newarchitecture.data.mapper.termsofuse.TermsOfUseDBToTermsOfUseEntityMapper
import com.galvelio.mobile.newarchitecture.data.mapper.termsofuse.TermsOfUseDTOToTermsOfUseDBMapper
import com.galvelio.mobile.newarchitecture.domain.entities.termsofuse.TermsOfUseEntity
import com.galvelio.mobile.newarchitecture.domain.repository.TermsOfUseRepository
import app.download4.ConnectorService

class TermsOfUseRepositoryImpl constructor(
    private val connectorService: ConnectorService,
    private val termsOfUseDao: TermsOfUseDao
) : TermsOfUseRepository {

    override fun acceptTermsOfUse(termsOfUse: List<TermsOfUseEntity>): Completable {
        // Any response code other than 204 becomes an error that carries the response message, and
        // the local records are left untouched.
        return connectorService.acceptTermsOfUse(termsOfUse.map { it.tokenId })
            .flatMapCompletable { response ->
                if (response.code() == ACCEPTANCE_SUCCESS_CODE) {
                    updateAllTermsOfUse(termsOfUse)
                } else {
                    Completable.error(Throwable(response.message()))
                }
            }
    }

    override fun createOrUpdateAllTermsOfUse(tokensIds: List<String>): Completable {
        // Each token id is fetched and stored separately, and those tasks may overlap. The result
        // completes when all of them finish, fails on the first error, and completes at once for
        // an empty list.
        return Observable.fromIterable(tokensIds)
            .flatMapCompletable { tokenId ->

                connectorService.getTermsOfUse(tokenId)
                    .flatMapCompletable {
                        termsOfUseDao.createOrUpdateTermsOfUse(
                            TermsOfUseDTOToTermsOfUseDBMapper.map(it, tokenId)
                        )
                    }
            }
    }

    override fun deleteAllTermsOfUse(): Completable {
        return termsOfUseDao.deleteAllTermsOfUse()
    }

    override fun getTermsOfUseByTokenId(tokenId: String): TermsOfUseEntity? {
        // Gives null when the DAO finds no row for the token id, so no mapping is attempted.
        return termsOfUseDao.getTermsOfUseByTokenId(tokenId)?.let { termsOfUseDBO ->
            TermsOfUseDBToTermsOfUseEntityMapper.map(termsOfUseDBO)
        }
    }

    override fun getTermsOfUseByTokenIdRx(tokenId: String): Single<TermsOfUseEntity> {
        return termsOfUseDao.getTermsOfUseByTokenIdRx(tokenId)
            .map { termsOfUseDBO ->
                TermsOfUseDBToTermsOfUseEntityMapper.map(termsOfUseDBO)
            }
    }

    override fun updateAllTermsOfUse(entities: List<TermsOfUseEntity>): Completable {
        // Uses the same fetch-and-store steps as createOrUpdateAllTermsOfUse, keyed by each
        // entity's tokenId. No other entity fields are read.
        return Observable.fromIterable(entities)
            .flatMapCompletable { entity ->
                connectorService.getTermsOfUse(entity.tokenId)
                    .flatMapCompletable { termsOfUseResponse ->
                        termsOfUseDao.createOrUpdateTermsOfUse(
                            TermsOfUseDTOToTermsOfUseDBMapper.map(
                                termsOfUseResponse,
                                entity.tokenId
                            )
                        )
                    }
            }
    }

    override fun updateAllTermsOfUseByAccessKeys(accessKeys: List<AccessKeyEntity>): Completable {
        // Only the DAO is called here. No network request is made for any access key.
        return Observable.fromIterable(accessKeys)
            .flatMapCompletable { accessKey ->
                termsOfUseDao.updateTermsOfUseByAccessKey(accessKey)
            }
    }

    override fun clearInstance() {
        // The next getInstance call builds a new repository from the dependencies passed to it
        // then.
        instance = null
    }

    companion object {
        const val ACCEPTANCE_SUCCESS_CODE: Int = 204

        private var instance: TermsOfUseRepository? = null

        @JvmStatic
        fun getInstance(connectorService: ConnectorService, termsOfUseDao: TermsOfUseDao): TermsOfUseRepository {
            // Once an instance is cached, later calls ignore the connectorService and
            // termsOfUseDao they pass and return the cached one.
            return instance ?: run {
                val newInstance = TermsOfUseRepositoryImpl(connectorService, termsOfUseDao)
                instance = newInstance
                newInstance
            }
        }
    }
}
