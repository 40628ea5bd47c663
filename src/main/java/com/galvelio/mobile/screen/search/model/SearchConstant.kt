/*
 * Shared search constants: a wildcard query, an empty query, and 24 items per page.
 */
package com.galvelio.mobile.screen.search.model

object SearchConstant {

    const val ALL_PRODUCTS_QUERY = "*"

    const val ITEMS_ON_PAGE = 24
    const val EMPTY_QUERY = ""
}
