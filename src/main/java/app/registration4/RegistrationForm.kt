/*
 * Top of the form tree: groups hold lines, and lines hold fields.
 */
package app.registration4

data class RegistrationForm(val groups: List<Group>)
