/*
 * Fills one product's accessories cache through AccessoryManager from a local StubServer, then
 * builds IxveNoViewModel for that product. It checks the listed order, a bookmark toggle through
 * ToggleMarkHandler, and the sort event. Each step waits with waitUntil, because the cache and the
 * view model update off the test thread. The cache must hold both items before the view model is
 * created, and setUp must point the environment holder at the server before Koin starts.
 */
package app.accessory3

import accessories.accessoriesComponentModule
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.accessory4.AccessoryManager
import app.crashreport.CrashlyticsNonFatalHandler
import app.entity.BiltEnv
import app.env.BiltEnvHolder
import errorhandling.ComponentErrorHandler
import ixveno.ToggleMarkHandler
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

/** At the view model: the accessories tab's list from the cache the server filled, and a bookmark tap. */
@RunWith(RobolectricTestRunner::class)
// AccessoryManager is an object that keeps the first repository Koin gives it: a sandbox of its own.
@Config(application = Application::class, instrumentedPackages = ["app.accessory4", "app.accessory3"])
class IxveNoViewModelTest {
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

    /**
     * This casts the state to IxveNoListState, so any other state throws a ClassCastException, and
     * waitUntil does not catch it.
     */
    private fun IxveNoViewModel.accessories() = (state.value as IxveNoListState).accessories

    /** Lets the view model's coroutines run (main looper and IO) until the condition holds or 3 s pass. */
    private fun waitUntil(condition: () -> Boolean) {
        // 100 rounds of about 30 ms give roughly 3 s. When the time runs out it returns silently,
        // and the assertion after it reports the failure.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(30)
        }
    }

    @Test
    fun theTabListsTheCachedAccessoriesAndABookmarkMovesItFirst() = runBlocking {
        AccessoryManager.checkIfHasAccessoriesAndUpdateCache("prod-oak-shelf", "m-oak-shelf-w")
        // The view model is created only after both accessories are cached, so it starts from the
        // full list.
        waitUntil { AccessoryManager.getCachedIxveNo("prod-oak-shelf").size == 2 }
        val viewModel = IxveNoViewModel("prod-oak-shelf")
        waitUntil { viewModel.accessories().size == 2 }
        // The tab lists the bins before the wall strap, which is not the order getCachedIxveNo
        // returns in AccessoriesRepositoryTest.
        assertEquals(listOf("Storage bins (set of 3)", "Wall strap kit"), viewModel.accessories().map { it.name })

        var toggled: Boolean? = null
        // The handler is invoked at once on index 1, the wall strap, which starts unmarked. Its
        // callback sees the item after the toggle, so isMarked true means the mark was set.
        ToggleMarkHandler(viewModel) { toggled = it.isMarked }(viewModel.accessories()[1])
        assertEquals(true, toggled)
        waitUntil { viewModel.accessories()[1].isMarked }
        assertEquals(true, AccessoryManager.getCachedIxveNo("prod-oak-shelf").single { it.name == "Wall strap kit" }.isMarked)

        viewModel.onScreenEvent(ScreenEventObjects.sortAccessories)
        // After the sort event, marked accessories come first, so the wall strap moves to index 0.
        waitUntil { viewModel.accessories()[0].isMarked }
        assertEquals(listOf("Wall strap kit", "Storage bins (set of 3)"), viewModel.accessories().map { it.name })
    }
}
