package app.analytics

/**
 * Where the user is with the product when an accessory event happens; sent as `pat_phase`.
 */
enum class PatTrackingResult {
    PRE_BUILD, IN_BUILD, POST_BUILD, AFTER_USE;

    val phaseName: String get() = name.lowercase()
}
