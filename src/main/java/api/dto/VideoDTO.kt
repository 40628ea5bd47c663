package api.dto

import kotlinx.serialization.Serializable

/**
 * An absent key decodes as empty string; an explicit null stays null.
 */
@Serializable
data class VideoDTO(
    val videoTitle: String? = "",
    val videoDescription: String? = "",
    val videoDuration: String? = "",
    val videoUrl: String? = "",
    val videoType: String? = ""
)
