/*
 * A group for one token that holds its product children, with equality, hash and string written by
 * hand over the constructor values. termsOfUse is set after construction and is left out of equals
 * and hashCode, so changing it does not make two groups unequal or change their hash.
 */
package app.tokens

import termsofuse.TermsOfUseEntity

class TokenActualGroupModel(
    val tokenId: String,
    val tokenName: String?,
    val tokenType: String,
    val active: Boolean,
    val expired: Boolean,
    val secure: Boolean,
    val isTraceableGeo: Boolean,
    override val childList: List<TokenProductChildModel>,
) : BaseFragment() {

    var termsOfUse: TermsOfUseEntity? = null

    fun updateTermsOfUse(termsOfUse: TermsOfUseEntity?) {
        this.termsOfUse = termsOfUse
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenActualGroupModel) return false

        if (tokenId != other.tokenId) return false
        if (tokenName != other.tokenName) return false
        if (tokenType != other.tokenType) return false
        if (active != other.active) return false
        if (expired != other.expired) return false
        if (secure != other.secure) return false
        if (isTraceableGeo != other.isTraceableGeo) return false
        // Lists compare element by element in order, using TokenProductChildModel.equals for each
        // child.
        if (childList != other.childList) return false

        return true
    }

    override fun hashCode(): Int {
        // Applies a 31-multiplier hash over the same fields equals checks, in the same order, and
        // a null tokenName contributes 0.
        var result = tokenId.hashCode()
        result = 31 * result + (tokenName?.hashCode() ?: 0)
        result = 31 * result + tokenType.hashCode()
        result = 31 * result + active.hashCode()
        result = 31 * result + expired.hashCode()
        result = 31 * result + secure.hashCode()
        result = 31 * result + isTraceableGeo.hashCode()
        result = 31 * result + childList.hashCode()
        return result
    }

    override fun toString(): String {
        return "TokenActualGroupModel(" +
                "tokenId=$tokenId, " +
                "tokenName=$tokenName, " +
                "tokenType=$tokenType, " +
                "active=$active, " +
                "expired=$expired, " +
                "secure=$secure, " +
                "isTraceableGeo=$isTraceableGeo, " +
                "products=$childList" +
                ")"
    }
}
