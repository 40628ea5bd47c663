/*
 * Feeds a RecyclerView from a list of Docs wrappers. It picks a layout and a holder for each
 * DocsType and passes each wrapper's data to its holder. setData swaps the list and redraws every
 * row, and getItemViewType, onCreateViewHolder and onBindViewHolder all read that same list. The
 * four listeners are handed to the holders as they are created.
 */
package com.galvelio.mobile.screen.docs

import C1.ItemClickListener
import C1.ItemClickListenerTwo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galvelio.mobile.R
import com.galvelio.mobile.model.entities.Docs
import com.galvelio.mobile.model.entities.PdfDocs

class DocsAdapter(
        private val pdfClickListener: ItemClickListenerTwo,
        private val videoClickListener: ItemClickListener,
        private val cameraItemClickListener: View.OnClickListener,
        private val receiptClickListenerItem: ItemClickListenerTwo,
) : RecyclerView.Adapter<DocsViewHolder<*>>() 
{
    private var docsList: List<Docs<*>> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, docsType: Int): DocsViewHolder<*> {
        // The view type from getItemViewType is used as an index into the enum's entries, so each
        // docsType must equal the position of its entry; any other value throws.
        val docsTypeName = Docs.DocsType.entries[docsType]
        return when (docsTypeName) {
            Docs.DocsType.PDF -> {
                val pdfView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_docs_pdf, parent, false)
                return PdfDocsViewHolder(pdfView, pdfClickListener)
            }
            Docs.DocsType.VIDEO -> {
                val videoView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_docs_video, parent, false)
                return VideoDocsViewHolder(videoView, videoClickListener)
            }
            Docs.DocsType.CAMERA -> {
                val cameraView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_docs_camera, parent, false)
                return CameraDocsViewHolder(cameraView, cameraItemClickListener)
            }
            
            Docs.DocsType.RECEIPT -> {
                val receiptView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_docs_receipt, parent, false)
                return ReceiptDocsViewHolder(receiptView, receiptClickListenerItem)
            }
        }
    }

    override fun onBindViewHolder(holder: DocsViewHolder<*>, position: Int) {
        val docs = docsList[position]
        // The data is passed untyped, and each holder casts it itself.
        holder.bindData(docs.data)
    }

    override fun getItemViewType(position: Int): Int {
        return docsList[position].docsType
    }

    override fun getItemCount(): Int {
        return docsList.size;
    }
    
    /**
     * Counts PDF items whose title, taken as the first component of PdfDocs, appears in
     * usualPdfTitles. For titles A and B and PDFs A, C, A the result is 2, and an empty list gives
     * 0.
     */
    fun getUsualPdfsCount(usualPdfTitles: List<String>) : Int {
        var count = 0
        for (item in docsList) {
            if (item.docsType == Docs.DocsType.PDF.viewType()) {
                val (currentPdfTitle) = item.data as PdfDocs
                if (usualPdfTitles.contains(currentPdfTitle)) {
                    ++count
                }
            }
        }

        return count
    }

    /**
     * The given list is kept by reference.
     */
    fun setData(docsList: List<Docs<*>>) {
        this.docsList = docsList
        notifyDataSetChanged()
    }
}
