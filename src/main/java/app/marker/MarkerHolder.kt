/*
 * Empty class with no members, so its instances hold no state.
 */
package app.marker

class MarkerHolder
