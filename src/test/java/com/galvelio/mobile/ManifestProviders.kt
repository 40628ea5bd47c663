package com.galvelio.mobile

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.product.navigation.DetailsUpdates
import app.product.navigation.ProductDetailsNavigator
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl.Source
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The manifest's providers start as on a device (WorkManager, the Facebook SDK) before a screen is built directly. */
fun startManifestProviders() {
    val app = RuntimeEnvironment.getApplication()
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.filterNot { it.grantUriPermissions }?.forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
    }
}

/**
 * The device is online as the app and WorkManager see it: the connected network has internet and (unless told) is
 * validated (WorkManager's CONNECTED constraint asks for it from API 26: without it queued work waits), for the context
 * WorkManager watches (its instance is static: the first start in this class loader). Robolectric (SDK 28+) leaves the
 * process name unset; on a device it is the package name, WorkManager's main process, where its in-process scheduler runs work.
 */
fun goOnline(validated: Boolean = true) {
    val workContext = (androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication()) as androidx.work.impl.WorkManagerImpl).applicationContext
    workContext.applicationInfo.processName = workContext.packageName
    val connectivity = workContext.getSystemService(android.net.ConnectivityManager::class.java)
    val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    if (validated) shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

/**
 * Points the started app at the stand-in [server] through its own labs-mode server change (stores KEY_URL_HOST and
 * reloads the modules). The host goes into the current app's preferences first: the labs-mode object keeps the
 * preferences of the first app made in this class loader, where it would otherwise write. A Retrofit that the app's start
 * work was still making on the old host while the modules unloaded stays in its (reused) definition: then it reloads again.
 */
fun pointAtStandIn(server: stubserver.StubServer) {
    val koin = org.koin.core.context.GlobalContext.get()
    koin.get<app.accessories4.BiltPreferences>().putString("KEY_URL_HOST", server.url())
    repeat(3) {
        koin.get<com.galvelio.mobile.utils.LabsModeModule>().updateServerUrl(server.url())
        if (koin.get<retrofit2.Retrofit>(org.koin.core.qualifier.named("BiltRetrofit")).baseUrl().toString() == server.url()) return
    }
}

/** Runs the main looper (its clock too) until [done] holds, at most 400 tries of 100 ms (counted: a test's own sandbox has a paused clock). */
fun idleUntil(done: () -> Boolean) {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(25)
    }
}

/**
 * The product's hub (the details screen) as the app's navigator opens it from [source], a search result unless told; with
 * [refresh] the navigator fetches and stores the product first (and with [updates]' search flag the hub fetches it again).
 */
fun openHub(productId: Int = 201, productIntegrationId: String = "prod-oak-shelf", refresh: Boolean = true, source: Source = Source.SEARCH,
            updates: DetailsUpdates = DetailsUpdates(true, false)): ActivityController<AppCompatActivity> {
    val from = Robolectric.buildActivity(Activity::class.java).setup().get()
    GlobalContext.get().get<ProductDetailsNavigator>()
        .openProductDetails(from, source, null, null, updates, refresh, productIntegrationId, false, productId)
    idleUntil { shadowOf(from).peekNextStartedActivity() != null }
    val intent = shadowOf(from).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup()
}

/** Coroutines an earlier test's app left behind fail once its Koin stops (or race its database); kotlinx-coroutines-test
 *  would report them at the next test's start. Its internal switch is set through its file class; its collector, which an
 *  earlier test of the sandbox may have turned on, is turned off too, as a test that registered nothing may not unregister. */
fun ignoreCoroutineFailuresOutsideTheTest() {
    Class.forName("kotlinx.coroutines.test.TestScopeKt")
        .getMethod("setCatchNonTestRelatedExceptions", Boolean::class.javaPrimitiveType).invoke(null, false)
    Class.forName("kotlinx.coroutines.test.internal.ExceptionCollector").getDeclaredField("enabled")
        .apply { isAccessible = true }.setBoolean(null, false)
}
