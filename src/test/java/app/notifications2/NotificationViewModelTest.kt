/*
 * Tests NotificationViewModel, which backs the phone's notification list, over the same real store
 * and database that the test's own Koin context binds. model() builds a fresh view model whose
 * collaborators follow the test's fields. downloadRunning drives ServiceUtils, current holds the
 * product the download service reports, ProcedureRepository calls are recorded with their
 * arguments, and clearProductData sets a flag. Tests write a notification, wait for the list to
 * show it, send a click event and then await the list, errorState or downloadServiceState. The
 * first load of the store is awaited in setUp, before any write.
 */
package app.notifications2

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.download4.ConnectorService
import app.mapper.ProductCacheApi
import app.notification.DownloadServiceState
import app.notification.DownloadingAlreadyInProgress
import app.notifications.NotificationRepository
import app.notifications.NotificationsManager
import app.product.navigation.DetailsUpdates
import app.product.navigation.ProductDetailsNavigator
import com.galvelio.database.OrmLiteBiltDatabase
import com.galvelio.database.dao.manufacturer.ManufacturerDBO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.di.databaseModule
import com.galvelio.mobile.model.entities.ServiceProduct
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.persistance.ProcedureRepository
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.ServiceUtils
import com.galvelio.mobile.utils.StringUtil
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import notification.NotificationDatabase
import notification.NotificationRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** The phone list's model: its branches (download running, product not cached, go to instruction) over the app's notification store and database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.notifications2"])
class NotificationViewModelTest {
    private lateinit var manager: NotificationsManager
    /**
     * Read on every isDownloadingServiceRunning call, so setting it after model() still takes
     * effect.
     */
    private var downloadRunning = false
    private val current = object : ServiceProduct { override var serviceProduct: ProductDBO? = null }
    /**
     * One entry per ProcedureRepository call, holding that call's arguments.
     */
    private val procedureCalls = mutableListOf<List<Any?>>()
    private var productDataCleared = false

    /**
     * Unlike the details test's helper, answer receives the arguments as well as the method name.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    private fun model() = NotificationViewModel(
        Dispatchers.Default, fake<ConnectorService>(),
        object : ServiceUtils { override fun isDownloadingServiceRunning() = downloadRunning },
        current, fake<ProductCacheApi>(),
        object : GetCountryCodeUseCase { override fun invoke() = Single.just("US") },
        fake<ProcedureRepository> { _, args -> procedureCalls += args!!.toList(); Single.just(emptyList<Any>()) },
        manager as NotificationRepository,
        object : ProductDetailsNavigator() {
            override fun openProductDetails(context: Context, source: FirebaseAnalyticsTrackerImpl.Source, modelNumber: String?,
                requestCode: Int?, updates: DetailsUpdates, updateProduct: Boolean, productIntegrationId: String,
                openAccessoriesTab: Boolean, productId: Int) = Unit
            override fun clear() = Unit
            override fun clearProductData() { productDataCleared = true }
        },
        fake<StringUtil>(),
    )

    private fun await(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!check()) {
            assertTrue("timed out waiting: $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    private fun items(vm: NotificationViewModel) = vm.state.value.notifications

    @Before
    fun setUp() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(databaseModule, module {
                single<NotificationDatabase> { NotificationRepositoryImpl(get(), get(), get()) }
                single<NotificationsManager> { NotificationRepository(get()) }
            })
        }
        manager = getKoin().get()
        // The store's first load is in before any change (a change racing it could be overwritten by the older list).
        runBlocking { withTimeout(5_000) { manager.getAvailableNotifications().first() } }
    }

    @After
    fun tearDown() {
        getKoin().get<OrmLiteBiltDatabase>().close()
        stopKoin()
    }

    @Test
    fun updateWhileADownloadRunsShowsTheInProgressErrorAndMarksTheNotificationRead() {
        val vm = model()
        downloadRunning = true
        // The error names this running product and its manufacturer, not the clicked product 42.
        current.serviceProduct = ProductDBO(productId = 7, productName = "Saw",
            manufacturer = ManufacturerDBO(manufactureId = 1, manufactureName = "Acme"))
        manager.generateProductUpdateNotification(42, "Desk", 2)
        await("the update in the list") { items(vm).size == 1 }

        vm.onScreenEvent(OnUpdateProductClick(items(vm).single().notificationId, 42))
        await("the in-progress error") { vm.errorState.value == DownloadingAlreadyInProgress("Saw", "Acme") }
        // The notification is marked read even though no new download starts.
        await("the notification read") { !items(vm).single().isActive }
        // downloadServiceState stays at its default value.
        assertEquals(DownloadServiceState(), vm.downloadServiceState.value)
    }

    @Test
    fun updateOfAProductNotInTheCacheStartsNoDownload() {
        val vm = model()
        manager.generateProductUpdateNotification(42, "Desk", 2)
        await("the update in the list") { items(vm).size == 1 }

        // The ProductCacheApi proxy answers null, so product 42 is not cached; the click still
        // marks the notification read and starts nothing.
        vm.onScreenEvent(OnUpdateProductClick(items(vm).single().notificationId, 42))
        await("the notification read") { !items(vm).single().isActive }
        assertEquals(DownloadServiceState(), vm.downloadServiceState.value)
    }

    @Test
    fun goToInstructionClearsTheOpenProductAndLoadsItsProcedureForTheCountry() {
        val vm = model()
        vm.onScreenEvent(GoToInstructionClick(42))
        // Checked without waiting, so clearing the open product happens synchronously on the
        // click.
        assertTrue(productDataCleared)
        await("the procedure request") { procedureCalls.isNotEmpty() }
        // A single procedure request for product 42 with the country "US" from
        // GetCountryCodeUseCase.
        assertEquals(listOf<Any?>(42, "US"), procedureCalls.single())
    }
}
