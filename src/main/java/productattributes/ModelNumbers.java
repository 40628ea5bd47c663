/*
 * Stores model_number in a holder's metrics. The builder is seeded from the number string, the
 * current metrics are merged in, and model_number is put last. The built object then replaces the
 * holder's metrics, and the holder is returned for chaining.
 */
package productattributes;

import app.result.MetricsMerger;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;
import ui.interaction.MetricsBuilders;

public abstract class ModelNumbers {
	public static ModelNumberTarget modelNumber(final ModelNumberTarget holder, final String modelNumber) {
		final JsonObjectBuilder metricsBuilder = MetricsBuilders.fromValue(modelNumber);
		MetricsMerger.merge(metricsBuilder, holder.getMetrics());
		JsonElementBuildersKt.put(metricsBuilder, "model_number", modelNumber);
		holder.setMetrics(metricsBuilder.build());
		return holder;
	}
}
