/*
 * Serializable request that carries a list of token id strings, empty when none are given.
 */
package app.termsofuse

import kotlinx.serialization.Serializable

@Serializable
data class TermsOfUseAcceptanceRequest(val tokenIds: List<String> = listOf()) {

    companion object
}
