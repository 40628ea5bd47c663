/*
 * Contract for regular search: a blocking local lookup that returns a SearchDto directly, and a
 * paged search, given quantity, offset and optional search id, delivered as a Single.
 */
package com.galvelio.mobile.screen.search.regular

import app.product2.SearchDto
import com.galvelio.mobile.screen.search.SearchRepository
import io.reactivex.rxjava3.core.Single

interface SearchRegularRepository : SearchRepository {
    fun getCachedProductsByQuery(searchQuery: String): SearchDto
    fun getSearchDTOByQuery(
        searchString: String,
        quantity: Int,
        offset: Int,
        searchId: String?,
        isGroupByName: Boolean
    ): Single<SearchDto>
}
