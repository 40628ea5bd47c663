/*
 * Fills the accessories cache from a local StubServer, both through the Koin-provided
 * AccessoriesRepository and through the AccessoryManager object. It then checks the cached list,
 * the lookup for one step, a bookmark surviving a refresh, answers from the cache once the server
 * is gone, and a product with no accessories. setUp points the environment holder at the server
 * before Koin starts, and tearDown stops Koin so the next test gets new singletons. Cache writes
 * happen on the repository's IO scope, so refreshed waits for the matching CacheUpdated event
 * before the test reads the cache.
 */
package app.accessories3

import accessories.accessoriesComponentModule
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import accessories.events.AccessoryEventBus
import accessories.events.CacheUpdated
import app.accessory4.AccessoryManager
import app.crashreport.CrashlyticsNonFatalHandler
import app.entity.BiltEnv
import app.env.BiltEnvHolder
import errorhandling.ComponentErrorHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The accessories cache refreshed from the stand-in server through the app's
 * accessories component (Koin module), and a bookmark kept across refreshes.
 */
@RunWith(RobolectricTestRunner::class)
// AccessoryManager is an object that keeps the first repository Koin gives it: a sandbox of its own.
@Config(application = Application::class, instrumentedPackages = ["app.accessory4"])
class AccessoriesRepositoryTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start()
        // This is set before Koin starts, so this test's server address is in place before any
        // module object is created.
        BiltEnvHolder.biltEnv = BiltEnv(server.url().trimEnd('/'))
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            // The second module supplies the ComponentErrorHandler binding next to the accessories
            // module.
            modules(accessoriesComponentModule, module { single<ComponentErrorHandler> { CrashlyticsNonFatalHandler() } })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    // The cache is written on the repository's own IO scope; its end is told by a CacheUpdated event.
    private fun refreshed(productId: String, refresh: suspend () -> Boolean) = runBlocking {
        val bus = org.koin.core.context.GlobalContext.get().get<AccessoryEventBus>()
        var answer = false
        withTimeout(5000) {
            // onSubscription runs refresh only once the collector is subscribed, so a CacheUpdated
            // emitted during the refresh cannot slip past. first completes on the event for this
            // productId, and withTimeout fails the test if none arrives within 5 s.
            bus.broadcastingEvents.onSubscription { answer = refresh() }
                .first { it is CacheUpdated && it.productIntegrationId == productId }
        }
        // The result is refresh's own Boolean, captured when it ran, not anything taken from the
        // event.
        answer
    }

    @Test
    fun accessoriesAreCachedFromTheServerAndABookmarkOutlivesARefresh() {
        assertTrue(refreshed("prod-oak-shelf") { AccessoryManager.checkIfHasAccessoriesAndUpdateCache("prod-oak-shelf", "m-oak-shelf-w") })
        val accessories = AccessoryManager.getCachedIxveNo("prod-oak-shelf")
        // The cache holds exactly two accessories in this order, so index 1 in the lines below is
        // the bins.
        assertEquals(listOf("acc-shelf-wallstrap", "acc-shelf-bins"), accessories.map { it.accessoryIntegrationId })
        // Of the two, only the wall strap is tied to procedure 401, step 6.
        assertEquals("acc-shelf-wallstrap", AccessoryManager.getCachedAccessoriesForStep("prod-oak-shelf", 401, 6).single().accessoryIntegrationId)

        AccessoryManager.bookMarkAccessory(accessories[1])
        assertTrue(AccessoryManager.getCachedIxveNo("prod-oak-shelf")[1].isMarked)

        val repository = org.koin.core.context.GlobalContext.get().get<AccessoriesRepository>()
        // This second refresh goes straight through the repository. The bookmark set through
        // AccessoryManager must still hold after the cache is rewritten.
        refreshed("prod-oak-shelf") { repository.checkIfHaveAccessoriesAndUpdateCache("prod-oak-shelf", "m-oak-shelf-w") }
        assertTrue(AccessoryManager.getCachedIxveNo("prod-oak-shelf")[1].isMarked)
    }

    @Test
    fun withoutTheServerTheAnswerComesFromTheCache() = runBlocking {
        val repository = org.koin.core.context.GlobalContext.get().get<AccessoriesRepository>()
        assertTrue(refreshed("prod-nf-grill") { repository.checkIfHaveAccessoriesAndUpdateCache("prod-nf-grill", "m-nf-grill") })
        // With the server closed, any further request fails, so the next calls can only answer
        // from what the first refresh cached.
        server.close()
        assertTrue(repository.checkIfHaveAccessoriesAndUpdateCache("prod-nf-grill", "m-nf-grill"))
        // A product that was never cached and now cannot be fetched gives false.
        assertFalse(repository.checkIfHaveAccessoriesAndUpdateCache("prod-nf-heater", "m-nf-heater"))
    }

    @Test
    fun aProductWithoutAccessoriesHasNone() = runBlocking {
        val repository = org.koin.core.context.GlobalContext.get().get<AccessoriesRepository>()
        // The server is up, but this product has no accessories, so the answer is false.
        assertFalse(repository.checkIfHaveAccessoriesAndUpdateCache("prod-oak-desk", "m-oak-desk"))
    }
}
