package auth

/** What the device's fingerprint sensor allows now; sign-in offers fingerprint login only at READY. */
enum class FingerprintSensorState {
    NOT_SUPPORTED,
    NOT_BLOCKED,
    NO_FINGERPRINTS,
    READY
}
