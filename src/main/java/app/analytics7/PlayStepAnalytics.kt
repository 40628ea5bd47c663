/*
 * Records play-step lifecycle events for a product's procedures and turns them into step
 * durations. Each stored event carries two timestamps: one passed in by the caller, used for
 * duration arithmetic, and one taken from the current wall clock in milliseconds, used for
 * ordering and matching. calculateStepDurationData pairs STARTED events with later finishing and
 * BACKGROUND events to get a total and running subtotals. calculateDurationInForeground reuses
 * that total and subtracts the background gaps. Every store access casts the injected query scope
 * to PlayStepLifecycleStore, so the Koin binding must provide that type.
 */
package app.analytics7

import analytics.data.EventPriority
import analytics.store.PlayStepLifecycleStore
import analytics.store.PlayStepQueryScope
import app.analytics.db.PlayStepLifecycleEvent
import app.analytics.error.AnalyticsComponentError
import app.analytics.error.AnalyticsErrorType
import app.result.IdGenerator
import app.result.TimeBase
import app.result.getTimeStamp
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.datetime.Clock
import app.logging.AnalyticsLogger
import result.Result

class PlayStepAnalytics : KoinComponent {
    private val eventStore: PlayStepQueryScope by inject()
    private val eventRepository: AssemblySessionRepository by inject()

    fun saveEvent(productId: String, procedureId: Int, stepNumber: Int, eventType: EventPriority, hasParent:Boolean, eventTimestamp: Long) {
        // The filter reads as (parentProductIntegrationId != null) == hasParent. It keeps only the
        // sessions whose embedded kind matches the event being saved.
        val events = eventRepository.getByProductAndProcedureId(productId, procedureId).filter {
            it.parentProductIntegrationId != null == hasParent
        }
        // If no session of that kind exists, only APP_STARTED is stored. An app-start marker is
        // therefore recorded even before any session, and every other event type is dropped
        // without notice.
        if (events.isEmpty() && (eventType != EventPriority.APP_STARTED)) {
            return
        }
        AnalyticsLogger.debugLog("Saving PlayStep event. Step #$stepNumber; Event Type: $eventType." +
                " ProductId: $productId; ProcedureId: $procedureId", "ANALYTICS_COMPONENT")
        (eventStore as PlayStepLifecycleStore).insert(
            PlayStepLifecycleEvent(
                id = IdGenerator.generateUUID(),
                productIntegrationId = productId,
                procedureId = procedureId.toLong(),
                stepNumber = stepNumber.toLong(),
                stepLifecycleEventType = eventType,
                isEmbedded = hasParent,
                eventTimestamp = eventTimestamp,
                eventTimestampMillis = getTimeStamp(Clock.System.now(), TimeBase.MILLIS_BASED),
                )
        )
    }
    /**
     * This overload stamps the event with the current time in seconds. Durations are computed from
     * eventTimestamp, so events saved through it yield seconds. Note that hasParent and eventType
     * come in a different order than in the overload it calls.
     */
    fun saveEvent(productId: String, procedureId: Int, stepNumber: Int, hasParent: Boolean, eventType: EventPriority) {
        val now = Clock.System.now()
        val timestamp = getTimeStamp(
            now,
            unit = TimeBase.SECONDS_BASED
        )
        saveEvent(productId, procedureId, stepNumber, eventType, hasParent, timestamp)
    }

    fun getPlayStepEventsByProductIntegrationId(productId: String): List<PlayStepLifecycleEvent> {
        return (eventStore as PlayStepLifecycleStore).getByProductId(productId)
    }

    fun getEventsByProductAndProcedureId(productId: String, procedureId: Int): List<PlayStepLifecycleEvent> {
        return (eventStore as PlayStepLifecycleStore).getByProductAndProcedureId(productId, procedureId)
    }

    /**
     * Sums up the play time of a step from its lifecycle events: each STARTED event that is not
     * directly followed by another STARTED event is matched with the next finishing event and,
     * from the second one on, with the preceding BACKGROUND event.
     */
    internal fun calculateStepDurationData(events: List<PlayStepLifecycleEvent>,
                                           stepNumber: Int, eventType: EventPriority? = null,
                                           screenOffEvents: List<PlayStepLifecycleEvent>): Result<StepDurationData, AnalyticsComponentError> {
        //Filter out irrelevant events:
        val stepEvents = events.filter { it.stepNumber == stepNumber.toLong() }

        // Holds the events of the requested type. With the default null, only events whose type is
        // null match, so eventSeconds stays empty unless such events exist. Entries are removed
        // once reported, so each one adds exactly one subtotal.
        var stepDurationEvents = stepEvents.filter { it.stepLifecycleEventType == eventType }
        val startedEvents = stepEvents.filter { it.stepLifecycleEventType == EventPriority.STARTED }

        // Without any STARTED event there is nothing to measure, so the step is reported as absent
        // rather than as zero.
        if (startedEvents.isEmpty()) {
            return Result.Error(
                AnalyticsComponentError(
                    errorType = AnalyticsErrorType.PLAY_STEP_LIFECYCLE_EVENT_ABSENT,
                    message = "There's no ${EventPriority.STARTED} event recorded for the step " +
                            "#${stepNumber}")
            )
        }

        val acceptablePlaySessions: List<PlayStepLifecycleEvent>

        // Sorting by millis makes "next event" below mean the next one recorded, whatever order
        // the input list had.
        val playSessions = stepEvents.sortedWith(EventTimestampMillisComparator())

        // STARTED events whose next event is STARTED as well
        val session2Start2Event = playSessions.mapIndexed { index, playStepLifecycleEvent ->
            val eventIsSessionStart = playStepLifecycleEvent.stepLifecycleEventType == EventPriority.STARTED
            val nextEvent = playSessions.getOrNull(index + 1)
            val nextEventIsSessionStart = nextEvent?.stepLifecycleEventType == EventPriority.STARTED
            val mightAcceptablePlaySessionStart = eventIsSessionStart && nextEventIsSessionStart
            mightAcceptablePlaySessionStart
        }
        acceptablePlaySessions = playSessions.filterIndexed{ index, playStepLifecycleEvent ->  session2Start2Event[index]}

        // The sessions measured below are the STARTED events not directly followed by another
        // STARTED, including a STARTED that is the last event. They keep the input list's order,
        // not the sorted order, and that order decides which session has index 0.
        val unacceptablePlaySessions = startedEvents.filterNot { acceptablePlaySessions.contains(it) }
        // Every event other than STARTED and APP_STARTED can close a session. BACKGROUND events
        // therefore appear both here and in backgroundEvents and are removed from each list
        // independently.
        val finishEvents = stepEvents.filterNot { it.stepLifecycleEventType == EventPriority.STARTED || it.stepLifecycleEventType == EventPriority.APP_STARTED }.sortedWith(
            EventTimestampOrderComparator())
        val backgroundEvents = stepEvents.filter { it.stepLifecycleEventType == EventPriority.BACKGROUND }.sortedWith(EventTimestampComparator())

        var remainingFinishEvents = finishEvents
        var remainingBackgroundEvents = backgroundEvents
        var totalDuration = 0L
        val eventSeconds = ArrayList<Int>()

        // Example, with both lists in ascending time and no screen-offs: STARTED 10, BACKGROUND
        // 40, STARTED 100, another finishing event 130. The first session is closed by BACKGROUND
        // 40, adding 30. The second session first adds the gap from BACKGROUND 40 to STARTED 100,
        // which is 60. It is then closed at 130, adding 30, for a total of 120.
        unacceptablePlaySessions.mapIndexed { i, session ->
            val oldPlaySessionFinishEvent = remainingFinishEvents.firstOrNull {
                it.eventTimestampMillis > session.eventTimestampMillis
            }

            // The first session has no preceding background gap. For a later session, a BACKGROUND
            // event recorded earlier counts only if no screen-off lies between it and the session
            // start. Once used, it is removed so it is counted only once.
            if (i > 0) {
                val lastBackgroundedEvent = remainingBackgroundEvents.firstOrNull {
                    val screenWasOffForThisEvent = screenOffEvents.any { event ->
                        it.eventTimestamp <= event.eventTimestamp && event.eventTimestamp <= session.eventTimestamp
                    }
                    !screenWasOffForThisEvent && session.eventTimestampMillis > it.eventTimestampMillis
                }
                if (lastBackgroundedEvent != null) {
                    remainingBackgroundEvents = remainingBackgroundEvents.filter {
                        it.id != lastBackgroundedEvent.id
                    }
                    totalDuration += session.eventTimestamp - lastBackgroundedEvent.eventTimestamp
                }
            }
            // A session with no later finishing event adds nothing for its own length.
            oldPlaySessionFinishEvent?.let { finishEvent ->
                // each finishing event closes only one session
                remainingFinishEvents = remainingFinishEvents.filter {
                    it.id != finishEvent.id
                }
                totalDuration += finishEvent.eventTimestamp - session.eventTimestamp

                if (stepDurationEvents.any { it.id == finishEvent.id }) {
                    // This adds the running total so far, not the length of this session, so
                    // eventSeconds holds cumulative subtotals.
                    eventSeconds.add(totalDuration.toInt())
                    stepDurationEvents = stepDurationEvents.filter {
                        it.id != finishEvent.id
                    }
                }
            }
        }

        return Result.Success(StepDurationData(eventSeconds, totalDuration.toInt()))
    }

    /** Retrieves all of the [PlayStepLifecycleEvent] events whose type is [EventPriority.APP_STARTED]*/
    internal fun getAllAppStartedEvents(): List<PlayStepLifecycleEvent> {
        return (eventStore as PlayStepLifecycleStore).getByEventType(EventPriority.APP_STARTED)
    }

    /**
     * Step duration minus the time between each BACKGROUND event and the next STARTED event,
     * unless the screen was turned off in between.
     */
    internal fun calculateDurationInForeground(
        events: List<PlayStepLifecycleEvent>,
        screenOffs: List<PlayStepLifecycleEvent>,
        stepNumber: Int
    ): Result<Int, AnalyticsComponentError> {
        var offScreenDuration = 0
        // The default null eventType is used, so only the total is read from the result, and an
        // error is passed on as it is.
        when (val sessionDuration = calculateStepDurationData(events, stepNumber, screenOffEvents = screenOffs)) {
            is Result.Error -> {
                return sessionDuration
            }
            is Result.Success -> {
                val (_, totalDuration) = sessionDuration.result

                val singleSessions = events.filter { it.stepNumber == stepNumber.toLong() }
                val foreGroundEvents = singleSessions.filter { it.stepLifecycleEventType == EventPriority.STARTED }
                val backgroundEvents = singleSessions.filter { it.stepLifecycleEventType == EventPriority.BACKGROUND }
                val offScreens = ArrayList<Int>()
                // Continuing the example above: BACKGROUND 40 pairs with STARTED 100, the first
                // STARTED in input order that is later than it with no screen-off in between. That
                // gives 60, and 120 minus 60 leaves 60, the two foreground stretches of 30. A
                // BACKGROUND with no such STARTED subtracts 0.
                backgroundEvents.map { backGroundEvent ->
                    val foreGroundAfterBackground = foreGroundEvents.firstOrNull {
                        val screenWasOffJustBetweenBackgroundAndForeground = screenOffs.any { screenOff ->
                            (backGroundEvent.eventTimestamp <= screenOff.eventTimestamp) && (screenOff.eventTimestamp<= it.eventTimestamp)
                        }
                        !screenWasOffJustBetweenBackgroundAndForeground && it.eventTimestamp > backGroundEvent.eventTimestamp
                    }
                    if (foreGroundAfterBackground != null) {
                        val diff = foreGroundAfterBackground.eventTimestamp - backGroundEvent.eventTimestamp
                        offScreens.add(diff.toInt())
                    } else {
                        offScreens.add(0)
                    }
                }
                offScreenDuration = totalDuration - offScreens.sum()
                return Result.Success(offScreenDuration)
            }
        }
    }

    /**
     * Deletion is by id, so only stored rows whose ids appear in the given events are removed.
     */
    internal fun delete(events: List<PlayStepLifecycleEvent>) {
        (eventStore as PlayStepLifecycleStore).deleteByIds(events.map { it.id })
    }
}
