/*
 * Models a product with its procedures, manufacturer, status flavors and version data. Constructor
 * values are fixed, while three mutable flags set later combine with backend and date fields in
 * isInMyStuff.
 */
package app.product

import android.net.Uri
import app.sharing2.SocialSharing

data class Product(
    val language: Language?,
    val status: String,
    val attribute: Attribute?,
    val procedures: List<Procedure>,
    val manufacturer: Manufacturer?,
    val parentManufacturer: Manufacturer?,
    val registrationFormEnabled: Boolean,
    val modelId: Int?,
    val modelIntegrationId: String,
    val modelNumberList: List<String>,
    val isPro: Boolean,
    val productId: Int,
    val productIntegrationId: String?,
    val productName: String,
    val productNameEnUs: String?,
    val productVersionId: Int?,
    val productVersionIntegrationId: String?,
    val statusFlavors: List<StatusFlavorEntity>,
    val currentAssemblyVersion: Int,
    val latestAssemblyVersion: Int,
    val socialSharing: SocialSharing?,
    val searchKeywords: String?,
    val currentVersion: Int,
    val latestVersion: Int,
    val isAccessKeySecured: Boolean,
    val zipFilePath: String?,
    val isAlreadyOnBackend: Boolean?,
    val downloadDate: String,
    val updated: String?,
    val addedToMyStuffDate: String?,
) {
    /**
     * These flags live in the class body, so data-class equals, hashCode, copy and toString ignore
     * them.
     */
    var isHasRegisteredProduct = false
    var isHasReceipt = false
    var isDisclaimerAccepted = false

    /**
     * First matching flavor or null; isDeactivated answers the same question as a Boolean.
     */
    val deactivatedStatus: StatusFlavorEntity?
        get() = statusFlavors.find { it.type == DeactivatedStatusFlavor }
    /**
     * The URL's last path segment, e.g. a URL ending /docs/terms.pdf gives terms.pdf; null if
     * attribute or URL is null.
     */
    val disclaimerFileName: String?
        get() = attribute?.disclaimerUrl?.let { Uri.parse(it).lastPathSegment }
    val modelNumbersInOneString: String
        get() = modelNumberList.joinToString(", ")
    val unsupportedStatus: StatusFlavorEntity?
        get() = statusFlavors.find { it.type == UnsupportedStatusFlavor }
    val isDeactivated
        get() = statusFlavors.any { it.type == DeactivatedStatusFlavor }
    /**
     * True if any of four sources says so; an empty addedToMyStuffDate counts as absent.
     */
    val isInMyStuff: Boolean
        get() = isHasReceipt || isHasRegisteredProduct ||
                isAlreadyOnBackend == true || !addedToMyStuffDate.isNullOrEmpty()
    val isUnlisted
        get() = statusFlavors.any { it.type == UnlistedStatusFlavor }
    val isUnsupported
        get() = statusFlavors.any { it.type == UnsupportedStatusFlavor }

    /**
     * True if either id is blank; only the version id may also be null.
     */
    fun shouldUpdateIntegrationIds(): Boolean =
        productVersionIntegrationId.isNullOrBlank() || modelIntegrationId.isBlank()
}
