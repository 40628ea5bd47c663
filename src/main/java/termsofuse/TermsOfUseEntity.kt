/*
 * Holds one terms-of-use consent. isAccepted is its only mutable field, and accept can only set it
 * to true.
 */
package termsofuse

data class TermsOfUseEntity(
    val tokenId: String,
    var isAccepted: Boolean,
    val consentDate: String?,
    val expiryDate: String?,
    val termsOfUseExternalFileId: String?,
    val termsOfUseDisplayName: String?,
    val fileDir: String = "",
) {
    fun accept() {
        isAccepted = true
    }
}
