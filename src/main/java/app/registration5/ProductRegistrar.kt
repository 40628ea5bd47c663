/*
 * Registers a product with the server and then records the registration locally. registerProduct
 * sends the request with the current country code and calls invoke only on success. invoke loads
 * the product from the local cache and reads the purchase date and serial number out of the
 * submitted fields. It then hands the built registration back to the repository to save, with the
 * session's login state used for both the roaming flag and the save.
 */
package app.registration5

import app.config2.BiltConfig
import app.mapper.ProductCacheApi
import com.galvelio.database.dao.product.models.ProductDBO
import app.registration3.RegistrationRepository
import app.registration4.Registration as DeviceRegistration
import app.registration4.RegisterProduct as ProductRegistration
import app.registration4.RegistrationForm
import app.result2.valueOrNull
import app.session.AccountManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The registration calls of the form screen (Koin: UseCaseDefinitions case 8, as RoamingSettings). */
class ProductRegistrar(
    private val roamingNetworkSource: RegistrationRepository,
    private val cache: ProductCacheApi,
    private val accountManager: AccountManager,
) : RoamingSettings {
    private val registrationRepository get() = roamingNetworkSource
    private val productDao get() = cache
    private val session get() = accountManager

    /** The country the app runs in (set from geolocation): the repository sends it as the BILT-Country-Code header. */
    private val countryCode get() = BiltConfig.countryCode?.countryCode ?: ""

    /** The form of the model for this country. A failed call throws. */
    override suspend fun getRegistrationForm(modelIntegrationId: String): RegistrationForm =
        roamingNetworkSource.getRegistrationForm(modelIntegrationId, countryCode).getOrThrow()

    /** Posts the registration to the product; once the server took it, it is kept locally too ([invoke]). */
    override suspend fun registerProduct(productIntegrationId: String, productRegistration: ProductRegistration): Result<Unit> {
        // map runs invoke only when the server call succeeded; invoke's own Result is dropped, so
        // a local failure still returns success.
        return roamingNetworkSource.registerProduct(countryCode, productIntegrationId, productRegistration).map {
            invoke(productIntegrationId, productRegistration)
            Unit
        }
    }

    /**
     * Builds and saves the local copy of a registration; the product must already be cached under
     * this id, or it fails before reading any field.
     */
    suspend fun invoke(
        productOfflineId: String,
        request: ProductRegistration,
    ): Result<DeviceRegistration> {
        val productEntity = productDao
            .getLocalProductDBOByProductIntegrationIdSuspend(productOfflineId)
            .valueOrNull<ProductDBO>()
            ?: return Result.failure(Exception("Product not found"))

        // The first field in list order that is named purchaseDate or typed DATE supplies the
        // date.
        val dateField = request.fields.find { it.name == "purchaseDate" || it.type == "DATE" }

        val registrationDateRaw = dateField?.value ?: ""

        // Parsed as year-month-day in the device locale; any exception from parse is caught and
        // becomes a failure result.
        val purchaseDateRaw =
            kotlin.runCatching {
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    .parse(registrationDateRaw)
            }.getOrNull() ?: return Result.failure(Exception("Error converting date from server format"))

        // The value of the serialNum field, if present, becomes the serial number.
        val serialNumberField = request.fields.find { it.name == "serialNum" }?.value ?: ""

        // The one parsed date fills both registrationDate and purchaseDate, while
        // registrationProductDate takes the current time.
        val deviceRegistration =
            DeviceRegistration(
                "",
                "",
                serialNumber = serialNumberField.toString(),
                registrationDate = purchaseDateRaw,
                registrationFields = request.fields,
                purchaseDate = purchaseDateRaw,
                registrationProductDate =
                    Calendar
                        .getInstance()
                        .time,
                inRoaming = session.isLoggedIn(),
            )
        // Login state goes both into inRoaming above and to this save call.
        registrationRepository.saveRegistration(
            deviceRegistration,
            productEntity,
            session.isLoggedIn(),
        )
        return Result.success(deviceRegistration)
    }
}
