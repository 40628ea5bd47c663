/*
 * Collects usage events for assembly playback, downloads, ratings and registration, builds each
 * one as JSON and posts it to the stats connector on a background thread. The public event methods
 * read product data from the DAOs. They add location, user id and secured token ids only when the
 * product's access key is traceable, write a readable copy through logEventWithPIIData, and pass
 * the JSON to trackEvent, which adds session, device and timestamp fields. Step timing goes to
 * AnalyticsAssemblyTracker objects: one main tracker plus a stack of embedded ones, chosen by
 * whether JumpingBetweenProjectsHandler holds player info. A tracker is built only once
 * addActivity has created a session id, so addActivity must run before assemblyStarted for step
 * timing to be kept. Token lookups go through sendAnalytic, which may answer later on the main
 * thread.
 */
package com.galvelio.mobile.utils

import logging.LogWriter

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tracking.AnalyticTrackerState

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager

import androidx.fragment.app.FragmentActivity

import com.galvelio.database.dao.geolocation.GeoDBO
import com.galvelio.database.procedure.ProcedureDBO
import com.galvelio.database.product.ProductDBO
import com.galvelio.database.stepduration.StepDurationDBO
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.model.dto.net.NetPromoterScoreDTO
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProductEntity
import com.galvelio.mobile.screen.player.ModelPlayerInfo
import com.galvelio.mobile.utils.jumping.JumpingBetweenProjectsHandler

import io.reactivex.observers.DisposableSingleObserver

import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

import org.OpenUDID.OpenUDID_manager
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the analytics state for the process: the session id, the main and embedded step trackers,
 * the download timer and the activity count. getInstance keeps one shared instance. The activity
 * passed when that instance is created supplies the context for the SSID, carrier, resolution and
 * density.
 */
class Analytics(
    private val activity: FragmentActivity,
) {
    /**
     * Callback that builds and sends an event once the token ids are known. sendAnalytic passes an
     * empty list when the product's access key is not traceable or the token fetch fails, so
     * implementations must accept an empty list.
     */
    fun interface AnalyticEventWithTokens {
        fun invoke(securedTokenIds: List<String>)
    }

    /**
     * Random id created by beginSession and put on each event by trackEvent. It stays null until
     * the first session starts. While it is null no step tracker is created, and because org.json
     * drops a key put with a null value, events go out without a session field.
     */
    private var sessionID: UUID? = null
    /**
     * Guards activityCounter, which addActivity and removeActivity update from short-lived
     * threads.
     */
    private val lock = Any()
    /**
     * Trackers for assemblies entered by jumping from another assembly. The last element is the
     * innermost one, and it is the element each routing method reads through lastOrNull.
     * embeddedAssemblyStarted pushes onto the stack and embeddedAssemblyFinished pops from it.
     */
    private val embeddedAssemblyTrackerStack = ArrayDeque<AnalyticsAssemblyTracker>()
    private val productModelDAO = Services.productModelDao
    private val accessKeyRepository = Services.accessKeyRepository

    /**
     * Process id of the current main assembly. assemblyStarted sets it and embeddedAssemblyStarted
     * reuses it for each embedded tracker and event, so embedded runs are reported under the main
     * run's id. It is empty until an assembly has started.
     */
    private var embeddedAssemblyProcessId = ""
    /**
     * Step tracker of the main assembly. assemblyStarted creates it only when a session exists,
     * and assemblyFinished clears it.
     */
    private var assemblyTracker: AnalyticsAssemblyTracker? = null
    /**
     * Network name read once in init. beginSession tests it for a fixed prefix, so a later change
     * of network does not reach the session event.
     */
    private var ssid: String
    /**
     * Activities registered through addActivity minus those removed. addActivity starts a session
     * when it finds this below 1.
     */
    private var activityCounter: Int = 0

    /**
     * Download start in whole seconds since the epoch. beginDownload sets it and
     * performEndDownload reads it.
     */
    private var downloadStartTime: Long = 0
    /**
     * True from beginDownload until the end or corrupted event clears it. A second beginDownload
     * while it is true keeps the first start time.
     */
    private var isDownloading = false

    init {
        // Importing device ID from OpenUDID
        OpenUDID_manager.sync(activity)

        // Android returns a readable SSID inside double quotes, so the prefix that beginSession's
        // indexOf test looks for sits at index 1, not 0.
        val wifiInfo = activity.applicationContext.getSystemService(FragmentActivity.WIFI_SERVICE) as WifiManager
        ssid = wifiInfo.connectionInfo.ssid

        // Resets the counter under the same lock that addActivity and removeActivity use.
        synchronized(lock) {
            activityCounter = 0
        }
    }

    /**
     * Ends timing of the current step on the active tracker with the EMPTY state. While the jump
     * handler holds player info, only the innermost embedded tracker is touched, and nothing
     * happens if the stack is empty. Otherwise the main tracker is used. There is no
     * isAnalyticsEnabled check here.
     */
    fun stopDurationTimers() {
        val embeddedAssemblyTracker = embeddedAssemblyTrackerStack.lastOrNull()

        if (!JumpingBetweenProjectsHandler.isPlayerInfoStackEmpty())
            embeddedAssemblyTracker?.endPlayStep(AnalyticTrackerState.EMPTY)
        else
            assemblyTracker?.endPlayStep(AnalyticTrackerState.EMPTY)
    }

    /**
     * Resumes on-screen timing after a pause. Inside a jumped-to assembly, the innermost tracker
     * resumes only if its productId equals productID, so a resume for another assembly in the
     * chain is dropped. There is no fallback to the main tracker in that case.
     */
    fun continueCurrentStep(productID: Int) {
        if (!isAnalyticsEnabled) {
            return
        }

        val embeddedAssemblyTracker = embeddedAssemblyTrackerStack.lastOrNull()

        if (!JumpingBetweenProjectsHandler.isPlayerInfoStackEmpty()) {
            // If user paused/resumed and jumped between assemblies, ignore all the consecutive
            // other innermost assemblies and only track the current one.
            if (embeddedAssemblyTracker != null && embeddedAssemblyTracker.productId == productID)
                embeddedAssemblyTracker.continueCountOnScreenDuration()
        } else {
            // Outside a jump, the main tracker resumes with no product check.
            Services.logger.d("AssemblyTracker", "Analytics.onPlayClicked")
            assemblyTracker?.continueCountOnScreenDuration()
        }
    }

    /**
     * Pauses the innermost embedded tracker while the jump handler holds player info and that
     * tracker exists. Otherwise the main tracker is paused, so with an empty tracker stack the
     * main assembly is paused even during a jump.
     */
    fun pauseCurrentStep() {
        if (!isAnalyticsEnabled) {
            return
        }

        val embeddedAssemblyTracker = embeddedAssemblyTrackerStack.lastOrNull()

        if (!JumpingBetweenProjectsHandler.isPlayerInfoStackEmpty() && embeddedAssemblyTracker != null) {
            // if user paused/resumed and jumped between assemblies, ignore all the consecutive
            // other innermost assemblies and only track the current one.
            Services.logger.d("AssemblyTracker", "Analytics.onPauseClicked")
            embeddedAssemblyTracker.pauseStep()
        } else {
            Services.logger.d("AssemblyTracker", "Analytics.onPauseClicked")
            assemblyTracker?.pauseStep()
        }
    }

    /**
     * Starts timing a step. stepNumber is zero-based here and the trackers receive stepNumber + 1,
     * so index 0 is recorded as step 1. Routing is the same as in pauseCurrentStep: the innermost
     * embedded tracker during a jump when one exists, otherwise the main tracker.
     */
    fun beginPlayStep(stepNumber: Int) {
        if (!isAnalyticsEnabled) {
            return
        }

        val embeddedAssemblyTracker = embeddedAssemblyTrackerStack.lastOrNull()

        if (!JumpingBetweenProjectsHandler.isPlayerInfoStackEmpty() && embeddedAssemblyTracker != null) {
            embeddedAssemblyTracker.beginPlayStep(currentStep = stepNumber + 1)
        } else {
            assemblyTracker?.beginPlayStep(currentStep = stepNumber + 1)
        }
    }

    /**
     * Closes the current step just before leaving for another assembly. Unlike endPlayStep,
     * stepNumber is passed on unchanged: endPlayStepBeforeJump(3) records step 3, while
     * endPlayStep(3) records step 4. The main tracker is chosen only when the jump handler holds
     * no player info and a main tracker exists. In every other case the innermost embedded tracker
     * is used, and nothing happens if the stack is empty.
     */
    fun endPlayStepBeforeJump(stepNumber: Int) {
        if (!isAnalyticsEnabled) {
            return
        }

        val embeddedAssemblyTracker = embeddedAssemblyTrackerStack.lastOrNull()

        if (JumpingBetweenProjectsHandler.isPlayerInfoStackEmpty() && assemblyTracker != null)
            assemblyTracker?.endPlayStep(currentStep = stepNumber)
        else
            embeddedAssemblyTracker?.endPlayStep(currentStep = stepNumber)
    }

    /**
     * Ends timing of a step and turns the zero-based index into the tracker's one-based step, so
     * index 2 becomes step 3. Routing is the same as in beginPlayStep.
     */
    fun endPlayStep(stepNumber: Int) {
        if (!isAnalyticsEnabled) {
            return
        }

        val embeddedAssemblyTracker = embeddedAssemblyTrackerStack.lastOrNull()

        if (!JumpingBetweenProjectsHandler.isPlayerInfoStackEmpty() && embeddedAssemblyTracker != null) {
            embeddedAssemblyTracker.endPlayStep(currentStep = stepNumber + 1)
        } else {
            assemblyTracker?.endPlayStep(currentStep = stepNumber + 1)
        }
    }

    /**
     * Starts tracking a main assembly; null arguments and draft or test products are ignored.
     * Stored step durations for this product and procedure are loaded first. They decide both the
     * process id and whether the start event is sent.
     */
    fun assemblyStarted(product: ProductDBO?, procedure: ProcedureDBO?) {
        if (!isAnalyticsEnabled) {
            return
        }

        if (product != null && procedure != null && ProductStatus.STATUS_DRAFT != product.status && ProductStatus.STATUS_TEST != product.status) {
            val dbMap = loadStepDurations(product = product, procedure = procedure)

            // For a resumed run this is the stored id; for a fresh run it is a new one. See
            // getAssemblyProcessId.
            val assemblyProcessId = getAssemblyProcessId(dbMap)

            // Set before the token fetch starts, so an embedded assembly that starts right after
            // this already gets this id.
            embeddedAssemblyProcessId = assemblyProcessId

            // Send assembly_started only when no step durations are stored for this procedure,
            // so a resumed assembly does not send it again.
            if (dbMap.isEmpty()) {
                // The model number is read here on the calling thread and captured by the
                // callback, which may run later on the main thread.
                val modelNumber = productModelDAO.getModelNumberByProductId(product.productId)
                sendAnalytic(product.productId) { securedTokenIds ->
                    sendAssemblyStartedEvent(product.productId, procedure.procedureId, assemblyProcessId, product.currentAssemblyVersion, modelNumber, product.productIntegrationId, securedTokenIds) }
            }

            // Without a session id no tracker is built, and any earlier main tracker is left in
            // place. The step-timing methods then act on that earlier tracker, or on none.
            if (sessionID != null) {
                assemblyTracker = AnalyticsAssemblyTracker(product, procedure, sessionID!!, dbMap, assemblyProcessId)
            }
        }
    }

    /**
     * Starts tracking an assembly reached by a jump. The event records the assembly the user came
     * from, taken from JumpingBetweenProjectsHandler.getPreviousPlayerInfo. Unlike
     * assemblyStarted, the event is not skipped when durations are stored. The new tracker reuses
     * embeddedAssemblyProcessId and goes on top of the stack, so the step-timing methods target it
     * while the jump lasts.
     */
    fun embeddedAssemblyStarted(product: ProductDBO?, procedure: ProcedureDBO?) {
        if (!isAnalyticsEnabled) {
            return
        }

        if (product != null && procedure != null && ProductStatus.STATUS_DRAFT != product.status && ProductStatus.STATUS_TEST != product.status) {
            val dbMap = loadStepDurations(product = product, procedure = procedure)

            // Read before the asynchronous token fetch, so the event describes the assembly that
            // was active when this method ran.
            val currentPlayerInfo = JumpingBetweenProjectsHandler.getPreviousPlayerInfo()

            sendAnalytic(product.productId) { securedTokenIds ->
                sendEmbeddedAssemblyStartedEvent(product, procedure, currentPlayerInfo, securedTokenIds) }

            if (sessionID != null) {
                val embeddedAssemblyTracker = AnalyticsAssemblyTracker(product, procedure, sessionID!!, dbMap, embeddedAssemblyProcessId)
                embeddedAssemblyTrackerStack.addLast(embeddedAssemblyTracker)
            }
        }
    }

    /**
     * Saves the innermost embedded tracker's report and pops that tracker, but only while the jump
     * handler still holds player info. With an empty handler stack nothing is saved or removed.
     */
    fun embeddedAssemblyFinished() {
        if (!isAnalyticsEnabled) {
            return
        }

        val embeddedAssemblyTracker = embeddedAssemblyTrackerStack.lastOrNull()

        if (!JumpingBetweenProjectsHandler.isPlayerInfoStackEmpty()) {
            embeddedAssemblyTracker?.saveReport()

            embeddedAssemblyTrackerStack.removeLastOrNull()
        }
    }

    /**
     * Empties the embedded tracker stack by calling embeddedAssemblyFinished repeatedly, innermost
     * first. A pass removes a tracker only while the jump handler holds player info, so that
     * handler stack must stay non-empty until the loop ends.
     */
    fun finishAllEmbeddedAssemblies() {
        if (!isAnalyticsEnabled) {
            return
        }

        while (!embeddedAssemblyTrackerStack.isEmpty()) {
            embeddedAssemblyFinished()
        }
    }

    /**
     * Closes the main assembly. It runs only when no jump is active and a main tracker exists. The
     * report is saved, the stored step durations for productId are removed from the database, and
     * submitStats is called with true once the tokens arrive.
     */
    fun assemblyFinished(productId: Int) {
        if (!isAnalyticsEnabled) {
            return
        }

        Services.logger.d("AssemblyTracker", "Analytics.assemblyFinished")
        if (JumpingBetweenProjectsHandler.isPlayerInfoStackEmpty() && assemblyTracker != null) {
            // saveReport returns the report used to find which stored durations to delete. When it
            // returns null, the durations stay in the database.
            val stepDurationReport = assemblyTracker?.saveReport()

            // Clear step durations from DB
            if (stepDurationReport != null)
                assemblyTracker?.removeStepDurations(stepDurationReport, productId)

            // The tokens may arrive asynchronously, after the tracker has been cleared below.
            val finishedTracker = assemblyTracker
            sendAnalytic(productId) { securedTokenIds ->
                finishedTracker?.submitStats(true, securedTokenIds)
            }
            // Clearing the field means the next assemblyStarted builds a fresh tracker, while the
            // callback above still holds the old one.
            assemblyTracker = null
        }
    }

    /**
     * Sends the professional installer event for a non-draft, non-test product with product id,
     * assembly version, procedure id and model number. No location, user or token fields are
     * added, and no log copy is written. Null input sends nothing.
     */
    fun proInstallerEvent(product: ProductDBO?, procedure: ProcedureDBO?) {
        if (!isAnalyticsEnabled) {
            return
        }

        if (product != null && procedure != null && ProductStatus.STATUS_DRAFT != product.status && ProductStatus.STATUS_TEST != product.status) {
            val json = JSONObject()
            try {
                json.put("product_id", product.productId)
                json.put("assembly_version", product.currentAssemblyVersion)
                json.put("PROCEDURE_ID".lowercase(Locale.getDefault()), procedure.procedureId)
                json.put("model_number", productModelDAO.getModelNumberByProductId(product.productId))
            } catch (e: JSONException) {
                // A JSON error keeps the fields put so far, and the event is still sent with them.
                e.printStackTrace()
            }
            trackEvent(PRO_INSTALLER_EVENT, json)
        }
    }

    /**
     * Saves the main tracker's report without ending or clearing the tracker. Embedded trackers
     * are not touched.
     */
    fun saveReport() {
        if (!isAnalyticsEnabled) {
            return
        }

        assemblyTracker?.saveReport()
    }

    /**
     * Sends select_part when a model part is tapped in a non-draft, non-test product. procedure
     * may be null, and then its id is left out. The caller supplies the token ids, so no fetch
     * happens here. position is sent as the step number as given, without the +1 the step timers
     * add.
     */
    fun modelPartTapped(product: ProductDBO?, procedure: ProcedureDBO?, part_number: String?, part_name: String?, position: Int, tokens: List<String>) {
        if (!isAnalyticsEnabled) {
            return
        }

        val json = JSONObject()

        if (product != null && ProductStatus.STATUS_DRAFT != product.status && ProductStatus.STATUS_TEST != product.status) {
            try {
                val metrics = LinkedHashMap<String, String>()
                json.put("product_id", product.productId.toString())
                json.put("assembly_version", product.currentAssemblyVersion.toString())

                // A null part number is looked up as an empty string. When no parts-list row
                // matches, part_number is left out of both the JSON and the log copy.
                val partListDBO = Services.partslistDao.queryByPartNum(part_number ?: "", product)
                if (partListDBO != null) {
                    json.put("part_number", partListDBO.partNum)
                    metrics["part_number"] = partListDBO.partNum ?: ""
                }

                // part_name is put as given. org.json drops the key when the value is null, while
                // the log copy records an empty string.
                json.put(ANALYTICS_PART_NAME, part_name)
                json.put(ANALYTICS_STEP_NUMBER, position.toString())

                if (procedure != null) {
                    json.put(ANALYTICS_PROCEDURE_ID, procedure.procedureId)
                    metrics[ANALYTICS_PROCEDURE_ID] = procedure.procedureId.toString()
                }

                val modelNumber = productModelDAO.getModelNumberByProductId(product.productId)
                json.put(MODEL_NUMBER, modelNumber)

                // Location, user id and token ids are added only when the product's access key is
                // traceable and a current location is known. The same two conditions gate these
                // fields in logEventWithPIIData.
                val isTraceableAccessKey = accessKeyRepository.checkIsTraceableAccessKeyByProductId(product.productId)
                val geoDBO = Services.geoRepository.currentGeolocation
                if (geoDBO != null && isTraceableAccessKey) {
                    json.put(CITY, geoDBO.city)
                    json.put(LATITUDE, geoDBO.latitude)
                    json.put(LONGITUDE, geoDBO.longitude)
                    json.put(COUNTRY, geoDBO.countryCode)
                    json.put(POSTAL_CODE, geoDBO.postalCode)
                    json.put(REGION_NAME, geoDBO.regionName)
                    json.put(REGION_CODE, geoDBO.regionCode)

                    json.put(USER_ID, getUserId())

                    json.put(SECURE_ACCESS_KEY_TOKEN_IDS, tokens.mapListToJSONArray())
                }

                // metrics is the plain-text copy for the debug log. It repeats the ids as strings
                // and holds the part data but not the location, which logEventWithPIIData adds
                // itself.
                metrics["product_id"] = product.productId.toString()
                metrics["assembly_version"] = product.currentAssemblyVersion.toString()
                metrics["part_name"] = part_name ?: ""
                metrics["step_number"] = position.toString()
                metrics["model_number"] = modelNumber

                logEventWithPIIData(metrics, geoDBO, tokens, getUserId(), SELECT_PART_EVENT, isTraceableAccessKey)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            trackEvent(SELECT_PART_EVENT, json)
        }
    }

    /**
     * This event is triggered for every embedded assembly.
     */
    private fun sendEmbeddedAssemblyStartedEvent(product: ProductDBO?, procedure: ProcedureDBO?, playerInfo: ModelPlayerInfo?, securedTokenIds: List<String>) {
        // Checked again because this runs later, from the sendAnalytic callback, and
        // setAnalyticsEnabled may have changed the setting in between.
        if (!isAnalyticsEnabled) {
            return
        }

        if (product != null && procedure != null && ProductStatus.STATUS_DRAFT != product.status && ProductStatus.STATUS_TEST != product.status) {
            val modelNumber = productModelDAO.getModelNumberByProductId(product.productId)
            val json = JSONObject()

            try {
                val metrics = LinkedHashMap<String, String>()

                // Attach data of the assembly the user came from, if there is one.
                if (playerInfo != null) {
                    // The origin product is read from the database by the id stored in the player
                    // info. If it is missing, only the origin procedure id and step number are
                    // sent.
                    val mainProduct = Services.productDao.queryProductById(playerInfo.productId)

                    if (mainProduct != null) {
                        json.put(MAIN_PRODUCT_INTEGRATION_ID, mainProduct.productIntegrationId)
                        json.put(MAIN_MODEL_INTEGRATION_ID, mainProduct.modelIntegrationId)
                        metrics[MAIN_PRODUCT_INTEGRATION_ID] = mainProduct.productIntegrationId
                        metrics[MAIN_MODEL_INTEGRATION_ID] = mainProduct.modelIntegrationId

                        json.put(MAIN_MANUFACTURE_INTEGRATION_ID, mainProduct.manufacturer?.integrationId)
                        // Manufacturer integration ids are optional. The JSON drops a null one,
                        // while the log copy shows an empty string.
                        metrics[MAIN_MANUFACTURE_INTEGRATION_ID] = mainProduct.manufacturer?.integrationId ?: ""
                    }

                    json.put(MAIN_PROCEDURE_ID, playerInfo.procedureId)
                    json.put(MAIN_STEP_NUMBER, playerInfo.stepNumber)
                    metrics[MAIN_PROCEDURE_ID] = playerInfo.procedureId.toString()
                    metrics[MAIN_STEP_NUMBER] = playerInfo.stepNumber.toString()
                }

                json.put(PRODUCT_ID, product.productId)
                json.put(PRODUCT_INTEGRATION_ID, product.productIntegrationId)
                json.put(MODEL_INTEGRATION_ID, product.modelIntegrationId)
                json.put(MANUFACTURER_INTEGRATION_ID, product.manufacturer?.integrationId)
                json.put(ANALYTICS_PROCEDURE_ID, procedure.procedureId)
                // The process id comes from the field set by the last assemblyStarted, not from
                // this product's stored durations.
                json.put(ANALYTICS_ASSEMBLY_PROCESS_ID, embeddedAssemblyProcessId)
                json.put(ASSEMBLY_VERSION, product.currentAssemblyVersion)
                json.put(MODEL_NUMBER, modelNumber)

                val isTraceableAccessKey = accessKeyRepository.checkIsTraceableAccessKeyByProductId(product.productId)
                val geoDBO = Services.geoRepository.currentGeolocation
                if (geoDBO != null && isTraceableAccessKey) {
                    json.put(CITY, geoDBO.city)
                    json.put(LATITUDE, geoDBO.latitude)
                    json.put(LONGITUDE, geoDBO.longitude)
                    json.put(COUNTRY, geoDBO.countryCode)
                    json.put(POSTAL_CODE, geoDBO.postalCode)
                    json.put(REGION_NAME, geoDBO.regionName)
                    json.put(REGION_CODE, geoDBO.regionCode)

                    json.put(USER_ID, getUserId())

                    json.put(SECURE_ACCESS_KEY_TOKEN_IDS, securedTokenIds.mapListToJSONArray())
                }

                metrics[PRODUCT_ID] = product.productId.toString()
                metrics[ASSEMBLY_VERSION] = product.currentAssemblyVersion.toString()
                metrics[ANALYTICS_PROCEDURE_ID] = procedure.procedureId.toString()
                metrics[MODEL_NUMBER] = modelNumber
                metrics[MANUFACTURER_INTEGRATION_ID] = product.manufacturer?.integrationId ?: ""
                metrics[ANALYTICS_ASSEMBLY_PROCESS_ID] = embeddedAssemblyProcessId
                metrics[PRODUCT_INTEGRATION_ID] = product.productIntegrationId
                metrics[MODEL_INTEGRATION_ID] = product.modelIntegrationId

                logEventWithPIIData(metrics, geoDBO, securedTokenIds, getUserId(), EMBEDDED_ASSEMBLY_STARTED_EVENT, isTraceableAccessKey)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            trackEvent(EMBEDDED_ASSEMBLY_STARTED_EVENT, json)
        }
    }

    /**
     * This event is triggered only when main assembly is started.
     */
    private fun sendAssemblyStartedEvent(productID: Int, procedureID: Int, assemblyProcessId: String, assemblyVersion: Int, modelNumber: String, integrationId: String, securedTokenIds: List<String>) {
        // This runs from the sendAnalytic callback started in assemblyStarted, so the setting is
        // read again at send time.
        if (!isAnalyticsEnabled) {
            return
        }

        val json = JSONObject()

        try {
            json.put(PRODUCT_ID, productID)
            json.put(ASSEMBLY_VERSION, assemblyVersion)
            json.put(ANALYTICS_PROCEDURE_ID, procedureID)
            json.put(MODEL_NUMBER, modelNumber)
            json.put(ANALYTICS_ASSEMBLY_PROCESS_ID, assemblyProcessId)
            json.put(PRODUCT_INTEGRATION_ID, integrationId)

            // Unlike modelPartTapped, the product row must also exist in the database before
            // location and token fields are added.
            val product = Services.productDao.queryProductById(productID)
            val isTraceableAccessKey = accessKeyRepository.checkIsTraceableAccessKeyByProductId(productID)
            val geoDBO = Services.geoRepository.currentGeolocation
            if (geoDBO != null && product != null && isTraceableAccessKey) {
                json.put(CITY, geoDBO.city)
                json.put(LATITUDE, geoDBO.latitude)
                json.put(LONGITUDE, geoDBO.longitude)
                json.put(COUNTRY, geoDBO.countryCode)
                json.put(POSTAL_CODE, geoDBO.postalCode)
                json.put(REGION_NAME, geoDBO.regionName)
                json.put(REGION_CODE, geoDBO.regionCode)

                json.put(USER_ID, getUserId())

                json.put(SECURE_ACCESS_KEY_TOKEN_IDS, securedTokenIds.mapListToJSONArray())
            }

            val metrics = LinkedHashMap<String, String>()
            metrics[PRODUCT_ID] = productID.toString()
            metrics[ASSEMBLY_VERSION] = assemblyVersion.toString()
            metrics[ANALYTICS_PROCEDURE_ID] = procedureID.toString()
            metrics[MODEL_NUMBER] = modelNumber
            metrics[ANALYTICS_ASSEMBLY_PROCESS_ID] = assemblyProcessId
            metrics[PRODUCT_INTEGRATION_ID] = integrationId

            logEventWithPIIData(metrics, geoDBO, securedTokenIds, getUserId(), ASSEMBLY_STARTED_EVENT, isTraceableAccessKey)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        trackEvent(ASSEMBLY_STARTED_EVENT, json)
    }

    /**
     * Sends assembly_completed using values supplied by the caller, including the token ids.
     * assemblyVersion arrives as a string and is sent as one, while sendAssemblyStartedEvent sends
     * an integer.
     */
    fun assemblyCompleted(productId: Int, assemblyVersion: String, procedureId: Int, modelNumbers: String, assemblyProcessId: String, integrationId: String, tokens: List<String>) {
        if (!isAnalyticsEnabled) {
            return
        }

        val json = JSONObject()

        try {
            json.put(PRODUCT_ID, productId)
            json.put(ASSEMBLY_VERSION, assemblyVersion)
            json.put(ANALYTICS_PROCEDURE_ID, procedureId)
            json.put(MODEL_NUMBER, modelNumbers)
            json.put(ANALYTICS_ASSEMBLY_PROCESS_ID, assemblyProcessId)
            json.put(PRODUCT_INTEGRATION_ID, integrationId)

            val product = Services.productDao.queryProductById(productId)

            val isTraceableAccessKey = accessKeyRepository.checkIsTraceableAccessKeyByProductId(productId)
            val geoDBO = Services.geoRepository.currentGeolocation
            if (geoDBO != null && product != null && isTraceableAccessKey) {
                json.put(CITY, geoDBO.city)
                json.put(LATITUDE, geoDBO.latitude)
                json.put(LONGITUDE, geoDBO.longitude)
                json.put(COUNTRY, geoDBO.countryCode)
                json.put(POSTAL_CODE, geoDBO.postalCode)
                json.put(REGION_NAME, geoDBO.regionName)
                json.put(REGION_CODE, geoDBO.regionCode)

                json.put(USER_ID, getUserId())

                json.put(SECURE_ACCESS_KEY_TOKEN_IDS, tokens.mapListToJSONArray())
            }

            val metrics = LinkedHashMap<String, String>()
            metrics[PRODUCT_ID] = productId.toString()
            metrics[ASSEMBLY_VERSION] = assemblyVersion
            metrics[ANALYTICS_PROCEDURE_ID] = procedureId.toString()
            metrics[MODEL_NUMBER] = modelNumbers
            metrics[ANALYTICS_ASSEMBLY_PROCESS_ID] = assemblyProcessId
            metrics[PRODUCT_INTEGRATION_ID] = integrationId

            logEventWithPIIData(metrics, geoDBO, tokens, getUserId(), ASSEMBLY_COMPLETED_EVENT, isTraceableAccessKey)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        trackEvent(ASSEMBLY_COMPLETED_EVENT, json)
    }

    /**
     * Sends save_receipt only when status is PUBLISHED. A null integration id is sent as an empty
     * string, and language_code is added only when one is given. There is no isAnalyticsEnabled
     * check here, so the debug log copy is written anyway, and trackEvent then drops the event
     * when analytics is off.
     */
    fun saveReceiptEvent(productId: Int, productIntegrationId: String?, languageCode: String?, status: String?, tokens: List<String>) {
        var integrationId = ""

        if (productIntegrationId != null)
            integrationId = productIntegrationId

        if ("PUBLISHED" == status) {
            val json = JSONObject()
            try {
                val metrics = LinkedHashMap<String, String>()
                json.put(PRODUCT_ID, productId)
                json.put(PRODUCT_INTEGRATION_ID, integrationId)
                if (languageCode != null) {
                    json.put(LANGUAGE_CODE, languageCode)
                    metrics[LANGUAGE_CODE] = languageCode
                }

                val product = Services.productDao.queryProductById(productId)
                val isTraceableAccessKey = accessKeyRepository.checkIsTraceableAccessKeyByProductId(productId)
                val geoDBO = Services.geoRepository.currentGeolocation
                if (geoDBO != null && product != null && isTraceableAccessKey) {
                    json.put(CITY, geoDBO.city)
                    json.put(LATITUDE, geoDBO.latitude)
                    json.put(LONGITUDE, geoDBO.longitude)
                    json.put(COUNTRY, geoDBO.countryCode)
                    json.put(POSTAL_CODE, geoDBO.postalCode)
                    json.put(REGION_NAME, geoDBO.regionName)
                    json.put(REGION_CODE, geoDBO.regionCode)

                    json.put(USER_ID, getUserId())

                    json.put(SECURE_ACCESS_KEY_TOKEN_IDS, tokens.mapListToJSONArray())
                }

                metrics[PRODUCT_ID] = productId.toString()
                metrics[PRODUCT_INTEGRATION_ID] = integrationId

                logEventWithPIIData(metrics, geoDBO, tokens, getUserId(), SAVE_RECEIPT_EVENT, isTraceableAccessKey)
            } catch (e: JSONException) {
                // Errors go to the app logger here rather than to printStackTrace.
                Services.logger.e(e)
            }

            trackEvent(SAVE_RECEIPT_EVENT, json)
        }
    }

    /**
     * Sends product_registered with only the product id, plus the location, user and token fields
     * when the access key is traceable.
     */
    fun sendRegisteredAnalytic(productId: Int, tokens: List<String>) {
        if (!isAnalyticsEnabled) {
            return
        }

        val json = JSONObject()

        try {
            json.put(PRODUCT_ID, productId)

            val product = Services.productDao.queryProductById(productId)
            val isTraceableAccessKey = accessKeyRepository.checkIsTraceableAccessKeyByProductId(productId)
            val geoDBO = Services.geoRepository.currentGeolocation
            if (geoDBO != null && product != null && isTraceableAccessKey) {
                json.put(CITY, geoDBO.city)
                json.put(LATITUDE, geoDBO.latitude)
                json.put(LONGITUDE, geoDBO.longitude)
                json.put(COUNTRY, geoDBO.countryCode)
                json.put(POSTAL_CODE, geoDBO.postalCode)
                json.put(REGION_NAME, geoDBO.regionName)
                json.put(REGION_CODE, geoDBO.regionCode)

                json.put(USER_ID, getUserId())

                json.put(SECURE_ACCESS_KEY_TOKEN_IDS, tokens.mapListToJSONArray())
            }

            val metrics = LinkedHashMap<String, String>()
            metrics[PRODUCT_ID] = productId.toString()

            logEventWithPIIData(metrics, geoDBO, tokens, getUserId(), PRODUCT_REGISTERED_EVENT, isTraceableAccessKey)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        trackEvent(PRODUCT_REGISTERED_EVENT, json)
    }

    /**
     * @param betaExpGroupName the group name to which the user belongs to (if the user belongs to
     * the experiment)
     * @param isBiltNpsExperiment true only if the user belongs to the NPS experiment
     * @param experimentId the id of the experiment if user belongs to the NPS experiment.
     */
    fun submitUserRating(
        productStatus: String,
        netPromoterScore: NetPromoterScoreDTO?,
        blackBox: String,
        rating: Float?,
        experimentId: String?,
        betaExpGroupName: String?,
        isBiltNpsExperiment: Boolean,
        isPartOfBiltNpsExperiment: Boolean,
        tokens: List<String>,
    ) {
        // Nothing is sent when analytics is off or the product is draft or test. productStatus is
        // the only product data taken from the arguments; the product id used below comes from
        // Services.model.
        if (isAnalyticsEnabled && ProductStatus.STATUS_DRAFT != productStatus && ProductStatus.STATUS_TEST != productStatus) {
            var json: JSONObject? = null

            try {
                val metrics = LinkedHashMap<String, String>()
                metrics[BLACKBOX] = blackBox

                // A new Json instance with pretty printing serializes the score DTO. The resulting
                // text becomes the base JSON object, so the DTO's fields sit at the top level
                // beside blackbox and the optional fields.
                val prettyNetPromoterScore =
                    Json {
                        prettyPrint = true
                    }
                // A null score encodes as the text null, and a failed encoding falls back to an
                // empty string. org.json rejects both as object text and throws JSONException,
                // which the catch below logs. json then stays null, so neither the log copy nor an
                // event is sent.
                json =
                    JSONObject(
                        Result.runCatching {
                            prettyNetPromoterScore.encodeToString(NetPromoterScoreDTO.serializer().nullable, netPromoterScore)
                        }.onFailure {
                            Services.logger.e(it)
                        }.getOrDefault(""),
                    )
                json.put(BLACKBOX, blackBox)

                if (rating != null) {
                    json.put(CUSTOM_RATING, rating)
                    metrics[CUSTOM_RATING] = rating.toString()
                }

                if (experimentId != null) {
                    json.put(EXPERIMENT_ID, experimentId)
                    metrics[EXPERIMENT_ID] = experimentId
                }

                if (betaExpGroupName != null) {
                    json.put(EXP_GROUP_NAME, betaExpGroupName)
                    metrics[EXP_GROUP_NAME] = betaExpGroupName
                }

                // The product for the location check is the one currently held in Services.model.
                val productId = Services.model.productId
                val product = Services.productDao.queryProductById(productId)
                val isTraceableAccessKey = accessKeyRepository.checkIsTraceableAccessKeyByProductId(productId)
                val geoDBO = Services.geoRepository.currentGeolocation
                if (geoDBO != null && product != null && isTraceableAccessKey) {
                    json.put(CITY, geoDBO.city)
                    json.put(LATITUDE, geoDBO.latitude)
                    json.put(LONGITUDE, geoDBO.longitude)
                    json.put(COUNTRY, geoDBO.countryCode)
                    json.put(POSTAL_CODE, geoDBO.postalCode)
                    json.put(REGION_NAME, geoDBO.regionName)
                    json.put(REGION_CODE, geoDBO.regionCode)

                    json.put(USER_ID, getUserId())

                    json.put(SECURE_ACCESS_KEY_TOKEN_IDS, tokens.mapListToJSONArray())
                }

                // Users flagged for the NPS experiment who are not part of it get the experiment
                // event. All others, including experiment members, get nps_submitted. The same
                // choice is made again for trackEvent below.
                if (isBiltNpsExperiment && !isPartOfBiltNpsExperiment) {
                    logEventWithPIIData(metrics, geoDBO, tokens, getUserId(), BILT_NPS_EXPERIMENT_EVENT, isTraceableAccessKey)
                } else {
                    logEventWithPIIData(metrics, geoDBO, tokens, getUserId(), NPS_SUBMITTED_EVENT, isTraceableAccessKey)
                }
            } catch (e: JSONException) {
                Services.logger.e(e)
            }

            if (isBiltNpsExperiment && !isPartOfBiltNpsExperiment && json != null) {
                // Answers of users in the NPS experiment are sent as a different event.
                trackEvent(BILT_NPS_EXPERIMENT_EVENT, json)
            } else if (json != null) {
                trackEvent(NPS_SUBMITTED_EVENT, json)
            }
        }
    }

    /**
     * Marks the start of a model download in whole seconds. A call while a download is already
     * marked is ignored, so the earliest start time is kept until performEndDownload or
     * perfromModelCorruptedEvent clears the flag.
     */
    fun beginDownload() {
        if (!isAnalyticsEnabled) {
            return
        }

        if (isDownloading) {
            return
        }

        // Dividing by 1000.0 and truncating gives whole seconds; for example, 125900 ms becomes
        // 125.
        downloadStartTime = (System.currentTimeMillis() / 1000.0).toLong()
        isDownloading = true
    }

    /**
     * Ends a download for the given entity. The entity's product id and status go into the event,
     * but the tokens are fetched for Services.model.productId, not for productEntity.productId.
     */
    fun endDownload(
        status: String,
        productEntity: ProductEntity,
    ) {
        // DOWNLOAD END EVENT
        sendAnalytic(Services.model.productId) { securedTokenIds ->
            performEndDownload(
                productEntity.productId,
                productEntity.status,
                status,
                productEntity.latestAssemblyVersion,
                securedTokenIds,
            )
        }
    }

    /**
     * Ends a download for the product currently in Services.model, and returns at once when none
     * is loaded. The caller supplies assemblyVersion.
     */
    fun endDownload(
        status: String,
        assemblyVersion: Int,
    ) {
        if (Services.model.productDBO == null) {
            return
        }

        // DOWNLOAD END EVENT
        sendAnalytic(Services.model.productId) { securedTokenIds ->
            performEndDownload(
                Services.model.productId,
                Services.model.productStatus,
                status,
                assemblyVersion,
                securedTokenIds,
            )
        }
    }

    /**
     * Reports a corrupted model for the given entity. No tokens are fetched, and the event carries
     * no location or user data.
     */
    fun modelCorruptedEvent(productEntity: ProductEntity) {
        // model corrupted
        perfromModelCorruptedEvent(productEntity.status, productEntity.productId, productEntity.latestAssemblyVersion)
    }

    /**
     * Reports a corrupted model for the product in Services.model, and sends nothing when none is
     * loaded. The ?: defaults only take effect if the product changes between the null check and
     * the reads.
     */
    fun modelCorruptedEvent() {
        if (Services.model.productDBO != null) {
            // model corrupted
            perfromModelCorruptedEvent(
                Services.model.productDBO?.status ?: "",
                Services.model.productDBO?.productId ?: 0,
                Services.model.productDBO?.currentAssemblyVersion ?: 0,
            )
        }
    }

    // TODO think on this @Duplicated code
    private fun performEndDownload(
        productId: Int,
        productStatus: String?,
        status: String,
        assemblyVersion: Int,
        securedTokenIds: List<String>,
    ) {
        // Checked again because this runs from the sendAnalytic callback.
        if (!isAnalyticsEnabled) {
            return
        }

        // Without an earlier beginDownload there is no start time, so the event is dropped.
        if (!isDownloading) {
            return
        }

        // For draft and test products this returns before isDownloading is cleared, so the start
        // time and the flag are kept.
        if (ProductStatus.STATUS_TEST == productStatus || ProductStatus.STATUS_DRAFT == productStatus) {
            return
        }

        // Whole-second difference from beginDownload; a start at 100 s and an end at 163.9 s give
        // a duration of 63. The value is sent as text.
        val download_duration = (System.currentTimeMillis() / 1000.0).toLong() - downloadStartTime

        isDownloading = false

        val modelNumber = productModelDAO.getModelNumberByProductId(productId)

        val json = JSONObject()

        try {
            json.put(PRODUCT_ID, productId.toString())
            json.put(ASSEMBLY_VERSION, assemblyVersion.toString())
            json.put(ANALYTICS_STATUS, status)
            json.put(ANALYTICS_DURATION, download_duration.toString())
            json.put(MODEL_NUMBER, modelNumber)

            val product = Services.productDao.queryProductById(productId)
            val isTraceableAccessKey = accessKeyRepository.checkIsTraceableAccessKeyByProductId(productId)

            val geoDBO = Services.geoRepository.currentGeolocation
            if (geoDBO != null && product != null && isTraceableAccessKey) {
                json.put(CITY, geoDBO.city)
                json.put(LATITUDE, geoDBO.latitude)
                json.put(LONGITUDE, geoDBO.longitude)
                json.put(COUNTRY, geoDBO.countryCode)
                json.put(POSTAL_CODE, geoDBO.postalCode)
                json.put(REGION_NAME, geoDBO.regionName)
                json.put(REGION_CODE, geoDBO.regionCode)

                json.put(USER_ID, getUserId())

                json.put(SECURE_ACCESS_KEY_TOKEN_IDS, securedTokenIds.mapListToJSONArray())
            }

            val metrics = LinkedHashMap<String, String>()
            metrics[PRODUCT_ID] = productId.toString()
            metrics[ASSEMBLY_VERSION] = assemblyVersion.toString()
            metrics[ANALYTICS_STATUS] = status
            metrics[ANALYTICS_DURATION] = download_duration.toString()
            metrics[MODEL_NUMBER] = modelNumber

            logEventWithPIIData(metrics, geoDBO, securedTokenIds, getUserId(), MODEL_DOWNLOADED_EVENT, isTraceableAccessKey)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        trackEvent(MODEL_DOWNLOADED_EVENT, json)
    }

    // TODO think on this @Duplicated code
    private fun perfromModelCorruptedEvent(
        productStatus: String?,
        productId: Int,
        assemblyVersion: Int,
    ) {
        if (!isAnalyticsEnabled) {
            return
        }

        if (!isDownloading) {
            return
        }

        if (ProductStatus.STATUS_TEST == productStatus || ProductStatus.STATUS_DRAFT == productStatus) {
            return
        }

        // Clearing the flag here closes the download without sending a duration, so a following
        // endDownload finds no download and sends nothing.
        isDownloading = false

        val modelNumber = productModelDAO.getModelNumberByProductId(productId)

        val json = JSONObject()

        try {
            json.put(PRODUCT_ID, productId.toString())
            json.put(ASSEMBLY_VERSION, assemblyVersion.toString())
            json.put(MODEL_NUMBER, modelNumber)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        trackEvent(MODEL_CORRUPTED_EVENT, json)
    }

    /**
     * Sends model_updated with the old and new assembly versions, both as strings, and the trigger
     * text from the caller.
     */
    fun updateModelEvent(
        productId: Int,
        oldAssemblyVersion: Int,
        newAssemblyVersion: Int,
        trigger: String,
        tokens: List<String>,
    ) {
        if (!isAnalyticsEnabled) {
            return
        }

        val json = JSONObject()

        val modelNumber = productModelDAO.getModelNumberByProductId(productId)

        try {
            json.put(PRODUCT_ID, productId.toString())
            json.put(ANALYTICS_OLD_ASSEMBLY_VERSION, oldAssemblyVersion.toString())
            json.put(ASSEMBLY_VERSION, newAssemblyVersion.toString())
            json.put(ANALYTICS_TRIGGER, trigger)
            json.put(MODEL_NUMBER, modelNumber)

            val product = Services.productDao.queryProductById(productId)
            val isTraceableAccessKey = accessKeyRepository.checkIsTraceableAccessKeyByProductId(productId)
            val geoDBO = Services.geoRepository.currentGeolocation
            if (geoDBO != null && product != null && isTraceableAccessKey) {
                json.put(CITY, geoDBO.city)
                json.put(LATITUDE, geoDBO.latitude)
                json.put(LONGITUDE, geoDBO.longitude)
                json.put(COUNTRY, geoDBO.countryCode)
                json.put(POSTAL_CODE, geoDBO.postalCode)
                json.put(REGION_NAME, geoDBO.regionName)
                json.put(REGION_CODE, geoDBO.regionCode)

                json.put(USER_ID, getUserId())

                json.put(SECURE_ACCESS_KEY_TOKEN_IDS, tokens.mapListToJSONArray())
            }

            val metrics = LinkedHashMap<String, String>()
            metrics[PRODUCT_ID] = productId.toString()
            metrics[ANALYTICS_OLD_ASSEMBLY_VERSION] = oldAssemblyVersion.toString()
            metrics[ASSEMBLY_VERSION] = newAssemblyVersion.toString()
            metrics[ANALYTICS_TRIGGER] = trigger
            metrics[MODEL_NUMBER] = modelNumber

            logEventWithPIIData(metrics, geoDBO, tokens, getUserId(), UPDATE_MODEL_EVENT, isTraceableAccessKey)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        trackEvent(UPDATE_MODEL_EVENT, json)
    }

    /**
     * Counts an activity and starts a session when the count was below 1. It does nothing when
     * analytics is off or shouldBeginSession is false. The work runs on a new thread, and the
     * check and increment happen under lock, so two calls made from a count of zero start only one
     * session. For example, count 0 starts a session and becomes 1; a later call makes it 2
     * without a new session.
     */
    fun addActivity() {
        if (!isAnalyticsEnabled || !shouldBeginSession) {
            return
        }

        Thread(
            Runnable {
                synchronized(lock) {
                    if (activityCounter < 1) {
                        beginSession()
                    }
                    activityCounter++
                }
            },
        ).start()
    }

    /**
     * Decrements the count on a new thread under the same lock. Once the count is back to 0, the
     * next addActivity starts a new session with a new id.
     */
    fun removeActivity() {
        if (!isAnalyticsEnabled) {
            return
        }

        Thread(
            Runnable {
                synchronized(lock) {
                    activityCounter--
                }
            },
        ).start()
    }

    /**
     * Creates a new session id and sends START_SESSION with device details: locale, app version,
     * model, screen resolution and density, OS version, SDK level, carrier name and a network
     * flag. It runs on the thread started by addActivity while lock is held. Events sent after
     * this carry the new id.
     */
    private fun beginSession() {
        if (!isAnalyticsEnabled) {
            return
        }

        sessionID = UUID.randomUUID()

        val json = JSONObject()

        try {
            json.put(ANALYTICS_LOCALE, Locale.getDefault().toString())
            json.put(ANALYTICS_APP_VERSION, Services.appUtils.appVersion)
            json.put(ANALYTICS_DEVICE, Build.MODEL)
            json.put(ANALYTICS_RESOLUTION, DisplayUtils.getResolution(activity))
            json.put(ANALYTICS_OS_VERSION, Build.VERSION.RELEASE)
            json.put(ANALYTICS_OS, ANALYTICS_ANDROID)
            json.put(ANALYTICS_CARRIER, getCarrier(activity))
            json.put(ANALYTICS_SDK_VERSION, Build.VERSION.SDK_INT.toString())
            json.put(ANALYTICS_DENSITY, DisplayUtils.getDensity(activity))
            // The flag is the string 1 when the SSID read in init contains the fixed prefix
            // anywhere, otherwise 0.
            json.put(ANALYTICS_IS_ON_SAP_NETWORK, (if (ssid.indexOf("SAP-") > -1) 1 else 0).toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        trackEvent(START_SESSION_KEY, json)
    }

    /**
     * Returns the network operator name, or an empty string when the context is null or no
     * telephony service is available.
     */
    private fun getCarrier(context: Context?): String {
        var carrier = ""
        if (context?.getSystemService(FragmentActivity.TELEPHONY_SERVICE) != null) {
            val telephonyManager = context.getSystemService(FragmentActivity.TELEPHONY_SERVICE) as TelephonyManager
            carrier = telephonyManager.networkOperatorName
        }
        return carrier
    }

    /**
     * Wraps one event in the upload envelope and posts it on a new thread. The root holds
     * device_id, a one-element events array, a timestamp and app_key. The event holds a timestamp,
     * the session id, the key, the device id header and the metrics object. Nothing is sent when
     * analytics is off.
     */
    private fun trackEvent(
        key: String,
        metrics: JSONObject,
    ) {
        if (!isAnalyticsEnabled) {
            return
        }

        val rootJSON = JSONObject()
        val eventJSON = JSONObject()
        val arrayJSON = JSONArray()

        try {
            eventJSON.put(ANALYTICS_TIMESTAMP, (System.currentTimeMillis() / 1000.0).toLong())
            eventJSON.put(ANALYTICS_SESSION_ID, sessionID)
            eventJSON.put(ANALYTICS_KEY, key)
            eventJSON.put(ANALYTICS_BILT_DEVICE_ID, Services.appUtils.uiid)
            eventJSON.put(ANALYTICS_METRICS, metrics)
            arrayJSON.put(eventJSON)
            rootJSON.put(ANALYTICS_DEVICE_ID, Services.appUtils.udid)
            rootJSON.put(ANALYTICS_EVENTS, arrayJSON)
            rootJSON.put(ANALYTICS_TIMESTAMP, (System.currentTimeMillis() / 1000.0).toLong())
            rootJSON.put(ANALYTICS_APP_KEY, APP_KEY)
        } catch (e: JSONException) {
            // A JSON error is logged, but the envelope built so far is still serialized and sent.
            Services.logWriter.writeLog(LogWriter.LogLevel.ERROR, Analytics::class.java.name, e.toString())
            Services.logger.e("Analytics. Incorrect json")
        }

        // Serialized on the calling thread, so later changes to metrics do not reach the posted
        // text.
        val analyticsString = rootJSON.toString()

        val thread =
            Thread(
                {
                    // The network submission runs off the calling thread, and its result is not
                    // read here.
                    Services.connectorService.submitStats(analyticsString)
                },
            )
        thread.start()
    }

    // Helper to load previously tracked step durations from DB
    private fun loadStepDurations(
        product: ProductDBO,
        procedure: ProcedureDBO,
    ): MutableMap<Int, StepDurationDBO> {
        // The map is keyed by step number. If two rows share a step number, the later one in the
        // DAO's order replaces the earlier one. An empty result gives an empty map, which
        // assemblyStarted treats as a fresh run.
        val dbMap = mutableMapOf<Int, StepDurationDBO>()

        val dbStepDurations = Services.stepDurationDao.getByProductIdProcedureId(product.productId, procedure.procedureId)

        if (dbStepDurations.isNotEmpty()) {
            dbStepDurations.forEach { dbMap[it.stepNumber] = it }
        }

        return dbMap
    }

    /**
     * Reuses the process id of a stored step so a resumed run keeps its id. The first value in the
     * map's iteration order wins, and a null stored id becomes an empty string. With no stored
     * steps, a new id is made by joining the device id from appUtils and the current time in
     * milliseconds; at 5000 ms it is the id text followed by 5000.
     */
    private fun getAssemblyProcessId(dbMap: Map<Int, StepDurationDBO>): String {
        if (dbMap.isNotEmpty()) {
            dbMap.values.forEach { stepDurationDBO ->
                return stepDurationDBO.assemblyProcessId ?: ""
            }
        }

        return Services.appUtils.uiid + System.currentTimeMillis()
    }

    /**
     * The user id of the first stored account as text, or an empty string when no account exists.
     */
    private fun getUserId(): String = Services.accountDao.queryForFirst()?.let { it.userId.toString() } ?: ""

    /**
     * Sends an event whose key is the caller's instructionEvent string, with the same fields as
     * assemblyCompleted.
     */
    fun sendInstructionEvent(
        productID: Int,
        assemblyVersion: String,
        procedureID: Int,
        modelNumbers: String,
        assemblyProcessId: String,
        productIntegrationId: String,
        instructionEvent: String,
        tokens: List<String>,
    ) {
        if (!isAnalyticsEnabled) {
            return
        }

        val json = JSONObject()

        try {
            json.put(PRODUCT_ID, productID)
            json.put(ASSEMBLY_VERSION, assemblyVersion)
            json.put(ANALYTICS_PROCEDURE_ID, procedureID)
            json.put(MODEL_NUMBER, modelNumbers)
            json.put(ANALYTICS_ASSEMBLY_PROCESS_ID, assemblyProcessId)
            json.put(PRODUCT_INTEGRATION_ID, productIntegrationId)

            val product = Services.productDao.queryProductById(productID)
            val isTraceableAccessKey = accessKeyRepository.checkIsTraceableAccessKeyByProductId(productID)
            val geoDBO = Services.geoRepository.currentGeolocation
            if (geoDBO != null && product != null && isTraceableAccessKey) {
                json.put(CITY, geoDBO.city)
                json.put(LATITUDE, geoDBO.latitude)
                json.put(LONGITUDE, geoDBO.longitude)
                json.put(COUNTRY, geoDBO.countryCode)
                json.put(POSTAL_CODE, geoDBO.postalCode)
                json.put(REGION_NAME, geoDBO.regionName)
                json.put(REGION_CODE, geoDBO.regionCode)

                json.put(USER_ID, getUserId())

                json.put(SECURE_ACCESS_KEY_TOKEN_IDS, tokens.mapListToJSONArray())
            }

            val metrics = LinkedHashMap<String, String>()
            metrics[PRODUCT_ID] = productID.toString()
            metrics[ASSEMBLY_VERSION] = assemblyVersion
            metrics[ANALYTICS_PROCEDURE_ID] = procedureID.toString()
            metrics[MODEL_NUMBER] = modelNumbers
            metrics[ANALYTICS_ASSEMBLY_PROCESS_ID] = assemblyProcessId
            metrics[PRODUCT_INTEGRATION_ID] = productIntegrationId

            logEventWithPIIData(metrics, geoDBO, tokens, getUserId(), instructionEvent, isTraceableAccessKey)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        trackEvent(instructionEvent, json)
    }

    /**
     * Copies the strings into a JSON array in list order; an empty list gives an empty array.
     */
    private fun List<String>.mapListToJSONArray(): JSONArray {
        val json = JSONArray()
        this.forEach {
            json.put(it)
        }
        return json
    }

    /**
     * Writes a readable copy of an event to the debug log: one "key" = "value"; entry per line
     * inside braces, starting with the event name. Location fields, user id and token ids are
     * added only when geoDbo is present and the key is traceable, which matches the JSON
     * conditions. For example, select_part with product_id 7 gives an event line and a product_id
     * line, each indented by a tab.
     */
    fun logEventWithPIIData(
        metrics: Map<String, String>,
        geoDbo: GeoDBO?,
        tokens: List<String>,
        userId: String,
        event: String,
        isTraceableAccessKey: Boolean,
    ) {
        val analyticsLogging = StringBuilder()
        analyticsLogging.append("{\n")
        analyticsLogging.append("\t")
            .append("\"")
            .append("event")
            .append("\"")
            .append(" = ")
            .append("\"")
            .append(event)
            .append("\"")
            .append(";")
        analyticsLogging.append("\n")

        // Entries come out in the map's insertion order, since the callers in this class pass a
        // LinkedHashMap.
        for (key in metrics.keys) {
            analyticsLogging.append("\t")
                .append("\"")
                .append(key)
                .append("\"")
                .append(" = ")
                .append("\"")
                .append(metrics[key])
                .append("\"")
                .append(";")
            analyticsLogging.append("\n")
        }

        if (geoDbo != null && isTraceableAccessKey) {
            analyticsLogging.append("\t").append("\"").append(CITY).append("\"").append(" = ").append("\"").append(geoDbo.city).append("\"")
                .append(";")
            analyticsLogging.append("\n")

            analyticsLogging.append("\t").append("\"").append(LATITUDE).append("\"").append(" = ").append("\"").append(geoDbo.latitude)
                .append("\"").append(";")
            analyticsLogging.append("\n")

            analyticsLogging.append("\t").append("\"").append(LONGITUDE).append("\"").append(" = ").append("\"").append(geoDbo.longitude)
                .append("\"").append(";")
            analyticsLogging.append("\n")

            analyticsLogging.append("\t").append("\"").append(COUNTRY).append("\"").append(" = ").append("\"").append(geoDbo.countryCode)
                .append("\"").append(";")
            analyticsLogging.append("\n")

            analyticsLogging.append("\t").append("\"").append(POSTAL_CODE).append("\"").append(" = ").append("\"")
                .append(geoDbo.postalCode).append("\"").append(";")
            analyticsLogging.append("\n")

            analyticsLogging.append("\t").append("\"").append(REGION_NAME).append("\"").append(" = ").append("\"")
                .append(geoDbo.regionName).append("\"").append(";")
            analyticsLogging.append("\n")

            analyticsLogging.append("\t").append("\"").append(REGION_CODE).append("\"").append(" = ").append("\"")
                .append(geoDbo.regionCode).append("\"").append(";")
            analyticsLogging.append("\n")

            analyticsLogging.append("\t").append("\"").append(USER_ID).append("\"").append(" = ").append("\"").append(userId)
                .append("\"").append(";")
            analyticsLogging.append("\n")

            // The token list is written with the list's toString, for example [a, b] for two
            // tokens.
            analyticsLogging.append("\t").append("\"").append(SECURE_ACCESS_KEY_TOKEN_IDS).append("\"").append(" = ")
                .append("\"").append(tokens).append("\"").append(";")
            analyticsLogging.append("\n")
        }

        analyticsLogging.append("}")
        Services.logger.d(analyticsLogging.toString())
    }

    /**
     * Gets the secured token ids for a product and passes them to analyticEvent. For a
     * non-traceable access key, the callback runs at once on the calling thread with an empty
     * list. Otherwise the tokens are fetched on the io scheduler and the callback runs later on
     * the main thread. A failed fetch is logged and the callback still runs with an empty list, so
     * a fetch error does not stop the event. The subscription is not stored, so callers cannot
     * cancel it.
     */
    fun sendAnalytic(productId: Int, analyticEvent: AnalyticEventWithTokens) {
        val isTraceableAccessKey = accessKeyRepository.checkIsTraceableAccessKeyByProductId(productId)
        if (!isTraceableAccessKey) {
            analyticEvent.invoke(mutableListOf())
            return
        }
        fetchSecuredTokensForAnalytic(productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<List<String>>() {
                override fun onSuccess(securedTokenIds: List<String>) {
                    analyticEvent.invoke(securedTokenIds)
                    // The observer disposes itself after delivery; a Single emits at most once, so
                    // nothing further is expected.
                    dispose()
                }

                override fun onError(error: Throwable) {
                    Services.logger.e(error)
                    analyticEvent.invoke(mutableListOf())
                    dispose()
                }
            })
    }

    /**
     * Maps each token entity returned by the repository to its tokenId and keeps the order.
     */
    private fun fetchSecuredTokensForAnalytic(productId: Int): Single<List<String>> {
        return accessKeyRepository.getAllSecuredTokensByProductIdRx(productId)
            .map { listTokenEntity -> listTokenEntity.map { tokenEntity -> tokenEntity.tokenId } }
    }

    /**
     * Keys and event names used in the payloads, plus the singleton and the cached enabled
     * setting.
     */
    companion object {
        const val ANALYTICS_APP_KEY = "app_key"
        const val ANALYTICS_BILT_DEVICE_ID = "BILT-Device-Id"
        const val ANALYTICS_DEVICE_ID = "device_id"
        const val ANALYTICS_SESSION_ID = "sessionID"
        /**
         * Public metric keys whose texts match the private ones used in the payloads below.
         */
        const val ANALYTICS_METRIC_EVENT_ASSEMBLY_PROCESS_ID = "assembly_process_id"
        const val ANALYTICS_METRIC_EVENT_ASSEMBLY_VERSION = "assembly_version"
        const val ANALYTICS_METRIC_EVENT_MODEL_NUMBER = "model_number"
        const val ANALYTICS_METRIC_EVENT_PROCEDURE_ID = "procedure_id"
        const val ANALYTICS_METRIC_EVENT_PRODUCT_ID = "product_id"
        const val ANALYTICS_METRICS = "metrics"
        const val ANALYTICS_KEY = "key"
        private const val ANALYTICS_LOCALE = "_locale"
        private const val ANALYTICS_APP_VERSION = "_app_version"
        private const val ANALYTICS_DEVICE = "_device"
        private const val ANALYTICS_RESOLUTION = "_resolution"
        private const val ANALYTICS_OS_VERSION = "_os_version"
        private const val ANALYTICS_OS = "_os"
        private const val ANALYTICS_CARRIER = "_carrier"
        private const val ANALYTICS_SDK_VERSION = "sdk_version"
        private const val ANALYTICS_DENSITY = "_density"
        const val ANALYTICS_ANDROID = "Android"
        const val ANALYTICS_TIMESTAMP = "timestamp"
        private const val ANALYTICS_EVENTS = "events"
        private const val ANALYTICS_TRIGGER = "trigger"
        private const val ANALYTICS_DURATION = "duration"
        private const val ANALYTICS_STATUS = "status"
        private const val ANALYTICS_OLD_ASSEMBLY_VERSION = "old_assembly_version"
        private const val ANALYTICS_PROCEDURE_ID = "procedure_id"
        private const val ANALYTICS_ASSEMBLY_PROCESS_ID = "assembly_process_id"
        private const val ANALYTICS_STEP_NUMBER = "step_number"
        private const val ANALYTICS_PART_NUMBER = "part_number"
        private const val ANALYTICS_IS_ON_SAP_NETWORK = "isOnSapNetwork"
        private const val ANALYTICS_PART_NAME = "part_name"
        const val IS_ANALYTICS_ENABLED_KEY = "isAnalyticsEnabled"

        /**
         * Read by addActivity. When it is false, addActivity neither counts activities nor starts
         * sessions.
         */
        var shouldBeginSession = true

        /**
         * Sent as app_key in each envelope built by trackEvent and generateCommonBodyJSON.
         */
        private const val APP_KEY = "BILT"
        private const val BLACKBOX = "blackbox"

        private const val START_SESSION_KEY = "START_SESSION"

        private const val PRO_INSTALLER_EVENT = "professional_installer"
        private const val SELECT_PART_EVENT = "select_part"
        private const val ASSEMBLY_STARTED_EVENT = "assembly_started"
        private const val EMBEDDED_ASSEMBLY_STARTED_EVENT = "embedded_assembly_started"
        private const val ASSEMBLY_COMPLETED_EVENT = "assembly_completed"
        private const val PRODUCT_ID = "product_id"
        private const val PRODUCT_INTEGRATION_ID = "product_integration_id"
        private const val MODEL_INTEGRATION_ID = "model_integration_id"
        private const val ASSEMBLY_VERSION = "assembly_version"
        const val MODEL_NUMBER = "model_number"
        private const val SAVE_RECEIPT_EVENT = "save_receipt"
        private const val LANGUAGE_CODE = "language_code"
        const val CITY = "city"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val USER_ID = "user_id"
        const val SECURE_ACCESS_KEY_TOKEN_IDS = "secure_access_key_token_ids"
        const val POSTAL_CODE = "postal_code"
        private const val MANUFACTURER_INTEGRATION_ID = "manufacturer_integration_id"
        const val COUNTRY = "country"
        const val REGION_NAME = "region_name"
        const val REGION_CODE = "region_code"

        private const val MAIN_PRODUCT_INTEGRATION_ID = "main_product_integration_id"
        private const val MAIN_MODEL_INTEGRATION_ID = "main_model_integration_id"
        private const val MAIN_MANUFACTURE_INTEGRATION_ID = "main_manufacturer_integration_id"
        private const val MAIN_PROCEDURE_ID = "main_procedure_id"
        private const val MAIN_STEP_NUMBER = "main_step_number"

        // Additional NPS analytics
        private const val CUSTOM_RATING = "custom_rating"
        private const val BILT_NPS_EXPERIMENT_EVENT = "bilt_nps"
        private const val NPS_SUBMITTED_EVENT = "nps_submitted"
        private const val EXPERIMENT_ID = "experiment_id"
        private const val EXP_GROUP_NAME = "exp_group_name"

        const val TRIGGER_PRODUCT_DETAILS = "product_detail"
        const val TRIGGER_NOTIFICATION = "notification_center"

        /**
         * These event names contain spaces and capitals. performEndDownload and
         * perfromModelCorruptedEvent send them as the event key.
         */
        private const val MODEL_DOWNLOADED_EVENT = "Download BILT file"
        private const val MODEL_CORRUPTED_EVENT = "Corrupted BILT file"

        private const val UPDATE_MODEL_EVENT = "model_updated"

        const val DOWNLOAD_STATUS_COMPLETE = "complete"
        const val DOWNLOAD_STATUS_INTERRUPTED = "interrupted"
        const val DOWNLOAD_STATUS_ERROR = "error"

        const val INSTRUCTION_FINISHED = "instruction_finished"
        const val INSTRUCTION_NOT_FINISHED = "instruction_not_finished"

        const val PRODUCT_REGISTERED_EVENT = "product_registered_event"

        /**
         * The shared instance, created by the first getInstance call that supplies an activity.
         */
        private var instance: Analytics? = null
        /**
         * Cached setting; it stays null until it is first read or set.
         */
        private var analyticsEnabledSetting: Boolean? = null

        /**
         * Returns the shared instance and creates it from activity on first use. Later calls
         * ignore their activity, so the context stays that of the first caller. Null is returned
         * only while no instance exists and activity is null.
         */
        fun getInstance(activity: FragmentActivity?): Analytics? {
            if (instance == null) {
                if (activity != null) {
                    instance = Analytics(activity)
                } else {
                    return null
                }
            }

            return instance
        }

        /**
         * Reads the stored preference once and caches it. Later reads use the cache until
         * setAnalyticsEnabled changes it, and the getter returns false if the cache is still null.
         */
        val isAnalyticsEnabled: Boolean
            get() {
                if (analyticsEnabledSetting === null) {
                    analyticsEnabledSetting = Services.biltPreferences.isAnalyticsEnabled
                }

                return analyticsEnabledSetting ?: false
            }

        /**
         * Updates the cache and saves the choice under IS_ANALYTICS_ENABLED_KEY, so the getter
         * shows the new value at once without reading storage again.
         */
        fun setAnalyticsEnabled(enabled: Boolean) {
            analyticsEnabledSetting = enabled
            BiltPreferencesImpl.getInstance().putBoolean(IS_ANALYTICS_ENABLED_KEY, enabled)
        }

        /**
         * Builds the same root fields trackEvent uses (device id, timestamp in whole seconds and
         * app key) but without the events array. Any JSONException is passed to the caller.
         */
        @Throws(JSONException::class)
        fun generateCommonBodyJSON(): JSONObject {
            val rootJSON = JSONObject()
            rootJSON.put(ANALYTICS_DEVICE_ID, Services.appUtils.udid)
            rootJSON.put(ANALYTICS_TIMESTAMP, (System.currentTimeMillis() / 1000.0).toLong())
            rootJSON.put(ANALYTICS_APP_KEY, APP_KEY)

            return rootJSON
        }
    }
}
