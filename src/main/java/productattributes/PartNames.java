/*
 * Stores part_name for holders that are a SelectPartEvent. The builder is seeded from the name
 * before the cast, but the holder's metrics are read and replaced only after it. A holder of
 * another type therefore throws ClassCastException and keeps its metrics untouched.
 */
package productattributes;

import app.analytics.events.SelectPartEvent;
import app.result.MetricsMerger;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;
import ui.interaction.MetricsBuilders;

public abstract class PartNames {
	public static PartNameTarget partName(final PartNameTarget holder, final String partName) {
		final JsonObjectBuilder metricsBuilder = MetricsBuilders.fromValue(partName);
		final SelectPartEvent event = (SelectPartEvent) holder;
		MetricsMerger.merge(metricsBuilder, event.getMetrics());
		JsonElementBuildersKt.put(metricsBuilder, "part_name", partName);
		event.setMetrics(metricsBuilder.build());
		return event;
	}
}
