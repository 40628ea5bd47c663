package app.analytics.error

/** Why an analytics step failed: the send to the server, or a play-step event with no session. */
enum class AnalyticsErrorType { ANALYTICS_SEND_FAILED, PLAY_STEP_LIFECYCLE_EVENT_ABSENT }

/** The name [AnalyticsComponentError] gives it. */
typealias ErrorType = AnalyticsErrorType
