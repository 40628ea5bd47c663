package app.model

/**
 * How an account signs in: with the app's own e-mail and password, or with Facebook. [mode] is
 * the auth_mode value the server sends and keeps.
 */
enum class AuthMode(val mode: String) {
    FACEBOOK_AUTH_MODE("facebook"),
    BILT_AUTH_MODE("bilt"),
}
