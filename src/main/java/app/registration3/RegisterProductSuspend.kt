/*
 * Converts the product registration to its DTO and sends it through the repository's API.
 */
package app.registration3

import app.registration4.RegisterProduct as ProductRegistration

internal suspend fun RegistrationRepositoryImpl.registerProductSuspend(productId:String, accountId: String, product: ProductRegistration){
    api.registerProduct(productId, accountId, product.toRegisterProductDTO())
}
