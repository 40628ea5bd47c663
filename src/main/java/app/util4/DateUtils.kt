package app.util4

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.TimeZone

val DEFAULT_TIME_MILLIS_FORMATTER: DateTimeFormatter =
    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

@SuppressLint("NewApi")
fun dateStringToTimeMillis(dateString: String): Long {
    var result: Long = 0
    // result stays 0 unless the parse completes. The input is read as UTC; the value is in
    // milliseconds.
    catching({
        result = with(
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        ) {
            timeZone = TimeZone.getTimeZone("UTC")
            parse(dateString).time
        }
    })
    return result
}

@SuppressLint("NewApi")
fun timeMillisToStringDate(timeMillis: Long) : String {
    var result = ""
    catching({
        with(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")) {
            // Formats in UTC, and the pattern has no zone marker.
            timeZone = TimeZone.getTimeZone("UTC")
            result = format(Date(timeMillis))
        }
    })
    return result
}
