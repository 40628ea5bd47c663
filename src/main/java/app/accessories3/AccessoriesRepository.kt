/*
 * Keeps a local cache of a product's accessories in line with a remote API and answers accessory
 * queries from that cache. The availability checks ask the API, fall back to the cache when the
 * server returns an error, and on success start a background cache refresh with the data already
 * fetched. updateAccessoriesCache writes the remote accessories while keeping their bookmark
 * flags, deletes local rows the server no longer lists, rebuilds the step links, and broadcasts
 * CacheUpdated only if every write succeeded. The read methods map cache entities into Accessory
 * models, and bookmarking writes to the cache and then broadcasts an event.
 */
package app.accessories3

import accessories.events.AccessoryBookmarked
import accessories.events.AccessoryEventBus
import accessories.events.CacheUpdated
import accessories2.ChunkedQueryExecutor
import accessories3.IxveNoApi
import app.accessory.Accessory
import app.accessory2.IxveNo
import app.database.queries.AccessoryEntity
import app.error.NonFatalException
import app.result.ErrorResult
import app.result.IxveNoError
import app.result.IxveNoSuccess
import app.result.SuccessResult
import errorhandling.ComponentErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.logging.AnalyticsLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Handles the accessories for a product.
 */
internal class AccessoriesRepository : KoinComponent {

    /**
     * Koin's inject resolves these dependencies lazily, on first access, not when the repository
     * is built.
     */
    val cacheRepository: ChunkedQueryExecutor by inject()

    val apiService: IxveNoApi by inject()

    /**
     * Created on first use; refresh jobs launched on this scope run on the IO dispatcher and are
     * not tied to the caller, so the caller does not wait for them.
     */
    val coroutineScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO) }

    val eventBus: AccessoryEventBus by inject()

    val errorReporter: ComponentErrorHandler by inject()

    /**
     * On a server error the answer comes from the cache and is true only if at least one row
     * exists for productId. On success the answer comes from the remote list, and the fetched
     * result is passed to updateAccessoriesCache so it does not call the API a second time.
     */
    suspend fun checkIfHaveAccessoriesAndUpdateCache(productId: String, river: String): Boolean {

        return when (val apiResponse = apiService.getIxveNo(modelId = river, productId = productId)) {
            is IxveNoError -> {

                AnalyticsLogger.debugLog(
                    "Error returned by server when pulling accessories for product $productId. Will determine accessory availability based on cache",
                    "ACCESSORIES_COMPONENT"
                )
                val cachedAccessory = cacheRepository.getAccessoriesByProductId(productId = productId)

                cachedAccessory.isNotEmpty()
            }
            is IxveNoSuccess -> {
                val accessories = apiResponse.result
                // Launched, not awaited, so the Boolean is returned before the database writes
                // finish; a caller that reads the cache right away may still see the old rows.
                coroutineScope.launch {
                    updateAccessoriesCache(productId, river, accessories)
                }

                //if api returns data then product have accessorries
                accessories.accessories.isNotEmpty().also {
                    AnalyticsLogger.debugLog("Is there accessories to display: $it", "ACCESSORIES_COMPONENT")
                }
            }
        }
    }

    /**
     * Emits twice: first a cache-based answer that needs no network, then the API-based answer.
     * For example, with an empty cache and a server returning two accessories, the flow emits
     * false and then true. The second emission suspends in the collector's coroutine until the API
     * call returns.
     */
    fun checkIfHaveAccessoriesAndUpdateCacheFlow(productId: String, river: String): Flow<Boolean> {

        return flow {
            val cachedAccessories = cacheRepository.getAccessoriesByProductId(productId = productId)
            val hasCache = cachedAccessories.isNotEmpty()

            emit(hasCache)

            emit(checkIfHaveAccessoriesAndUpdateCache(productId = productId, river = river))
        }
    }

    /**
     * The procedure number is turned into a string because the step links are stored with
     * procedureId.toString() in updateAccessoriesCache. productIntegrationId comes from the
     * argument, not from the entity.
     */
    fun getCachedAccessoriesForStep(productId: String, procedure: Int, step: Int): List<Accessory> {
        return cacheRepository.getAccessoriesForStepOfProductProcedures(
            productId = productId,
            procedureId = procedure.toString(),
            stepId = step
        ).map {
            Accessory(
                accessoryIntegrationId = it.accessoryIntegrationId,
                productIntegrationId = productId,
                link = it.link,
                name = it.name,
                note = it.note,
                thumbnail = it.thumbnail,
                isMarked = it.isMarked
            )
        }
    }

    /**
     * Uses the same mapping as getCachedAccessoriesForStep, but re-maps the whole list each time
     * the underlying query flow emits; keep both mappings in step when Accessory changes.
     */
    fun getCachedAccessoriesForStepFlow(productId: String, procedure: Int, step: Int): Flow<List<Accessory>> {
        return cacheRepository.getAccessoriesForStepOfProductProceduresFlow(
            productId = productId,
            procedureId = procedure.toString(),
            stepId = step
        ).map { entities ->
            entities.map {
                Accessory(
                    accessoryIntegrationId = it.accessoryIntegrationId,
                    productIntegrationId = productId,
                    link = it.link,
                    name = it.name,
                    note = it.note,
                    thumbnail = it.thumbnail,
                    isMarked = it.isMarked
                )
            }
        }
    }

    /**
     * Unlike the step queries, this uses Accessory.toModel for the entity-to-model mapping.
     */
    fun getCachedIxveNo(productId: String): List<Accessory> {
        return cacheRepository.getAccessoriesByProductId(productId = productId).map {
            Accessory.toModel(it)
        }
    }

    /**
     * When ixveNo is null, the data is fetched here, and an API error returns with the cache
     * untouched. The local rows are read before any write so that bookmark flags can be carried
     * over and stale rows found.
     */
    internal suspend fun updateAccessoriesCache(productId: String, river: String, ixveNo: IxveNo?) {

        val localAccessories: List<AccessoryEntity> =
            cacheRepository.getAccessoriesByProductId(productId = productId)
        val remoteAccessories: IxveNo

        if (ixveNo == null) {
            val apiResponse = apiService.getIxveNo(modelId = river, productId = productId)

            when (apiResponse) {
                is IxveNoError -> return
                is IxveNoSuccess -> {
                    remoteAccessories = apiResponse.result
                }
            }
        } else {
            remoteAccessories = ixveNo
        }

        // The list index is stored as order so the cache keeps the server's order; for example,
        // the third accessory gets order 2.
        remoteAccessories.accessories.forEachIndexed { index, accessory ->
            val cachedAccessory = localAccessories.firstOrNull {
                it.accessoryIntegrationId == accessory.accessoryIntegrationId
            }

            // The remote data carries no bookmark flag here, so an existing row's isMarked is
            // kept, and accessories new to the cache start unmarked.
            val isMarked = cachedAccessory?.isMarked ?: false

            val result =
                cacheRepository.insertAccessory(
                    entity = AccessoryEntity(
                        accessoryIntegrationId = accessory.accessoryIntegrationId,
                        name = accessory.name,
                        note = accessory.note,
                        link = accessory.link,
                        thumbnail = accessory.thumbnail,
                        productIntegrationId = productId,
                        isMarked = isMarked,
                        order = index.toLong()
                    )
                )

            when (result) {
                is SuccessResult -> {
                    AnalyticsLogger.infoLog("Saved product accessory to local cache", "ACCESSORIES_COMPONENT")
                }
                is ErrorResult -> {
                    AnalyticsLogger.errorLog(
                        "Error when saving accessory received from server into local db. ${result.error.debugMessage}",
                        "ACCESSORIES_COMPONENT"
                    )

                    errorReporter.handleNonFatal(
                        NonFatalException(
                            "Error when saving accessory received from server into local db. Product: $productId. Accessory: ${accessory.accessoryIntegrationId}. Error: ${result.error.localizedMessage}"
                        )
                    )
                    // The first failed insert ends the update. Rows inserted before it stay, while
                    // deletion, the step rebuild and the CacheUpdated event are skipped.
                    return
                }
            }
        }

        val toDeleteAccessories: MutableList<AccessoryEntity> = mutableListOf()

        // Collects the local rows whose id is absent from the remote list. For example, with local
        // A, B, C and remote B, C, D, only A is deleted.
        localAccessories.forEach { entity ->

            //should find element or add for deletion
            if (remoteAccessories.accessories.map { it.accessoryIntegrationId }
                    .contains(entity.accessoryIntegrationId).not()
            ) {
                toDeleteAccessories.add(entity)
            }
        }

        // The delete runs only if something is stale, and it passes accessory ids alone.
        if (toDeleteAccessories.isNotEmpty()) {
            //delete accessories that are not in the new set

            cacheRepository.deleteAccessoriesByAccessoryIds(entities = toDeleteAccessories.map { it.accessoryIntegrationId })
        }

        //delete all cache of step accessories
        cacheRepository.deleteStepAccessoriesByProductId(productId = productId)

        // All step links for the product were just cleared, so links are rebuilt only from the
        // remote procedures, and steps the server dropped lose their accessories.
        remoteAccessories.procedures.forEach { procedure ->
            procedure.steps.forEach { step ->

                step.accessories.forEach { accessory ->

                    //mark accessory on step
                    val result = cacheRepository.insertAccessoryOnStep(
                        productId = productId,
                        procedure = procedure.procedureId.toString(),
                        step = step.stepId,
                        accessoryId = accessory.accessoryIntegrationId
                    )

                    when (result) {
                        is ErrorResult -> {
                            AnalyticsLogger.errorLog(
                                "Error when saving step accessory received from server into local db. ${result.error.debugMessage}",
                                "ACCESSORIES_COMPONENT"
                            )

                            errorReporter.handleNonFatal(
                                NonFatalException(
                                    "Error when saving step accessory received from server into local db. Product: $productId. Accessory: ${accessory.accessoryIntegrationId}. Procedure: ${procedure.procedureId}. Step: ${step.stepId}. Error: ${result.error.localizedMessage}"
                                )
                            )

                            // As with accessory inserts, a failure stops here: links inserted so
                            // far remain, later ones are missing, and no CacheUpdated event is
                            // sent.
                            return
                        }
                        is SuccessResult -> {
                            AnalyticsLogger.infoLog("Saved step accessory to local cache", "ACCESSORIES_COMPONENT")
                        }
                    }
                }
            }
        }

        //broadcast cache update
        eventBus.broadcastEvent(CacheUpdated(productIntegrationId = productId))
    }

    /**
     * markAccessoryById's return value is not checked, and the AccessoryBookmarked event is
     * broadcast after it in every case.
     */
    fun bookMarkAccessory(accessory: Accessory) {
        cacheRepository.markAccessoryById(accessoryId = accessory.accessoryIntegrationId)
        eventBus.broadcastEvent(AccessoryBookmarked(accessoryIntegrationId = accessory.accessoryIntegrationId))
    }

}
