/*
 * The only constructor is private, and the class declares no members.
 */
package app.device

class NonInstantiable private constructor()
