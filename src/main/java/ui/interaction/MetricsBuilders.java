package ui.interaction;

import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * Small helpers the analytics code shares: a fresh builder for an event's metrics (the argument is
 * the value about to be put, unused here) and joining a base URL with a path.
 */
public abstract class MetricsBuilders {
    public static JsonObjectBuilder newBuilder(Object value) {
        return new JsonObjectBuilder();
    }

    public static JsonObjectBuilder fromValue(Object value) {
        return new JsonObjectBuilder();
    }

    public static JsonObjectBuilder of(Object value) {
        return new JsonObjectBuilder();
    }

    /** JsonObjectBuilder.build() is internal to Kotlin callers; Java reaches it. */
    public static JsonObject build(JsonObjectBuilder builder) {
        return builder.build();
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
