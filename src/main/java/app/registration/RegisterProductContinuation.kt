package app.registration

import app.registration3.RegistrationRepositoryImpl
import app.registration4.RegisterProduct as ProductRegistration

/**
 * Registers the product under the view model's product integration id.
 */
internal suspend fun RegistrationViewModel.requestProductRegistration(
    modelNumber: String,
    product: ProductRegistration,
) = (userRepository as RegistrationRepositoryImpl).registerProduct(
    modelNumber, productIntegrationId, product,
)
