/*
 * Carries one secured access key, read by Gson: a token ID with its hash, the traceableGeo flag,
 * and the terms-of-use file ID and display name.
 */
package com.galvelio.mobile.model.dto.net.securedaccesskey

import com.google.gson.annotations.SerializedName

data class SecuredAccessKey(
    @SerializedName("tokenId")
    val tokenId: String,
    @SerializedName("hash")
    val hash: String,
    @SerializedName("traceableGeo")
    val traceableGeo: Boolean,
    @SerializedName("termsOfUseExternalFileId")
    val termsOfUseExternalFileId: String,
    @SerializedName("termsOfUseDisplayName")
    val termsOfUseDisplayName: String
)
