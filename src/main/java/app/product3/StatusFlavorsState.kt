/*
 * Sealed root of the header states that updateStatusFlavors publishes, starting from Loading.
 */
package app.product3

sealed class StatusFlavorsState
