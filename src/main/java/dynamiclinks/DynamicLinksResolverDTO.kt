/*
 * Serializable wrapper for one resolver string, left empty when the key is absent.
 */
package dynamiclinks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DynamicLinksResolverDTO(
    @SerialName("resolver")
    val resolver: String = ""
) {
    companion object
}
