/*
 * Checks that a product, found by model integration id, contains a given procedure, then jumps to
 * it or reports an error. It syncs product updates first if the host asks for that. Dialog and
 * jump calls are switched to the main dispatcher, while logging stays on the caller's context.
 */
package app.modelplayer

import app.crashreport.biltLogger
import app.product.Product
import com.galvelio.mobile.screen.player.ModelPlayerInfo
import extensions.containsByPredicate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun productProcedureCheck(host: ModelPlayerJumpPresenter, integrationId: String, procedureId: Int, playerInfo: ModelPlayerInfo, modelId: Int?) {
    // Syncing before the lookup lets a freshly added procedure be found.
    if (host.shouldSyncProductUpdates(integrationId)) {
        host.syncProductUpdates()
    }
    host.getProductByModelIntegrationId(integrationId).let { result ->
        if (result.isSuccess) {
            (result.getOrNull() as Product).let { product ->
                when {
                    !product.procedures.containsByPredicate { it.procedureId == procedureId } -> {
                        // The missing-procedure case and the lookup failure show the same dialog,
                        // with code 1.
                        withContext(Dispatchers.Main) { host.showErrorDialog(playerInfo.productIntegrationId, 1) }
                        biltLogger.e(IllegalArgumentException("There are no procedures with id = $procedureId in product with integrationId = $integrationId"))
                    }
                    else -> {
                        // The jump goes ahead only when at least one procedure matches
                        // procedureId.
                        withContext(Dispatchers.Main) { host.eliminateLoopAndJump(playerInfo, integrationId, procedureId, modelId) }
                    }
                }
            }
        } else {
            result.exceptionOrNull()?.let { error ->
                withContext(Dispatchers.Main) { host.showErrorDialog(playerInfo.productIntegrationId, 1) }
                biltLogger.e(error)
            }
        }
    }
}
