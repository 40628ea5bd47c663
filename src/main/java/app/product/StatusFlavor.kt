/*
 * Sealed base for status flavors; its subclasses must stay in this package and module.
 */
package app.product

sealed class StatusFlavor
