/*
 * Runs SyncProductUpdatesUseCaseImpl against a real ProductCacheRepository, database and
 * notification store. The server's answer is passed in directly as a Result rather than fetched.
 * sync() builds the collaborators: a fixed "US" country code, a My Stuff repository that returns
 * the given Result, and preferences that record which products' accessories tab notices were
 * removed. The tests then read notifications, stored versions and clearedTabs.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.accessories4.BiltPreferences
import app.geolocation.GeoRepository
import app.mapper.ProductCacheRepository
import app.mystuff.MyStuffProductInfoDTO
import app.mystuff.MyStuffProductsInfoDTO
import app.notifications.NotificationRepository
import app.notifications.NotificationsManager
import com.galvelio.database.OrmLiteBiltDatabase
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.di.databaseModule
import com.galvelio.mobile.screen.mystuff.MyStuffRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import notification.NotificationDatabase
import notification.NotificationRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pd.Notification
import java.lang.reflect.Proxy

/** The product update sync over the app's database (cached products, notifications), server answers given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncProductUpdatesUseCaseTest {
    /**
     * Product integration ids passed to removeAccessoriesTabNotificationForProduct, in call order.
     */
    private val clearedTabs = mutableListOf<String>()

    @Before
    fun setUp() {
        // The database module is joined by a notification store and a manager that reads from it,
        // so notices the sync writes can be read back.
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(databaseModule, module {
                single<NotificationDatabase> { NotificationRepositoryImpl(get(), get(), get()) }
                single<NotificationsManager> { NotificationRepository(get()) }
            })
        }
    }

    @After
    fun tearDown() {
        // The database is fetched through Koin, so it must be closed before stopKoin.
        getKoin().get<OrmLiteBiltDatabase>().close()
        stopKoin()
    }

    /**
     * Reflective proxy that answers every method through answer (null by default) and records
     * nothing itself.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<out Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args ?: emptyArray()) } as T

    private fun sync(server: Result<MyStuffProductsInfoDTO>) = runBlocking {
        val koin = getKoin()
        // The third dependency answers true to isVDSFileExist, so every product is treated as
        // having its guide file.
        val cache = ProductCacheRepository(fake(), koin.get(), fake { name, _ -> if (name == "isVDSFileExist") true else null },
            fake(), fake(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        val geo = object : GeoRepository {
            override suspend fun getGeolocation() = TODO()
            override suspend fun getCachedCountryCodeSuspend() = "US"
            override fun getCashedCountryCode() = TODO()
            override fun getCountryCode() = TODO()
            override fun updateCurrentGeolocation() = TODO()
        }
        // Delegates to a null-answering proxy and overrides only the products-info call, which
        // returns the given Result.
        val myStuff = object : MyStuffRepository by fake() {
            override suspend fun getMyStuffProductsInfo(countryCode: String, productIntegrationIds: List<String>) =
                server
        }
        // Only removeAccessoriesTabNotificationForProduct is recorded; every call answers null.
        val prefs = fake<BiltPreferences> { name, args -> if (name == "removeAccessoriesTabNotificationForProduct") clearedTabs += args[0] as String; null }
        // Invokes the use case inside runBlocking.
        SyncProductUpdatesUseCaseImpl(cache, geo, myStuff, koin.get(), prefs)()
    }

    /**
     * An empty snap path marks a product as not downloaded.
     */
    private fun store(id: Int, integrationId: String, version: Int, snapPath: String = "snap") =
        getKoin().get<ProductDAO>().create(ProductDBO(productId = id, productName = "Desk", productIntegrationId = integrationId,
            snapFilePath = snapPath, latestAssemblyVersion = version))

    /** The store writes in the background: the latest list once [done] accepts it (without [done], after a short wait). */
    private fun notifications(done: ((List<Notification>) -> Boolean)? = null): List<Notification> {
        // With no condition, it waits 300 ms for background writes to land and then takes the
        // current list.
        if (done == null) Thread.sleep(300)
        // A timeout after 5 seconds throws if done never accepts a list.
        return runBlocking { withTimeout(5_000) { getKoin().get<NotificationsManager>().getAvailableNotifications().first(done ?: { true }) } }
    }
    /**
     * The double bang fails the test if the product row is gone.
     */
    private fun version(id: Int) = getKoin().get<ProductDAO>().queryProductById(id)!!.latestAssemblyVersion

    @Test
    fun onlyDownloadedProductsAreCheckedAndAnOlderServerVersionClearsTheProductsNotices() {
        // p-1 is downloaded at version 3. p-2 has no snap path and is stored at version 1.
        store(1, "p-1", version = 3)
        store(2, "p-2", version = 1, snapPath = "")
        // The server reports p-1 at 2 (older) and p-2 at 5 (newer).
        sync(Result.success(MyStuffProductsInfoDTO(listOf(MyStuffProductInfoDTO("p-1", 2), MyStuffProductInfoDTO("p-2", 5)))))

        // No notice is raised: p-1 is not newer, and p-2 is skipped.
        assertEquals(emptyList<Any>(), notifications())
        // The older version on p-1 clears its accessories tab notice, and p-2 is never touched.
        assertEquals(listOf("p-1"), clearedTabs)
        // p-1's stored version follows the server down from 3 to 2.
        assertEquals(2, version(1))
        // p-2 keeps version 1, because products not downloaded are not updated.
        assertEquals(1, version(2))
    }

    @Test
    fun aServerErrorLeavesTheCacheAsItIs() {
        store(1, "p-1", version = 1)
        // A failed Result stands for a server error.
        sync(Result.failure(IllegalStateException("offline")))

        assertEquals(emptyList<Any>(), notifications())
        // The stored version stays 1 and no notices are written.
        assertEquals(1, version(1))
    }
}
