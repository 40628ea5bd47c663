package app.error

import kotlinx.serialization.Serializable

/**
 * What kind of failure a [BILTErrorRoot] reports; [BILTErrorTypes.getErrorType] derives it from
 * the HTTP status, -1 standing for a request that got no response.
 */
@Serializable
enum class BILTNetworkErrorType {
  GENERAL,
  NO_CONNECTION,
  UNAUTHORIZED,
  SERVER_ERROR,
}
