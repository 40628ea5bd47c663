package app.error

import kotlinx.serialization.Serializable

@Serializable
data class BILTErrorRoot(
  val traceId: String? = null,
  val timestamp: String? = null,
  val errorType: BILTNetworkErrorType = BILTNetworkErrorType.GENERAL,
  val errors: List<BILTError> = emptyList()
) {
  companion object {
    /**
     * Wraps one error: status 404 becomes errorCode "404", and the message fills both localized
     * and debug text.
     */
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
