/*
 * Runs the view model's product-update sync use case in the caller's coroutine context.
 */
package account

suspend fun ReceiptUploadViewModel.syncProductUpdatesCoroutine() {
    syncProductUpdatesUseCase()
}
