/*
 * Shows or hides a camera mark for a camera docs row. The click listener is attached once, when
 * the holder is created, so clicks reach it whatever data is bound.
 */
package com.galvelio.mobile.screen.docs

import android.view.View
import android.widget.ImageView

import com.galvelio.mobile.R
import com.galvelio.mobile.model.entities.CameraDocs

class CameraDocsViewHolder(itemView: View, cameraItemClickListener: View.OnClickListener) :
        DocsViewHolder<CameraDocs>(itemView) 
{
    private val cameraMark = itemView.findViewById<ImageView>(R.id.camera_docs_camera_mark)
    
    init {
        itemView.setOnClickListener(cameraItemClickListener)
    }

    /**
     * Data that is not a CameraDocs leaves the mark as it was.
     */
    override fun bindData(data: Any?) {
        (data as? CameraDocs)?.let { cameraDocs ->
            cameraMark.visibility = if (cameraDocs.visibilityCameraMark) View.VISIBLE else View.GONE
        }
    }
}
