package com.galvelio.mobile.screen.productinfo

import com.galvelio.database.product.ProductDAO
import com.galvelio.database.productmodel.ProductModelDAO
import com.galvelio.mobile.persistance.NetworkRepository
import com.galvelio.selteza.api.product.ProductDto
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException
import java.lang.reflect.Proxy

/** The product hub's product store (its Services instance) with a network whose product fetch fails. */
class ProductInfoRepositoryTest {

    private val offline = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NetworkRepository::class.java)) { _, _, _ ->
        Single.error<Any>(IOException("offline"))
    } as NetworkRepository

    private val repository = ProductInfoRepositoryImpl::class.java
        .getDeclaredConstructor(NetworkRepository::class.java, ProductDAO::class.java, ProductModelDAO::class.java)
        .apply { isAccessible = true }.newInstance(offline, null, null)

    @Test
    fun `a product put in after a failed fetch is read back`() {
        assertTrue(runCatching { repository.getProductFromNetwork(201).blockingGet() }.isFailure)
        val product = ProductDto()
        repository.putProductDto(product)

        assertSame(product, repository.getProductFromNetwork(201, false).blockingGet())
    }
}
