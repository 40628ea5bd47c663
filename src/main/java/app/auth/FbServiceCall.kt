package app.auth

/** What a Facebook login result is used for: signing in or signing up (FacebookHelper.fbServiceCall). */
enum class FbServiceCall {
    LOG_IN,
    SIGN_UP,
}
