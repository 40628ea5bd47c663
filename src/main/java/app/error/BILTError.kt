package app.error

import api.dto.seenOr
import api.dto.writeElements
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

@Serializable(with = ApiErrorSerializer::class)
data class BILTError(
  val errorCode: String? = null,
  val localizedMessage: String? = null,
  val debugMessage: String? = null,
) {
  /** The constructor [ApiErrorSerializer] calls: bit n of [seen] tells that element n was read. */
  constructor(seen: Int, errorCode: String?, localizedMessage: String?, debugMessage: String?, marker: Any?) : this(
    seenOr(seen, 0, errorCode, null), seenOr(seen, 1, localizedMessage, null), seenOr(seen, 2, debugMessage, null),
  )

  /**
   * The companion lets other files declare BILTError.Companion extension functions.
   */
  companion object {
    @JvmStatic
    fun `write$Self$common_release`(self: BILTError, output: CompositeEncoder, desc: SerialDescriptor) = writeElements(
      output, desc, ApiErrorSerializer.INSTANCE.childSerializers(),
      listOf(self.errorCode, self.localizedMessage, self.debugMessage), listOf(null, null, null),
    )
  }
}
