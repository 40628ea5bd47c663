/*
 * Token id; the geo flag defaults to false, and the nullable terms fields default to empty
 * strings.
 */
package com.galvelio.mobile.model.dto.tokens

data class TokenInfo(
  val tokenId: String,
  val traceableGeo: Boolean = false,
  val termsOfUseExternalFileId: String? = "",
  val termsOfUseDisplayName: String? = ""
)
