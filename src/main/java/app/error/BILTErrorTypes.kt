/*
 * Maps an HTTP status to an error kind: -1 means no response, 401 unauthorized, 500 to 599 server
 * error; 404, for example, gives GENERAL.
 */
package app.error

object BILTErrorTypes {
  fun getErrorType(statusCode: Int): BILTNetworkErrorType = when (statusCode) {
    -1 -> BILTNetworkErrorType.NO_CONNECTION
    401 -> BILTNetworkErrorType.UNAUTHORIZED
    in 500..599 -> BILTNetworkErrorType.SERVER_ERROR
    else -> BILTNetworkErrorType.GENERAL
  }
}

fun getErrorType(statusCode: Int): BILTNetworkErrorType = BILTErrorTypes.getErrorType(statusCode)
