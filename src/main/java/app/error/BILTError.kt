package app.error

import kotlinx.serialization.Serializable

@Serializable
data class BILTError(
  val errorCode: String? = null,
  val localizedMessage: String? = null,
  val debugMessage: String? = null,
) {
  /**
   * The empty companion lets other files declare BILTError.Companion extension functions.
   */
  companion object {}
}
