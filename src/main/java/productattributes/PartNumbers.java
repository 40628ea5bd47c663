/*
 * Stores part_number for holders that are a SelectPartEvent. The cast follows the builder seeding
 * but precedes the merge, so any other PartNumberTarget throws ClassCastException before its
 * metrics are read or replaced. On success the event itself is returned.
 */
package productattributes;

import app.analytics.events.SelectPartEvent;
import app.result.MetricsMerger;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;
import ui.interaction.MetricsBuilders;

public abstract class PartNumbers {
	public static PartNumberTarget partNumber(final PartNumberTarget holder, final String partNumber) {
		final JsonObjectBuilder metricsBuilder = MetricsBuilders.fromValue(partNumber);
		final SelectPartEvent event = (SelectPartEvent) holder;
		MetricsMerger.merge(metricsBuilder, event.getMetrics());
		JsonElementBuildersKt.put(metricsBuilder, "part_number", partNumber);
		event.setMetrics(metricsBuilder.build());
		return event;
	}
}
