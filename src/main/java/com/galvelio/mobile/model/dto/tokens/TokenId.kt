/*
 * Wraps a single token id string in its own data class.
 */
package com.galvelio.mobile.model.dto.tokens

data class TokenId(
  val tokenId: String
)
