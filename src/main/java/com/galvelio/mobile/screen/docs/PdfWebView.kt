/*
 * Callbacks for a screen that renders a PDF from a file path or reports failure.
 */
package com.galvelio.mobile.screen.docs

interface PdfWebView {
    fun renderPdf(filePath: String?)
    fun pdfError()
}
