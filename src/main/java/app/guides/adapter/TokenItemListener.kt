package app.guides.adapter

import app.tokens.TokenActualGroupModel
import app.tokens.TokenProductChildModel

/** Taps in the access keys list: a key's product, or a key's delete button. */
interface TokenItemListener {
    fun onProductClick(tokenProductChildModel: TokenProductChildModel)
    fun onTokenDeleteClick(tokenActualGroupModel: TokenActualGroupModel)
}
