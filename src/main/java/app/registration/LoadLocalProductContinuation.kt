/*
 * Suspends to fetch the locally cached product for the view model's model integration id;
 * productRepository must be a ProductCacheRepository or the cast throws.
 */
package app.registration

import app.mapper.ProductCacheRepository

internal suspend fun RegistrationViewModel.loadLocalProduct() =
    (productRepository as ProductCacheRepository).getLocalProductByModelIntegrationIdSuspend(
        modelIntegrationId,
    )
