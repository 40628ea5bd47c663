/*
 * Loads the related projects of a parent product from either the remote connector service or the
 * local related-product store. If the first source fails, it falls back to the other one. The API
 * path gets the country code from the geo repository, calls the connector, maps each DTO to an
 * entity and, when asked, saves the entities through the DAO. The database path maps stored
 * objects back to entities. getInstance lazily builds one shared instance from Services, and
 * clearInstance drops it.
 */
package com.galvelio.mobile.newarchitecture.data.repository

import app.crashreport.BiltLogger2 as Logger
import app.download4.ConnectorService
import io.reactivex.Completable
import io.reactivex.Single
import com.galvelio.database.relatedproduct.RelatedProductDao
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.newarchitecture.data.mapper.product.related.ProductShortInfoDtoToRelatedEntityMapper
import com.galvelio.mobile.newarchitecture.data.mapper.product.related.RelatedProjectDBObjectToEntityMapper
import com.galvelio.mobile.newarchitecture.data.mapper.product.related.RelatedProjectEntityToDBObjectMapper
import com.galvelio.mobile.newarchitecture.domain.entities.related.RelatedProjectEntity
import com.galvelio.mobile.newarchitecture.domain.repository.GeoRepository
import com.galvelio.mobile.newarchitecture.domain.repository.RelatedProjectsRepository
import app.util4.doCompletableIf

class RelatedProjectsRepositoryImpl(
    private val connectorService: ConnectorService,
    private val countryRepository: GeoRepository,
    private val mapper: ProductShortInfoDtoToRelatedEntityMapper,
    private val relatedProductDao: RelatedProductDao,
    private val logger: Logger
) : RelatedProjectsRepository {

    override fun getRelatedProjects(
        integrationId: String,
        forceFromApi: Boolean,
        shouldPersist: Boolean
    ): Single<List<RelatedProjectEntity>> {
        // forceFromApi only picks which source is tried first. An error from that source is logged
        // and the other source is used, so the caller gets an error only when both fail.
        return if (forceFromApi) {
            fetchForRelatedProductsFromApi(integrationId, shouldPersist).onErrorResumeNext {
                logger.e(it)
                getRelatedProductsFromDB(integrationId)
            }
        } else {
            getRelatedProductsFromDB(integrationId).onErrorResumeNext {
                logger.e(it)
                fetchForRelatedProductsFromApi(integrationId, shouldPersist)
            }
        }
    }

    /**
     * The country code is fetched first because the connector call takes it as an argument. Each
     * product DTO is mapped together with integrationId. When shouldPersist is true,
     * persistProjects is passed to doCompletableIf.
     */
    private fun fetchForRelatedProductsFromApi(
        integrationId: String,
        shouldPersist: Boolean
    ): Single<List<RelatedProjectEntity>> {
        return countryRepository.getCountryCode().flatMap { country ->
            connectorService.getRelatedProducts(country, integrationId).map {
                it.products
            }.map {
                it.map { shortDto ->
                    mapper.map(shortDto, integrationId)
                }
            }.doCompletableIf(shouldPersist, this::persistProjects)
        }
    }

    private fun getRelatedProductsFromDB(parentIntegrationId: String):
            Single<List<RelatedProjectEntity>> {
        return relatedProductDao.getByParentIntegrationId(parentIntegrationId).map {
            it.map { relatedProjectDBObj -> RelatedProjectDBObjectToEntityMapper.map(relatedProjectDBObj) }
        }
    }

    /**
     * Converts each entity to its database object and hands the whole list to saveAll in a single
     * call.
     */
    private fun persistProjects(relatedProjects: List<RelatedProjectEntity>): Completable {
        return relatedProductDao.saveAll(relatedProjects.map {
            RelatedProjectEntityToDBObjectMapper.map(it)
        })
    }

    override fun clearInstance() {
        instance = null
    }

    companion object {

        private var instance: RelatedProjectsRepository? = null

        /**
         * Builds the repository from the Services dependencies on the first call and returns that
         * same object afterwards. After clearInstance sets it back to null, the next call builds a
         * new one.
         */
        fun getInstance(): RelatedProjectsRepository {
            if (instance == null) {
                instance = RelatedProjectsRepositoryImpl(
                    connectorService = Services.connectorService,
                    countryRepository = Services.geoRepository,
                    mapper = ProductShortInfoDtoToRelatedEntityMapper,
                    relatedProductDao = Services.relatedProjectDao,
                    logger = Services.logger
                )
            }
            return instance as RelatedProjectsRepository
        }
    }
}
