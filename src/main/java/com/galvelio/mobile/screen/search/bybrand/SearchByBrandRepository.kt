/*
 * Adds three calls to the base search contract, each answering with one SearchDto: a paged remote
 * query for one manufacturer and two local lookups.
 */
package com.galvelio.mobile.screen.search.bybrand

import com.galvelio.mobile.screen.search.SearchRepository
import app.product2.SearchDto
import io.reactivex.rxjava3.core.Single

interface SearchByBrandRepository : SearchRepository {

    /**
     * The implementation turns page into an offset, so page 0 starts at offset 0.
     */
    fun getProductsBrandByQuery(
        manufacturerId: Int,
        page: Int,
        searchId: String?,
        searchQuery: String,
        isGroupByName: Boolean
    ): Single<SearchDto>

    fun getLocalProducts(manufacturerId: Int): Single<SearchDto>

    /**
     * The same as the one-argument lookup, but narrowed by a text query.
     */
    fun getLocalProducts(manufacturerId: Int, searchQuery: String): Single<SearchDto>
}
