/*
 * Records old_assembly_version as a JSON number, but only for holders that are a
 * ModelUpdatedEvent. The cast happens before the merge, so any other OldAssemblyVersionTarget
 * throws ClassCastException with its metrics unchanged. Otherwise the event's metrics are merged,
 * the version put, and the event returned.
 */
package productattributes;

import app.analytics.events.ModelUpdatedEvent;
import app.result.MetricsMerger;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

public abstract class OldAssemblyVersions {
	public static OldAssemblyVersionTarget oldAssemblyVersion(final OldAssemblyVersionTarget holder,
	                                                          final int oldAssemblyVersion) {
		final JsonObjectBuilder metricsBuilder = new JsonObjectBuilder();
		final ModelUpdatedEvent event = (ModelUpdatedEvent) holder;
		MetricsMerger.merge(metricsBuilder, event.getMetrics());
		JsonElementBuildersKt.put(metricsBuilder, "old_assembly_version", oldAssemblyVersion);
		event.setMetrics(metricsBuilder.build());
		return event;
	}
}
