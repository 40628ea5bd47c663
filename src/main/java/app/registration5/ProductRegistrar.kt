package app.registration5

import app.mapper.ProductCacheApi
import app.registration3.RegistrationRepository
import app.registration4.Registration as DeviceRegistration
import app.registration4.RegisterProduct as ProductRegistration
import app.result2.valueOrNull
import app.session.SessionApi
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ProductRegistrar(
    private val registrationRepository: RegistrationRepository,
    private val productDao: ProductCacheApi,
    private val session: SessionApi,
) : RegistrationHandler {
    override suspend fun invoke(
        productOfflineId: String,
        request: ProductRegistration,
    ): Result<DeviceRegistration> {
        // A missing cached product fails the call with "Product not found" before any request
        // fields are read.
        val productEntity = productDao
            .getLocalProductDBOByProductIntegrationIdSuspend(productOfflineId)
            .valueOrNull()
            ?: return Result.failure(Exception("Product not found"))

        // The first field named "purchaseDate" or typed "DATE" wins. With neither, the value is
        // empty and the parse below fails.
        val dateField = request.fields.find { it.name == "purchaseDate" || it.type == "DATE" }

        val registrationDateRaw = dateField?.value ?: ""

        val purchaseDateRaw =
            kotlin.runCatching {
                // parse throws on text it cannot read, including an empty string. runCatching
                // turns that into the conversion failure result.
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    .parse(registrationDateRaw)
            }.getOrNull() ?: return Result.failure(Exception("Error converting date from server format"))

        val serialNumberField = request.fields.find { it.name == "serialNum" }?.value ?: ""

        // The one parsed date fills both registrationDate and purchaseDate. deviceSendDate is the
        // current time.
        val deviceRegistration =
            DeviceRegistration(
                "",
                "",
                serialNumber = serialNumberField.toString(),
                registrationDate = purchaseDateRaw,
                productFields = request.fields,
                purchaseDate = purchaseDateRaw,
                deviceSendDate =
                    Calendar
                        .getInstance()
                        .time,
                hasInternet = session.isLoggedIn(),
            )
        return registrationRepository.saveRegistration(
            deviceRegistration,
            productEntity,
            session.isLoggedIn(),
        )
    }
}
