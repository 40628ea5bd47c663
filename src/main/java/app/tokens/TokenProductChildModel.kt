/*
 * A product row shown as a child of a token group, with equality, hash and string written by hand
 * over all nine constructor values. isInProgress is left out of equals and hashCode, so flipping
 * it neither changes the hash nor makes two rows unequal. A row therefore keeps its hash while it
 * sits in a hash-based collection.
 */
package app.tokens

import expandable2.ChildItem

class TokenProductChildModel(
    val id: Int,
    val name: String,
    val imageUrl: String?,
    val status: String,
    val manufactureName: String?,
    val modelNumber: String?,
    val thumbnailUrl: String,
    val productIntegrationId: String,
    val modelIntegrationId: String,
) : ChildItem {

    /**
     * Any holder can change this after construction, and it is not part of identity or of
     * toString.
     */
    var isInProgress: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenProductChildModel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (imageUrl != other.imageUrl) return false
        if (status != other.status) return false
        if (manufactureName != other.manufactureName) return false
        if (modelNumber != other.modelNumber) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (productIntegrationId != other.productIntegrationId) return false
        if (modelIntegrationId != other.modelIntegrationId) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeds the hash with the Int id itself, which equals its hashCode, and each nullable
        // field contributes 0 when null.
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + (manufactureName?.hashCode() ?: 0)
        result = 31 * result + (modelNumber?.hashCode() ?: 0)
        result = 31 * result + thumbnailUrl.hashCode()
        result = 31 * result + productIntegrationId.hashCode()
        result = 31 * result + modelIntegrationId.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints all nine constructor values but not isInProgress.
        return "TokenProductChildModel(" +
                "id=$id, " +
                "name=$name, " +
                "imageUrl=$imageUrl, " +
                "status=$status, " +
                "manufactureName=$manufactureName, " +
                "modelNumber=$modelNumber, " +
                "thumbnailUrl=$thumbnailUrl, " +
                "productIntegrationId=$productIntegrationId, " +
                "modelIntegrationId=$modelIntegrationId" +
                ")"
    }
}
