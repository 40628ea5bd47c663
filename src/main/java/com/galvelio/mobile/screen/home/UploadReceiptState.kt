/*
 * Immutable pair of upload and logout flags, both false by default.
 */
package com.galvelio.mobile.screen.home

data class UploadReceiptState(
    val isUploaded: Boolean = false,
    val isLogout: Boolean = false
)
