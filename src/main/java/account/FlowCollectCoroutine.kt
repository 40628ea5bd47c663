/*
 * Collects the repository flow, run on the view model's dispatcher, into a TrueValueCollector.
 */
package account

import kotlinx.coroutines.flow.flowOn

suspend fun ReceiptUploadViewModel.flowCollectCoroutine() {
    repository.invoke()
        .flowOn(dispatcher)
        .collect(TrueValueCollector(this))
}
