package api.dto2

import kotlinx.serialization.Serializable

/**
 * Absent JSON keys decode to these defaults, but an explicit JSON null still yields null.
 */
@Serializable
data class AccessKeyDTO(
    val tokenId: String? = "",
    val description: String? = "",
    val termsOfUseExternalFileId: String? = "",
    val termsOfUseDisplayName: String? = "",
    val active: Boolean? = false,
    val expired: Boolean? = false,
    val secure: Boolean? = false,
    val traceableGeo: Boolean? = false,
    val type: String? = "",
    val activeFrom: String? = "",
    val activeTo: String? = "",
    val created: String? = "",
    val products: List<ModelDTO>? = emptyList()
)
