/*
 * Builds TokensFragment instances. One overload stores a token id under the "tokenid" argument
 * key, and the other sets no arguments at all.
 */
package app.settings

import android.os.Bundle

class TokenFragmentFactory {
    fun newInstance(tokenid: String): TokensFragment {
        val fragment = TokensFragment()
        val bundle = Bundle()
        bundle.putString("tokenid", tokenid)
        fragment.arguments = bundle
        return fragment
    }

    fun newInstance(): TokensFragment {
        return TokensFragment()
    }
}
