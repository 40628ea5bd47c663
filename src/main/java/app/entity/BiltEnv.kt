package app.entity

/**
 * The server environment the app talks to; url is the base of every API path (KEY_URL_HOST).
 */
data class BiltEnv(val url: String)
