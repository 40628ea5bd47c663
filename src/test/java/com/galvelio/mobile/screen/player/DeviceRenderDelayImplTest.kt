/*
 * Checks DeviceRenderDelayImpl.getDelay against render-delay JSON, with dynamic proxies registered
 * in Koin for RemoteConfigApi, AppUtils and ConnectorService. The remote-config proxy reads the
 * mutable delays field each time it is called, so one test can swap the JSON between getDelay
 * calls and check each result.
 */
package com.galvelio.mobile.screen.player

import android.app.Application
import app.config.RemoteConfigApi
import app.download4.ConnectorService
import app.util4.AppUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The player waits a per-device render delay taken from the remote config. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.galvelio.mobile.screen.player"])
class DeviceRenderDelayImplTest {

    private var delays = ""

    /**
     * Every interface call is answered from the method name alone, with the arguments ignored; any
     * name that answer does not handle gets null.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theDelayOfThisDeviceModelOrNone() {
        startKoin {
            modules(module {
                single { fake<RemoteConfigApi> { if (it == "getDeviceRenderDelayList") delays else null } }
                single { fake<AppUtils> { if (it == "getDeviceModel") "Pixel 8" else null } }
                single { fake<ConnectorService> { "http://localhost/" } }
            })
        }
        // A list holding this device's model yields that entry's delay, 400, and the unknown extra
        // field does not stop the match.
        delays = """[{"model":"Galaxy S9","delay":900},{"model":"Pixel 8","delay":400,"extra":1}]"""
        assertEquals(400, DeviceRenderDelayImpl.getDelay())
        delays = """[{"model":"Galaxy S9","delay":900}]"""
        // No entry for this model gives 0.
        assertEquals(0, DeviceRenderDelayImpl.getDelay())
        delays = "not json"
        // Input that does not parse as JSON also gives 0 rather than an exception.
        assertEquals(0, DeviceRenderDelayImpl.getDelay())
    }
}
