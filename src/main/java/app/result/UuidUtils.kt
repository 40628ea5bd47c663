package app.result

import java.util.UUID

/** Random ids for analytics rows and sessions. */
object UuidUtils {
    fun generateUUID(): String = UUID.randomUUID().toString()
}

typealias IdGenerator = UuidUtils
