/*
 * Plain, non-serializable PDF record whose four fields must all be non-null.
 */
package app.product

data class Pdf(
    val id: String,
    val title: String,
    val description: String,
    val url: String
)
