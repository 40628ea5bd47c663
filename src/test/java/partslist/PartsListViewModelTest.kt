/*
 * Tests PartsListViewModel with a SavedStateHandle of arguments and two reflection proxies. The
 * repository answers only initPurchaseListByProcedureIdRx, and the converter answers only
 * convertPurchaseList. Before each test RxJava's io scheduler is replaced by the trampoline, and
 * the main looper is idled before reading state. The cases cover the loading state before a read
 * and a loaded state holding the converter's list. They also cover the error state when the Single
 * fails, and a missing product id.
 */
package partslist

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import api.dto.PurchaseDTO
import com.galvelio.database.dao.purchase_list.PurchaseListDBO
import com.galvelio.mobile.persistance.ProcedureRepository
import com.galvelio.mobile.utils.ModelConverter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The parts list screen's view model reads the procedure's parts from the repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PartsListViewModelTest {

    /**
     * The converter returns this exact list instance, so assertSame can prove the loaded state
     * hands it on as the same object.
     */
    private val converted = ArrayList<PurchaseDTO>()
    /**
     * Arguments of the last repository call; it stays null while the repository has not been
     * called.
     */
    private var asked: List<Any?>? = null

    @Before
    fun setUp() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun viewModel(args: Map<String, Any?>, result: Single<List<PurchaseListDBO>>): PartsListViewModel {
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProcedureRepository::class.java)) { _, m, a ->
            if (m.name != "initPurchaseListByProcedureIdRx") throw UnsupportedOperationException(m.name)
            // Records the call's arguments, then returns the Single passed to viewModel.
            asked = a.toList()
            result
        } as ProcedureRepository
        val converter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ModelConverter::class.java)) { _, m, _ ->
            if (m.name != "convertPurchaseList") throw UnsupportedOperationException(m.name)
            converted
        } as ModelConverter
        return PartsListViewModel(SavedStateHandle(args), repository, converter)
    }

    @Test
    fun loadsTheProductsPartsOfTheProcedure() {
        val model = viewModel(mapOf("ARGS_PART_LIST_PRODUCT_ID" to 12), Single.just(emptyList()))
        assertSame(LoadingState, model.partsList.value)

        model.updatePartsList(7)
        shadowOf(Looper.getMainLooper()).idle()

        // The saved-state product id 12 comes first, then the 7 passed to updatePartsList.
        assertEquals(listOf(12, 7), asked)
        val state = model.partsList.value as PartsLoadedState
        assertSame(converted, state.parts)
    }

    @Test
    fun aFailedReadShowsTheErrorState() {
        val model = viewModel(mapOf("ARGS_PART_LIST_PRODUCT_ID" to 12), Single.error(IllegalStateException("no db")))

        model.updatePartsList(7)
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(ErrorState, model.partsList.value)
    }

    @Test(expected = IllegalArgumentException::class)
    fun withoutAProductIdNothingIsRead() {
        // The test passes only when IllegalArgumentException escapes. The finally block still
        // checks that the repository was never called, whichever step threw.
        try {
            viewModel(emptyMap(), Single.just(emptyList())).updatePartsList(7)
        } finally {
            assertNull(asked)
        }
    }
}
