/*
 * A class with only a private constructor and no members.
 */
package app.util3

class Placeholder private constructor()
