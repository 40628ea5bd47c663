/*
 * Declares a memberless internal class that outside code cannot instantiate.
 */
package app.download2

internal class SupportMarker private constructor()
