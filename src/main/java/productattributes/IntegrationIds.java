/*
 * Stores integration_id in a holder's metrics. The builder is seeded from the id, the holder's
 * current metrics are merged in, and integration_id is put last, replacing any value the builder
 * held. The built object then becomes the holder's metrics.
 */
package productattributes;

import app.result.MetricsMerger;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;
import ui.interaction.MetricsBuilders;

public abstract class IntegrationIds {
	public static IntegrationTarget integrationId(final IntegrationTarget holder, final String integrationId) {
		final JsonObjectBuilder metricsBuilder = MetricsBuilders.fromValue(integrationId);
		MetricsMerger.merge(metricsBuilder, holder.getMetrics());
		JsonElementBuildersKt.put(metricsBuilder, "integration_id", integrationId);
		holder.setMetrics(metricsBuilder.build());
		return holder;
	}
}
