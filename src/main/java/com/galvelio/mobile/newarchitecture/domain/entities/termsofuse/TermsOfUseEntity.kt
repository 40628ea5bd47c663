/*
 * Holds a user's terms-of-use record; within an instance the acceptance flag can change only
 * through accept().
 */
package com.galvelio.mobile.newarchitecture.domain.entities.termsofuse

data class TermsOfUseEntity(
    val tokenId: String,
    private var isAccepted: Boolean,
    val consentDate: String?,
    val expiryDate: String?,
    val termsOfUseExternalFileId: String?,
    val termsOfUseDisplayName: String?,
    val fileDir: String = ""
) {
    fun isAccepted(): Boolean = isAccepted

    /**
     * Sets the flag to true; nothing here resets it.
     */
    fun accept(){
        isAccepted = true
    }
}
