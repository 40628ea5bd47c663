package com.galvelio.mobile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.core.view.captureToBitmapAsync
import com.galvelio.mobile.utils.LabsModeModule
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File
import java.time.Duration

/**
 * The start command (README): `mvn -o test -Dtest=LaunchApp` (left out of the normal test run).
 * The Application comes from the manifest; the stand-in server is started and the app's own
 * labs-mode server change points it there; then the manifest's launcher is started and the screens a
 * first run opens are followed (welcome: "Start now"), each printed and saved to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    private val server = StubServer.start()

    @After fun tearDown() {
        stopKoin()
        server.close()
    }

    @Test fun firstRun() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The providers of the manifest start as on a device (WorkManager, the Facebook SDK)
        // (the file provider starts on first use).
        startManifestProviders()
        GlobalContext.get().get<LabsModeModule>().updateServerUrl(server.url())
        // As on a device, ending the install-referrer connection doesn't report a disconnection.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val main = app.packageManager.resolveActivity(launcher, 0)!!.activityInfo.name
        var intent: Intent? = launcher.setClassName(app.packageName, main)
        var screen = 0
        while (intent != null && screen < 6) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            show(activity, "${++screen}-${type.simpleName}")
            intent = shadowOf(activity).nextStartedActivity
            if (intent == null) {
                // The welcome screen waits for "Start now".
                val startNow = activity.getString(R.string.welcome_start_now)
                find(activity.window.decorView) { it is TextView && it.text.toString() == startNow }?.performClick()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
                intent = shadowOf(activity).nextStartedActivity
            }
        }
    }

    private fun show(activity: Activity, name: String) {
        val texts = mutableListOf<String>()
        find(activity.window.decorView) { v ->
            if (v is TextView && v.isShown && v.text.isNotBlank()) texts += v.text.toString()
            false
        }
        println("screen $name: ${texts.joinToString(" | ")}")
        val future = activity.window.decorView.captureToBitmapAsync()
        shadowOf(Looper.getMainLooper()).idle()
        val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { future.get().compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}
