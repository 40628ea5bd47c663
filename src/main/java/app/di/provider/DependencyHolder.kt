/*
 * Declares an empty internal class that has no members or state.
 */
package app.di.provider

internal class DependencyHolder
