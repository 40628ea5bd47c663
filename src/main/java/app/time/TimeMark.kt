/*
 * Captures a wall-clock millisecond reading and a monotonic nanosecond reading, taken at
 * construction unless passed in. Two marks are equal only when both values match, and hashCode
 * combines them in the same order.
 */
package app.time

class TimeMark {
    val timestamp: Long
    val nanoTime: Long

    /**
     * The two defaults are read one after the other, so they are a moment apart.
     */
    constructor(timestamp: Long = System.currentTimeMillis(), nanoTime: Long = System.nanoTime()) {
        this.timestamp = timestamp
        this.nanoTime = nanoTime
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TimeMark) {
            return false
        }
        val otherTime = other

        if (timestamp != otherTime.timestamp) {
            return false
        }
        return nanoTime == otherTime.nanoTime
    }

    override fun hashCode(): Int {
        val result = timestamp.hashCode()
        return result * 31 + nanoTime.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder("Time(")
        sb.append("timestamp=").append(timestamp)
        sb.append(", nanoTime=").append(nanoTime)
        sb.append(")")
        return sb.toString()
    }
}
