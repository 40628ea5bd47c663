/*
 * Builds ProductInfoRepositoryImpl through its declared constructor, with two proxies: a network
 * whose every call answers with an IOException error, and a product DAO whose every call takes the
 * next queued row. The model DAO is null. The tests check that a product put in after a failed
 * fetch is returned, and that a second local read answers with a row queued after it began.
 */
package com.galvelio.mobile.screen.productinfo

import com.galvelio.database.product.ProductDAO
import com.galvelio.database.product.ProductDBO
import com.galvelio.database.productmodel.ProductModelDAO
import com.galvelio.mobile.persistance.NetworkRepository
import com.galvelio.selteza.api.product.ProductDto
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The product hub's product store (its Services instance) with a network whose product fetch fails and a stored product table. */
class ProductInfoRepositoryTest {

    /**
     * Whatever method is called, the answer is the same failing Single.
     */
    private val offline = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NetworkRepository::class.java)) { _, _, _ ->
        Single.error<Any>(IOException("offline"))
    } as NetworkRepository

    /** The stored product rows, one taken by each read. */
    private val rows = LinkedBlockingQueue<ProductDBO>()
    /**
     * take blocks the reading thread until a row is queued, so a read waits for its row rather
     * than failing.
     */
    private val products = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProductDAO::class.java)) { _, _, _ ->
        rows.take()
    } as ProductDAO

    /**
     * The constructor is made accessible before it is called, and null is passed for the model
     * DAO, so these tests stay off paths that use it.
     */
    private val repository = ProductInfoRepositoryImpl::class.java
        .getDeclaredConstructor(NetworkRepository::class.java, ProductDAO::class.java, ProductModelDAO::class.java)
        .apply { isAccessible = true }.newInstance(offline, products, null)

    @Test
    fun `a product put in after a failed fetch is read back`() {
        // blockingGet rethrows the offline error; runCatching turns it into a failure result.
        assertTrue(runCatching { repository.getProductFromNetwork(201).blockingGet() }.isFailure)
        val product = ProductDto()
        repository.putProductDto(product)

        // assertSame requires the very instance that was put in, not a copy.
        assertSame(product, repository.getProductFromNetwork(201, false).blockingGet())
    }

    @Test
    fun `a refresh of the stored product answers with the product read again`() {
        // The row is queued before the first read, so that read returns at once.
        rows.put(ProductDBO(productId = 201, productName = "Desk"))
        assertEquals("Desk", repository.getProductFromLocal(201, true).blockingGet()!!.productName)

        // Subscribed before its row exists; await then waits up to 5 s for the row put next.
        val refreshed = repository.getProductFromLocal(201, true).test()
        rows.put(ProductDBO(productId = 201, productName = "Desk, discontinued"))
        refreshed.await(5, TimeUnit.SECONDS)
        refreshed.assertValue { it.productName == "Desk, discontinued" }
    }
}
