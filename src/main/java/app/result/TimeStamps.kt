package app.result

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/** Whether a timestamp counts seconds or milliseconds since the epoch. */
enum class TimeBase { SECONDS_BASED, MILLIS_BASED }

/** The instant as a timestamp in the given unit. */
fun getTimeStamp(instant: Instant, unit: TimeBase): Long =
    if (unit == TimeBase.MILLIS_BASED) instant.toEpochMilliseconds() else instant.epochSeconds

/** The current time as a timestamp in the given unit. */
fun getTimeStamp(unit: TimeBase): Long = getTimeStamp(Clock.System.now(), unit)
