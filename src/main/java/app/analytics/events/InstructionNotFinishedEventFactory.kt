/*
 * Runs the caller's block on a fresh InstructionNotFinishedEvent builder, then builds and returns
 * the resulting analytics event.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent

class InstructionNotFinishedEventFactory {
    fun instructionNotFinishedEvent(block: (EventBuilder) -> Unit): AnalyticsEvent {
        val builder: EventBuilder = InstructionNotFinishedEvent()
        block.invoke(builder)

        return builder.build()
    }
}
