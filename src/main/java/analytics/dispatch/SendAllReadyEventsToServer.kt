/*
 * Single shared network event object that carries no data.
 */
package analytics.dispatch

data object SendAllReadyEventsToServer : NetworkEvent()
