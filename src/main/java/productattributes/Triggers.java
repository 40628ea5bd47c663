/*
 * Stores trigger for holders that are a ModelUpdatedEvent. The builder is seeded from the trigger
 * string first, then the cast runs before the merge. Any other TriggerTarget therefore throws
 * ClassCastException with its metrics unchanged, while a matching event gets trigger put last and
 * is returned.
 */
package productattributes;

import app.analytics.events.ModelUpdatedEvent;
import app.result.MetricsMerger;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;
import ui.interaction.MetricsBuilders;

public abstract class Triggers {
	public static TriggerTarget trigger(final TriggerTarget holder, final String trigger) {
		final JsonObjectBuilder metricsBuilder = MetricsBuilders.fromValue(trigger);
		final ModelUpdatedEvent event = (ModelUpdatedEvent) holder;
		MetricsMerger.merge(metricsBuilder, event.getMetrics());
		JsonElementBuildersKt.put(metricsBuilder, "trigger", trigger);
		event.setMetrics(metricsBuilder.build());
		return event;
	}
}
