/*
 * Serializable terms-of-use status: acceptance is false by default, and the four nullable strings
 * default to empty.
 */
package app.termsofuse

import kotlinx.serialization.Serializable

@Serializable
data class TermsOfUseDTO(
    val isAccepted: Boolean = false,
    val consentDate: String? = "",
    val expiryDate: String? = "",
    val termsOfUseExternalFileId: String? = "",
    val termsOfUseDisplayName: String? = ""
) {

    companion object
}
