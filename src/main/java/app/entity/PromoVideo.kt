package app.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A product's promotional video, as PromoVideoSerializer describes it: every element is optional,
 * only video_url is a non-null string.
 */
@Serializable
data class PromoVideo(
    @SerialName("video_id") val videoId: Int = 0,
    @SerialName("video_title") val videoTitle: String? = null,
    @SerialName("video_description") val videoDescription: String? = null,
    @SerialName("video_duration") val videoDuration: String? = null,
    @SerialName("video_url") val videoUrl: String = "",
    @SerialName("video_type") val videoType: String? = null,
)
