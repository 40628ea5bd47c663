/*
 * Refreshes the docs list: it marks the state as loading, fetches receipts and the local product
 * on the dispatcher, then builds the list and clears loading.
 */
package productinfo

import app.receipt.Receipt
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun DocsViewModelBase.refreshDocs() {
        stateFlow.update {
            it.copy(loading = true)
        }
        val results: List<Receipt> =
            withContext(dispatcher) { fetchDocsList() }
        val localProduct = withContext(dispatcher) { loadLocalProductDocs() }
        // Without a local product, loading is still cleared and the docs list is emptied.
        if (localProduct == null) {
            stateFlow.update {
                it.copy(loading = false, docs = emptyList())
            }
            return
        }
        val docsList = generateDocsList(results, localProduct)
        stateFlow.update {
            it.copy(loading = false, docs = docsList)
        }
}
