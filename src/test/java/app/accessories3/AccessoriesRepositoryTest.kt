package app.accessories3

import accessories.accessoriesComponentModule
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.accessory4.AccessoryManager
import app.crashreport.CrashlyticsNonFatalHandler
import app.entity.BiltEnv
import app.env.BiltEnvHolder
import errorhandling.ComponentErrorHandler
import kotlinx.coroutines.runBlocking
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
 * Jobs 3 and 4: the accessories cache refreshed from the stand-in server through the app's
 * accessories component (Koin module), and a bookmark kept across refreshes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccessoriesRepositoryTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start()
        BiltEnvHolder.biltEnv = BiltEnv(server.url().trimEnd('/'))
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(accessoriesComponentModule, module { single<ComponentErrorHandler> { CrashlyticsNonFatalHandler() } })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    // The cache is written on the repository's own IO scope, accessories first and step links after.
    private fun <T> awaitList(count: Int, read: () -> List<T>) =
        (1..100).firstNotNullOfOrNull {
            read().takeIf { list -> list.size == count } ?: run { Thread.sleep(50); null }
        } ?: read()

    private fun cached(productId: String, count: Int) = awaitList(count) { AccessoryManager.getCachedIxveNo(productId) }

    @Test
    fun accessoriesAreCachedFromTheServerAndABookmarkOutlivesARefresh() = runBlocking {
        assertTrue(AccessoryManager.checkIfHasAccessoriesAndUpdateCache("prod-oak-shelf", "m-oak-shelf-w"))
        val accessories = cached("prod-oak-shelf", 2)
        assertEquals(listOf("acc-shelf-wallstrap", "acc-shelf-bins"), accessories.map { it.accessoryIntegrationId })
        assertEquals("acc-shelf-wallstrap", awaitList(1) { AccessoryManager.getCachedAccessoriesForStep("prod-oak-shelf", 401, 6) }.single().accessoryIntegrationId)

        AccessoryManager.bookMarkAccessory(accessories[1])
        assertTrue(AccessoryManager.getCachedIxveNo("prod-oak-shelf")[1].isMarked)

        val repository = org.koin.core.context.GlobalContext.get().get<AccessoriesRepository>()
        repository.checkIfHaveAccessoriesAndUpdateCache("prod-oak-shelf", "m-oak-shelf-w")
        Thread.sleep(500)
        assertTrue(AccessoryManager.getCachedIxveNo("prod-oak-shelf")[1].isMarked)
    }

    @Test
    fun withoutTheServerTheAnswerComesFromTheCache() = runBlocking {
        val repository = org.koin.core.context.GlobalContext.get().get<AccessoriesRepository>()
        assertTrue(repository.checkIfHaveAccessoriesAndUpdateCache("prod-nf-grill", "m-nf-grill"))
        cached("prod-nf-grill", 1)
        server.close()
        assertTrue(repository.checkIfHaveAccessoriesAndUpdateCache("prod-nf-grill", "m-nf-grill"))
        assertFalse(repository.checkIfHaveAccessoriesAndUpdateCache("prod-nf-heater", "m-nf-heater"))
    }

    @Test
    fun aProductWithoutAccessoriesHasNone() = runBlocking {
        val repository = org.koin.core.context.GlobalContext.get().get<AccessoriesRepository>()
        assertFalse(repository.checkIfHaveAccessoriesAndUpdateCache("prod-oak-desk", "m-oak-desk"))
    }
}
