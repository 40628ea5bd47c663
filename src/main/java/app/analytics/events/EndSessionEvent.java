package app.analytics.events;

import app.entity.EntityType;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * Metrics are final and always empty, and setMetrics is not overridden here, so this event carries
 * no metrics of its own.
 */
public final class EndSessionEvent extends EventBuilder {
    public static final EndSessionEventFactory companion = new EndSessionEventFactory(null);
    public final JsonObject metrics = new JsonObjectBuilder().build();

    public EndSessionEvent() {
        super(EntityType.END_SESSION, null, null, 6, null);
    }

    @Override
    public JsonObject getMetrics() {
        return this.metrics;
    }
}
