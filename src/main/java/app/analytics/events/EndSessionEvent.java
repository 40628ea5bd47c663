/*
 * An END_SESSION analytics event whose metrics are one empty JSON object, built when the event is
 * created and never replaced.
 */
package app.analytics.events;

import app.entity.EventType;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class EndSessionEvent extends EventBuilder {
    public static final EndSessionEventFactory companion = new EndSessionEventFactory();
    public final JsonObject metrics = new JsonObjectBuilder().build();

    public EndSessionEvent() {
        super(EventType.END_SESSION);
    }

    @Override
    public JsonObject getMetrics() {
        return this.metrics;
    }
}
