/*
 * Wraps the "securedAccessKeys" JSON array as a list of SecuredAccessKey entries.
 */
package com.galvelio.mobile.model.dto.net.securedaccesskey

import com.google.gson.annotations.SerializedName

data class SecuredAccessKeyDTO(
    @SerializedName("securedAccessKeys")
    val securedAccessKeys: List<SecuredAccessKey>
)
