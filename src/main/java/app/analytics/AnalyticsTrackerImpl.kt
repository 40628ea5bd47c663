/*
 * Builds an analytics bundle from the cached product's params and adds the result's phase name and
 * the screen name. Depending on the phase's flags, it may also add accessory fields, step fields
 * or both. It then passes the bundle to FirebaseAnalyticsTrackerImpl.logEvent under the phase's
 * lowercase name.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import app.accessory.Accessory
import app.mapper.ProductCacheApi
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl

class AnalyticsTrackerImpl(
	private val productSource: ProductCacheApi,
) : AnalyticsTracker {
	/**
	 * A product missing from the cache, or a failed lookup, yields an empty bundle, so the event
	 * still carries pat_phase and screen_name.
	 */
	private suspend fun buildProductParams(productIntegrationId: String): Bundle {
		return productSource
				.getLocalProductByProductIntegrationIdSuspend(productIntegrationId)
				.getOrNull()
				?.let { AnalyticsParams.paramsForAnalytic(it) }
				?: bundleOf()
	}

	override suspend fun track(
		phase: PatPhase,
		result: PatTrackingResult,
		productIntegrationId: String,
		screenName: String,
		accessory: Accessory?,
		step: StepAnalyticParams?,
	) {
		var param = buildProductParams(productIntegrationId).apply {
			putString("pat_phase", result.phaseName)
			putString("screen_name", screenName)
		}
		// A phase needing an accessory or step that is not given keeps the product params,
		// pat_phase and screen_name already built.
		if (!phase.isOnlyProductSpecific) {
			// Branches are tried in order, so a phase flagged for both accessories and steps, when
			// an accessory is given, takes only the accessory branch.
			param = if (phase.isAccessoriesSpecific && accessory != null) {
				AnalyticsParams.putAccessoriesParams(param, accessory)
			} else if (phase.isStepSpecific && step != null) {
				AnalyticsParams.putStepParams(param, step)
			} else if (phase.isAccessoriesAndStepSpecific && accessory != null && step != null) {
				AnalyticsParams.putStepParams(AnalyticsParams.putAccessoriesParams(param, accessory), step)
			} else {
				param
			}
		}
		FirebaseAnalyticsTrackerImpl.logEvent(phase.lowercaseName, param) { _, _ -> }
	}

	companion object
}
