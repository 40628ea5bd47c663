/*
 * Exposes VideoDTO's generated serializer() through a plain class instance.
 */
package api.dto

import kotlinx.serialization.KSerializer

class VideoDTOCompanion {
    fun serializer(): KSerializer<VideoDTO> = VideoDTO.serializer()
}
