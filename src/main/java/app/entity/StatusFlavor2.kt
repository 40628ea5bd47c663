package app.entity

import kotlinx.serialization.Serializable

/**
 * A product's status flavor, as StatusFlavorSerializer describes it: "type" is required,
 * "created" is optional.
 */
@Serializable
data class StatusFlavor2(
    val type: FlavorType,
    val created: String? = null,
)
