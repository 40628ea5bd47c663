/*
 * An event that carries a PdfDocument and equals another PdfClickEvent exactly when their
 * documents are equal.
 */
package productinfo

import docs.PdfDocument

class PdfClickEvent(val pdf: PdfDocument) : ProductInfoEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PdfClickEvent) return false

        if (pdf != other.pdf) return false

        return true
    }

    /**
     * Uses only pdf, consistent with equals.
     */
    override fun hashCode(): Int = pdf.hashCode()

    override fun toString(): String = "OnPdfClick(pdf=$pdf)"
}
