/*
 * Fills in default values for the optional throwable, force and extras arguments of a log call and
 * forwards it to AppLogger.log, with one entry point for a single tag and one for a list of tags.
 * Both read the same mask bits and refuse any non-null marker.
 */
package app.logging4

import logger.AppLogger

abstract class LoggerDefaults {
    companion object {
        // Set bits of the mask select the optional arguments that take their default value.
        @JvmStatic
        fun `log$default`(
            logger: Logger,
            level: LogLevel,
            tag: LogTag,
            message: () -> String,
            throwable: Throwable?,
            force: Boolean,
            extras: Map<String, Any?>?,
            mask: Int,
            marker: Any?
        ) {
            if (marker == null) {
                // Bit 0x8 drops the throwable, 0x10 forces false and 0x20 drops extras. For
                // example, mask 0x28 logs with no throwable and no extras but keeps the caller's
                // force flag. The logger must be an AppLogger at runtime, or the cast below throws
                // ClassCastException.
                val throwableArg = if ((mask and 0x8) != 0) null else throwable
                val forceArg = if ((mask and 0x10) != 0) false else force
                val extrasArg = if ((mask and 0x20) != 0) null else extras
                (logger as AppLogger).log(level, tag, message, throwableArg, forceArg, extrasArg)
                return
            }
            throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: log")
        }

        /**
         * This is the same mask handling as the single-tag version, but it forwards a list of
         * tags.
         */
        @JvmStatic
        fun `log$default`(
            logger: Logger,
            level: LogLevel,
            tags: List<LogTag>,
            message: () -> String,
            throwable: Throwable?,
            force: Boolean,
            extras: Map<String, Any?>?,
            mask: Int,
            marker: Any?
        ) {
            if (marker == null) {
                val throwableArg = if ((mask and 0x8) != 0) null else throwable
                val forceArg = if ((mask and 0x10) != 0) false else force
                val extrasArg = if ((mask and 0x20) != 0) null else extras
                (logger as AppLogger).log(level, tags, message, throwableArg, forceArg, extrasArg)
                return
            }
            throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: log")
        }
    }
}
