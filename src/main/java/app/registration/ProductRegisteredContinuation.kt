/*
 * Finishes a product registration: sends analytics, marks the local product registered, updates
 * its date, adds it to roaming, then calls registrationApi with the registration info, in that
 * order.
 */
package app.registration

import app.registration4.RegisterProduct as ProductRegistration

private suspend fun RegistrationViewModel.onProductRegistered(registrationInfo: ProductRegistration) {
    sendProductRegisteredAnalytics()
    productRepository.updateLocalProductSuspend(
        modelIntegrationId,
        "is_registered",
        true,
    )
    updateProductUpdatedDateUseCase.invokeSuspend(modelIntegrationId)
    addProductToRoamingUseCase(productIntegrationId)
    registrationApi(productIntegrationId, registrationInfo)
}
