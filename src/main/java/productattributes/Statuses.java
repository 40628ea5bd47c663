/*
 * Stores status for holders that are a DownloadBiltFileEvent. A builder seeded from the status
 * value receives the event's merged metrics, and then status is put over any earlier entry. The
 * built object becomes the event's metrics, and the event is returned as the StatusTarget.
 */
package productattributes;

import app.analytics.events.DownloadBiltFileEvent;
import app.result.MetricsMerger;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;
import ui.interaction.MetricsBuilders;

public abstract class Statuses {
	public static StatusTarget status(final StatusTarget holder, final String status) {
		final JsonObjectBuilder metricsBuilder = MetricsBuilders.fromValue(status);
		// Only DownloadBiltFileEvent holders work. Any other StatusTarget throws ClassCastException
		// here, before its metrics change.
		final DownloadBiltFileEvent event = (DownloadBiltFileEvent) holder;
		MetricsMerger.merge(metricsBuilder, event.getMetrics());
		JsonElementBuildersKt.put(metricsBuilder, "status", status);
		event.setMetrics(metricsBuilder.build());
		return event;
	}
}
