package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import app.accesskey.AccessKeyRepository
import com.galvelio.mobile.newarchitecture.domain.interactors.DeleteRoamingProductsFromDatabaseUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateDataAfterLogoutUseCase
import io.reactivex.rxjava3.core.Completable
import app.mapper.ProductCacheApi
import app.receipt.ManualsRepository
import app.registration3.RegistrationRepository

/**
 * Clears user-specific local data after logout by chaining Completables in a fixed order: roaming
 * products, roaming receipts, local receipt ids, access-key tokens, account registrations, then
 * marking cached products unregistered. Each step starts only after the previous one completes,
 * and the first failure stops the chain, so later steps do not run. The two receipt calls are
 * converted with toFlowable and Completable.fromPublisher so they can join the andThen chain.
 */
class UpdateDataAfterLogoutUseCaseImpl(
    private val deleteRoamingProductsFromDatabaseUseCase: DeleteRoamingProductsFromDatabaseUseCase,
    private val manualsRepository: ManualsRepository,
    private val accessKeyRepository: AccessKeyRepository,
    private val registrationRepository: RegistrationRepository,
    private val productCacheApi: ProductCacheApi,
) : UpdateDataAfterLogoutUseCase {

    /**
     * Clean up local database after logout,
     * deleting all the registered/roaming data and marking product as unregistered.
     */
    override fun invoke(): Completable =
        deleteRoamingProductsFromDatabaseUseCase()
            .andThen(Completable.fromPublisher(manualsRepository.clearRoamingReceipts().toFlowable<Unit>()))
            .andThen(Completable.fromPublisher(manualsRepository.clearLocalReceiptsIds().toFlowable<Unit>()))
            .andThen(accessKeyRepository.deleteAllAccessKeySecuredTokens())
            .andThen(registrationRepository.deleteAccountRegistrations())
            .andThen(productCacheApi.markProductsUnregistered())
}
