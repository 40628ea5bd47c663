/*
 * Links a remote registration API with a local registration store. Fetching a form and registering
 * a product go straight to the API through safeApiCall and come back as Result values. Saving and
 * cached reads go only through the DAO. getRegistrationsByProduct uses both: it fetches the user's
 * registrations from the API, inserts each one the DAO lacks, then answers from the cache. If any
 * step fails it answers from the cache alone, so the list it returns always comes from the local
 * store.
 */
package app.registration3

import app.registration4.Registration as DeviceRegistration
import app.registration4.RegisterProduct as ProductRegistration
import app.registration4.RegistrationForm
import app.mapper.toRequestResult
import app.result2.RequestResult
import app.result2.safeApiCall
import app.result2.toCatchingResult
import app.result2.toResult
import com.galvelio.selteza.api.registration.RegistrationApi
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.registration.RegistrationDao
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

class RegistrationRepositoryImpl(
    private val api: RegistrationApi,
    val dao: RegistrationDao
) : RegistrationRepository {

    override suspend fun getRegistrationForm(
        modelIntegrationId: String,
        integrationId: String
    ): Result<RegistrationForm> {

        // The API takes integrationId before modelIntegrationId, the reverse of this method's
        // parameter order.
        return safeApiCall {
            api.getRegistrationForm(
                integrationId,
                modelIntegrationId
            )
        }.toCatchingResult<app.registration2.RegistrationFormDTO, RegistrationForm> {
            // The DTO from the response is turned into the domain form here; the request itself
            // runs inside safeApiCall.
            toRegistrationForm(it)
        }
    }

    override suspend fun registerProduct(
        integrationId: String,
        modelIntegrationId: String,
        productRegistration: ProductRegistration
    ): Result<JsonElement> {
        // The built API reads no body from the answer (201): a success carries JsonNull.
        return safeApiCall { api.registerProduct(integrationId, modelIntegrationId, productRegistration.toRegisterProductDTO()) }
            .toResult<Unit>().map { JsonNull }
    }

    /**
     * The row is built from the domain registration, then linked to productDBO and given the
     * account flag before the insert, so the stored row carries both.
     */
    override suspend fun saveRegistration(registration: DeviceRegistration, productDBO: ProductDBO, registerWithAccount: Boolean) =
        dao.createSuspend(
            toRegistrationDBO(registration).apply {
                this.productDBO = productDBO
                this.registerWithAccount = registerWithAccount
            }
        )

    override fun getCachedRegistrationsByModelIntegrationId(integrationId: String): List<DeviceRegistration> {
        // Synchronous read: each cached row maps to one registration, and no rows give an empty
        // list.
        return dao.getCachedByModelIntegrationId(integrationId).map(::toRegistration)
    }

    override fun getAllCachedRegistrationsByModelIntegrationId(integrationId: String): Single<RequestResult<List<DeviceRegistration>>> {
        // The DAO's result is kept as it is; only its list is mapped, row by row, into domain
        // registrations.
        return dao.getAllByModelIntegrationId(integrationId)
            .map { result -> result.toRequestResult { list -> list.map(::toRegistration) } }
    }

    override fun getRegistrationsByProduct(
        product: ProductDBO,
        includeCustomRegistrations: Boolean,
        integrationId: String
    ): Single<RequestResult<List<DeviceRegistration>>> {
        // Single.fromPublisher needs exactly one response: an empty or longer stream signals an
        // error, which the fallback below turns into a cache read.
        return Single.fromPublisher(api.getMyRegistrationsByModelIntegrationId(integrationId, product.modelIntegrationId).toFlowable())
            .flatMapCompletable { response ->
                // createIfNotExist leaves an entry that is already stored in place.
                Observable.fromIterable(response.data).flatMapCompletable {
                    // Inserts are merged, and the step completes only when every insert has. An
                    // empty data list completes at once, so the cache read still follows.
                    dao.createIfNotExist(toRegistrationDBO(it, product, includeCustomRegistrations))
                }
            }
            .andThen(getAllCachedRegistrationsByModelIntegrationId(product.modelIntegrationId))
            .onErrorResumeNext { getAllCachedRegistrationsByModelIntegrationId(product.modelIntegrationId) }
    }

    /**
     * Both deletions hand the DAO's Completable straight back, so nothing runs until it is
     * subscribed.
     */
    override fun deleteAccountRegistrations(): Completable = dao.deleteAccountRegistrations()

    override fun deleteByProduct(product: ProductDBO): Completable = dao.deleteByProduct(product)
}
