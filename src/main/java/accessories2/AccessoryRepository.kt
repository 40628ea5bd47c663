/*
 * Reads and writes accessory rows and their links to procedure steps, each method passing straight
 * to a generated database query. Step accessories can be read once as a list or followed as a
 * Flow. The two inserts validate their ids and return any thrown error as an ErrorResult, while
 * the other methods let exceptions reach the caller.
 */
package accessories2

import app.logging.AnalyticsLogger.debugLog
import app.database.DatabaseComponent
import app.error.AppError
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.asFlow as toFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import app.database.queries.AccessoryEntity
import app.database.queries.StepAccessoryEntity
import app.result.ErrorResult
import app.result.Result
import app.result.SuccessResult
import kotlin.test.assertTrue

class AccessoryRepository : ChunkedQueryExecutor {

    /**
     * A getter, not a stored value: the query object is looked up from DatabaseComponent.instance
     * on every access.
     */
    private val dbQuery get() = DatabaseComponent.instance.dbQuery

    override fun deleteAccessoriesByAccessoryIds(accessoryIds: List<String>) {
        // Runs one delete statement for each chunk that chunkForQuery returns, rather than one
        // statement for the whole id list.
        chunkForQuery(accessoryIds)
            .forEach { dbQuery.deleteAccessoriesByAccessoryIds(accessoryIds = it) }
    }

    override fun deleteStepAccessoriesByProductId(productId: ProductIntegrationId) {
        dbQuery.deleteStepAccessoriesByProductIntegrationId(productIntegrationId = productId)
    }

    override fun getAccessoriesByProductId(productIntegrationId: ProductIntegrationId): List<AccessoryEntity> {
        return dbQuery
            .getAccessoriesByProductId(productIntegrationId = productIntegrationId)
            .executeAsList()
            .also { allAccessoriesFromDb ->
                debugLog("Found ${allAccessoriesFromDb.size} accessories for $productIntegrationId", "ACCESSORIES_COMPONENT_DB")
            }
    }

    override fun getAccessoriesForStepOfProductProcedures(
        productId: ProductIntegrationId,
        procedureId: ProductProcedureId,
        stepId: Int
    ): List<StepAccessoryEntity> {
        // The Int step id is widened to Long to match the query parameter, and the list is read
        // once with no later updates.
        return dbQuery.StepAccessoryByProcedureAndStep(procedureId, stepId.toLong(), productId).executeAsList()
    }

    override fun getAccessoriesForStepOfProductProceduresFlow(
        productId: ProductIntegrationId,
        procedureId: ProductProcedureId,
        stepId: Int
    ): Flow<List<StepAccessoryEntity>> {
        // Same query as the one-shot read, but as a Flow that emits the current list when
        // collected and again whenever the tables it reads change, mapping each result to a list
        // on Dispatchers.IO.
        return dbQuery
            .StepAccessoryByProcedureAndStep(procedureId, stepId.toLong(), productId)
            .toFlow()
            .mapToList(Dispatchers.IO)
    }

    override fun insertAccessory(accessory: AccessoryEntity): Result<Any> {
        debugLog("Saving accessory to db. $accessory", "ACCESSORIES_COMPONENT_DB")
        // Shared base for the failure result; only its messages are replaced in the catch.
        val baseError = AppError(null, "Generic exception")

        return try {
            // assertTrue throws AssertionError on a blank id, which the catch below turns into an
            // ErrorResult, so no insert runs.
            assertTrue(accessory.accessoryIntegrationId.isNotBlank(), "accessoryIntegrationId cannot be empty when saving to db")
            assertTrue(accessory.productIntegrationId.isNotBlank(), "productIntegrationId cannot be empty when saving to db")

            dbQuery.insertAccessory(
                accessory.accessoryIntegrationId,
                accessory.productIntegrationId,
                accessory.name,
                accessory.note,
                accessory.thumbnail,
                accessory.link,
                accessory.isMarked,
                accessory.order
            )

            SuccessResult(accessory)
        } catch (ex: Throwable) {
            // Catches Throwable, so failed checks and database errors alike return an ErrorResult
            // whose debugMessage holds the full stack trace.
            ErrorResult(baseError.copy(localizedMessage = "Saving accessory failed", debugMessage = ex.stackTraceToString()))
        }
    }

    override fun insertAccessoryOnStep(
        productIntegrationId: ProductIntegrationId,
        accessoryIntegrationId: ProductIntegrationId,
        procedureId: ProductProcedureId,
        stepId: Int
    ): Result<Any> {
        debugLog(
            "Saving Accessory on step to db. ProcedureId: $procedureId, StepId: $stepId",
            "ACCESSORIES_COMPONENT_DB"
        )
        val baseError = AppError(null, "Generic exception")

        return try {
            // All three string ids must be non-blank; stepId is passed on as given, widened to
            // Long.
            assertTrue(productIntegrationId.isNotBlank(), "productIntegrationId cannot be blank when saving accessory on step to db")
            assertTrue(accessoryIntegrationId.isNotBlank(), "accessoryIntegrationId cannot be blank when saving accessory on step to db")
            assertTrue(procedureId.isNotBlank(), "procedureId cannot be blank when saving accessory on step to db")

            dbQuery.insertAccessoryOnStep(
                accessoryIntegrationId = accessoryIntegrationId,
                productIntegrationId = productIntegrationId,
                procedureId = procedureId,
                stepId = stepId.toLong()
            )

            // Unlike insertAccessory, success carries Unit rather than the saved data.
            SuccessResult(Unit)
        } catch (ex: Throwable) {
            ErrorResult(baseError.copy(localizedMessage = "Saving accessory on step failed", debugMessage = ex.stackTraceToString()))
        }
    }

    override fun markAccessoryById(accessoryId: ProductIntegrationId) {
        dbQuery.markAccessoryById(accessoryId)
    }

}
