/*
 * One step lifecycle row; stepLifecycleEventType is stored as text through an adapter, and
 * isEmbedded is stored as 1 or 0.
 */
package app.analytics.db

import analytics.data.EventPriority

data class PlayStepLifecycleEvent(
  val id: String,
  val productIntegrationId: String,
  val procedureId: Long,
  val stepNumber: Long,
  val stepLifecycleEventType: EventPriority,
  val isEmbedded: Boolean,
  val eventTimestamp: Long,
  val eventTimestampMillis: Long,
)
