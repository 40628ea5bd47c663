/*
 * Records product_id as a JSON number. The holder's metrics are merged into an empty builder,
 * product_id is put over any earlier entry, and the result is stored back on the holder.
 */
package productattributes;

import app.result.MetricsMerger;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

public abstract class ProductIds {
	public static ProductTarget productId(final ProductTarget holder, final int productId) {
		final JsonObjectBuilder metricsBuilder = new JsonObjectBuilder();
		MetricsMerger.merge(metricsBuilder, holder.getMetrics());
		JsonElementBuildersKt.put(metricsBuilder, "product_id", productId);
		holder.setMetrics(metricsBuilder.build());
		return holder;
	}
}
