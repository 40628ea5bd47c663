/*
 * Opens the locally stored product's manufacturer privacy link, PDFs in the app and others
 * externally; a failed lookup, a null manufacturer or a blank URL opens nothing.
 */
package app.registration

import com.galvelio.mobile.utils.ExternalAppHelper
import java.util.Locale

internal suspend fun RegistrationFragment.openManufacturerPrivacy() {
    val repository = productRepository
    val modelIntegrationId = productIntegrationId
    repository.getLocalProductByProductIntegrationIdSuspend(modelIntegrationId).onSuccess { product ->
        val url = product.manufacturer?.let(ManufacturerUrls::getManufacturerPrivacy)
            ?: ""
        if (url.isNotBlank()) {
            // Only .pdf or .PDF endings count, so a URL ending in .Pdf opens externally.
            if (!url.endsWith(".pdf") && !url.endsWith(".pdf".uppercase(Locale.getDefault()))) {
                ExternalAppHelper.invokeChromeIntent(context ?: return, url)
            } else {
                showPdfDocument(url)
            }
        }
    }
}
