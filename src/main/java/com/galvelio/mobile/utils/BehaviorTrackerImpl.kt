/*
 * Keeps a history of at most 100 behavior events in memory, restored from preferences at
 * construction and written back as JSON when the event stream ends. trackBehaviorEvent feeds a
 * subject that initTracking wires up: repeated screens are filtered out, each kept event is
 * appended to the history together with the events before it, and the caller's callback runs on
 * the main thread. saveEvents completes the subject, which stores the history; after that, events
 * are ignored until initTracking runs again. Events sent before initTracking are dropped because
 * there is no subject yet.
 */
package com.galvelio.mobile.utils

import android.content.Context
import com.galvelio.mobile.R
import app.crashreport.biltLogger
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.accessories4.BiltPreferences
import app.util4.disposedBy

class BehaviorTrackerImpl(
    private val context: Context,
    private val sharedPreferences: BiltPreferences
) : BehaviorTracker {
    /**
     * Holds the single pipeline subscription; initTracking clears it before subscribing again.
     */
    private val bag: CompositeDisposable = CompositeDisposable()
    /**
     * Loaded once at construction and then changed only in memory; it is written back only when
     * the stream ends.
     */
    private val listOfEvent = getStoredEvents()
    /**
     * Stays null until initTracking runs, so trackBehaviorEvent does nothing before then.
     */
    private var subject: Subject<SubjectDataInput>? = null

    override fun initTracking() {
        biltLogger.d("$TAG initTracking")
        // Disposes the previous pipeline so two subscriptions never both append to the history.
        bag.clear()
        // Subscribed at once, so an event tracked right after this is kept; serialized, so events
        // from several threads reach filter and map one at a time.
        PublishSubject.create<SubjectDataInput>().toSerialized().apply {
            // The event comes before track in map, so createSubjectDataOutput reads the history
            // before the new event is added, and lastEvent is the previous event rather than the
            // new one.
            filter { shouldBeTracked(it.behaviorEvent) }
                .map { createSubjectDataOutput(it).apply { track(this.newEvent) } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    this@BehaviorTrackerImpl::handleOnNext,
                    // A failed step ends the stream: it is logged and what was tracked is saved.
                    { biltLogger.e(it); handleOnComplete() },
                    { handleOnComplete() }
                ).disposedBy(bag)
        }.also { this.subject = it }
    }

    override fun saveEvents() {
        // Completing ends the stream for good; handleOnComplete then stores the history, and later
        // events are lost until initTracking creates a new subject.
        subject?.onComplete()
    }

    override fun trackBehaviorEvent(
        name: String,
        params: Map<String, String>,
        type: BehaviorEventType,
        callBack: ((BehaviorEvent?, BehaviorEvent?, BehaviorEvent) -> Unit)?
    ) {
        // The preference is read on every call, and the app resource supplies its default.
        if (sharedPreferences.getBoolean("isAnalyticsEnabled", context.resources.getBoolean(R.bool.isAnalyticsEnabled))) {
            subject?.onNext(
                SubjectDataInput(
                    behaviorEvent = BehaviorEvent(
                        name = name,
                        params = params,
                        type = type
                    ),
                    callBack = callBack
                )
            )
        }
    }

    private fun createSubjectDataOutput(data: SubjectDataInput): SubjectDataOutput {
        return data.run {
            SubjectDataOutput(
                newEvent = behaviorEvent,
                lastEvent = getLastBehaviorEvent(),
                lastEventByType = getLastBehaviorEvent(behaviorEvent.type),

                callBack = callBack
            )
        }
    }

    private fun getLastBehaviorEvent(type: BehaviorEventType): BehaviorEvent? {
        return listOfEvent.lastOrNull { it.type == type }
    }

    private fun getLastBehaviorEvent(): BehaviorEvent? {
        return listOfEvent.lastOrNull()
    }

    // Restores the events saved by storeEvents; decoding errors are logged and yield no events.
    private fun getStoredEvents(): MutableList<BehaviorEvent> {
        val events = mutableListOf<BehaviorEvent>()
        // An empty or blank stored value means nothing was saved yet and gives an empty list.
        val storedEvents = sharedPreferences.getString(BEHAVIOR_EVENTS_KEY, "")

        if (storedEvents.isNotBlank()) {
            val decodedEvents = runCatching {
                Json { ignoreUnknownKeys = true }.decodeFromString<Array<BehaviorEvent>>(storedEvents)
            }.onFailure {
                biltLogger.e(it)
            }.getOrNull()
            decodedEvents?.let { events.addAll(it) }
        }

        return events
    }

    // Keeps at most [limit] events by dropping the oldest one first.
    private fun addAndDropIfLimit(
        list: MutableList<BehaviorEvent>,
        behaviorEvent: BehaviorEvent,
        limit: Int = LIMIT
    ) {
        // With 100 events stored, adding a 101st removes the event at index 0, so the size stays
        // 100.
        if (list.size >= limit) {
            list.removeFirstOrNull()
        }
        list.add(behaviorEvent)
    }

    private fun handleOnComplete() {
        storeEvents()
    }

    private fun handleOnNext(data: SubjectDataOutput?) {
        // A failing callback is logged and does not end the stream.
        if (data != null) {
            runCatching { data.callBack?.invoke(data.lastEvent, data.lastEventByType, data.newEvent) }.onFailure { biltLogger.e(it) }
        }
    }

    private fun storeEvents() {
        // When the history is empty, nothing is written, and any earlier stored value stays as it
        // was.
        if (listOfEvent.isNotEmpty()) {
            val events = runCatching {
                Json {
                    ignoreUnknownKeys = true
                    encodeDefaults = true
                }
                    .encodeToString(listOfEvent)
            }.onFailure {
                biltLogger.e(it)
            }.getOrNull() ?: ""
            sharedPreferences.putString(BEHAVIOR_EVENTS_KEY, events)
            biltLogger.d("$TAG saveEvents: size - ${listOfEvent.size}, events - $events")
        }
    }

    private fun track(event: BehaviorEvent) {
        addAndDropIfLimit(listOfEvent, event)
        biltLogger.d("$TAG trackBehaviorEvent event - $event")
    }

    private fun shouldBeTracked(event: BehaviorEvent): Boolean {
        return event.run { shouldBeTracked(name, type) }
    }

    /**
     * A SCREEN event is dropped when the latest SCREEN in the history has the same name. For
     * example, with the history [SCREEN Home, CLICK x], another SCREEN Home is skipped, but SCREEN
     * Cart is kept. All other types always pass.
     */
    private fun shouldBeTracked(name: String, type: BehaviorEventType): Boolean {
        return when (type) {
            BehaviorEventType.SCREEN -> {
                listOfEvent.lastOrNull { it.type == type }?.run {
                    this.name != name
                } ?: true
            }

            else -> true
        }
    }

    /**
     * One tracked call as it enters the subject, before filtering.
     */
    data class SubjectDataInput(
        val behaviorEvent: BehaviorEvent,
        val callBack: ((BehaviorEvent?, BehaviorEvent?, BehaviorEvent) -> Unit)?
    )

    /**
     * lastEvent is the newest event before newEvent, and lastEventByType is the newest one of
     * newEvent's type, both read before newEvent is stored.
     */
    data class SubjectDataOutput(
        val newEvent: BehaviorEvent,
        val lastEvent: BehaviorEvent?,
        val lastEventByType: BehaviorEvent?,
        val callBack: ((BehaviorEvent?, BehaviorEvent?, BehaviorEvent) -> Unit)?
    )

    companion object {
        private const val TAG = "BehaviorTracker"
        private const val BEHAVIOR_EVENTS_KEY = "BEHAVIOR_EVENTS_KEY"
        /**
         * Upper bound on the history size used by addAndDropIfLimit.
         */
        private const val LIMIT = 100
    }
}
