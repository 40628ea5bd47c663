/*
 * Empty marker class with no members or state.
 */
package app.support

class SupportConstructorMarker
