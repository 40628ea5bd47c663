/*
 * Set when the product is unlisted but neither deactivated nor unsupported.
 */
package app.product3

object Idle : StatusFlavorsState()
