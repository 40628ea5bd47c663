/*
 * Video model; every field is nullable, so consumers must handle missing values.
 */
package app.product

data class Video(
    val videoTitle: String?,
    val videoDescription: String?,
    val videoDuration: String?,
    val videoUrl: String?,
    val videoType: String?
)
