package analytics.data

/**
 * Where a stored analytics event is on its way to the server: NOT_READY (still being filled),
 * READY (to send), SEND_ATTEMPTED (a send failed; sent again later) and SENT (to delete).
 */
enum class EventState {
    NOT_READY, READY, SEND_ATTEMPTED, SENT
}
