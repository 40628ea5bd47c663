/*
 * Search response root; products has no default, so decoding fails when it is absent.
 */
package mobile.search

import app.response.ResponseRoot
import kotlinx.serialization.Serializable

@Serializable data class MobileProductSearchRoot(
  val count: Int = 0,
  val products: List<MobileProductFromSearch>
) : ResponseRoot {
  companion object
}
