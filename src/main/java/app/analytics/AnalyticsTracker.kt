/*
 * Contract for suspending analytics tracking of a phase, optionally with accessory or step
 * details.
 */
package app.analytics

import app.accessory.Accessory

interface AnalyticsTracker {
	suspend fun track(
		phase: PatPhase,
		result: PatTrackingResult,
		productIntegrationId: String,
		screenName: String,
		accessory: Accessory? = null,
		step: StepAnalyticParams? = null
	)
}
