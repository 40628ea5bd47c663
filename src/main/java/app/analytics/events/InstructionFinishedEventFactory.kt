/*
 * Creates a new InstructionFinishedEventBuilder, lets the caller's block fill it, then returns the
 * built event.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent

class InstructionFinishedEventFactory {
    fun instructionFinishedEvent(block: (EventBuilder) -> Unit): AnalyticsEvent {
        val builder: EventBuilder = InstructionFinishedEventBuilder()
        block.invoke(builder)
        return builder.build()
    }
}
