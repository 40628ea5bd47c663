/*
 * Records duration by merging the holder's metrics into a fresh builder and then putting the
 * number as its decimal string, so 90 is stored as the JSON string "90" rather than as a number.
 */
package productattributes;

import app.result.MetricsMerger;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

public abstract class Durations {
	public static DurationTarget duration(final DurationTarget holder, final int duration) {
		final JsonObjectBuilder metricsBuilder = new JsonObjectBuilder();
		MetricsMerger.merge(metricsBuilder, holder.getMetrics());
		JsonElementBuildersKt.put(metricsBuilder, "duration", String.valueOf(duration));
		holder.setMetrics(metricsBuilder.build());
		return holder;
	}
}
