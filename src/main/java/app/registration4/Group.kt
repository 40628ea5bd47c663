/*
 * Names one section of the form, holding its rows of fields in order.
 */
package app.registration4

import androidx.annotation.Keep

@Keep
data class Group(val name: String, val lines: List<Line>)
