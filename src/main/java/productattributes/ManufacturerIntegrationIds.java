/*
 * Stores manufacturer_integration_id in a holder's metrics. The builder starts from
 * MetricsBuilders.fromValue, the holder's metrics are merged in, and then the id is put over any
 * earlier entry. A holder that keeps MetricsHolder's default setMetrics discards the built object,
 * yet it is still returned.
 */
package productattributes;

import app.result.MetricsMerger;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;
import ui.interaction.MetricsBuilders;

public abstract class ManufacturerIntegrationIds {
	public static ManufacturerIntegrationTarget manufacturerIntegrationId(final ManufacturerIntegrationTarget holder,
	                                                                      final String manufacturerIntegrationId) {
		final JsonObjectBuilder metricsBuilder = MetricsBuilders.fromValue(manufacturerIntegrationId);
		MetricsMerger.merge(metricsBuilder, holder.getMetrics());
		JsonElementBuildersKt.put(metricsBuilder, "manufacturer_integration_id", manufacturerIntegrationId);
		holder.setMetrics(metricsBuilder.build());
		return holder;
	}
}
