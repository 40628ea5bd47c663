/*
 * Checks which questions FaqViewModel places in its initial state, built from a resource provider
 * over the application context. On a phone the list has eight items, with the can't-find-product
 * question first and the phone language question present. The same build under the sw600dp
 * qualifier must carry the tablet language question instead.
 */
package app.support2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.support3.ProductRepository
import brands.AndroidResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The FAQ lists its questions; how to switch languages is the tablet's own question on a tablet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class FaqViewModelTest {

    /**
     * Builds a new view model on each call and reads items from state.value, so no collection or
     * looper idling is needed.
     */
    private fun questions() =
        FaqViewModel(AndroidResourceProvider(ApplicationProvider.getApplicationContext())).state.value.items

    @Test
    fun phoneGetsThePhoneLanguageQuestion() {
        val items = questions()
        assertEquals(8, items.size)
        assertEquals(ProductRepository.I_CANNOT_FIND_MY_PRODUCT, items.first())
        assertTrue(ProductRepository.HOW_DO_I_SWITCH_LANGUAGES in items)
        assertFalse(ProductRepository.HOW_DO_I_SWITCH_LANGUAGES_TABLET in items)
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletGetsTheTabletLanguageQuestion() {
        val items = questions()
        assertTrue(ProductRepository.HOW_DO_I_SWITCH_LANGUAGES_TABLET in items)
        assertFalse(ProductRepository.HOW_DO_I_SWITCH_LANGUAGES in items)
    }
}
