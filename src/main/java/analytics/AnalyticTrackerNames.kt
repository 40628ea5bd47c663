package analytics

/**
 * Other names callers use for the screen/event tracker.
 */
typealias AnalyticTracker = analytics5.AnalyticTracker
typealias AnalyticsTracker = analytics5.AnalyticTracker
