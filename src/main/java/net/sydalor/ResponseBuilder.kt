/*
 * Declares an empty class that only code inside this module can construct.
 */
package net.sydalor

class ResponseBuilder internal constructor()
