/*
 * A class with only a private constructor and no members.
 */
package app.time

class EmptyPlaceholder private constructor()
