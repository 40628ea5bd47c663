/*
 * Carries a short product summary read through kotlinx.serialization, where every constructor
 * property has a default so absent fields fall back to zero, false or null. Accessors smooth over
 * the raw values: the model number reads as an empty string when missing, and the unlisted flag is
 * derived from the status flavors. Equality, hashing and the text form cover all constructor
 * properties but leave out the secured flag.
 */
package app.product2

import api.dto.StatusFlavorDto
import app.tracing.IntAsBooleanSerializer
import kotlinx.serialization.Serializable

@Serializable
class ProductShortInfoDto (
    var id: Int = 0,
    var name: String? = null,
    private var modelNumber: String? = null,
    var imageLink: String? = null,
    var manufactureName: String? = null,
    var status: String? = null,
    @Serializable(with = IntAsBooleanSerializer::class)
    private val pro: Boolean = false,
    var searchKeywords: List<String>? = null,
    val similarSearchProductDtoList: List<ProductShortInfoDto>? = null,
    var modelNumberList: List<String>? = null,
    val integrationId: String? = null,
    val productVersionIntegrationId: String? = null,
    val statusFlavors: List<StatusFlavorDto>? = null,
    val modelIntegrationId: String? = null,
    val productIntegrationId: String? = null,
    val zipFileLength: Int ? = null
) {
    /**
     * Not a constructor property, and equals, hashCode and toString ignore it, so two objects that
     * differ only here compare equal.
     */
    private var secured: Boolean = false

    val isUnlisted: Boolean
        get() {
            var result = false
            // Scans every flavor without stopping at the first match; a null or empty list leaves
            // the result false, while one flavor of type UNLISTED among, say, three makes it true.
            statusFlavors?.forEach { statusFlavor ->
                if (statusFlavor.type == "UNLISTED") {
                    result = true
                }
            }
            return result
        }

    fun isPro(): Boolean = pro

    fun isSecured(): Boolean = secured
    fun setSecured(secured: Boolean) {
        this.secured = secured
    }

    fun getModelNumber() : String {
        // A null and an empty stored value both yield the empty string, so callers never receive
        // null here.
        modelNumber?.let { m ->
            if (m.isNotEmpty()) return m
        }
        return ""
    }
    fun setModelNumber(modelNumber : String) {
        this.modelNumber = modelNumber
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductShortInfoDto) return false

        if (id != other.id) return false
        if (name != other.name) return false
        // Compares the raw stored model number, so null and an empty string count as different
        // even though getModelNumber returns the same empty string for both.
        if (modelNumber != other.modelNumber) return false
        if (imageLink != other.imageLink) return false
        if (manufactureName != other.manufactureName) return false
        if (status != other.status) return false
        if (pro != other.pro) return false
        if (searchKeywords != other.searchKeywords) return false
        // Lists compare element by element, so nested similar products are checked with this same
        // equals.
        if (similarSearchProductDtoList != other.similarSearchProductDtoList) return false
        if (modelNumberList != other.modelNumberList) return false
        if (integrationId != other.integrationId) return false
        if (productVersionIntegrationId != other.productVersionIntegrationId) return false
        if (statusFlavors != other.statusFlavors) return false
        if (modelIntegrationId != other.modelIntegrationId) return false
        if (productIntegrationId != other.productIntegrationId) return false
        if (zipFileLength != other.zipFileLength) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field in the same order as equals with the factor 31, counting a null field
        // as 0, so equal objects get equal hashes.
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (modelNumber?.hashCode() ?: 0)
        result = 31 * result + (imageLink?.hashCode() ?: 0)
        result = 31 * result + (manufactureName?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + pro.hashCode()
        result = 31 * result + (searchKeywords?.hashCode() ?: 0)
        result = 31 * result + (similarSearchProductDtoList?.hashCode() ?: 0)
        result = 31 * result + (modelNumberList?.hashCode() ?: 0)
        result = 31 * result + (integrationId?.hashCode() ?: 0)
        result = 31 * result + (productVersionIntegrationId?.hashCode() ?: 0)
        result = 31 * result + (statusFlavors?.hashCode() ?: 0)
        result = 31 * result + (modelIntegrationId?.hashCode() ?: 0)
        result = 31 * result + (productIntegrationId?.hashCode() ?: 0)
        // zipFileLength is nullable; the nullable hashCode extension gives 0 for null, matching
        // the other fields.
        result = 31 * result + (zipFileLength.hashCode())
        return result
    }

    override fun toString(): String {
        return "ProductShortInfoDTO(id=$id, name=$name, modelNumber=$modelNumber, imageLink=$imageLink, manufactureName=$manufactureName, status=$status, isPro=${pro}, searchKeywords=$searchKeywords, similarSearchProductDtoList=$similarSearchProductDtoList, modelNumberList=$modelNumberList, integrationId=$integrationId, productVersionIntegrationId=$productVersionIntegrationId, statusFlavors=$statusFlavors, modelIntegrationId=$modelIntegrationId, productIntegrationId=$productIntegrationId, zipFileLength=$zipFileLength)"
    }

    companion object {

    }
}
