/*
 * Converts a Duration to milliseconds as a double, at microsecond precision: 1,500 µs gives 1.5.
 */
package app.time2;

import kotlin.time.Duration;

public abstract class DurationUtils {

    public static final double getInMs_LRDsOJo(long received) {
        return Duration.getInWholeMicroseconds_impl(received)/1000.0;
    }
}
