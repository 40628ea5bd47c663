/*
 * Event carrying a list field's name and the option picked for it.
 */
package app.registration

data class OnListOptionSelected(val fieldName: String, val option: String) : FormEvent
