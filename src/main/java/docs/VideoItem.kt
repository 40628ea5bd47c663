/*
 * Video entry in the DocItem list that holds separate URLs for the video and its preview image.
 */
package docs

data class VideoItem(
    val title: String,
    val description: String,
    val videoUrl: String,
    val videoPreviewUrl: String,
) : DocItem
