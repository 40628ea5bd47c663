/*
 * Serializable lists of brands and models; each defaults to empty when missing.
 */
package model.targets

import kotlinx.serialization.Serializable

@Serializable
data class TargetModelsBiltNps(
    val brands: List<String> = emptyList(),
    val models: List<String> = emptyList()
) {
    companion object
}
