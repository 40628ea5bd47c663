/*
 * Carries a video's title, description, duration, link and type as five nullable strings that
 * default to empty, serialized through VideoDTOSerializer. Decoding goes through the bitmask
 * constructor, which keeps a lazily built default for each unread element. Encoding passes the
 * current and default values side by side. elements() keeps the same order as bits 0 to 4.
 */
package api.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

import kotlinx.serialization.Serializable

@Serializable(with = VideoDTOSerializer::class)
data class VideoDTO(
    val videoTitle: String? = "",
    val videoDescription: String? = "",
    val videoDuration: String? = "",
    val videoUrl: String? = "",
    val videoType: String? = ""
) {
    /** The constructor [VideoDTOSerializer] calls: bit n of [seen] tells that element n was read, else its default stays. */
    constructor(seen: Int, videoTitle: String?, videoDescription: String?, videoDuration: String?, videoUrl: String?, videoType: String?, marker: Any?) : this(
        seenOr(seen, 0, videoTitle, D.videoTitle), seenOr(seen, 1, videoDescription, D.videoDescription), seenOr(seen, 2, videoDuration, D.videoDuration), seenOr(seen, 3, videoUrl, D.videoUrl), seenOr(seen, 4, videoType, D.videoType),
    )

    companion object {
        // Created on first access by the primary constructor, so building it never reenters the
        // bitmask constructor.
        private val D by lazy { VideoDTO() }

        @JvmStatic
        fun `write$Self$selteza_release`(self: VideoDTO, output: CompositeEncoder, desc: SerialDescriptor) =
            writeElements(output, desc, VideoDTOSerializer.INSTANCE.childSerializers(), self.elements(), D.elements())

        private fun VideoDTO.elements() = listOf<Any?>(videoTitle, videoDescription, videoDuration, videoUrl, videoType)
    }
}
