/*
 * The single shared instance for the deactivated case of the sealed StatusFlavor.
 */
package app.product

data object DeactivatedStatusFlavor : StatusFlavor()
