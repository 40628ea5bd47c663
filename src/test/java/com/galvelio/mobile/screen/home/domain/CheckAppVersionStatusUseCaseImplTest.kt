/*
 * Robolectric tests of CheckAppVersionStatusUseCaseImpl built over three small fakes, with one
 * online flag driving both the connector and the connectivity observer. Each test writes an
 * app-update policy into Firestore under server.test, the host that getUrlHost returns without its
 * scheme. It then collects every status the use case's flow emits. tearDown resets that document
 * so that no policy carries into the next test.
 */
package com.galvelio.mobile.screen.home.domain

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.download4.ConnectorService
import brands.AppSession
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.connectivity_observer.ConnectivityObserver
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The forced-update gate the home shells follow: the server's app-update policy (Firestore) against this build's version. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckAppVersionStatusUseCaseImplTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Read from the app's string resources, so the test writes the policy under the same name the
     * use case looks for.
     */
    private val policyName = context.getString(R.string.firebase_app_update_policy)

    /**
     * online defaults to true; false makes isConnected, isConnectionAvailable and the connectivity
     * flow all report no connection.
     */
    private fun useCase(online: Boolean = true) = CheckAppVersionStatusUseCaseImpl(
        object : ConnectorService {
            override fun getUrlHost() = "https://server.test"
            override fun isConnected() = online
            override fun clearInstance() {}
        },
        object : AppSession {
            override fun isTablet() = false
            override fun getString(textId: Int) = context.getString(textId)
            override fun getQuantityString(textId: Int, count: Int, vararg formatArgs: Any?) = ""
        },
        object : ConnectivityObserver {
            override fun isConnectionAvailable() = online
            override fun isConnected() = flowOf(online)
        },
    )

    /** Collects the statuses off the main thread while the main looper runs the Firestore task's listener. */
    private fun statuses(online: Boolean = true): List<VersionStatus> {
        val result = CoroutineScope(Dispatchers.IO).async { useCase(online)().toList() }
        // Waits on the test thread, idling the main looper every 5 ms, until the flow completes;
        // await then returns at once and rethrows any failure from the flow.
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return runBlocking { result.await() }
    }

    @After
    fun tearDown() = FirebaseFirestore.getInstance().putDocument("server.test", policyName, null)

    @Test
    fun `a newer must-upgrade version forces the upgrade`() {
        FirebaseFirestore.getInstance().putDocument(
            "server.test", policyName,
            mapOf("mustUpgradeVersion" to mapOf("android" to "99.0.0"), "shouldUpgradeVersion" to mapOf("android" to "99.0.0")),
        )

        // 99.0.0 lies above this build's version, so the must-upgrade rule wins even though
        // should-upgrade is also set, and only that one status is emitted.
        assertEquals(listOf(VersionStatus.MUST_UPGRADE), statuses())
    }

    @Test
    fun `no policy for the server, or no connection, gives no status`() {
        assertEquals(emptyList<VersionStatus>(), statuses())

        FirebaseFirestore.getInstance().putDocument("server.test", policyName, mapOf("mustUpgradeVersion" to mapOf("android" to "99.0.0")))
        // Even with a forcing policy present, an offline check emits nothing.
        assertEquals(emptyList<VersionStatus>(), statuses(online = false))
    }
}
