/*
 * Sets city in a holder's metrics. A builder is seeded from the city value, the existing metrics
 * are merged in, and then city is put, replacing any earlier builder entry. The built object
 * replaces the holder's metrics.
 */
package productattributes;

import app.result.MetricsMerger;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;
import ui.interaction.MetricsBuilders;

public abstract class Cities {
	public static CityTarget city(final CityTarget holder, final String city) {
		final JsonObjectBuilder metricsBuilder = MetricsBuilders.fromValue(city);
		MetricsMerger.merge(metricsBuilder, holder.getMetrics());
		JsonElementBuildersKt.put(metricsBuilder, "city", city);
		holder.setMetrics(metricsBuilder.build());
		return holder;
	}
}
