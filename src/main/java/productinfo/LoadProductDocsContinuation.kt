/*
 * Loads the product's feature flags and derives the social sharing flag from them.
 */
package productinfo

import app.crashreport.BiltLoggers
import app.result2.EmptyRequestResult
import app.result2.FailureRequestResult
import app.result2.SuccessRequestResult

internal suspend fun DocsViewModelBase.loadProductDocs() {
        val result = featureFlags.getByProductIntegrationIdNew(productIntegrationId)
        val onEmpty: (EmptyRequestResult) -> Unit = { socialSharingFlow.value = false }
        // Failure and empty results both turn social sharing off, and failures are also logged;
        // only a success passes its value to handleSuccessSocialSharing.
        when (result) {
            is SuccessRequestResult -> {
                handleSuccessSocialSharing(result.value)
            }
            is FailureRequestResult -> {
                socialSharingFlow.value = false
                BiltLoggers.getBiltLogger().e(result.exception)
            }
            is EmptyRequestResult -> onEmpty(result)
        }
}
