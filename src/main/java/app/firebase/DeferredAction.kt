/*
 * Runs one job picked by actionType. Target and argument are cast to the types a branch needs only
 * when run is called, so a mismatched or null pair fails then, not at construction. Values 0
 * through 15 each have a branch, and every other value, negatives included, takes the last one.
 * The jobs cover session and user updates, stopping view or fragment tracking, clock and config
 * setup, a text field, stream logging and closing, stream restarts on network changes, and
 * wrappers that run a task and then store its result or release a permit. Branches share no state,
 * and each touches only its own target.
 */
package app.firebase

import android.app.Fragment
import android.content.Context
import android.util.LongSparseArray
import android.widget.EditText
import clock.KronosClocks
import clocksync.KronosSyncer
import configuration.CoreConfigSource
import continuation.ResumableContinuation
import app.receipts2.ReceiptRenameDialog
import dispatch.Dispatcher
import errors.ErrorReporter
import io.grpc.Metadata
import io.grpc.Status
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import kotlin.collections.HashMap
import app.logging4.LogEvent
import app.logging4.LogLevel
import app.logging4.Logger
import ntp.ClockWrapper
import ntp.LoggerAdapter
import ntp.NtpServer
import remote.NetworkStatus
import remote.RemoteStoreHolder
import remote.StreamHeaders
import remote.StreamHolder
import remote.StreamState
import rollouts.RolloutWriter
import sdkcore.ClockHolder
import sdkcore.ClockMessages
import sdkcore.FeatureHolder
import sdkcore.FeatureSender
import state.OnlineState
import tasks.TaskResultHolder
import telemetry.BatchConfig
import trackingmessages.LogMessages
import util.Assertions
import util.ReleasingTask
import util.StreamLogger
import util.TaskLimiter
import util.TimedTask
import viewstate.ViewHelper
import viewstate.ViewHolderRef
import viewtracking.FragmentTracker
import viewtracking.ViewTracker

/**
 * Runnable that performs one of several small tasks, chosen by [actionType],
 * on [target] with [argument].
 */
class DeferredAction
        (
            val actionType: Int,
            val target: Any?,
            val argument: Any?
        ): Runnable
{
    public override fun run() {
        when(actionType) {
            // Type 0 hands the string argument to SessionStore.update, with the second argument
            // fixed at false.
            0 -> {
                val sessionStore = target as SessionStore
                sessionStore.update(argument as String, false)
            }
            1 -> {
                // Type 1 stores the string argument as the user id on the holder's core user info.
                val userHolder = target as UserHolder
                userHolder.core.userInfo.setUserId(argument as String)
            }
            2 -> {
                // Type 2 stops tracking a view only if the tracker's predicate accepts it. The
                // logger falls back to Logger.UNBOUND when no SDK core is attached.
                val viewTracker = target as ViewTracker
                val view = argument as androidx.fragment.app.q0_2
                val predicate = viewTracker.predicate
                val internalLogger = if(viewTracker.sdkCoreOrNull != null) viewTracker.sdkCore.internalLogger else Logger.UNBOUND
                if(predicate.accept(view)) {
                    try {
                        // The key comes from resolveKey. Any exception from resolving or stopping
                        // is logged as an error to the maintainer and telemetry targets and is not
                        // rethrown, so run still completes.
                        val key = viewTracker.resolveKey(view)
                        viewTracker.tracker.stopView(key)
                    } catch(e: Exception) {
                        internalLogger.log(LogLevel.ERROR, listOf(LogEvent.MAINTAINER, LogEvent.TELEMETRY), LogMessages.stopViewFailed, e)
                    }
                }
            }
            3 -> {
                // Type 3 follows the same flow as type 2 for a platform Fragment, but it passes
                // the fragment itself to stopView instead of a resolved key.
                val fragmentTracker = target as FragmentTracker
                val fragment = argument as Fragment
                val predicate = fragmentTracker.predicate
                val sdkCore = fragmentTracker.sdkCore
                val internalLogger = sdkCore?.internalLogger ?: Logger.UNBOUND
                if(predicate.accept(fragment)) {
                    try {
                        fragmentTracker.tracker.stopView(fragment)
                    } catch(e: Exception) {
                        internalLogger.log(LogLevel.ERROR, listOf(
                        LogEvent.MAINTAINER, LogEvent.TELEMETRY), LogMessages.stopViewFailed, e)
                    }
                }
            }
            4 -> {
                // Type 4 writes the given rollout list to the writer's store under the writer's
                // own config.
                val rolloutWriter = target as RolloutWriter
                @Suppress("UNCHECKED_CAST")
                val state = argument as List<Nothing>
                rolloutWriter.store.writeRolloutState(rolloutWriter.config, state)
            }
            5 -> {
                // Type 5 builds an NTP-backed clock and stores it on the holder.
                val clockHolder = target as ClockHolder
                val context = argument as Context
                // Device-protected storage is used when the context provides one, and the plain
                // context is used when this returns null.
                val createDeviceProtectedStorageContext: Context? = context.createDeviceProtectedStorageContext()
                val context2 = createDeviceProtectedStorageContext ?: context
                val ntpServers = listOf(NtpServer.NTP_0, NtpServer.NTP_1, NtpServer.NTP_2, NtpServer.NTP_3)
                // Only the host names of the four fixed servers are passed on, in order from NTP_0
                // to NTP_3.
                val list = ntpServers.map { ntpServer -> ntpServer.host }

                // Going by the named parameters, syncs are at least 5 * 60 * 1000 ms (five
                // minutes) apart, and cached values expire after 30 * 60 * 1000 ms (thirty
                // minutes).
                val createKronosClock = KronosClocks.createKronosClock(context2, LoggerAdapter(clockHolder.internalLogger), list,
                            minWaitTimeBetweenSyncMs = 5L * 60 * 1000, cacheExpirationMs = 30L * 60 * 1000)

                // If starting the background sync fails, the failure is only logged. The clock is
                // still stored below, so the holder gets a clock even if the first sync never
                // began.
                try {
                    (createKronosClock as KronosSyncer).syncInBackground()
                } catch(e: IllegalStateException) {
                    clockHolder.internalLogger.log(LogLevel.ERROR, LogEvent.MAINTAINER, ClockMessages.clockFailed, e)
                }
                clockHolder.clockWrapper = ClockWrapper(createKronosClock)
                clockHolder.kronosClock = createKronosClock
            }
            6 -> {
                // Type 6 forwards batch settings to the feature registered as "rum". Nothing is
                // sent when that feature is absent.
                val featureHolder = target as FeatureHolder
                val configData = argument as CoreConfigSource
                val feature = featureHolder.getFeature("rum")
                if(feature != null) {
                    val crashReportsEnabled = configData.crashReportsEnabled
                    val windowDurationMs = configData.coreConfig.batchSize.windowDurationMs

                    val any = configData.coreConfig.proxy
                    // The proxy flag is true whenever any proxy object is configured, whatever
                    // that proxy's own settings are.
                    var proxy = false
                    if(any != null) {
                        proxy = true
                    }
                    val encryption = configData.coreConfig.encryption

                    val uploadFrequencyMs = configData.coreConfig.uploadFrequency.baseStepMs
                    val uploadLoop = configData.coreConfig.batchProcessingLevel.maxBatchesPerUploadJob
                    // Arguments go in this order: crash reporting, batch window, upload step,
                    // proxy flag, a fixed false, then the per-job batch limit.
                    val batchConfig = BatchConfig(crashReportsEnabled, windowDurationMs, uploadFrequencyMs, proxy, false, uploadLoop)
                    (feature as FeatureSender).sendEvent(batchConfig)
                    }
            }
            7 -> {
                // Type 7 binds the sparse array of values to the referenced view holder through
                // ViewHelper.bindSparse.
                val viewHolderRef = target as ViewHolderRef
                ViewHelper.bindSparse(viewHolderRef, (argument as LongSparseArray<Any?>))
            }
            8 -> {
                // Type 8 resumes the continuation with Unit without dispatching, using the given
                // dispatcher.
                val cancellableContinuation = target as ResumableContinuation<Unit>
                val dispatcher = argument as Dispatcher
                cancellableContinuation.resumeUndispatched(dispatcher, Unit)

            }
            9 -> {
                // Type 9 fills the field with the dialog's receipt name, selects all of it and
                // focuses it. setSelection(0, text.length) covers the whole name, for example 0 to
                // 7 for a seven-character name.
                val d = target as EditText
                val text = (argument as ReceiptRenameDialog).receiptName
                d.setText(text)
                d.setSelectAllOnFocus(true)
                d.selectAll()
                d.setSelection(0, text.length)
                d.requestFocus()
            }
            10 -> {
                // Type 10 logs allow-listed response headers and does no work unless debug logging
                // is on.
                val streamHolder = target as StreamHolder
                val metadata = argument as Metadata
                val stream = streamHolder.stream
                if(StreamLogger.isDebugEnabled()) {
                    val headers = HashMap<String, String?>()
                    for(headerName in metadata.keys()) {
                        // Matching uses the name lowercased with Locale.ENGLISH, so the result
                        // does not depend on the device locale. The map still keeps the name as
                        // received.
                        if(StreamHeaders.allowedHeaders.contains(headerName.lowercase(Locale.ENGLISH))) {
                            headers[headerName] = metadata.get(Metadata.Key.of(headerName, Metadata.ASCII_STRING_MARSHALLER)) as String?
                        }
                    }

                    // Nothing is logged when no header matched. The stream is identified by its
                    // class name and its identity hash printed in hex.
                    if(!headers.isEmpty()) {
                        StreamLogger.debug(stream.javaClass.simpleName, "(%x) Stream received headers: %s", System.identityHashCode(stream), headers)
                    }
                }
            }
            11 -> {
                // Type 11 logs the close at debug level for an OK status and at warning level
                // otherwise, then closes the stream.
                val streamHolder = target as StreamHolder
                val status = argument as Status
                if(status.isOk) {
                    StreamLogger.debug(streamHolder.stream.javaClass.simpleName, "(%x) Stream closed.", System.identityHashCode(streamHolder.stream))
                } else {
                    StreamLogger.warn(streamHolder.stream.javaClass.simpleName, "(%x) Stream closed with status: %s.", System.identityHashCode(streamHolder.stream), status)
                }

                val stream = streamHolder.stream
                // The stream must already be started, or the assertion fires before closeStream
                // runs. Even an OK status closes the stream in the Error state.
                Assertions.hardAssert(stream.isStarted, "Can't handle server close on non-started stream!")
                stream.closeStream(StreamState.Error, status)
            }
            12 -> {
                // Type 12 restarts streams when the reported reachability disagrees with the
                // tracked online state.
                val streamHolder : RemoteStoreHolder = target as RemoteStoreHolder
                val networkStatus = argument as NetworkStatus
                val remoteStore = streamHolder.onlineStateTracker
                // && binds tighter than ||, so nothing happens for REACHABLE while ONLINE or
                // UNREACHABLE while OFFLINE. Any other pairing, such as REACHABLE while OFFLINE,
                // restarts the streams, but only if canUseNetwork allows it.
                if(networkStatus == NetworkStatus.REACHABLE && remoteStore.networkState == OnlineState.ONLINE || networkStatus == NetworkStatus.UNREACHABLE && remoteStore.networkState == OnlineState.OFFLINE) {
                } else if(streamHolder.canUseNetwork()) {
                    StreamLogger.debug("RemoteStore", "Restarting streams for network reachability change.")
                    streamHolder.restart()
                }
            }
            13 -> {
                // Type 13 runs the callable and stores its return value. If it throws an
                // Exception, the exception is stored and reported instead and does not leave run;
                // Errors are not caught.
                val taskSource : TaskResultHolder = target as TaskResultHolder
                val callable = argument as Callable<*>
                try {
                    taskSource.setResult(callable.call())
                } catch(e: Exception) {
                    taskSource.setException(e)
                    ErrorReporter.report(e)
                }
            }
            14 -> {
                // Type 14 runs the task, then frees one completed-tasks permit on the limiter.
                val runnable = target as Runnable
                val taskLimiter = argument as TaskLimiter
                try {
                    runnable.run()
                } finally {
                    // This should always be released regardless of the result of [Runnable.run]
                    taskLimiter.completedTasks.release()
                }
            }
            15 -> {
                // Type 15 records the current time in milliseconds as lastRun before running, so
                // the timestamp is set even if the runnable throws.
                val timedTask = target as TimedTask
                val runnable = argument as Runnable
                timedTask.lastRun = Date().time
                runnable.run()
            }
            else -> {
                // Every other actionType lands here. It runs the runnable, then releases one
                // permit on the task's semaphore.
                val releasingTask = target as ReleasingTask
                val runnable = argument as Runnable
                // As with type 14, the permit is released whether or not runnable throws.
                try {
                    runnable.run()
                } finally {
                    releasingTask.semaphore.release()
                }
            }
        }
    }

}
