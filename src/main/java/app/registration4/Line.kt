/*
 * One row of a form group, holding its fields in order.
 */
package app.registration4

import androidx.annotation.Keep

@Keep
data class Line(val fields: List<Field>)
