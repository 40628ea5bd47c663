/*
 * Tests ProductOverviewViewModel built on reflective proxies and Unconfined dispatchers, so its
 * updates land in its LiveData and state before each call returns. The first test feeds guide
 * cards through updateOverviewList and reads the resulting items. The second test relies on the
 * proxy's failed local-product lookup to check the navigation panel.
 */
package app.productinfo

import android.app.Application
import app.analytics.PatTrackingResult
import app.mapper.ProductCacheApi
import app.product.Product
import com.galvelio.mobile.screen.guides.Card
import com.galvelio.mobile.screen.guides.CardProcedure
import com.galvelio.mobile.screen.guides.CardViewType
import com.galvelio.selteza.api.product.models.ProcedureDTO
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The overview cards of the product hub as its view model builds them from the guides' cards. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductOverviewViewModelTest {
    /** Interfaces the overview cards never reach; the product cache has no local product. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.name == "getLocalProductByProductIntegrationIdSuspend") Result.failure<Product>(NoSuchElementException()) as Any else null
        } as T

    /**
     * Both dispatchers are Unconfined: coroutines start on the calling thread, so the test can
     * read values straight after a call. The tracking lambda always returns PRE_BUILD.
     */
    private fun viewModel() = ProductOverviewViewModel(
        false, 1, "p-1", "search", unused(), unused(), unused(), unused(), unused(), unused(),
        unused<ProductCacheApi>(), { PatTrackingResult.PRE_BUILD }, Dispatchers.Unconfined, Dispatchers.Unconfined, unused(),
    )

    @Test
    fun cardsAreListedLastFirstWithoutEmptyOnesAndTheAssemblyShowsItsNextStep() {
        // selectedStepIndex 3 appears as currentStep 4 on the card, one past the index.
        val procedure = ProcedureDTO(procedureName = "Desk", stepsCount = 12, selectedStepIndex = 3)
        val vm = viewModel()

        // The input order is PROCEDURE, EMPTY, RECEIPT, NPS_REVIEW. The output is in reverse
        // order, and the EMPTY card is dropped.
        vm.updateOverviewList(
            listOf(
                Card(1, CardProcedure(procedure, emptyList()), CardViewType.PROCEDURE),
                Card(1, null, CardViewType.EMPTY),
                Card(1, null, CardViewType.RECEIPT),
                Card(1, null, CardViewType.NPS_REVIEW),
            ),
            receiptSkipped = true, reviewSkipped = false,
        )

        val items = vm.overviewItemListLD.value!!
        assertEquals(listOf("Review", "Save Receipt", "Desk"), items.map { it.fbaCardName })
        // The call sets receiptSkipped to true, and the receipt item then reports hasReceipt true.
        assertTrue((items[1] as ReceiptItem).hasReceipt)
        val assembly = items[2] as CardItem
        assertEquals(12, assembly.steps)
        assertEquals(4, assembly.currentStep)
    }

    @Test
    fun withoutALocalProductTheHubShowsNoTabs() {
        // The proxy answers the local product lookup with a failure, and the panel state is an
        // empty list.
        assertEquals(emptyList<Any>(), viewModel().navigationPanelState.value)
    }
}
