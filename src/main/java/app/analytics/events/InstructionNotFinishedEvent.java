/*
 * An INSTRUCTION_NOT_FINISHED analytics event whose metrics start as an empty JSON object;
 * setMetrics swaps in a whole new object and getMetrics returns the one last set.
 */
package app.analytics.events;

import app.entity.EventType;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class InstructionNotFinishedEvent extends InstructionFinishedEventBuilder {
    public static final InstructionNotFinishedEventFactory companion = new InstructionNotFinishedEventFactory();
    public JsonObject metrics = new JsonObjectBuilder().build();

    public InstructionNotFinishedEvent() {
        super(EventType.INSTRUCTION_NOT_FINISHED);
    }

    @Override
    public JsonObject getMetrics() {
        return this.metrics;
    }

    @Override
    public void setMetrics(JsonObject metrics) {
        this.metrics = metrics;
    }
}
