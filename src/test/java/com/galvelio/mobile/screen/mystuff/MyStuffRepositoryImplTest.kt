/*
 * Robolectric tests of MyStuffRepositoryImpl over the real database from Koin, with the other
 * collaborators replaced by reflective proxies. setUp seeds three products. Whether a product
 * counts as downloaded is decided by the downloaded set, which the tests change to move a product
 * out of My Stuff without touching the database.
 */
package com.galvelio.mobile.screen.mystuff

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.download3.DisclaimerFileSource
import app.mapper.ProductCacheApi
import com.galvelio.database.OrmLiteBiltDatabase
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.di.databaseModule
import java.io.File
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The list: which cached products My Stuff shows, its search and its removal (MyStuffRepositoryImpl over the app's database). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyStuffRepositoryImplTest {
    /**
     * Product ids that the fake ProductCacheApi reports as downloaded; after setUp, product 2 is
     * in it.
     */
    private val downloaded = mutableSetOf<Int>()

    @Before
    fun setUp() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(databaseModule)
        }
        val dao = getKoin().get<ProductDAO>()
        dao.create(ProductDBO(productId = 1, productName = "Oak Desk", modelNumber = "D-100", isRegistered = true))
        dao.create(ProductDBO(productId = 2, productName = "Bookshelf", searchKeywords = "oak storage"))
        // Neither registered nor downloaded, so product 3 never shows, though its name contains
        // Oak.
        dao.create(ProductDBO(productId = 3, productName = "Oak Bench"))
        downloaded += 2
    }

    @After
    fun tearDown() {
        getKoin().get<OrmLiteBiltDatabase>().close()
        stopKoin()
    }

    /**
     * Each call on the proxy goes to answer with the method name and its arguments, or an empty
     * array when there are none. The default answer is null, which a method with a primitive
     * return type would turn into a NullPointerException.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<out Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args ?: emptyArray()) } as T

    /**
     * Arguments are positional, and koin.get infers each type. The DisclaimerFileSource fake
     * returns a folder that does not exist for every call. The ProductCacheApi fake answers true
     * only for isVDSFileDownloaded on an id in downloaded, and false to every other call.
     */
    private fun repository() = getKoin().let { koin ->
        MyStuffRepositoryImpl(
            koin.get(), koin.get(), fake(), fake(),
            fake<DisclaimerFileSource> { _, _ -> File("no-such-folder") },
            koin.get(),
            fake<ProductCacheApi> { name, args -> name == "isVDSFileDownloaded" && args[0] in downloaded },
            fake()
        )
    }

    @Test
    fun showsRegisteredAndDownloadedProductsAndSearchesTheirNamesAndKeywords() {
        val myStuff = repository()
        assertEquals(listOf(1, 2), myStuff.refreshDataIfNeeded().blockingGet().map { it.id })

        // Case does not matter; the keywords count as well as the name and model number.
        assertEquals(listOf(1, 2), myStuff.findMyStuffItemsBySearchQuery("oak").blockingGet().map { it.id })
        assertEquals(listOf(1), myStuff.findMyStuffItemsBySearchQuery("d-100").blockingGet().map { it.id })
    }

    @Test
    fun aProductThatLeftMyStuffDropsOutOfTheSearchAndARemovedOneFromTheList() {
        val myStuff = repository()
        // toList copies the result before downloaded changes.
        val items = myStuff.refreshDataIfNeeded().blockingGet().toList()
        downloaded -= 2
        assertEquals(listOf(1), myStuff.findMyStuffItemsBySearchQuery("oak").blockingGet().map { it.id })

        myStuff.removeItem(items[0])
        // The local list still holds product 2 although the cache no longer reports it downloaded,
        // unlike the search just above.
        assertEquals(listOf(2), myStuff.getLocalMyStuffItems().blockingGet().map { it.id })
    }
}
