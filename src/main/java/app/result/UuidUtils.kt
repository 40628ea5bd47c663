package app.result

import java.util.UUID

/** Random ids for analytics sessions and events. */
object UuidUtils {
    fun generateUUID(): String = UUID.randomUUID().toString()
}

/** The same generator under the name the play-step analytics give it. */
typealias IdGenerator = UuidUtils
