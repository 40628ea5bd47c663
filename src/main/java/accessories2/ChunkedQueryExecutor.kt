/*
 * Declares the accessories cache: accessory rows stored and read per product, and links tying an
 * accessory to one step of a product procedure, read as a list or as a Flow. Inserts report their
 * outcome as a Result.
 */
package accessories2

import app.database.queries.AccessoryEntity
import app.database.queries.StepAccessoryEntity
import app.query.QueryChunkable
import app.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * The accessories cache; a QueryChunkable, so QueryChunks.chunkForQuery accepts it.
 */
interface ChunkedQueryExecutor : QueryChunkable {
    fun deleteAccessoriesByAccessoryIds(entities: List<String>)
    fun deleteStepAccessoriesByProductId(productId: ProductIntegrationId)
    fun getAccessoriesByProductId(productId: ProductIntegrationId): List<AccessoryEntity>
    fun getAccessoriesForStepOfProductProcedures(productId: ProductIntegrationId, procedureId: ProductProcedureId, stepId: Int): List<StepAccessoryEntity>
    fun getAccessoriesForStepOfProductProceduresFlow(productId: ProductIntegrationId, procedureId: ProductProcedureId, stepId: Int): Flow<List<StepAccessoryEntity>>
    fun insertAccessory(entity: AccessoryEntity): Result<Any>
    fun insertAccessoryOnStep(productId: ProductIntegrationId, accessoryId: String, procedure: ProductProcedureId, step: Int): Result<Any>
    fun markAccessoryById(accessoryId: String)
}

/**
 * These are aliases only, so a procedure id can be passed where a product id is expected without a
 * compile error.
 */
typealias ProductIntegrationId = String
typealias ProductProcedureId = String
