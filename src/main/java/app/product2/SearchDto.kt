/*
 * Wraps the product summaries from a search, with an optional search id and a count that the
 * list-only constructor derives from the list size.
 */
package app.product2

import kotlinx.serialization.Serializable

@Serializable
class SearchDto (
    private var count: Int = 0,
    val searchId : String? = null,
    private var products : List<ProductShortInfoDto>? = null,
) {

    /**
     * Sets count from the list, so a list of 3 gives 3; the primary constructor takes count as
     * given instead, and equals compares it as well.
     */
    constructor(products : List<ProductShortInfoDto>) : this() {
        this.products = products
        count = this.products?.size ?: 0
    }

    fun getCount(): Int = count

    fun getProducts(): List<ProductShortInfoDto>? = products

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchDto) return false

        if (count != other.count) return false
        if (searchId != other.searchId) return false
        if (products != other.products) return false

        return true
    }

    override fun hashCode(): Int {
        var result = count.hashCode()
        result = 31 * result + (searchId?.hashCode() ?: 0)
        result = 31 * result + (products?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchDTO(count=$count, searchId=$searchId, products=$products)"
    }

    companion object {

    }


}
