/*
 * Holds a video's title, description, duration, URL and type, all as nullable strings.
 */
package com.galvelio.mobile.newarchitecture.domain.entities.product

data class VideoEntity(
    val videoTitle:String?,
    val videoDescription:String?,
    val videoDuration:String?,
    val videoUrl:String?,
    val videoType:String?,
)
