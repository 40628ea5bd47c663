/*
 * Checks the removal dialog's result callbacks by building a DeletionDialogController with two
 * lambdas, one counting restores and one recording the boolean choice. Each test attaches the
 * controller to a Robolectric FragmentActivity, opens the MyStuffRemovalDialog, clicks a button
 * and checks what each lambda received. Koin serves a ConnectorService proxy whose isConnected
 * answer follows the connected field, so a test sets connectivity before open(). The main looper
 * is idled after opening and after each click because the fragment transaction and the click
 * handling are posted rather than run at once.
 */
package app.mystuff.removal

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.download4.ConnectorService
import com.galvelio.mobile.R
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The removal: the dialog My Stuff opens on a swipe, and the choice it hands back to the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeletionDialogControllerTest {
    /**
     * Read on every isConnected call, so it must be set before open() to pick the online or
     * offline layout.
     */
    private var connected = true
    private val choices = mutableListOf<Boolean>()
    private var restored = 0
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        // The reflection proxy answers isConnected with the field and null for every other method
        // name.
        val connector = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConnectorService::class.java)) { _, m, _ ->
            if (m.name == "isConnected") connected else null
        } as ConnectorService
        // Started in each setUp and stopped in tearDown, since Koin refuses a second start while a
        // context is running.
        startKoin { modules(module { single { connector } }) }
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(): MyStuffRemovalDialog {
        // The first lambda bumps restored when the row is put back; the second appends the choice,
        // for example true for the roaming button.
        DeletionDialogController({ restored++ }, { choices += it })
            .attach(activity)
            .openDeletionDialog(activity.supportFragmentManager, false)
        idle()
        // single() fails the test if the transaction added no dialog or more than one.
        return activity.supportFragmentManager.fragments.filterIsInstance<MyStuffRemovalDialog>().single()
    }

    @Test
    fun removingFromAllDevicesHandsTheChoiceBack() {
        val dialog = open()
        assertEquals(View.VISIBLE, dialog.removeRoamingButton.visibility)

        dialog.removeRoamingButton.performClick()
        idle()
        // Exactly one choice, true, and no restore: picking a removal must not also restore the
        // row.
        assertEquals(listOf(true), choices)
        assertEquals(0, restored)
    }

    @Test
    fun offlineOnlyTheDeviceIsOfferedAndClosingWithoutAChoiceRestoresTheRow() {
        connected = false
        val dialog = open()
        assertEquals("You are offline", dialog.titleView.text)
        assertEquals(View.GONE, dialog.removeRoamingButton.visibility)

        // Closing through ivClose hands back no choice but calls the restore lambda once.
        dialog.requireView().findViewById<View>(R.id.ivClose).performClick()
        idle()
        assertEquals(emptyList<Boolean>(), choices)
        assertEquals(1, restored)
    }
}
