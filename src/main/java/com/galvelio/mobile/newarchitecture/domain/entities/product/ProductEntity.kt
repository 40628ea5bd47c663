/*
 * Holds one product's catalog, version, status and download data as a data class, plus two mutable
 * flags set after construction. Computed properties derive display text and status checks from the
 * fields on every access, so they reflect the current values. Status checks scan statusFlavors for
 * singleton flavor types.
 */
package com.galvelio.mobile.newarchitecture.domain.entities.product

import android.net.Uri
import com.galvelio.mobile.newarchitecture.domain.entities.socialsharing.SocialSharingEntity

data class ProductEntity(
    val language: LanguageEntity?,
    val status: String,
    val attribute: AttributeEntity?,
    val procedures: List<ProcedureEntity>,
    val manufacturer: ManufacturerEntity?,
    val parentManufacturer: ManufacturerEntity?,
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
    val socialSharing: SocialSharingEntity?,
    val searchKeywords: String?,
    val currentVersion: Int,
    val latestVersion: Int,
    val isAccessKeySecured: Boolean,
    val zipFilePath: String?,
    val isAlreadyOnBackend: Boolean?,
    val downloadDate: String,
    val updated: String?,
    val addedToMyStuffDate: String?
) {
    /**
     * Declared in the body, so this flag and isHasRegisteredProduct are left out of the generated
     * equals, hashCode, copy and toString.
     */
    var isHasReceipt: Boolean = false

    // Uri.parse throws on null, so only parse when a disclaimer URL is present
    val disclaimerFileName: String?
        get() = attribute?.disclaimerUrl?.let { Uri.parse(it).lastPathSegment }

    /**
     * For ["A1", "B2"] this gives "A1, B2"; an empty list gives an empty string.
     */
    val modelNumbersInOneString: String
        get() = modelNumberList.joinToString(", ")

    var isHasRegisteredProduct = false


    /**
     * Returns the first matching flavor, or null when none matches, so it is non-null exactly when
     * isDeactivated is true.
     */
    val deactivatedStatus: StatusFlavorEntity?
        get() = statusFlavors.firstOrNull {
            it.type == DeactivatedStatusFlavor.INSTANCE
        }

    val unsupportedStatus: StatusFlavorEntity?
        get() = statusFlavors.firstOrNull {
            it.type == UnsupportedStatusFlavor.INSTANCE
        }

    val isDeactivated: Boolean
        get() = statusFlavors.any { it.type == DeactivatedStatusFlavor.INSTANCE }

    val isUnsupported: Boolean
        get() = statusFlavors.any { it.type == UnsupportedStatusFlavor.INSTANCE }

    val isUnlisted: Boolean
        get() = statusFlavors.any { it.type == UnlistedStatusFlavor.INSTANCE }

    /**
     * The null check comes first so that isBlank is called on a smart-cast non-null value.
     * Whitespace-only IDs such as "  " also count as missing.
     */
    fun shouldUpdateIntegrationIds(): Boolean {
        return productVersionIntegrationId == null || productVersionIntegrationId.isBlank()
            || modelIntegrationId.isBlank()
    }
}
