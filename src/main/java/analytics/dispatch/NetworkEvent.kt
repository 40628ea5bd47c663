/*
 * Sealed root of events sent on the queue's network channel.
 */
package analytics.dispatch

sealed class NetworkEvent
