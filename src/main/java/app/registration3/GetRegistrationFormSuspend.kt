/*
 * Returns the API's registration form for a product and account unchanged, null included.
 */
package app.registration3

import app.registration2.RegistrationFormDTO

internal suspend fun RegistrationRepositoryImpl.getRegistrationFormSuspend(
    productId: String,
    accountId: String,
): RegistrationFormDTO? {
    return api.getRegistrationForm(productId, accountId)}
