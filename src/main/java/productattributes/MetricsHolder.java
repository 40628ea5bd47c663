package productattributes;

import kotlinx.serialization.json.JsonObject;

/**
 * Every helper reads getMetrics, builds a new object, then replaces it through setMetrics.
 */
public interface MetricsHolder {
	public JsonObject getMetrics();

	/** Holders whose metrics are fixed keep the default, which ignores the new value. */
	default void setMetrics(JsonObject metrics) {
	}
}
