/*
 * The initial status flavors state, also set when no local product is found.
 */
package app.product3

object Loading : StatusFlavorsState()
