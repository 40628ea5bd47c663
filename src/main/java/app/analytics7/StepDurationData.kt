/*
 * Pairs a list of per-event second values with one overall duration.
 */
package app.analytics7

internal data class StepDurationData(val eventSeconds: List<Int>, val overallDuration: Int)
