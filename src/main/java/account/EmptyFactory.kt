/*
 * Declares EmptyFactory, a class with no members, constructor arguments or behaviour.
 */
package account

class EmptyFactory
