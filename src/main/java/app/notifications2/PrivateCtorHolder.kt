/*
 * Declares a class with only a private constructor, so no code outside it can create an instance.
 */
package app.notifications2

public class PrivateCtorHolder private constructor()
