/*
 * Checks the setSecuredIds extension on a Single of SearchDto and on a SearchDto itself, using
 * three products with ids 1, 2 and 3.
 */
package com.galvelio.mobile.screen.search.utils

import app.product2.ProductShortInfoDto
import app.product2.SearchDto
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** Search results and the access keys' secured product ids (search, with access keys). */
class SecuredSearchResultsTest {

    private fun results() = SearchDto(listOf(ProductShortInfoDto(id = 1), ProductShortInfoDto(id = 2), ProductShortInfoDto(id = 3)))

    @Test
    fun `products unlocked by an access key are marked secured, the others stay public`() {
        // Ids 3 and 1 mark products 3 and 1, whatever their order. Id 99 matches no product, so
        // the result is [true, false, true].
        val search = Single.just(results()).setSecuredIds(listOf(3, 1, 99)).blockingGet()

        assertEquals(listOf(true, false, true), search.getProducts()!!.map { it.isSecured() })
    }

    @Test
    fun `without secured ids the search passes through unchanged`() {
        val search = results()

        // With null, the very same instance comes out. An empty list leaves every product
        // unsecured.
        assertSame(search, Single.just(search).setSecuredIds(null).blockingGet())
        assertEquals(listOf(false, false, false), search.setSecuredIds(emptyList()).getProducts()!!.map { it.isSecured() })
    }

    @Test
    fun `without secured ids the search runs once`() {
        var runs = 0
        // runs counts subscriptions to the source; 1 shows that the null path subscribes only
        // once.
        Single.fromCallable { runs++; results() }.setSecuredIds(null).blockingGet()

        assertEquals(1, runs)
    }
}
