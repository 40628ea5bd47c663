/*
 * Stores analytics events and per-product download start times in local stores, and uploads
 * pending events in one batch through BiltService. saveEventLocally turns an event into an entity
 * whose initial state depends on its type. sendAllReadyEventsToServer later gathers READY and
 * SEND_ATTEMPTED entities, marks them SEND_ATTEMPTED, adds geo data to each, wraps them in one
 * MobileAnalyticRoot and posts it. Only an ApiSuccess moves them to SENT, so failed uploads are
 * collected again on the next call.
 */
package app.analytics7

import analytics.data.EventState
import analytics.data.toEventEntity
import analytics.store.DownloadTimeStore
import analytics.store.EventQueryScope
import analytics3.BiltService
import api.mobileApiJsonConfig
import app.analytics.db.AnalyticsEventEntity
import app.analytics.db.DownloadTimeRecord
import app.analytics.error.AnalyticsComponentError
import app.analytics.error.AnalyticsErrorType
import app.analytics2.AnalyticsEvent
import app.analytics2.MobileAnalyticRoot
import app.config2.BiltConfig
import app.entity.EventType
import app.error.BILTErrorRoot
import app.geodata.GeoDataService
import app.logging.AnalyticsLogger
import app.manufacturer.Product
import api.CommonMobileHeaders
import app.result.ApiFailure
import app.result.ApiSuccess
import app.result.TimeBase
import app.result.getTimeStamp
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import result.Error
import result.ResultBase
import result.Success

internal class AnalyticsEventManager : KoinComponent {
    /**
     * Held as a Lazy rather than delegated, so each use goes through .value, which resolves the
     * store from Koin on first access.
     */
    val eventDao = inject<EventQueryScope>()
    private val biltService by inject<BiltService>()
    private val geoDataService by inject<GeoDataService>()
    val downloadRecordDao = inject<DownloadTimeStore>()

    /**
     * Pairs the product id with the current time in seconds; getDownloadStartTimeOfProduct reads
     * it back by the same id and returns null when no record exists.
     */
    internal fun recordDownloadStart(productId: String) {
        downloadRecordDao.value.insertRecord(
            DownloadTimeRecord(
                productId, getTimeStamp(TimeBase.SECONDS_BASED)
            )
        )
    }

    internal fun getDownloadStartTimeOfProduct(mediaId: String): Long? {
        return downloadRecordDao.value.getRecordByProductId(mediaId)?.startTimeStamp
    }

    internal suspend fun saveEventLocally(
        product: Product?,
        analyticsEvent: AnalyticsEvent,
        traceable: Boolean
    ) {
        // PLAY_STEP events start as NOT_READY, which sendAllReadyEventsToServer never selects;
        // every other event is READY at once.
        val entity = analyticsEvent.toEventEntity(
            product,
            traceable,
            if (analyticsEvent.key == EventType.PLAY_STEP.key) EventState.NOT_READY else EventState.READY,
        )

        return eventDao.value.insertEvent(entity)
    }

    internal suspend fun sendAllReadyEventsToServer():ResultBase {
        //If any events are stuck in previous send attempts, we are re-trying them as well.
        val eventEntities = eventDao.value.getAllEventsBySate(EventState.READY)+
                eventDao.value.getAllEventsBySate(EventState.SEND_ATTEMPTED)
        AnalyticsLogger.debugLog("Found ${eventEntities.size} events to send to server","ANALYTICS_COMPONENT")

        // With nothing to send, no request is made and the call succeeds.
        if(eventEntities.isEmpty())
            return Success(Unit)

        // Marking before the request means a failure or crash after this point leaves the events
        // SEND_ATTEMPTED, and the next call picks them up again alongside READY ones.
        markEventsState(eventEntities, EventState.SEND_ATTEMPTED)

        val root = MobileAnalyticRoot(
            deviceId = BiltConfig.hardwareDeviceId ?: "",
            timestamp = getTimeStamp(TimeBase.SECONDS_BASED),
            appKey = BiltConfig.analyticsAppKey,
            events = eventEntities.map {
                geoDataService.populateWithGeoDataIfNeeded(it)
            }
        )

        // A failure returns an error carrying the server's error body encoded as JSON, and the
        // events stay SEND_ATTEMPTED.
        return when (val apiResponse = biltService.sendAnalyticsToBilt(CommonMobileHeaders(), root)){
            is ApiFailure ->{
                //Server Error
                Error(AnalyticsComponentError(AnalyticsErrorType.ANALYTICS_SEND_FAILED, mobileApiJsonConfig.encodeToString(BILTErrorRoot.serializer(), apiResponse.error)))
            }
            // No response at all leaves the events SEND_ATTEMPTED, as a failure does.
            null -> Error(AnalyticsComponentError(AnalyticsErrorType.ANALYTICS_SEND_FAILED, ""))
            is ApiSuccess ->{
                // Only here do the fetched ids move to SENT, which takes them out of both state
                // queries used above.
                markEventsState(eventEntities, EventState.SENT)
                Success(Unit)
            }
        }
    }

    /**
     * Updates by entity id only, so the states written apply to exactly the rows fetched at the
     * start of the send.
     */
    private fun markEventsState(events: List<AnalyticsEventEntity>, state: EventState) = eventDao.value.updateEventsState(events.map { it.id }, state)



}
