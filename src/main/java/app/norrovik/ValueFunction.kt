/*
 * Chooses one of several unrelated actions by kind, and each action uses the same captured Long
 * value and the single argument cast to the type that branch needs. The small branches return the
 * value itself, draw with it, store it in options or semantics, or use it to tint a handle image.
 * The fallback branch runs a query on a SQLite connection and turns each matching row into a
 * WorkSpec. The argument is cast without any check, so a caller must pass the type that matches
 * kind or get a ClassCastException. No state changes between calls; only the two constructor
 * fields are kept.
 */
package app.norrovik

import androidx.compose.foundation.lazy.layout.g2_2
import app.cache.DrawWithContentScope
import app.callbacks.BundleCallback
import app.database.CursorUtil
import app.dispatch.AnchorType
import app.dispatch.HandleImages
import app.dispatch.SelectionHandleInfo
import app.dispatch.SelectionKeys
import app.drawing.DrawScope
import app.graphics.ColorFilter
import app.graphics.tint
import app.handles.HandleType
import app.options.MutableOptions
import app.prefs.LastEnqueueKey
import app.semantics.MutableSemantics
import app.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteConnection as SqliteConnection
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTypeConverters
import androidx.work.Constraints
import androidx.work.Data

/** Function whose behaviour is chosen by [kind]; each branch works with the captured [value]. */
class ValueFunction(
    val value: Long,
    val kind: Int,
) : BundleCallback {
    /**
     * The result depends on the branch: the Long itself for kind 0, null for kind 2, whatever the
     * called method returns for kinds 1, 3, 4 and 5, and an ArrayList of WorkSpec for any other
     * kind, including negative ones.
     */
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> value
            // Passes value straight to drawCircle; the cast throws if arg is not a DrawScope.
            1 -> (arg as DrawScope).drawCircle(value)
            2 -> {
                (arg as MutableOptions).set(LastEnqueueKey, value)
                // Returns null explicitly, so the branch result does not depend on what set
                // returns.
                null
            }
            // Makes the same call as kind 1, so kinds 1 and 3 draw identically.
            3 -> (arg as DrawScope).drawCircle(value)
            4 -> {
                val drawScope = arg as DrawWithContentScope
                // Half the width of the drawing area, for example 48f for a 96f-wide area, is used
                // both to build the handle image and to build the draw block.
                val halfSize = drawScope.size.width / 2f
                val handleImage = HandleImages.createHandleImage(drawScope, halfSize)
                // value is passed to tint as the colour for the filter that is applied to the
                // handle image.
                val colorFilter =
                    ColorFilter
                        .tint(value)
                // Passes the half size, image, filter and the constant 2 to g2_2, and registers
                // the returned block as the content-drawing step.
                drawScope.onDrawWithContent(
                    g2_2(
                        halfSize,
                        handleImage,
                        colorFilter,
                        2,
                    ),
                )
            }
            // Casts the receiver twice so it can write a selection-handle record under the
            // selection key; the record carries the Cursor handle type, value, the Middle anchor
            // and a true flag.
            5 ->
                ((arg as SemanticsPropertyReceiver) as MutableSemantics).set(
                    SelectionKeys.getSelectionHandleInfoKey(),
                    SelectionHandleInfo(
                        HandleType.Cursor,
                        value,
                        AnchorType.Middle,
                        true,
                    ),
                )
            else -> {
                // Handles every kind outside 0 to 5; arg must be a SQLite connection that is
                // already open.
                val connection = arg as SqliteConnection
                // Keeps rows whose last_enqueue_time is at or after value and whose state is one
                // of three stored codes, newest enqueue first; for example, value 1000 keeps a row
                // enqueued at 1000 and drops one enqueued at 999.
                val stmt =
                    connection.prepare(
                        "SELECT * FROM workspec WHERE last_enqueue_time >= ?" +
                            " AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC",
                    )
                // The try/finally closes the statement whether the mapping finishes or throws
                // partway through.
                try {
                    // Binds value to the only placeholder; parameter positions start at 1.
                    stmt.bindLong(1, value)
                    // Every column index is looked up by name once, before the loop. A missing
                    // column therefore throws before any row is read, and the physical column
                    // order of the table does not matter.
                    val idIndex = CursorUtil.getColumnIndexOrThrow(stmt, "id")
                    val stateIndex = CursorUtil.getColumnIndexOrThrow(stmt, "state")
                    val workerClassNameIndex = CursorUtil.getColumnIndexOrThrow(stmt, "worker_class_name")
                    val inputMergerClassNameIndex = CursorUtil.getColumnIndexOrThrow(stmt, "input_merger_class_name")
                    val inputIndex = CursorUtil.getColumnIndexOrThrow(stmt, "input")
                    val outputIndex = CursorUtil.getColumnIndexOrThrow(stmt, "output")
                    val initialDelayIndex = CursorUtil.getColumnIndexOrThrow(stmt, "initial_delay")
                    val intervalDurationIndex = CursorUtil.getColumnIndexOrThrow(stmt, "interval_duration")
                    val flexDurationIndex = CursorUtil.getColumnIndexOrThrow(stmt, "flex_duration")
                    val runAttemptCountIndex = CursorUtil.getColumnIndexOrThrow(stmt, "run_attempt_count")
                    val backoffPolicyIndex = CursorUtil.getColumnIndexOrThrow(stmt, "backoff_policy")
                    val backoffDelayDurationIndex = CursorUtil.getColumnIndexOrThrow(stmt, "backoff_delay_duration")
                    val lastEnqueueTimeIndex = CursorUtil.getColumnIndexOrThrow(stmt, "last_enqueue_time")
                    val minimumRetentionDurationIndex =
                        CursorUtil.getColumnIndexOrThrow(stmt, "minimum_retention_duration")
                    val scheduleRequestedAtIndex =
                        CursorUtil.getColumnIndexOrThrow(stmt, "schedule_requested_at")
                    val runInForegroundIndex = CursorUtil.getColumnIndexOrThrow(stmt, "run_in_foreground")
                    val outOfQuotaPolicyIndex =
                        CursorUtil.getColumnIndexOrThrow(stmt, "out_of_quota_policy")
                    val periodCountIndex = CursorUtil.getColumnIndexOrThrow(stmt, "period_count")
                    val generationIndex = CursorUtil.getColumnIndexOrThrow(stmt, "generation")
                    val nextScheduleTimeOverrideIndex =
                        CursorUtil.getColumnIndexOrThrow(stmt, "next_schedule_time_override")
                    val nextScheduleTimeOverrideGenerationIndex =
                        CursorUtil.getColumnIndexOrThrow(stmt, "next_schedule_time_override_generation")
                    val stopReasonIndex = CursorUtil.getColumnIndexOrThrow(stmt, "stop_reason")
                    val traceTagIndex = CursorUtil.getColumnIndexOrThrow(stmt, "trace_tag")
                    val backoffOnSystemInterruptionsIndex =
                        CursorUtil.getColumnIndexOrThrow(stmt, "backoff_on_system_interruptions")
                    val requiredNetworkTypeIndex =
                        CursorUtil.getColumnIndexOrThrow(stmt, "required_network_type")
                    val requiredNetworkRequestIndex =
                        CursorUtil.getColumnIndexOrThrow(stmt, "required_network_request")
                    val requiresChargingIndex = CursorUtil.getColumnIndexOrThrow(stmt, "requires_charging")
                    val requiresDeviceIdleIndex =
                        CursorUtil.getColumnIndexOrThrow(stmt, "requires_device_idle")
                    val requiresBatteryNotLowIndex =
                        CursorUtil.getColumnIndexOrThrow(stmt, "requires_battery_not_low")
                    val requiresStorageNotLowIndex =
                        CursorUtil.getColumnIndexOrThrow(stmt, "requires_storage_not_low")
                    val triggerContentUpdateDelayIndex =
                        CursorUtil.getColumnIndexOrThrow(stmt, "trigger_content_update_delay")
                    val triggerMaxContentDelayIndex =
                        CursorUtil.getColumnIndexOrThrow(stmt, "trigger_max_content_delay")
                    val contentUriTriggersIndex =
                        CursorUtil.getColumnIndexOrThrow(stmt, "content_uri_triggers")
                    // Rows are collected here in the order the query returns them.
                    val result = ArrayList<WorkSpec>()
                    // Each call to step moves to the next row and returns false after the last
                    // one, so a query with no matches gives an empty list.
                    while (stmt.step()) {
                        val id = stmt.getText(idIndex)
                        // Integer columns are read as Long and narrowed with toInt before the
                        // converter maps the stored code to a state value.
                        val state = WorkTypeConverters.intToState(stmt.getLong(stateIndex).toInt())
                        val workerClassName = stmt.getText(workerClassNameIndex)
                        val inputMergerClassName =
                            stmt.getText(inputMergerClassNameIndex)
                        // The input and output blobs are each turned back into a Data object.
                        val input =
                            Data.fromByteArray(stmt.getBlob(inputIndex))
                        val output =
                            Data.fromByteArray(stmt.getBlob(outputIndex))
                        val initialDelay = stmt.getLong(initialDelayIndex)
                        val intervalDuration =
                            stmt.getLong(intervalDurationIndex)
                        val flexDuration = stmt.getLong(flexDurationIndex)
                        val runAttemptCount =
                            stmt.getLong(runAttemptCountIndex).toInt()
                        val backoffPolicy =
                            WorkTypeConverters.intToBackoffPolicy(
                                stmt.getLong(backoffPolicyIndex).toInt(),
                            )
                        val backoffDelayDuration =
                            stmt.getLong(backoffDelayDurationIndex)
                        val lastEnqueueTime = stmt.getLong(lastEnqueueTimeIndex)
                        val minimumRetentionDuration =
                            stmt.getLong(minimumRetentionDurationIndex)
                        val scheduleRequestedAt =
                            stmt.getLong(scheduleRequestedAtIndex)
                        // Boolean flags are stored as integers, and any non-zero number reads as
                        // true; for example, 1 and 5 both give true.
                        val runInForeground = stmt.getLong(runInForegroundIndex).toInt() != 0
                        val outOfQuotaPolicy =
                            WorkTypeConverters.intToOutOfQuotaPolicy(
                                stmt.getLong(outOfQuotaPolicyIndex).toInt(),
                            )
                        val periodCount =
                            stmt.getLong(periodCountIndex).toInt()
                        val generation = stmt.getLong(generationIndex).toInt()
                        val nextScheduleTimeOverride =
                            stmt.getLong(nextScheduleTimeOverrideIndex)
                        val nextScheduleTimeOverrideGeneration =
                            stmt.getLong(nextScheduleTimeOverrideGenerationIndex).toInt()
                        val stopReason = stmt.getLong(stopReasonIndex).toInt()
                        // trace_tag can be NULL, so isNull is checked first and a NULL column
                        // becomes a Kotlin null instead of being read as text.
                        val traceTag =
                            if (stmt.isNull(traceTagIndex)) {
                                null
                            } else {
                                stmt.getText(traceTagIndex)
                            }
                        // This flag has three states: NULL stays null, 0 becomes false and any
                        // other number becomes true; for example, 2 gives true.
                        val backoffOnSystemInterruptions =
                            (
                                if (stmt.isNull(backoffOnSystemInterruptionsIndex)) {
                                    null
                                } else {
                                    stmt.getLong(backoffOnSystemInterruptionsIndex).toInt()
                                }
                            )?.let { it != 0 }
                        val requiredNetworkType =
                            WorkTypeConverters.intToNetworkType(
                                stmt.getLong(requiredNetworkTypeIndex).toInt(),
                            )
                        // The network request is kept as a blob and decoded by the converter
                        // instead of being read as a number.
                        val requiredNetworkRequest =
                            WorkTypeConverters.toNetworkRequest(
                                stmt.getBlob(requiredNetworkRequestIndex),
                            )
                        val requiresCharging =
                            stmt.getLong(requiresChargingIndex).toInt() != 0
                        val requiresDeviceIdle =
                            stmt.getLong(requiresDeviceIdleIndex).toInt() != 0
                        val requiresBatteryNotLow =
                            stmt.getLong(requiresBatteryNotLowIndex).toInt() != 0
                        val requiresStorageNotLow =
                            stmt.getLong(requiresStorageNotLowIndex).toInt() != 0
                        val triggerContentUpdateDelay =
                            stmt.getLong(triggerContentUpdateDelayIndex)
                        val triggerMaxContentDelay =
                            stmt.getLong(triggerMaxContentDelayIndex)
                        // The content URI triggers are decoded from one blob into a set by the
                        // converter.
                        val contentUriTriggers =
                            WorkTypeConverters.byteArrayToSetOfTriggers(
                                stmt.getBlob(contentUriTriggersIndex),
                            )
                        // The nine constraint columns are grouped into one Constraints object
                        // first, because WorkSpec takes them as a single argument.
                        val constraints =
                            Constraints(
                                requiredNetworkRequest,
                                requiredNetworkType,
                                requiresCharging,
                                requiresDeviceIdle,
                                requiresBatteryNotLow,
                                requiresStorageNotLow,
                                triggerContentUpdateDelay,
                                triggerMaxContentDelay,
                                contentUriTriggers,
                            )
                        // The arguments are positional, so changing the query's columns or the
                        // WorkSpec constructor means keeping this order in step.
                        result.add(
                            WorkSpec(
                                id,
                                state,
                                workerClassName,
                                inputMergerClassName,
                                input,
                                output,
                                initialDelay,
                                intervalDuration,
                                flexDuration,
                                constraints,
                                runAttemptCount,
                                backoffPolicy,
                                backoffDelayDuration,
                                lastEnqueueTime,
                                minimumRetentionDuration,
                                scheduleRequestedAt,
                                runInForeground,
                                outOfQuotaPolicy,
                                periodCount,
                                generation,
                                nextScheduleTimeOverride,
                                nextScheduleTimeOverrideGeneration,
                                stopReason,
                                traceTag,
                                backoffOnSystemInterruptions,
                            ),
                        )
                    }
                    // The list is returned in the query's order: descending last_enqueue_time.
                    result
                } finally {
                    // Closing here releases the prepared statement on both the normal path and the
                    // exception path.
                    stmt.close()
                }
            }
        }
}
