package deeplink3

import kotlinx.serialization.Serializable

/** A deep link mapping DTO with its mobile path and type. */
@Serializable
data class DeepLinkMappingDTO(val deepLink: String = "", val mobilePath: String = "", val type: String = "")
