/*
 * Measures how long a user spends on each step of an assembly procedure, stores the result for
 * each step in the database, and later turns these results into JSON reports that are sent and
 * logged as analytics events. Two timers tick once a second to feed onScreenDuration and
 * fullDuration. beginPlayStep starts them, while pauseStep, endPlayStep and a switch to another
 * step fold the counters into a StepDurationDBO kept in stepDurationDBOMap and saved with its
 * screen-off or player-exit rows. saveReport serialises the tracked steps into one
 * StepDurationReportDBO for this tracker's assemblySession, and submitStats later reads every
 * stored report on a background scheduler and passes them to sendIfPossible.
 */
package com.galvelio.mobile.utils

import com.galvelio.database.playerexit.PlayerExitDBO
import com.galvelio.database.playerexit.PlayerExitDao
import com.galvelio.database.procedure.ProcedureDBO
import com.galvelio.database.product.ProductDBO
import com.galvelio.database.screenoff.ScreenOffDBO
import com.galvelio.database.screenoff.ScreenOffDao
import com.galvelio.database.stepduration.StepDurationDBO
import com.galvelio.database.stepdurationreport.StepDurationReportDBO
import com.galvelio.database.stepdurationreport.StepDurationReportDao
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.model.dto.net.StepDurationDTO
import com.galvelio.mobile.utils.jumping.JumpingBetweenProjectsHandler
import app.util4.disposedBy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import logging.LogWriter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import tracking.AnalyticTrackerState
import java.security.SecureRandom
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

/**
 * stepDurationDBOMap is keyed by step number and may arrive pre-filled, in which case the tracker
 * keeps adding to those entries and reuses their assembly session.
 */
class AnalyticsAssemblyTracker(
    private val productDBO: ProductDBO? = null,
    private val procedureDBO: ProcedureDBO? = null,
    private val sessionID: UUID,
    private val stepDurationDBOMap: MutableMap<Int, StepDurationDBO> = mutableMapOf(),
    private val assemblyProcessId: String = "",
    private val stepDurationReportDao: StepDurationReportDao = Services.biltDatabase.stepDurationReportDao
) {
    /**
     * Initialised from stepDurationDBOMap, so a pre-filled map keeps its session and an empty map
     * gets a fresh random one.
     */
    private val assemblySession: Int = getAssemblySession()
    /**
     * Seconds counted while the step is on screen; stopOnScreenDurationTimer resets it to zero, so
     * each value covers only the span since the last stop.
     */
    private var onScreenDuration: Long = 0L
    /**
     * Seconds counted whether or not the screen is on. Stopping its timer does not reset it, and
     * endPlayStep may overwrite it with an accumulated total.
     */
    private var fullDuration: Long = 0L
    /**
     * Hold at most one value between an endPlayStep call and its saveStepDuration, after which
     * both lists are cleared.
     */
    private val playerExitList: MutableList<Long> = mutableListOf()
    private val screenOffList: MutableList<Long> = mutableListOf()
    private val mIntegrationId: String = productDBO?.productIntegrationId ?: ""
    /** The tracked product's id (Analytics resumes an embedded tracker only for its own product); null without a product. */
    val productId: Int? get() = productDBO?.productId

    // Built products and procedures positioned on their last step start counting from step 1
    private var currentStep: Int =
        if ((productDBO == null || !productDBO.isBuild) && (procedureDBO == null || procedureDBO.procedureStepsCount != procedureDBO.procedureSelectedStepIndex + 1))
            /**
             * With no procedure and an unbuilt product this yields 0, and endPlayStep records
             * nothing until beginPlayStep sets a real step. Example: a 10-step procedure with
             * selected index 4 starts at step 5, and with index 9 the else branch gives 1.
             */
            procedureDBO?.run { procedureSelectedStepIndex + 1 } ?: 0
        else 1

    /**
     * Set only by removeStepDurations. From then on, endPlayStep only stops the full-duration
     * timer.
     */
    private var isAssemblySessionClosed: Boolean = false

    /**
     * Restarts only the on-screen counter after pauseStep; the full-duration timer and its count
     * keep running.
     */
    fun continueCountOnScreenDuration() {
        startOnScreenTimer()
    }

    /**
     * A null value means the timer is not running, and the start and stop helpers rely on that to
     * avoid creating a second timer.
     */
    private var timerFullDuration: Timer? = null

    private var timerOnScreenDuration: Timer? = null

    init {
        Services.logger.d(
            ASSEMBLY_TRACKER_TAG,
            "Created ${AnalyticsAssemblyTracker::class.java.simpleName} instance\n" +
                    "                sessionId: $sessionID\n" +
                    "                product name: ${productDBO?.productName}\n" +
                    "                procedure name: ${procedureDBO?.procedureName}\n" +
                    "                currentStep: $currentStep"
        )
    }


    private fun startFullDurationTimer() {
        // The null check makes repeated calls harmless while a timer already runs.
        if (timerFullDuration == null) {
            Services.logger.d(ASSEMBLY_TRACKER_TAG, "timerFullDuration created")
            // The task is scheduled with zero delay, so the counter becomes 1 immediately. A step
            // stopped after 2.5 seconds therefore counts 3. The timer thread keeps running until
            // cancel is called in stopFullDurationTimer.
            timerFullDuration = Timer("full duration").apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        fullDuration++
                    }
                }, 0, 1000)
            }
        }
    }

    private fun startOnScreenTimer() {
        if (timerOnScreenDuration == null) {
            Services.logger.d(ASSEMBLY_TRACKER_TAG, "timerOnScreenDuration created")
            timerOnScreenDuration = Timer("onScreen duration").apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        onScreenDuration++
                    }
                }, 0, 1000)
            }
        }
    }

    /**
     * Leaving a different step while both timers run saves that step as EMPTY and zeroes the
     * counters, but leaves the timers running, so the new step counts from 0. The counters are
     * zeroed only in this branch.
     */
    fun beginPlayStep(currentStep: Int) {
        Services.logger.d(ASSEMBLY_TRACKER_TAG, "Analytics.begin step #$currentStep")

        if (this.currentStep > 0 && this.currentStep != currentStep) {
            if (timerFullDuration != null && timerOnScreenDuration != null) {
                endPlayStep(AnalyticTrackerState.EMPTY)
                fullDuration = 0L
                onScreenDuration = 0L
            }
        }

        this.currentStep = currentStep

        startFullDurationTimer()
        startOnScreenTimer()
    }

    /**
     * Sets the step first so the CLOSED record is stored under the step the caller names.
     */
    fun endPlayStep(currentStep: Int) {
        this.currentStep = currentStep
        endPlayStep(AnalyticTrackerState.CLOSED)
        Services.logger.d(ASSEMBLY_TRACKER_TAG, "Exit from player")
    }

    /**
     * PAUSED stops only the on-screen timer, so off-screen time keeps adding to fullDuration until
     * continueCountOnScreenDuration is called.
     */
    fun pauseStep() {
        endPlayStep(AnalyticTrackerState.PAUSED)
    }

    /**
     * Merges the running counters into the stored duration for currentStep, records a pause or
     * exit according to the state, and persists the result.
     */
    fun endPlayStep(analyticTrackerState: AnalyticTrackerState) {
        var stepDuration: StepDurationDBO?
        var newSummaryDuration: Long
        if (isAssemblySessionClosed.not() && currentStep != 0) {
            stepDuration = stepDurationDBOMap[currentStep]
            Services.logger.d(
                ASSEMBLY_TRACKER_TAG,
                "Analytics.end step #$currentStep, duration = ${onScreenDuration}s"
            )

            // First visit to this step: both totals come straight from the counters.
            if (stepDuration == null) {
                stepDuration = createStepDuration()
                stepDurationDBOMap[currentStep] = stepDuration
                newSummaryDuration = onScreenDuration
                stepDuration.durationWithOffScreen = fullDuration
                Services.logger.d(ASSEMBLY_TRACKER_TAG, "stepDuration == null")
            } else {
                // Example: stored duration 30 and off-screen total 40, then onScreen 10 and full
                // 12 give a summary of 40. Since 12 < 40, the new off-screen total is 40 + 12 =
                // 52, and fullDuration is set to 52 so the still-running timer continues from that
                // total.
                newSummaryDuration = onScreenDuration + stepDuration.duration
                // When fullDuration has already reached the summary, it is taken to include the
                // earlier time, as after a pause where the full timer kept counting. Example:
                // resuming at 52 and ending at 60 stores 60.
                if (fullDuration >= newSummaryDuration) stepDuration.durationWithOffScreen =
                    fullDuration
                else {
                    val newDurationWithOffScreen =
                        stepDuration.durationWithOffScreen + fullDuration
                    fullDuration = newDurationWithOffScreen
                    stepDuration.durationWithOffScreen = newDurationWithOffScreen
                }
                Services.logger.d(
                    ASSEMBLY_TRACKER_TAG,
                    "Analytics.step #$currentStep found, summary duration = ${newSummaryDuration}s"
                )
            }
            stepDuration.duration = newSummaryDuration

            // EMPTY, used by beginPlayStep, matches neither branch and leaves both timers running.
            when (analyticTrackerState) {
                AnalyticTrackerState.PAUSED -> {
                    screenOffList.add(stepDuration.durationWithOffScreen)
                    stopOnScreenDurationTimer()
                }
                AnalyticTrackerState.CLOSED -> {
                    playerExitList.add(stepDuration.durationWithOffScreen)
                    stopOnScreenDurationTimer()
                    stopFullDurationTimer()
                }
                else -> {}
            }

            // Seconds since the epoch, truncated; for example, 1234567 ms becomes 1234.
            stepDuration.stepTimestamp = (System.currentTimeMillis() / 1000.0).toLong()

            // Writes the pause or exit value added above as a child row of this step before the
            // lists are cleared.
            saveStepDuration(stepDuration)
            screenOffList.clear()
            playerExitList.clear()
        } else {
            Services.logger.d(ASSEMBLY_TRACKER_TAG, "assembly session is closed")
            stopFullDurationTimer()
        }
    }

    /**
     * Unlike the nullable productId property, this returns -1 when there is no product.
     */
    fun getProductId(): Int {
        return productDBO?.productId ?: -1
    }

    private fun createStepDuration(): StepDurationDBO {
        // Copies the tracker's session, process id and product or procedure ids into a new row for
        // currentStep. A missing procedure or product id becomes 0, and a missing assembly version
        // becomes -1.
        return StepDurationDBO()
            .apply {
                assemblySession = this@AnalyticsAssemblyTracker.assemblySession
                stepNumber = currentStep
                productId = productDBO?.productId ?: 0
                procedureId = procedureDBO?.procedureId ?: 0
                assemblyVersion = productDBO?.currentAssemblyVersion ?: -1
                assemblyProcessId = this@AnalyticsAssemblyTracker.assemblyProcessId
            }
    }

    /**
     * Returns null and saves nothing when no step has been tracked; otherwise stores the JSON text
     * under this tracker's assemblySession.
     */
    fun saveReport(): StepDurationReportDBO? {
        val contentJson = generateJson()
        return contentJson?.let { json ->
            val content = json.toString()
            StepDurationReportDBO(assemblySession, content)
                .also {
                    stepDurationReportDao.save(it)
                    Services.logger.d(
                        ASSEMBLY_TRACKER_TAG,
                        "Analytics.saveReport mStepDurationMap.size = ${stepDurationDBOMap.size}"
                    )
                }
        }
    }

    /**
     * Builds the report body by taking the common analytics body and adding one play_step event
     * per tracked step.
     */
    private fun generateJson(): JSONObject? {
        var json = JSONObject()
        val eventsList = JSONArray()

        try {
            // Returning null here is what makes saveReport skip saving.
            if (stepDurationDBOMap.isEmpty()) return null
            val steps = stepDurationDBOMap.values.toList()
            if (steps.isEmpty()) return null
            // Events are ordered by step number whatever the map order, so steps 3, 1, 2 are
            // emitted as 1, 2, 3.
            val sortedSteps = steps.sortedBy { it.stepNumber }
            for (step in sortedSteps) {
                eventsList.put(createStepFinishedEventJson(step))
            }
            json = Analytics.generateCommonBodyJSON()
            json.put(ASSEMBLY_TRACKER_EVENTS, eventsList)
        } catch (e: JSONException) {
            Services.logWriter.writeLog(
                LogWriter.LogLevel.ERROR,
                AnalyticsAssemblyTracker::class.java.name,
                e.toString()
            )
            Services.logger.e("Analytics. Incorrect json")
        }
        return json
    }

    // Reuses the session of already tracked steps, otherwise starts a new random non-negative one
    private fun getAssemblySession(): Int {
        val random = SecureRandom()
        var num = random.nextInt()
        // Clearing the sign bit keeps the session non-negative; for example, -1 becomes
        // 2147483647.
        if (num < 0) num = num and 0x7fffffff

        if (!stepDurationDBOMap.isEmpty()) {
            // Only the first value in the map's iteration order is read.
            for (step in stepDurationDBOMap.values) {
                num = step.assemblySession
                break
            }
        }
        return num
    }

    /**
     * Marks the session closed, then removes the product's stored step rows and their screen-off
     * rows from the database, and finally drops from the in-memory map every step belonging to the
     * reported session.
     */
    fun removeStepDurations(stepDurationReportDBO: StepDurationReportDBO, productId: Int) {
        isAssemblySessionClosed = true

        var assemblyProcessId: String? = ""


        Services.logger.d(ASSEMBLY_TRACKER_TAG, "removeStepDurations")
        Services.stepDurationDao.getByProductId(productId).forEach {
            // Each row overwrites the id, so the deletion below uses the process id of the last
            // row returned for the product.
            assemblyProcessId = it.assemblyProcessId
            Services.screenOffDao.remove(it.listScreenOff())
        }
        Services.stepDurationDao.deleteByAssemblyProcessId(assemblyProcessId ?: "")


        // Iterates over a copy of the keys because entries are removed from the map inside the
        // loop.
        stepDurationDBOMap.keys.toSet().forEach {
            stepDurationDBOMap[it]?.let { item ->
                if (item.assemblySession == stepDurationReportDBO.assemblySession) {
                    stepDurationDBOMap.remove(it)
                }
            }
        }
    }


    /**
     * Reads and sends stored reports on the single-thread RxJava scheduler, so the caller is not
     * blocked. Errors reach the subscribe error callback and are only logged.
     */
    fun submitStats(
        metricsTrackingEnabled: Boolean,
        tokens: List<String>
    ) {
        val compositeDisposable = CompositeDisposable()
        Completable.create { emitter ->
            val reports = stepDurationReportDao.getAll()
            Services.logger.d(ASSEMBLY_TRACKER_TAG, "Analytics.submitStats, reports = $reports")
            // tokens is passed on as the token ids for assemblyCompleted events.
            if (reports.isNotEmpty()) sendIfPossible(reports, metricsTrackingEnabled, tokens)
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.single())
            .subscribe(
                { Services.logger.d("submitStats completed") },
                { Services.logger.e("submitStats() ${AnalyticsAssemblyTracker::class.java.simpleName}", it) }
            )
            .disposedBy(compositeDisposable)
    }


    @Throws(JSONException::class)
    fun createStepFinishedEventJson(stepDurationDBO: StepDurationDBO): JSONObject {
        // Encodes the step through the DTO with the contextual String serializer. An encoding
        // failure is logged, and jsonData becomes null.
        val stepDuration = stepDurationDBO.toStepDurationDTO()
        val jsonData: String? = Json {
            serializersModule = AnalyticsAssemblyTracker.serializersModule
        }.runCatching {
            encodeToString(
                StepDurationDTO.serializer(),
                stepDuration,
            )
        }
            .onFailure { Services.logger.e(it) }
            .getOrNull()

        val metricsJson = JSONObject(jsonData ?: "")
        metricsJson.put(
            "model_number",
            Services.productModelDao.getModelNumberByProductId(stepDurationDBO.productId)
        )

        // Stores the stored exit values as plain comma-separated text; a list printed as [12, 40]
        // becomes 12, 40.
        metricsJson.put(
            ASSEMBLY_TRACKER_PLAYER_EXIT,
            removeSquareBrackets(
                Services.playerExitDao.getPlayerExitListByStepDuration(stepDurationDBO).toString()
            )
        )

        metricsJson.put(
            ASSEMBLY_TRACKER_SCREEN_OFF,
            removeSquareBrackets(
                Services.screenOffDao.getScreenOffListByStepDuration(stepDurationDBO).toString()
            )
        )

        // Product, traceability, token ids and location are looked up for the product id currently
        // held in Services.model, not for stepDurationDBO.productId.
        val productId = Services.model.productId
        val product = Services.productDao.queryProductById(productId)
        val isMetricsTrackingEnabled =
            Services.accessKeyRepository.checkIsTraceableAccessKeyByProductId(productId)
        val geolocation = Services.geoRepository.currentGeolocation

        val userId = Services.accountDao.queryForFirst()?.userId

        val tokenIds = Services.accessKeyRepository.getAllSecuredTokensByProductId(productId)
            .map { it.tokenId }

        // Location, user id and token ids are added only when a location is known, the product
        // exists and its access key is traceable.
        if (geolocation != null && product != null && isMetricsTrackingEnabled) {
            metricsJson.put("city", geolocation.city)
            metricsJson.put("latitude", geolocation.latitude)
            metricsJson.put("longitude", geolocation.longitude)
            metricsJson.put("country", geolocation.countryCode)
            metricsJson.put("postal_code", geolocation.postalCode)
            metricsJson.put("region_name", geolocation.regionName)
            metricsJson.put("region_code", geolocation.regionCode)
            metricsJson.put("user_id", userId?.toString() ?: "")
            metricsJson.put("secure_access_key_token_ids", tokenIds.toJSONArray())
        }

        // A zero timestamp means the step was never stamped, so the current time in seconds is
        // used instead.
        val currentTimestamp = if (stepDurationDBO.stepTimestamp == 0L) {
            (System.currentTimeMillis() / 1000.0).toLong()
        } else {
            stepDurationDBO.stepTimestamp
        }

        // Wraps the metrics in the play_step event envelope with session, device and integration
        // ids.
        val out = JSONObject()
        out.put(ASSEMBLY_TRACKER_KEY, ASSEMBLY_TRACKER_PLAY_STEP_EVENT)
        out.put(ASSEMBLY_TRACKER_TIMESTAMP, currentTimestamp)
        out.put(ASSEMBLY_TRACKER_SESSION_ID, sessionID)
        out.put(ASSEMBLY_TRACKER_BILT_DEVICE_ID, Services.appUtils.uiid)
        out.put(ASSEMBLY_TRACKER_INTEGRATION_ID, mIntegrationId)
        out.put(ASSEMBLY_TRACKER_METRICS, metricsJson)
        return out
    }

    /**
     * Removes every bracket character, including any that appear inside values.
     */
    private fun removeSquareBrackets(source: String): String {
        return source
            .replace("[", "")
            .replace("]", "")
    }

    /**
     * Creates one player-exit row per value, each linked to the given step duration.
     */
    private fun savePlayerExitList(
        stepDuration: StepDurationDBO,
        playerExits: List<Long>
    ) {
        val playerExitDao: PlayerExitDao = Services.playerExitDao
        playerExits.forEach {
            playerExitDao.create(PlayerExitDBO(stepDuration, it))
        }
    }

    private fun saveScreenOffList(
        stepDuration: StepDurationDBO,
        screenOff: List<Long>
    ) {
        val screenOffDao: ScreenOffDao = Services.screenOffDao
        screenOff.forEach {
            screenOffDao.create(ScreenOffDBO(stepDuration, it))
        }
    }

    /**
     * Child rows are created before the step duration itself is saved.
     */
    private fun saveStepDuration(stepDuration: StepDurationDBO) {
        savePlayerExitList(stepDuration, playerExitList)
        saveScreenOffList(stepDuration, screenOffList)
        Services.stepDurationDao.save(stepDuration)
        Services.logger.d(ASSEMBLY_TRACKER_TAG, "Step duration saved: $stepDuration")
    }

    /**
     * Synchronized on this tracker, so two submitStats calls on the same instance do not send the
     * same list at once.
     */
    @Synchronized
    private fun sendIfPossible(
        reports: List<StepDurationReportDBO>,
        metricsTrackingEnabled: Boolean,
        tokenIds: List<String>
    ) {
        val connector = Services.connectorService
        // Read once before the loop, so every report in this call is handled with the same value.
        val isPlayerInfoEmptyStask = JumpingBetweenProjectsHandler.isPlayerInfoStackEmpty()

        // While the connector is disconnected, a report is skipped and stays stored.
        for (report in reports) {
            if (connector.isConnected) {
                Services.logger.d(
                    ASSEMBLY_TRACKER_TAG,
                    "ConnectorServiceImpl().submitStats / sending steps report #${report.assemblySession}"
                )
                // The raw report is submitted only when the player-info stack is empty.
                if (isPlayerInfoEmptyStask) {
                    report.content?.let {
                        connector.submitStats(it)
                    }
                }


                if (metricsTrackingEnabled) {
                    // A report with null, empty or undecodable content hits continue, which skips
                    // analytics and also the deletion below, so the report stays stored.
                    val commonAnalyticEvent: CommonAnalyticEvent = report.content?.run {
                        if (isEmpty()) {
                            null
                        } else {
                            Json {
                                serializersModule = AnalyticsAssemblyTracker.serializersModule
                            }.runCatching {
                                decodeFromString(CommonAnalyticEvent.serializer().nullable, this@run)
                            }.onFailure {
                                Services.logger.e(it)
                            }.getOrNull()
                        }
                    } ?: continue

                    // Product-wide values are taken from the first event in the report.
                    val assemblyVersion =
                        commonAnalyticEvent.analyticEventList[0].metrics?.assemblyVersion
                    val modelNumber = commonAnalyticEvent.analyticEventList[0].metrics?.modelNumber
                    val assemblyProcessId =
                        commonAnalyticEvent.analyticEventList[0].metrics?.assemblyProcessId
                    val productId =
                        commonAnalyticEvent.analyticEventList[0].metrics?.productId?.toInt()
                    val integrationId = commonAnalyticEvent.analyticEventList[0].integrationId

                    // Procedure ids are deduplicated, so events for procedures 7, 7 and 9 lead to
                    // two assemblyCompleted calls, one for 7 and one for 9.
                    val uniqueProcedureIds: MutableSet<Int> = mutableSetOf()
                    commonAnalyticEvent.analyticEventList.forEach {
                        it.metrics?.procedureId?.toInt()?.let { procId ->
                            uniqueProcedureIds.add(
                                procId
                            )
                        }
                    }
                    // A null Analytics instance skips both the completion events and the play_step
                    // logging.
                    val analytics = Analytics.getInstance(null)
                    if (analytics != null && isPlayerInfoEmptyStask) {
                        // Only the last report of the batch completes the assembly
                        val isAssemblyCompleted = reports.indexOf(report) + 1 == reports.size
                        if (isAssemblyCompleted) {
                            uniqueProcedureIds.forEach { procId ->
                                analytics.assemblyCompleted(
                                    productId ?: 0,
                                    assemblyVersion ?: "",
                                    procId,
                                    modelNumber ?: "",
                                    assemblyProcessId ?: "",
                                    integrationId,
                                    tokenIds
                                )
                            }
                        }

                        logPlayStepEvent(report)
                    }
                }

                if (isPlayerInfoEmptyStask) {
                    // Only this report is deleted; reports not sent yet or saved after the read
                    // stay stored for a later call.
                    stepDurationReportDao.deleteBySessionId(report.assemblySession)

                    Services.logger.d(
                        ASSEMBLY_TRACKER_TAG,
                        "StepDurationReportDao.deleteBySessionId ${report.assemblySession}"
                    )
                }
            }
        }
    }

    /**
     * The task is cancelled and the reference cleared, so a later beginPlayStep creates a new
     * timer; fullDuration is kept.
     */
    private fun stopFullDurationTimer() {
        if (timerFullDuration != null) {
            Services.logger.d(ASSEMBLY_TRACKER_TAG, "stop FullDurationTimer")
            timerFullDuration?.cancel()
            timerFullDuration = null
        }
    }

    /**
     * Unlike the full-duration stop, this also zeroes the on-screen counter.
     */
    private fun stopOnScreenDurationTimer() {
        if (timerOnScreenDuration != null) {
            Services.logger.d(ASSEMBLY_TRACKER_TAG, "stop OnScreenDurationTimer")
            timerOnScreenDuration?.cancel()
            timerOnScreenDuration = null
            onScreenDuration = 0L
        }
    }

    /**
     * Keeps the list order, one JSON string per element.
     */
    private fun List<String>.toJSONArray(): JSONArray {
        val namesJsonArray = JSONArray()
        forEach { name -> namesJsonArray.put(name) }
        return namesJsonArray
    }

    /**
     * Arguments are positional and must follow the order of the StepDurationDTO constructor.
     */
    private fun StepDurationDBO.toStepDurationDTO(): StepDurationDTO {
        return StepDurationDTO(
            productId,
            procedureId,
            stepNumber,
            duration,
            assemblyVersion,
            assemblyProcessId,
            durationWithOffScreen,
            stepTimestamp
        )
    }

    /**
     * The string constants are the JSON keys and event name used in the report and event bodies.
     */
    companion object {
        const val ASSEMBLY_TRACKER_TAG = "AssemblyTracker"
        const val ASSEMBLY_TRACKER_EVENTS = "events"
        const val ASSEMBLY_TRACKER_INTEGRATION_ID = "integration_id"
        private const val ASSEMBLY_TRACKER_PLAYER_EXIT = "player_exit"
        private const val ASSEMBLY_TRACKER_SCREEN_OFF = "screen_off"
        private const val ASSEMBLY_TRACKER_KEY = "key"
        private const val ASSEMBLY_TRACKER_TIMESTAMP = "timestamp"
        private const val ASSEMBLY_TRACKER_SESSION_ID = "sessionID"
        private const val ASSEMBLY_TRACKER_BILT_DEVICE_ID = "BILT-Device-Id"
        private const val ASSEMBLY_TRACKER_METRICS = "metrics"
        private const val ASSEMBLY_TRACKER_PLAY_STEP_EVENT = "play_step"
        /**
         * Shared by every Json instance in this class so that String values are encoded and
         * decoded with StringSerializer.
         */
        private val serializersModule = SerializersModule {
            contextual(String::class, StringSerializer)
        }

        /**
         * Decodes a stored report and logs one play_step analytics event per contained step. A
         * report that is empty or undecodable logs nothing.
         */
        private fun logPlayStepEvent(reportDBO: StepDurationReportDBO) {
            val commonAnalyticEvent = reportDBO.content?.run {
                if (isEmpty()) {
                    null
                } else {
                    Json {
                        serializersModule = AnalyticsAssemblyTracker.serializersModule
                    }.runCatching {
                        decodeFromString(CommonAnalyticEvent.serializer().nullable, this@run)
                    }.onFailure {
                        Services.logger.e(it)
                    }.getOrNull()
                }
            } ?: return

            val analytics = Analytics.getInstance(null)
            val geolocation = Services.geoRepository.currentGeolocation
            val customerId = Services.accountDao.queryForFirst()?.userId?.toString() ?: ""
            commonAnalyticEvent.analyticEventList.forEach { eventItem ->
                val parameters: MutableMap<String, String> = mutableMapOf()
                // A missing product id becomes 0, and tokens and traceability are then looked up
                // for product 0.
                val productId = eventItem.metrics?.productId?.toInt() ?: 0
                val allSecuredTokens =
                    Services.accessKeyRepository.getAllSecuredTokensByProductId(productId)
                val securedTokenIds = allSecuredTokens.map { (tokenId) -> tokenId }
                val isMetricsTrackingEnabled =
                    Services.accessKeyRepository.checkIsTraceableAccessKeyByProductId(productId)

                // An event without metrics is still logged, but with an empty parameter map.
                eventItem.metrics?.let { metrics ->
                    parameters["assembly_process_id"] = metrics.assemblyProcessId ?: ""
                    parameters["assembly_version"] = metrics.assemblyVersion ?: ""
                    parameters["model_number"] = metrics.modelNumber ?: ""
                    parameters["procedure_id"] = metrics.procedureId ?: ""
                    parameters["product_id"] = metrics.productId ?: ""
                }

                // Sent with the current location, the stored user id, and the traceability flag of
                // that event's product.
                analytics?.logEventWithPIIData(
                    metrics = parameters,
                    geoDbo = geolocation,
                    tokens = securedTokenIds,
                    userId = customerId,
                    event = ASSEMBLY_TRACKER_PLAY_STEP_EVENT,
                    isTraceableAccessKey = isMetricsTrackingEnabled,
                )
            }
        }
    }
}
