package app.receipts

import app.coroutine.ProductDocumentsSource
import app.coroutine.ProductReceiptApi
import app.receipt.ManualsRepository
import app.session.AccountManager
import com.galvelio.mobile.newarchitecture.domain.repository.MyStuffRoamingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList

/**
 * Pushes cached receipts for every My Stuff product to the roaming store and reports completion as
 * a single result.
 */
class RoamingReceiptRepository(
    val roamingRepository: MyStuffRoamingRepository,
    val localStore: ManualsRepository,
    val auth: AccountManager,
    val remoteApi: ProductDocumentsSource,
    val productReceiptApi: ProductReceiptApi
) : ProductUpdateSource {
    override operator fun invoke(): Flow<Result<Unit>> {
        return flow {
            // Logged-out users get one success and nothing is uploaded.
            if (!auth.isLoggedIn()) {
                emit(Result.success(Unit))
                return@flow
            }
            // Get all products in My Stuff
            val myStuffProducts = roamingRepository.getAllLocalMyStuffProducts()
            // For each product in My Stuff, get its associated Receipts and upload
            myStuffProducts
                .filterNotNull()
                .asFlow()
                .flatMapMerge { product ->
                    // Get all that product's receipts
                    val receipts = localStore.getCachedProductReceiptsSuspend(product.productId)

                    // Filter out all the receipts that have already roamed.
                    val receiptsToRoam = receipts.filter { receipt ->
                        !receipt.isSavedInRoaming
                    }

                    // Check if there are receipts, if there are no receipts to roam,
                    // immediately emit success and continue.
                    if (receiptsToRoam.isEmpty()) {
                        // Products with nothing to roam skip the integration notification below,
                        // because this flow has no onEach.
                        return@flatMapMerge flow {
                            emit(Result.success(Unit))
                        }
                    }

                    // Begin roaming documents.
                    flow {
                        // Uploads run concurrently up to flatMapMerge's default limit, and toList
                        // waits for all of them before the success is emitted.
                        receiptsToRoam
                            .asFlow()
                            .flatMapMerge { receipt ->
                                flow {
                                    emit(remoteApi(receipt))
                                }
                            }.toList()
                        // All documents have been sent.
                        emit(Result.success(Unit))
                    }.onEach {
                        // Notify the product's integration, if it has one.
                        product.productIntegrationId?.let { productIntegrationId ->
                            productReceiptApi(productIntegrationId)
                        }
                    }
                }.toList()
            // The outer toList waits for every product to finish, so this single success is
            // emitted last.
            emit(Result.success(Unit))
        }
    }
}
