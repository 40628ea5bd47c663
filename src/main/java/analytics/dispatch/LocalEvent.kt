/*
 * Sealed root of every event sent on the queue's local channel.
 */
package analytics.dispatch

sealed class LocalEvent
