/*
 * Records assembly_version as a JSON number. The holder's current metrics are merged into an empty
 * builder, the version is put, and the result is stored through setMetrics before the holder is
 * returned for chaining.
 */
package productattributes;

import app.result.MetricsMerger;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

public abstract class AssemblyVersions {
	public static AssemblyVersionTarget assemblyVersion(final AssemblyVersionTarget holder, final int assemblyVersion) {
		final JsonObjectBuilder metricsBuilder = new JsonObjectBuilder();
		MetricsMerger.merge(metricsBuilder, holder.getMetrics());
		JsonElementBuildersKt.put(metricsBuilder, "assembly_version", assemblyVersion);
		holder.setMetrics(metricsBuilder.build());
		return holder;
	}
}
