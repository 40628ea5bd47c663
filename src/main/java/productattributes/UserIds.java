/*
 * Records user_id as a JSON number taken from a long, so values beyond the int range, such as
 * 5000000000, are kept whole.
 */
package productattributes;

import app.result.MetricsMerger;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

public abstract class UserIds {
	public static UserTarget userId(final UserTarget holder, final long userId) {
		final JsonObjectBuilder metricsBuilder = new JsonObjectBuilder();
		MetricsMerger.merge(metricsBuilder, holder.getMetrics());
		JsonElementBuildersKt.put(metricsBuilder, "user_id", userId);
		holder.setMetrics(metricsBuilder.build());
		return holder;
	}
}
