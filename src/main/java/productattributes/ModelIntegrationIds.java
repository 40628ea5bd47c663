/*
 * Stores model_integration_id in a holder's metrics. A builder is seeded from the id, the holder's
 * existing metrics are merged in, and then the key is put, overriding any value the builder
 * already held. The built object is saved through setMetrics and the holder returned.
 */
package productattributes;

import app.result.MetricsMerger;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;
import ui.interaction.MetricsBuilders;

public abstract class ModelIntegrationIds {
	public static ModelIntegrationTarget modelIntegrationId(final ModelIntegrationTarget holder,
	                                                        final String modelIntegrationId) {
		final JsonObjectBuilder metricsBuilder = MetricsBuilders.fromValue(modelIntegrationId);
		MetricsMerger.merge(metricsBuilder, holder.getMetrics());
		JsonElementBuildersKt.put(metricsBuilder, "model_integration_id", modelIntegrationId);
		holder.setMetrics(metricsBuilder.build());
		return holder;
	}
}
