/*
 * Tracks assembly sessions in a local DAO and, when a session starts, queues an assembly-started
 * analytics event through AnalyticsEventManager.saveEventLocally. There are two start paths: the
 * independent player looks up a session for a product and procedure with no parent, while the
 * embedded player looks up one tied to a parent product and procedure and also checks the parent's
 * own independent session. Each path reuses a found assemblyProcessId or builds a new one from a
 * UUID plus a millisecond timestamp, then inserts a session entity and returns that id. The query
 * and delete methods pass straight through to the DAO.
 */
package app.analytics7

import analytics.data.AnalyticsProductData
import analytics.store.AssemblySessionDao
import app.analytics.db.AssemblySessionEntity
import app.analytics.events.AssemblyStartedEventBuilder
import app.analytics.events.AssemblyStartedEventFactory
import app.analytics.events.EmbeddedAssemblyStartedEventFactory
import app.analytics.events.MainIdentifiersEvent
import app.manufacturer.Product
import app.result.TimeBase
import app.result.UuidUtils
import app.result.getTimeStamp
import kotlinx.datetime.Clock
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class AssemblySessionRepository : KoinComponent {
    /**
     * Both dependencies are resolved from Koin lazily, on first use.
     */
    private val assemblyDao by inject<AssemblySessionDao>()

    private val analyticsManager by inject<AnalyticsEventManager>()

    /**
     * Independent sessions are those saved with null parent fields, as
     * manageAssemblySessionStartForIndependentPlayer does.
     */
    fun deleteAllIndependentSessionsByProductId(productId: String) {
        assemblyDao.deleteIndependentSessionByProductId(productId)
    }

    fun deleteByAssemblyProcessId(assemblyProcessId: String) {
        assemblyDao.deleteByAssemblyProcessId(assemblyProcessId)
    }

    fun getByAssemblyProcessId(assemblyProcessId: String): AssemblySessionEntity? {
        return assemblyDao.getByAssemblyProcessId(assemblyProcessId)
    }

    fun getByParentProductAndProcedureId(parentProductIntegrationId: String, parentProcedureId: Int): List<AssemblySessionEntity> {
        return assemblyDao.getByParentProductAndProcedureId(parentProductIntegrationId, parentProcedureId)
    }

    fun getByProductAndProcedureId(productIntegrationId: String, procedureId: Int): List<AssemblySessionEntity> {
        return assemblyDao.getByProductAndProcedureId(productIntegrationId, procedureId)
    }

    /**
     * Null for both parent arguments selects a product's independent session; non-null values
     * select the session embedded under that parent.
     */
    fun getByProductProcedureAndParentProductAndProcedureId(productIntegrationId: String, procedureId: Int, parentImportedProductIntegrationId: String?, parentImportedProcedureId: Int?): AssemblySessionEntity? {
        return assemblyDao.getByProductProcedureAndParentProductAndProcedureId(productIntegrationId, procedureId, parentImportedProductIntegrationId, parentImportedProcedureId)
    }

    suspend fun manageAssemblySessionStartForEmbeddedPlayer(
        assemblyProductData: AnalyticsProductData,
        parentProductData: AnalyticsProductData,
        offline: Boolean,
        stepOrder: List<String>?
    ): String {
        // Check if assembly session already exists
        val existingSessionForAssembly = getByProductProcedureAndParentProductAndProcedureId(
            assemblyProductData.productIntegrationId,
            assemblyProductData.procedureId,
            parentProductData.productIntegrationId,
            parentProductData.procedureId,
        )

        // The reused or new id becomes the embedded session's own assemblyProcessId; a new one is
        // the UUID text with the millisecond timestamp appended directly, with no separator.
        val newSessionId = if (existingSessionForAssembly?.assemblyProcessId != null) {
            // Reuse existing assemblyProcessId
            existingSessionForAssembly.assemblyProcessId
        } else {
            // Create a new assemblyProcessId
            UuidUtils.generateUUID() + getTimeStamp(Clock.System.now(), TimeBase.MILLIS_BASED)
        }

        // Check if parent independent assembly session already exists
        val parentIndependentSessionForAssembly = getByProductProcedureAndParentProductAndProcedureId(
            parentProductData.productIntegrationId,
            parentProductData.procedureId,
            parentImportedProductIntegrationId = null,
            parentImportedProcedureId = null,
        )

        // Send the embedded session start event only if the parent has an independent session,
        // using the parent's assemblyProcessId.
        if (parentIndependentSessionForAssembly?.assemblyProcessId != null) {
            // The event is saved on every call that finds a parent independent session, even when
            // the embedded session id above was reused. Without such a parent, no event is queued
            // but the session is still inserted. The cast lets the shared describe helper fill
            // this builder, and it throws ClassCastException for a builder of another type.
            analyticsManager.saveEventLocally(
                product = analyticsProduct(assemblyProductData),
                EmbeddedAssemblyStartedEventFactory().embeddedAssemblyStartedEvent {
                    (it as MainIdentifiersEvent).describe(assemblyProductData, parentIndependentSessionForAssembly.assemblyProcessId, stepOrder)
                    // The parent's model and manufacturer ids become the event's main identifiers
                    // and are skipped when null.
                    parentProductData.modelIntegrationId?.let { id -> it.mainModelIntegrationId(id) }
                    parentProductData.manufacturerIntegrationId?.let { id -> it.mainManufacturerIntegrationId(id) }
                },
                offline
            )
        }
        // Save new session
        assemblyDao.insert(
            AssemblySessionEntity(
                assemblyProcessId = newSessionId,
                productIntegrationId = assemblyProductData.productIntegrationId,
                productId = assemblyProductData.productId.toLong(),
                modelNumber = assemblyProductData.modelNumber,
                assemblyVersion = assemblyProductData.assemblyVersion.toLong(),
                procedureId = assemblyProductData.procedureId.toLong(),
                productStatus = assemblyProductData.productStatus,
                isTraceable = offline,
                secureAccessKeyIds = stepOrder?.takeIf { it.isNotEmpty() }?.joinToString(","),
                parentProductIntegrationId = parentProductData.productIntegrationId,
                parentProcedureId = parentProductData.procedureId.toLong(),
                eventTimestampMillis = getTimeStamp(Clock.System.now(),TimeBase.MILLIS_BASED),
            )
        )

        // The caller gets the id stored in the inserted entity. That entity's isTraceable mirrors
        // the offline flag, and its secureAccessKeyIds is the step order joined by commas, e.g.
        // ["a","b"] becomes "a,b", or null for an empty or missing list.
        return newSessionId
    }

    suspend fun manageAssemblySessionStartForIndependentPlayer(
        assemblyProductData: AnalyticsProductData,
        offline: Boolean,
        stepOrderList: List<String>?
    ): String {
        // Check if an independent assembly session already exists
        val parentIndependentSessionForAssembly =
            getByProductProcedureAndParentProductAndProcedureId(
                assemblyProductData.productIntegrationId,
                assemblyProductData.procedureId,
                parentImportedProductIntegrationId = null,
                parentImportedProcedureId = null,
            )

        // The lookup uses null parent arguments, matching the null parent fields this method
        // stores.
        val newSessionId = if (parentIndependentSessionForAssembly?.assemblyProcessId != null) {
            // Reuse existing assemblyProcessId
            parentIndependentSessionForAssembly.assemblyProcessId
        } else {
            // Create a new assemblyProcessId
            UuidUtils.generateUUID() + getTimeStamp(Clock.System.now(),TimeBase.MILLIS_BASED)
        }

        // Send session start event. If there exists a session start event already send, do not send same again
        if (parentIndependentSessionForAssembly == null) {
            // The event carries newSessionId, the same id stored in the entity below, whereas the
            // embedded path tags its event with the parent's id.
            analyticsManager.saveEventLocally(
                product = analyticsProduct(assemblyProductData),
                AssemblyStartedEventFactory().assemblyStartedEvent {
                    (it as AssemblyStartedEventBuilder).describe(assemblyProductData, newSessionId, stepOrderList)
                },
                offline
            )
        }

        // Save new independent session
        assemblyDao.insert(
            AssemblySessionEntity(
                assemblyProcessId = newSessionId,
                productIntegrationId = assemblyProductData.productIntegrationId,
                productId = assemblyProductData.productId.toLong(),
                modelNumber = assemblyProductData.modelNumber,
                assemblyVersion = assemblyProductData.assemblyVersion.toLong(),
                procedureId = assemblyProductData.procedureId.toLong(),
                productStatus = assemblyProductData.productStatus,
                isTraceable = offline,
                secureAccessKeyIds = stepOrderList?.takeIf { it.isNotEmpty() }?.joinToString(","),
                parentProductIntegrationId = null,
                parentProcedureId = null,
                eventTimestampMillis = getTimeStamp(Clock.System.now(),TimeBase.MILLIS_BASED),
            )
        )
        return newSessionId
    }
}

/** The product an assembly event is stored for. */
private fun analyticsProduct(data: AnalyticsProductData) = Product(
    productId = data.productId,
    productIntegrationId = data.productIntegrationId,
    modelIntegrationId = data.modelIntegrationId ?: ""
)

/** Fills an assembly-started event with the product's identifiers and its session id. */
private fun AssemblyStartedEventBuilder.describe(data: AnalyticsProductData, assemblyProcessId: String, secureAccessKeyIds: List<String>?) {
    // The id argument, not anything in data, becomes the event's assemblyProcessId, which lets the
    // embedded path tag its event with the parent session's id.
    assemblyProcessId(assemblyProcessId)
    productId(data.productId)
    productIntegrationId(data.productIntegrationId)
    modelNumber(data.modelNumber)
    assemblyVersion(data.assemblyVersion)
    procedureId(data.procedureId)
    // Optional identifiers and the key id list are set only when non-null; an empty list is still
    // set here, unlike the entity field, which stores null for it.
    data.modelIntegrationId?.let { modelIntegrationId(it) }
    data.manufacturerIntegrationId?.let { manufacturerIntegrationId(it) }
    secureAccessKeyIds?.let { secureAccessKeyIds(it) }
}
