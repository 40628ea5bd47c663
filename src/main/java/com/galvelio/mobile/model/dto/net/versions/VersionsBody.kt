/*
 * Gson maps ProductVersionInfo entries from "myStuff" and token strings from "tokens".
 */
package com.galvelio.mobile.model.dto.net.versions

import com.google.gson.annotations.SerializedName

data class VersionsBody(
  @SerializedName("myStuff") val productVersionInfo: List<ProductVersionInfo>,
  @SerializedName("tokens") val tokenShaList: List<String>
)
