/*
 * Records step_number as a JSON number. The holder's metrics are merged into an empty builder,
 * step_number is put, and the built object is stored through setMetrics before the holder is
 * returned.
 */
package productattributes;

import app.result.MetricsMerger;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

public abstract class StepNumbers {
	public static StepNumberTarget stepNumber(final StepNumberTarget holder, final int stepNumber) {
		final JsonObjectBuilder metricsBuilder = new JsonObjectBuilder();
		MetricsMerger.merge(metricsBuilder, holder.getMetrics());
		JsonElementBuildersKt.put(metricsBuilder, "step_number", stepNumber);
		holder.setMetrics(metricsBuilder.build());
		return holder;
	}
}
