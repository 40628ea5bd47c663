/*
 * Tests NotificationDetailsViewModel over the real NotificationRepository and database, in a Koin
 * context the test starts itself with databaseModule and bindings for NotificationDatabase and
 * NotificationsManager. setUp writes one product-update notification for product 42 and passes its
 * id and the product id through SavedStateHandle. The other collaborators are reflection proxies
 * or do-nothing objects, and ConnectorService reports no connection. The model works on
 * Dispatchers.Default, so any check on background work goes through await. Tests then send screen
 * events and read state and errorState.
 */
package app.notifications.details

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.download4.ConnectorService
import app.mapper.ProductCacheApi
import app.notification.NotificationAction
import app.notification.ProgressStateKind
import app.notification.UpdatingProductProgress
import app.notifications.NotificationRepository
import app.notifications.NotificationsManager
import app.product.navigation.DetailsUpdates
import app.product.navigation.ProductDetailsNavigator
import com.galvelio.database.OrmLiteBiltDatabase
import com.galvelio.database.di.databaseModule
import com.galvelio.mobile.model.entities.ServiceProduct
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.persistance.ProcedureRepository
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.ServiceUtils
import com.galvelio.mobile.utils.StringUtil
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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

/** The notification details' model over the app's notification store and database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.notifications.details"])
class NotificationDetailsViewModelTest {
    private lateinit var manager: NotificationsManager
    private lateinit var vm: NotificationDetailsViewModel

    /**
     * Every method of the proxy answers answer(method name); by default each call returns null.
     */
    private inline fun <reified T> fake(noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    /**
     * Polls every 20 ms and fails with the given label once five seconds have passed.
     */
    private fun await(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!check()) {
            assertTrue("timed out waiting: $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /**
     * Progress is current out of a total of 100, so progress(42, 42f) means 42 percent of product
     * 42.
     */
    private fun progress(productId: Int, current: Float) = UpdateDownloadProgress(UpdatingProductProgress("p", productId, current, 100f, null))

    @Before
    fun setUp() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(databaseModule, module {
                // NotificationRepositoryImpl takes three dependencies, all resolved from
                // databaseModule.
                single<NotificationDatabase> { NotificationRepositoryImpl(get(), get(), get()) }
                single<NotificationsManager> { NotificationRepository(get()) }
            })
        }
        manager = getKoin().get()
        // The store's first load is in before any change (a change racing it could be overwritten by the older list).
        runBlocking { withTimeout(5_000) { manager.getAvailableNotifications().first() } }
        // The write is not awaited, so the next line waits for the first non-empty list to read
        // the new id.
        manager.generateProductUpdateNotification(42, "Desk", 2)
        val id = runBlocking { withTimeout(5_000) { manager.getAvailableNotifications().first { it.isNotEmpty() }.single().id } }
        vm = NotificationDetailsViewModel(
            SavedStateHandle(mapOf("NOTIFICATION_ID" to id, "PRODUCT_ID" to 42)), Dispatchers.Default,
            fake<ConnectorService> { if (it == "isConnected") false else null },
            object : ServiceUtils { override fun isDownloadingServiceRunning() = false },
            object : ServiceProduct { override var serviceProduct: com.galvelio.database.dao.product.models.ProductDBO? = null },
            fake<ProductCacheApi>(), object : GetCountryCodeUseCase { override fun invoke() = Single.just("US") },
            fake<ProcedureRepository>(), manager,
            object : ProductDetailsNavigator() {
                override fun openProductDetails(context: Context, source: FirebaseAnalyticsTrackerImpl.Source, modelNumber: String?,
                    requestCode: Int?, updates: DetailsUpdates, updateProduct: Boolean, productIntegrationId: String,
                    openAccessoriesTab: Boolean, productId: Int) = Unit
                override fun clear() = Unit
                override fun clearProductData() = Unit
            },
            fake<StringUtil>(),
        )
        // The model loads the notification in the background; productId 42 in state means it has
        // arrived.
        await("the notification shown") { vm.state.value.productId == 42 }
    }

    @After
    fun tearDown() {
        getKoin().get<OrmLiteBiltDatabase>().close()
        stopKoin()
    }

    @Test
    fun detailsShowTheStoresNotificationAndFollowItsProductsDownload() {
        assertEquals("Desk", vm.state.value.productName)
        // A PRODUCT_UPDATE notification is shown as the UPDATE_PRODUCT action.
        assertEquals(NotificationAction.UPDATE_PRODUCT, vm.state.value.notificationTypeUiState)

        // Checked without await, so progress events update state synchronously: 42 of 100 gives
        // DOWNLOADING with "42", and 100 of 100 gives COMPLETED.
        vm.onScreenEvent(progress(42, 42f))
        assertEquals(NotificationStatus.DOWNLOADING, vm.state.value.notificationStatusUiState)
        assertEquals("42", vm.state.value.downloadProgress)
        vm.onScreenEvent(progress(42, 100f))
        assertEquals(NotificationStatus.COMPLETED, vm.state.value.notificationStatusUiState)
    }

    @Test
    fun progressOfAnotherProductIsIgnored() {
        // Product 7 does not match the shown product 42, so the status stays IDLE.
        vm.onScreenEvent(progress(7, 42f))
        assertEquals(NotificationStatus.IDLE, vm.state.value.notificationStatusUiState)
    }

    @Test
    fun updateWithoutAConnectionShowsTheNoInternetError() {
        // Without a connection the click ends in ERROR on errorState, and no download status is
        // set.
        vm.onScreenEvent(UpdateProductClick(vm.state.value.notificationId, 42))
        await("the error") { vm.errorState.value == ProgressStateKind.ERROR }
        assertEquals(NotificationStatus.IDLE, vm.state.value.notificationStatusUiState)
    }

    @Test
    fun eachUpdateWithoutAConnectionShowsTheNoInternetErrorAgain() {
        val seen = Collections.synchronizedList(mutableListOf<Any>())
        // The Unconfined collector records each value as it is emitted, starting with the current
        // READY.
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { vm.errorState.collect { seen += it } }
        repeat(2) {
            vm.onScreenEvent(UpdateProductClick(vm.state.value.notificationId, 42))
            await("the error") { seen.last() == ProgressStateKind.ERROR }
        }
        watch.cancel()
        // errorState passes through READY before each ERROR, so the second error arrives as a new
        // value instead of a repeat of the first.
        assertEquals(listOf(ProgressStateKind.READY, ProgressStateKind.ERROR, ProgressStateKind.READY, ProgressStateKind.ERROR), seen.toList())
    }
}
