/*
 * Shows StarRatingDialog in a FragmentActivity built by Robolectric and listens on the activity's
 * fragment manager for the result under DIALOG_STARS_LISTENER_KEY. Koin provides a StringUtil
 * proxy that answers every call with a spannable text. It also provides a PritaZaViewModel whose
 * product DAO answers Single.just(Empty) and whose analytics tracker answers null. Each test opens
 * the dialog with a proposed rating of 4 and idles the looper. It then either changes the bar and
 * taps confirm, or presses back. Finally it idles again and checks the float in the result bundle
 * and that the dialog is gone.
 */
package pritaza

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.text.SpannableStringBuilder
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.utils.Empty
import com.galvelio.mobile.R
import com.galvelio.mobile.modern.customview.ratingBar.PresetStarRatingBar
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker
import com.galvelio.mobile.utils.StringUtil
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.module.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** After the NPS score, the star dialog proposes a rating; confirming hands the chosen stars back to the NPS screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class StarRatingDialogTest {

    /**
     * Builds a proxy of interface T that answers every method with answer(methodName), null by
     * default, whatever its arguments.
     */
    private inline fun <reified T> fake(noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Before
    fun setUp() {
        startKoin {
            modules(module {
                single<StringUtil> { fake { SpannableStringBuilder("Rate us") } }
                viewModel {
                    // Declared with Koin's viewModel definition, so the dialog can obtain it from
                    // Koin. The DAO's answer is returned for any DAO method called.
                    PritaZaViewModel(fake<ProductDAO> { Single.just(Empty) }, fake<FirebaseAnalyticsTracker>())
                }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun confirmSendsTheBarsRatingAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: Bundle? = null
        // Registered before the dialog is shown, with the activity as lifecycle owner. setup() has
        // resumed the activity, so a result set later is delivered at once into result.
        activity.supportFragmentManager.setFragmentResultListener("DIALOG_STARS_LISTENER_KEY", activity) { _, b -> result = b }
        val dialog = StarRatingDialog.newInstance(productId = 7, npsScore = 9, proposedRating = 4L)
        dialog.show(activity.supportFragmentManager, "stars")
        // Idling runs the fragment transaction queued by show(), so the dialog's view exists for
        // requireView.
        shadowOf(Looper.getMainLooper()).idle()

        val root = dialog.requireView()
        val bar = root.findViewById<PresetStarRatingBar>(R.id.rateBar)
        // The bar starts at the proposed rating: 4L appears as 4f.
        assertEquals(4f, bar.rating)
        // Changing the bar in code, as a tap would, makes confirm report 2f instead of the
        // proposed 4f.
        bar.rating = 2f
        root.findViewById<Button>(R.id.btConfirmStars).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The !! fails the test with a NullPointerException if no result bundle arrived.
        assertEquals(2f, result!!.getFloat("DIALOG_STARS_RATING_RESULT_KEY"))
        assertFalse(dialog.isAdded)
    }

    @Test
    fun backSendsTheRatingLikeConfirm() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener("DIALOG_STARS_LISTENER_KEY", activity) { _, b -> result = b }
        val dialog = StarRatingDialog.newInstance(productId = 7, npsScore = 9, proposedRating = 4L)
        dialog.show(activity.supportFragmentManager, "stars")
        shadowOf(Looper.getMainLooper()).idle()

        // Back is pressed without touching the bar, so the reported rating is the proposed 4f.
        dialog.requireDialog().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(4f, result!!.getFloat("DIALOG_STARS_RATING_RESULT_KEY"))
        assertFalse(dialog.isAdded)
    }
}
