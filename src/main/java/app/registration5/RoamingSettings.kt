package app.registration5

import app.registration4.RegisterProduct
import app.registration4.RegistrationForm

/** The registration calls RegistrationViewModel makes (Koin: UseCaseDefinitions case 8). */
interface RoamingSettings {
    suspend fun getRegistrationForm(modelIntegrationId: String): RegistrationForm

    suspend fun registerProduct(productIntegrationId: String, productRegistration: RegisterProduct): Result<Unit>
}
