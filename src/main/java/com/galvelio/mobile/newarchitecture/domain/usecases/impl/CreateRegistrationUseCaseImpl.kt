/*
 * Creates a registration for a product that is looked up in local storage by its integration id.
 * The product lookup runs first. Only a successful lookup reaches the registration repository,
 * which receives the registration, the product that was found and a flag saying whether a cached
 * account exists. Any other lookup result completes without creating anything.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import io.reactivex.Completable
import com.galvelio.mobile.newarchitecture.domain.usecases.CreateRegistrationUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCachedAccountDBOUseCase
import productdata.ProductRepository
import registrationdata.RegistrationRepository
import app.registration4.Registration
import requestresult.RequestResult

class CreateRegistrationUseCaseImpl(
    private val productRepository: ProductRepository,
    private val getCachedAccountDBOUseCase: GetCachedAccountDBOUseCase,
    private val registrationRepository: RegistrationRepository):CreateRegistrationUseCase {

    override operator fun invoke(productIntegrationId: String, registration: Registration):Completable{
        return productRepository
            .getLocalProductDBOByProductIntegrationId(productIntegrationId)
            .flatMapCompletable { result ->
                when(result){
                    is RequestResult.Success -> {
                        // The cached-account check runs only after a successful lookup, and it
                        // runs again on each subscription.
                        registrationRepository.createRegistration(registration, result.value, getCachedAccountDBOUseCase.invoke() != null)
                    }
                    else -> Completable.complete()
                }
            }
    }
}
