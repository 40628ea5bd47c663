/*
 * Stores region_name in a holder's metrics. The builder is seeded from the name, the current
 * metrics are merged in, and region_name is put last so it overrides any builder entry with that
 * key. The result is stored and the holder returned.
 */
package productattributes;

import app.result.MetricsMerger;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;
import ui.interaction.MetricsBuilders;

public abstract class RegionNames {
	public static RegionTarget regionName(final RegionTarget holder, final String regionName) {
		final JsonObjectBuilder metricsBuilder = MetricsBuilders.fromValue(regionName);
		MetricsMerger.merge(metricsBuilder, holder.getMetrics());
		JsonElementBuildersKt.put(metricsBuilder, "region_name", regionName);
		holder.setMetrics(metricsBuilder.build());
		return holder;
	}
}
