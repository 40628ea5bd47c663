package productattributes;

import kotlinx.serialization.json.JsonObject;

/**
 * Every helper reads getMetrics, builds a new object, then replaces it through setMetrics.
 */
public interface MetricsHolder {
	public JsonObject getMetrics();

	public void setMetrics(JsonObject metrics);
}
