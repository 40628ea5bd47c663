/*
 * Records procedure_id as a JSON number. The holder's current metrics are merged into an empty
 * builder, the id is put, and the built object is stored through setMetrics before the holder is
 * returned.
 */
package productattributes;

import app.result.MetricsMerger;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

public abstract class ProcedureIds {
	public static ProcedureTarget procedureId(final ProcedureTarget holder, final int procedureId) {
		final JsonObjectBuilder metricsBuilder = new JsonObjectBuilder();
		MetricsMerger.merge(metricsBuilder, holder.getMetrics());
		JsonElementBuildersKt.put(metricsBuilder, "procedure_id", procedureId);
		holder.setMetrics(metricsBuilder.build());
		return holder;
	}
}
