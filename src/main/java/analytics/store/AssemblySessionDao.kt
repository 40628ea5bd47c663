package analytics.store

import app.analytics.db.AssemblySessionEntity
import app.query.QueryChunkable
import database.AppDatabase

class AssemblySessionDao : QueryChunkable {

    /**
     * Returns null when no row matches; executeAsOneOrNull throws if the query yields more than
     * one row.
     */
    override fun getByAssemblyProcessId(assemblyProcessId: String): AssemblySessionEntity? {
        return AppDatabase.dbQuery
            .getAssemblySessionByAssemblyProcessId(
                assemblyProcessId = assemblyProcessId
            )
            .executeAsOneOrNull()
    }

    override fun getByProductAndProcedureId(productIntegrationId: String, procedureId: Int): List<AssemblySessionEntity> {
        return AppDatabase.dbQuery
            .getAssemblySessionByProductAndProcedureId(
                productIntegrationId = productIntegrationId,
                procedureId = procedureId
            )
            .executeAsList()
    }

    /**
     * The parent procedure id is passed to the query as a Long, while procedureId above is passed
     * as an Int.
     */
    override fun getByParentProductAndProcedureId(parentProductIntegrationId: String, parentProcedureId: Int): List<AssemblySessionEntity> {
        return AppDatabase.dbQuery
            .getAssemblySessionByParentProductAndProcedureId(
                parentProductIntegrationId = parentProductIntegrationId,
                parentProcedureId = parentProcedureId.toLong()
            )
            .executeAsList()
    }

    /**
     * Fetches by product and procedure, then filters in memory on the parent pair, returning the
     * first match or null.
     */
    override fun getByProductProcedureAndParentProductAndProcedureId(
        productIntegrationId: String,
        procedureId: Int,
        parentProductIntegrationId: String?,
        parentProcedureId: Int?
    ): AssemblySessionEntity? {
        return getByProductAndProcedureId(
            productIntegrationId = productIntegrationId,
            procedureId = procedureId
        )
            .find {
                // A null parent argument matches only sessions whose parent fields are also null,
                // because the comparison is exact equality.
                it.parentProcedureId == parentProcedureId?.toLong() && it.parentProductIntegrationId == parentProductIntegrationId
            }
    }

    override fun deleteByAssemblyProcessId(assemblyProcessId: String) {
        AppDatabase.dbQuery
            .deleteAssemblySessionByAssemblyProcessId(
                assemblyProcessId = assemblyProcessId
            )
    }

    override fun deleteIndependentSessionByProductId(productId: String) {
        AppDatabase.dbQuery
            .deleteIndependentAssemblySessionByProductId(
                productId = productId
            )
    }

    override fun insert(assemblySession: AssemblySessionEntity) {
        AppDatabase.dbQuery
            .insertAssemblySession(
                assemblyProcessId = assemblySession.assemblyProcessId,
                productIntegrationId = assemblySession.productIntegrationId,
                productId = assemblySession.productId,
                modelNumber = assemblySession.modelNumber,
                assemblyVersion = assemblySession.assemblyVersion,
                procedureId = assemblySession.procedureId,
                productStatus = assemblySession.productStatus,
                isTraceable = assemblySession.isTraceable,
                secureAccessKeyIds = assemblySession.secureAccessKeyIds,
                parentProductIntegrationId = assemblySession.parentProductIntegrationId,
                parentProcedureId = assemblySession.parentProcedureId,
                eventTimestampMillis = assemblySession.eventTimestampMillis
            )
    }
}
