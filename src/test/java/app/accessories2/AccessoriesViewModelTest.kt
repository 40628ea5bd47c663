package app.accessories2

import accessories.accessoriesComponentModule
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.accessory4.AccessoryManager
import app.crashreport.CrashlyticsNonFatalHandler
import app.entity.BiltEnv
import app.env.BiltEnvHolder
import errorhandling.ComponentErrorHandler
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** At the view model: a step's related accessories come from the cache once the server fills it, and a bookmark is kept. */
@RunWith(RobolectricTestRunner::class)
// AccessoryManager is an object that keeps the first repository Koin gives it: a sandbox of its own.
@Config(application = Application::class, instrumentedPackages = ["app.accessory4", "app.accessories2"])
class AccessoriesViewModelTest {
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

    /** Lets the view model's coroutines run (main looper and IO) until the condition holds or 3 s pass. */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(30)
        }
    }

    @Test
    fun theStepsAccessoriesArriveWithTheCacheUpdateAndABookmarkIsKept() = runBlocking {
        // Product, procedure 401, step 6; the cache is still empty.
        val viewModel = AccessoriesViewModel("prod-oak-shelf", maxItems = 6, minItems = 401)
        waitUntil { false }
        assertEquals(emptyList<Any>(), viewModel.state.value.accessories)

        AccessoryManager.checkIfHasAccessoriesAndUpdateCache("prod-oak-shelf", "m-oak-shelf-w")
        waitUntil { viewModel.state.value.accessories.isNotEmpty() }
        val strap = viewModel.state.value.accessories.single()
        assertEquals("Wall strap kit", strap.name)

        viewModel.onScreenEvent(BookMarkAccessory(strap))
        waitUntil { viewModel.state.value.accessories.single().isMarked }
        assertEquals(true, viewModel.state.value.accessories.single().isMarked)
        assertEquals(true, AccessoryManager.getCachedAccessoriesForStep("prod-oak-shelf", 401, 6).single().isMarked)
    }
}
