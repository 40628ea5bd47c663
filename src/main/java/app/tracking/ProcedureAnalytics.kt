package app.tracking

import app.sharing.AnalyticsConsent

/**
 * The factory DependencyModule registers from ScreenDefinitions(3): built from the social-sharing
 * repository binding. Nothing in this build calls a member of it.
 */
class ProcedureAnalytics(private val analyticsConsent: AnalyticsConsent)
