/*
 * Holds an API error response (trace id, timestamp, error type and a list of BILTError entries)
 * serialized through ApiErrorRootSerializer; the bitmask constructor turns a null errorType into
 * GENERAL and null errors into an empty list, and toError builds a root from a status code.
 */
package app.error

import api.dto.seenOr
import api.dto.writeElements
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

@Serializable(with = ApiErrorRootSerializer::class)
data class BILTErrorRoot(
  val traceId: String? = null,
  val timestamp: String? = null,
  val errorType: BILTNetworkErrorType = BILTNetworkErrorType.GENERAL,
  val errors: List<BILTError> = emptyList()
) {
  /** The constructor [ApiErrorRootSerializer] calls: bit n of [seen] tells that element n was read. */
  constructor(
    seen: Int, traceId: String?, timestamp: String?, errorType: BILTNetworkErrorType?, errors: List<BILTError>?, marker: Any?,
  ) : this(
    seenOr(seen, 0, traceId, null), seenOr(seen, 1, timestamp, null),
    seenOr(seen, 2, errorType, null) ?: BILTNetworkErrorType.GENERAL, seenOr(seen, 3, errors, null) ?: emptyList(),
  )

  companion object {
    /** errorType's and errors' serializers at indices 2 and 3, as [ApiErrorRootSerializer] reads them. */
    @JvmField
    val childSerializers: Array<KSerializer<*>?> =
      arrayOf(null, null, BILTNetworkErrorType.serializer(), ListSerializer(ApiErrorSerializer.INSTANCE))

    // Values and defaults are paired by index with the child serializers, so these lists must keep
    // descriptor order: traceId, timestamp, errorType, errors.
    @JvmStatic
    fun `write$Self$common_release`(self: BILTErrorRoot, output: CompositeEncoder, desc: SerialDescriptor) = writeElements(
      output, desc, ApiErrorRootSerializer.INSTANCE.childSerializers(),
      listOf(self.traceId, self.timestamp, self.errorType, self.errors),
      listOf(null, null, BILTNetworkErrorType.GENERAL, emptyList<BILTError>()),
    )

    // Example: toError("Not found", 404) takes its errorType from BILTErrorTypes.getErrorType(404)
    // and holds one BILTError with errorCode "404", with both messages "Not found"; traceId and
    // timestamp stay null.
    fun toError(error: String, statusCode: Int): BILTErrorRoot = BILTErrorRoot(
      errorType = BILTErrorTypes.getErrorType(statusCode),
      errors = listOf(
        BILTError(
          errorCode = statusCode.toString(),
          localizedMessage = error,
          debugMessage = error,
        )
      ),
    )
  }
}
