/*
 * Sets country in a holder's metrics. A builder is seeded from the value, the existing metrics are
 * merged in, and then country is put over any earlier entry. The result is stored and the same
 * holder returned.
 */
package productattributes;

import app.result.MetricsMerger;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;
import ui.interaction.MetricsBuilders;

public abstract class Countries {
	public static CountryTarget country(final CountryTarget holder, final String country) {
		final JsonObjectBuilder metricsBuilder = MetricsBuilders.fromValue(country);
		MetricsMerger.merge(metricsBuilder, holder.getMetrics());
		JsonElementBuildersKt.put(metricsBuilder, "country", country);
		holder.setMetrics(metricsBuilder.build());
		return holder;
	}
}
