/*
 * Receipt entry in the DocItem list, with an Int id and a Long savedDate.
 */
package docs

data class Receipt(
    val id: Int,
    val title: String,
    val description: String,
    val savedDate: Long,
) : DocItem
