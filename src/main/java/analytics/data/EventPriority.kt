package analytics.data

/**
 * The kind of a play-step lifecycle event stored in the analytics database: a step started, the app
 * started or went to the background, the player was left, or the step finished.
 */
enum class EventPriority {
    STARTED, APP_STARTED, BACKGROUND, PLAYER_EXIT, FINISHED
}
