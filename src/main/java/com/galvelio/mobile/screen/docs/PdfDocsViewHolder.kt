/*
 * Binds a PDF row's title and description and forwards row clicks with the bound PdfDocs and the
 * holder's position.
 */
package com.galvelio.mobile.screen.docs

import C1.ItemClickListenerTwo

import android.view.View
import android.widget.TextView

import com.galvelio.mobile.R
import com.galvelio.mobile.model.entities.PdfDocs

class PdfDocsViewHolder(itemView: View, private val itemClickListenerTwoItem: ItemClickListenerTwo?) :
    DocsViewHolder<PdfDocs>(itemView) {
    private val tvPdfTitle: TextView = itemView.findViewById(R.id.tv_pdf_docs_title)
    private val tvPdfDescription: TextView = itemView.findViewById(R.id.tv_pdf_docs_description)

    override fun bindData(data: Any?) {
        val pdfDocs = data as? PdfDocs ?: return
        tvPdfTitle.text = pdfDocs.titlePdf
        tvPdfDescription.text = pdfDocs.descriptionPdf
        // The listener is reset on every bind so it captures the current item; the position is
        // read when the click happens.
        itemView.setOnClickListener { itemClickListenerTwoItem?.itemClicked(data, adapterPosition)}
    }
}
