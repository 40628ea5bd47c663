/*
 * Declares the registration data operations: fetching a model's form, submitting and saving a
 * registration, reading cached registrations and deleting them. Form, submit and save calls are
 * suspend functions, while the listing and deletion calls return RxJava Single and Completable.
 */
package app.registration3

import app.registration4.Registration as DeviceRegistration
import app.registration4.RegisterProduct as ProductRegistration
import app.registration4.RegistrationForm
import app.result2.RequestResult
import com.galvelio.database.dao.product.models.ProductDBO
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.serialization.json.JsonElement

/** Registration forms, submissions and cached registrations (implemented by RegistrationRepositoryImpl). */
interface RegistrationRepository {
    suspend fun getRegistrationForm(modelIntegrationId: String, integrationId: String): Result<RegistrationForm>

    /**
     * Takes both the product and model integration ids, and yields the reply as a raw JsonElement
     * inside a Result.
     */
    suspend fun registerProduct(
        integrationId: String,
        modelIntegrationId: String,
        productRegistration: ProductRegistration,
    ): Result<JsonElement>

    suspend fun saveRegistration(registration: DeviceRegistration, productDBO: ProductDBO, registerWithAccount: Boolean): Any?

    fun getCachedRegistrationsByModelIntegrationId(integrationId: String): List<DeviceRegistration>

    /**
     * Unlike getCachedRegistrationsByModelIntegrationId, this returns a Single of RequestResult
     * rather than a plain list.
     */
    fun getAllCachedRegistrationsByModelIntegrationId(integrationId: String): Single<RequestResult<List<DeviceRegistration>>>

    fun getRegistrationsByProduct(
        product: ProductDBO,
        includeCustomRegistrations: Boolean,
        integrationId: String,
    ): Single<RequestResult<List<DeviceRegistration>>>

    fun deleteAccountRegistrations(): Completable

    fun deleteByProduct(product: ProductDBO): Completable
}
