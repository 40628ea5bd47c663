/*
 * Declares an empty internal class that has no members or behavior.
 */
package app.download4

internal class ViewModelMarker
