/*
 * Adds assembly_process_id to a holder's metrics. A builder is seeded from
 * MetricsBuilders.fromValue with the id, the holder's current metrics are merged in, and then the
 * id is put, replacing any value the builder already held under that key. The built object is
 * stored back and the same holder returned.
 */
package productattributes;

import app.result.MetricsMerger;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;
import ui.interaction.MetricsBuilders;

public abstract class AssemblyProcessIds {
	public static AssemblyProcessTarget assemblyProcessId(final AssemblyProcessTarget holder,
	                                                      final String assemblyProcessId) {
		final JsonObjectBuilder metricsBuilder = MetricsBuilders.fromValue(assemblyProcessId);
		MetricsMerger.merge(metricsBuilder, holder.getMetrics());
		JsonElementBuildersKt.put(metricsBuilder, "assembly_process_id", assemblyProcessId);
		holder.setMetrics(metricsBuilder.build());
		return holder;
	}
}
