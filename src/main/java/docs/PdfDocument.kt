/*
 * Document entry in the DocItem list that links a PDF by URL.
 */
package docs

data class PdfDocument(
    val title: String,
    val description: String,
    val pdfUrl: String,
) : DocItem
