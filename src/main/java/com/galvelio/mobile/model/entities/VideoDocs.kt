/*
 * Immutable record holding a video's title, description, URL and image URL.
 */
package com.galvelio.mobile.model.entities

data class VideoDocs(
    val titleVideo: String,
    val descriptionVideo: String,
    val urlVideo: String,
    val urlImageVideo: String
)
