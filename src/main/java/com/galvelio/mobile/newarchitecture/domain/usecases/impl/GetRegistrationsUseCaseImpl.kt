/*
 * Decides where a product's registrations come from. When the device is connected and a user is
 * logged in, it looks up the local product by model integration id together with the country code.
 * It then fetches that product's registrations from the registration repository and records on the
 * local product whether any were found. Otherwise it returns the registrations cached for that
 * model integration id. The is_registered flag is written only on the online path, and only when
 * the registrations request succeeded.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import app.mapper.ProductCacheApi
import app.registration3.RegistrationRepository
import app.download4.ConnectorService
import app.result2.EmptyRequestResult
import app.result2.RequestResult
import app.result2.SuccessRequestResult
import app.session.AccountManager
import app.util4.doCompletable
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetRegistrationsUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class GetRegistrationsUseCaseImpl(
    private val registrationRepository: RegistrationRepository,
    private val productRepository: ProductCacheApi,
    private val accountManager: AccountManager,
    private val connectorService: ConnectorService,
    private val getCountryCodeUseCase: GetCountryCodeUseCase
) : GetRegistrationsUseCase {

    private fun getProduct(modelIntegrationId: String): Single<RequestResult<ProductDBO>> {
        return productRepository.getLocalProductDBOByModelIntegrationId(modelIntegrationId)
    }

    private fun updateLocalProduct(
        registrationsResult: RequestResult<*>,
        productId: Int
    ): Completable {
        return Completable.create { emitter ->
            if (registrationsResult is SuccessRequestResult<*>) {
                // A non-empty registration collection marks the product registered and an empty
                // one marks it unregistered; a success value that is not a Collection makes the
                // cast throw, which Completable.create passes on as an error.
                val isRegistered = !(registrationsResult.value as Collection<*>).isEmpty()
                productRepository.updateLocalProduct(
                    productId,
                    "is_registered",
                    isRegistered
                )
            }

            // Completes whether or not the flag was written, so a failed registrations request
            // leaves is_registered untouched without failing the chain.
            emitter.onComplete()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(modelIntegrationId: String): Single<RequestResult<*>> {
        return if (connectorService.isConnected() && accountManager.isLoggedIn()) {
            // zipWith waits for both the product lookup and the country code, then hands them on
            // as a pair.
            getProduct(modelIntegrationId).zipWith(
                getCountryCodeUseCase()
            ) { requestResult, countryCodeRequstResult ->
                requestResult to countryCodeRequstResult
            }.flatMap {
                val result = it.first
                val countryCode = it.second
                if (result is SuccessRequestResult<*>) {
                    registrationRepository.getRegistrationsByProduct(
                        result.value as ProductDBO,
                        true,
                        countryCode
                    )
                        .doCompletable { registrations ->
                            updateLocalProduct(
                                registrations, (result.value as ProductDBO).productId
                            )
                        }
                } else {
                    // A failed or empty product lookup yields EmptyRequestResult, and the country
                    // code is discarded.
                    Single.just<RequestResult<*>>(EmptyRequestResult)
                }
            }
        } else {
            registrationRepository.getAllCachedRegistrationsByModelIntegrationId(
                modelIntegrationId
            )
        } as Single<RequestResult<*>>
    }
}
