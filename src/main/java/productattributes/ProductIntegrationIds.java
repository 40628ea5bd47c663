/*
 * Stores product_integration_id in a holder's metrics. A builder is seeded from the id through
 * MetricsBuilders.fromValue, the holder's existing metrics are merged in, and then the key is put,
 * replacing any value the builder held. The built object becomes the holder's metrics, and the
 * same holder is returned.
 */
package productattributes;

import app.result.MetricsMerger;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;
import ui.interaction.MetricsBuilders;

public abstract class ProductIntegrationIds {
	public static ProductIntegrationTarget productIntegrationId(final ProductIntegrationTarget holder,
	                                                            final String productIntegrationId) {
		final JsonObjectBuilder metricsBuilder = MetricsBuilders.fromValue(productIntegrationId);
		MetricsMerger.merge(metricsBuilder, holder.getMetrics());
		JsonElementBuildersKt.put(metricsBuilder, "product_integration_id", productIntegrationId);
		holder.setMetrics(metricsBuilder.build());
		return holder;
	}
}
