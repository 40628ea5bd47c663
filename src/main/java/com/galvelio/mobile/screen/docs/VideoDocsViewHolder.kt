/*
 * Binds a video row's title, description and thumbnail, loading the image with Glide and reporting
 * clicks with the bound VideoDocs alone.
 */
package com.galvelio.mobile.screen.docs

import C1.ItemClickListener
import C1.ProgressRequestListener

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.galvelio.mobile.R
import com.galvelio.mobile.model.entities.VideoDocs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class VideoDocsViewHolder(itemView: View, private val itemClickListenerItem: ItemClickListener?) : 
    DocsViewHolder<VideoDocs>(itemView) 
{
    private val ivVideo = itemView.findViewById<ImageView>(R.id.iv_video_docs_video)
    private val tvVideoTitle = itemView.findViewById<TextView>(R.id.tv_video_docs_title)
    private val tvVideoDescription = itemView.findViewById<TextView>(R.id.tv_video_docs_description)
    private val progressBar = itemView.findViewById<ProgressBar>(R.id.progress_bar_video_docs)

    override fun bindData(data: Any?) {
        val videoDocs = data as? VideoDocs ?: return
        tvVideoTitle.text = videoDocs.titleVideo
        tvVideoDescription.text = videoDocs.descriptionVideo
        // Loading into ivVideo replaces any earlier request still running for that view when a row
        // is recycled. The progress bar is handed to ProgressRequestListener, and
        // DiskCacheStrategy.ALL caches both the source image and the resized one.
        Glide.with(itemView.context)
            .load(videoDocs.urlImageVideo)
            .listener(ProgressRequestListener(progressBar))
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(ivVideo)
        
        // The listener is set on every bind so the lambda captures the current item; a null
        // listener makes clicks do nothing.
        itemView.setOnClickListener { itemClickListenerItem?.itemClicked(data) }
    }
}
