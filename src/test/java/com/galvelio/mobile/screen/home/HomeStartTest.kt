package com.galvelio.mobile.screen.home

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Bundle
import android.preference.PreferenceManager
import bitly.BitlyClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galvelio.mobile.activities.smart.WelcomeScreenActivity
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import java.time.Duration
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.config2.BiltConfig
import app.download3.DisclaimerFileSource
import app.download3.ProductFileStore
import com.galvelio.database.dao.receipt.ReceiptDao
import com.galvelio.database.dao.receipt.ReceiptDBO
import app.storage.ImageCategory
import com.galvelio.database.OrmLiteBiltDatabase
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import java.io.File
import android.widget.TextView
import account.OkMessageDialog
import app.network.provideJsonConverterFactory
import com.galvelio.selteza.api.dub_deep_links.DubDeepLinksApi
import org.koin.dsl.module
import retrofit2.Retrofit
import app.settings.TokensFragment
import app.accesskey.AccessKeyRepository
import android.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import app.notifications2.NotificationsListFragment
import app.session.AccountManager
import app.support.di.BiltSupportFragment
import com.galvelio.mobile.components.GridLayoutItem
import com.galvelio.mobile.screen.brand.BrandsActivity
import com.galvelio.mobile.screen.search.regular.SearchRegularActivityTablet
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import com.galvelio.mobile.R
import com.galvelio.mobile.activities.smart.SPProductDetailsActivity
import com.galvelio.mobile.activities.splash.SplashActivity
import com.galvelio.mobile.screen.OnboardingPagerFragment
import com.galvelio.mobile.screen.mystuff.SPMyStuffFragment
import com.galvelio.mobile.screen.search.bybrand.SPSearchByBrandActivity
import app.accessories4.BiltPreferences
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.startManifestProviders
import com.galvelio.selteza.api.brands.BrandDTO
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.android.gms.vision.barcodereader.BarcodeCaptureActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer

/** After the welcome screen was passed, the launcher opens the phone home shell, its drawer menu switches screens; onboarding on first show. */
@RunWith(RobolectricTestRunner::class)
class HomeStartTest {
    @After fun tearDown() {
        GlobalContext.getOrNull()?.get<OrmLiteBiltDatabase>()?.close()
        stopKoin()
        BiltConfig.cookie = null
        BiltConfig.csrfToken = null
    }

    private val preferences get() = GlobalContext.get().get<BiltPreferences>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The launcher as the user opens it; the splash routes after its 1 s wait. */
    private fun launcherNext(launch: Intent? = null): Intent? {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        startManifestProviders()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        var next: Intent? = null
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
            next = shadowOf(splash).nextStartedActivity ?: continue
            break
        }
        return next
    }

    private fun launchHome(showOnboarding: Boolean, launch: Intent? = null): SPHomePageActivity {
        preferences.putBoolean("KEY_SHOW_WELCOME", false)
        preferences.putBoolean("KEY_SHOW_ONBOARDING", showOnboarding)
        val next = launcherNext(launch)
        assertEquals(SPHomePageActivity::class.java.name, next?.component?.className)
        return Robolectric.buildActivity(SPHomePageActivity::class.java, next).setup().get().also { idle() }
    }

    @Test fun launcherOpensHomeShellAndItsMenuSwitchesScreens() {
        val home = launchHome(showOnboarding = false)
        assertNotNull(home.supportFragmentManager.findFragmentByTag(SPHomeFragment::class.java.canonicalName))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.homeMarker).visibility)

        home.findViewById<View>(R.id.mystuffLayout).performClick()
        idle()
        assertNotNull(home.supportFragmentManager.findFragmentByTag(SPMyStuffFragment::class.java.canonicalName))
        assertNull(home.supportFragmentManager.findFragmentByTag(OnboardingPagerFragment::class.java.canonicalName))
    }

    /** The home screen's scan button opens the scanner for result 9001; the brand code it reads (mapped by the
     *  stand-in) comes back as its result, and the home shell opens that brand's products. */
    @Test fun scannedBrandCodeOpensTheBrandsProducts() {
        val server = useServer()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS)
        online(app)
        val home = launchHome(showOnboarding = false)

        home.findViewById<View>(R.id.barcodeScanButton).performClick()
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(BarcodeCaptureActivity::class.java.name, started.intent.component?.className)
        assertEquals(9001, started.requestCode)

        val scanner = Robolectric.buildActivity(BarcodeCaptureActivity::class.java, started.intent).setup().get()
        assertTrue(BarcodeDetector.scan("https://legacy-links.example/b/brand-oakline"))
        val deadline = System.currentTimeMillis() + 5000
        while (!scanner.isFinishing && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }
        assertTrue(scanner.isFinishing)
        shadowOf(home).receiveResult(started.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        assertOpensOakline(home, server, skip = started.intent)
    }

    /** A link opened from outside reaches the entry the manifest declares for it (the splash); the stand-in maps it, and the home shell opens the brand. */
    @Test fun linkOpenedOnTheLauncherReachesTheBrandThroughHome() {
        val server = useServer()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://legacy-links.example/b/brand-oakline")).addCategory(Intent.CATEGORY_BROWSABLE)
        val entry = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)
        assertEquals(SplashActivity::class.java.name, entry?.activityInfo?.name)
        val home = launchHome(showOnboarding = false, link)
        assertEquals("brand-oakline", home.intent.getStringExtra("brandIntegrationId"))
        assertOpensOakline(home, server, skip = null)
    }

    /** Remote config chooses Bitly; a short link opened on the launcher is resolved by the app's Bitly client (its
     *  click API at the stand-in) and home opens the brand. */
    @Test fun shortLinkResolvedThroughBitlyReachesTheBrand() {
        val server = useServer()
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("com.bitly.custom.base.url", server.url()).commit()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("dynamic_links_resolver_dev" to """{"resolver":"bitly"}"""))
        try {
            val home = launchHome(showOnboarding = false, Intent(Intent.ACTION_VIEW, Uri.parse("https://shortlink.example/b/brand-oakline")))
            assertTrue(server.received.any { it.path!!.startsWith("/api/click?") })
            assertEquals("brand-oakline", home.intent.getStringExtra("brandIntegrationId"))
            assertOpensOakline(home, server, skip = null)
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("dynamic_links_resolver_dev" to ""))
            BitlyClient.customBaseUrl = null
        }
    }

    /** With the app's own remote-config defaults, a short link opened on the launcher goes through Dub: the stand-in
     *  maps it and hears the click, and home opens the brand. */
    @Test fun shortLinkWithTheAppsDefaultsGoesThroughDub() {
        val server = useServer()
        // Dub's click API is a service outside (api.dub.co): here the stand-in answers it.
        val dub = Retrofit.Builder().baseUrl(server.url()).addConverterFactory(provideJsonConverterFactory()!!).build()
        GlobalContext.get().loadModules(listOf(module { single { dub.create(DubDeepLinksApi::class.java) } }), allowOverride = true)
        val home = launchHome(showOnboarding = false, Intent(Intent.ACTION_VIEW, Uri.parse("https://shortlink.example/b/brand-oakline")))
        assertEquals(listOf("https://shortlink.example/b/brand-oakline"), server.store.dubClicks)
        assertOpensOakline(home, server, skip = null)
    }

    /** A link to a product behind a secure key the device lacks: the server refuses it (403); home drops its lock
     *  screen and says the product is not available. */
    @Test fun linkToARefusedProductSaysItIsNotAvailable() {
        val server = useServer()
        val home = launchHome(showOnboarding = false, Intent(Intent.ACTION_VIEW, Uri.parse("https://legacy-links.example/m/m-bw-lock")))
        fun shown() = home.supportFragmentManager.fragments.filterIsInstance<OkMessageDialog>().singleOrNull()
            ?.view?.findViewById<TextView>(R.id.text)?.text?.toString()
        for (i in 0 until 250) { if (shown() != null) break; idle(); Thread.sleep(20) }
        server.close()
        assertEquals("This product is not available.", shown())
        assertEquals(View.GONE, home.findViewById<View>(R.id.lockScreen).visibility)
        assertTrue(server.received.any { it.path!!.startsWith("/api/products/mobile/models/m-bw-lock") })
    }

    /** A link to a model reaches home as `projectId`; home fetches that model's product and opens its details. */
    @Test fun linkToAModelOpensItsProductDetails() {
        val server = useServer()
        val home = launchHome(showOnboarding = false, Intent(Intent.ACTION_VIEW, Uri.parse("https://legacy-links.example/m/m-oak-desk")))
        assertEquals("m-oak-desk", home.intent.getStringExtra("projectId"))
        var next: Intent? = null
        for (i in 0 until 250) {
            next = shadowOf(home).nextStartedActivity?.takeIf { it.component?.className == SPProductDetailsActivity::class.java.name } ?: next
            if (next != null) break
            idle(); Thread.sleep(20)
        }
        server.close()
        assertEquals("prod-oak-desk", next?.getStringExtra("PRODUCT_INTEGRATION_ID"))
    }

    /** A link to an access key reaches home as `tokenid`; home opens the access keys screen, which adds that key (stand-in). */
    @Test fun linkToAnAccessKeyOpensTheAccessKeysScreen() {
        val server = useServer()
        val home = launchHome(showOnboarding = false, Intent(Intent.ACTION_VIEW, Uri.parse("https://legacy-links.example/k/AK-DEMO")))
        assertEquals("AK-DEMO", home.intent.getStringExtra("tokenid"))
        assertEquals("AK-DEMO", home.supportFragmentManager.fragments.filterIsInstance<TokensFragment>().single().arguments?.getString("tokenid"))
        val keys = GlobalContext.get().get<AccessKeyRepository>()
        fun added() = keys.getLocalAccessKeys().blockingGet().any { it.accessKeyId == "AK-DEMO" }
        for (i in 0 until 250) { if (added()) break; idle(); Thread.sleep(20) }
        server.close()
        assertTrue(added())
    }

    /** Signed in, with a downloaded product the server has a newer version of; opening the drawer checks for
     *  updates, and the notifications entry shows the unread count. */
    @Test fun openingTheMenuShowsTheUnreadNotificationCount() {
        val server = useServer()
        runBlocking { GlobalContext.get().get<AccountManager>().login("ann@example.com", "secret1") }.getOrThrow()
        File(GlobalContext.get().get<DisclaimerFileSource>().getFileDir(201, "snap", ImageCategory.ZIP_VDS), "part.vds").writeText("")
        GlobalContext.get().get<ProductDAO>().create(ProductDBO(productId = 201, productName = "Bookshelf",
            productIntegrationId = "prod-oak-shelf", snapFilePath = "snap", latestAssemblyVersion = 2))
        val home = launchHome(showOnboarding = false)
        val drawer = home.findViewById<DrawerLayout>(R.id.drawerLayout)
        val dot = home.findViewById<View>(R.id.notificationDot)
        for (i in 0 until 250) {
            if (dot.visibility == View.VISIBLE) break
            // The check runs at most once in 3 s (a static window): the menu is opened again each second.
            if (i % 50 == 0) { drawer.closeDrawer(GravityCompat.START, false); drawer.openDrawer(GravityCompat.START, false) }
            idle(); Thread.sleep(20)
        }
        assertEquals(View.VISIBLE, dot.visibility)
        assertEquals("1", home.findViewById<TextView>(R.id.outdated).text.toString())
        // The notification permission was asked on start and not given: the badge only, nothing in the system tray.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(home).lastRequestedPermission?.requestedPermissions?.toList())
        val tray = shadowOf(home.getSystemService(NotificationManager::class.java))
        assertEquals(0, tray.allNotifications.size)
        // Once given, home (opened again) mirrors the notification there.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildActivity(SPHomePageActivity::class.java, home.intent).setup()
        for (i in 0 until 250) { if (tray.allNotifications.isNotEmpty()) break; idle(); Thread.sleep(20) }
        server.close()
        assertTrue(tray.allNotifications.single().extras.getString(Notification.EXTRA_TITLE)!!.contains("Bookshelf"))
    }

    /** Once signed in, a My Stuff product holds a receipt saved on the device and not yet roamed; home, opened again, uploads it. */
    @Test fun homeUploadsTheReceiptsNotYetRoamed() {
        val server = useServer()
        val first = launchHome(showOnboarding = false)
        runBlocking { GlobalContext.get().get<AccountManager>().login("ann@example.com", "secret1") }.getOrThrow()
        val files = GlobalContext.get().get<DisclaimerFileSource>()
        File(files.getFileDir(201, "snap", ImageCategory.ZIP_VDS), "part.vds").writeText("")
        GlobalContext.get().get<ProductDAO>().create(ProductDBO(productId = 201, productName = "Bookshelf",
            productIntegrationId = "prod-oak-shelf", snapFilePath = "snap", latestAssemblyVersion = 3).apply { modelIntegrationId = "m-oak-shelf-w" })
        runBlocking { GlobalContext.get().get<ReceiptDao>().create(ReceiptDBO("Store", 42L, productId = 201)) }.getOrThrow()
        (files as ProductFileStore).getFile("201" + ImageCategory.RECEIPT.path, "42.jpg").writeBytes(byteArrayOf(1, 2, 3))
        Robolectric.buildActivity(SPHomePageActivity::class.java, first.intent).setup()
        for (i in 0 until 250) { if (server.store.uploads.isNotEmpty()) break; idle(); Thread.sleep(20) }
        server.close()
        assertEquals(1, server.store.uploads.size)
    }

    /** On a first start the splash asks the store's install referrer for a deferred link; its brand reaches the welcome screen. */
    @Test fun firstStartTakesTheDeferredLinkFromTheInstallReferrer() {
        val server = useServer()
        val app = RuntimeEnvironment.getApplication()
        // The store's referrer service, as Play Store serves it to the install referrer client.
        val bind = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"
        val store = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = store.packageName; longVersionCode = 80837300 })
        shadowOf(app.packageManager).addServiceIfNotPresent(store)
        shadowOf(app.packageManager).addIntentFilterForService(store, IntentFilter(bind))
        val referrer = object : IGetInstallReferrerService.Stub() {
            override fun getInstallReferrer(request: Bundle) = Bundle().apply {
                putString("install_referrer", "deep_link=https%3A%2F%2Flegacy-links.example%2Fb%2Fbrand-oakline")
            }
        }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(bind).setComponent(store), store, referrer)
        val next = launcherNext()
        server.close()
        assertEquals(WelcomeScreenActivity::class.java.name, next?.component?.className)
        assertEquals("brand-oakline", next?.getStringExtra("brandIntegrationId"))
    }

    /** A link the server has no mapping for (a harmless mistake): the launcher still opens the home shell, without a target. */
    @Test fun unmappedLinkStillOpensHome() {
        val server = useServer()
        val home = launchHome(showOnboarding = false, Intent(Intent.ACTION_VIEW, Uri.parse("https://legacy-links.example/x/nothing")))
        server.close()
        assertNull(home.intent.getStringExtra("brandIntegrationId"))
        assertNull(home.intent.getStringExtra("projectId"))
    }

    /** The device has a network with internet (the scanner checks it before it resolves a code). */
    private fun online(app: android.app.Application) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    /** The stand-in server, set as the app's host the way labs mode does (this start's preferences first). */
    private fun useServer(): StubServer = StubServer.start().also {
        preferences.putString("KEY_URL_HOST", it.url())
        GlobalContext.get().get<LabsModeModule>().updateServerUrl(it.url())
    }

    private fun assertOpensOakline(home: Activity, server: StubServer, skip: Intent?) {
        var next: Intent? = null
        val deadline = System.currentTimeMillis() + 5000
        while (next == null && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
            next = shadowOf(home).nextStartedActivity?.takeUnless { it.component == skip?.component }
        }
        server.close()
        assertEquals(SPSearchByBrandActivity::class.java.name, next?.component?.className)
        assertEquals("Oakline", next?.getParcelableExtra<BrandDTO>("BrandDTO")?.brandName)
    }

    /** On a tablet the launcher opens the tablet shell; its menu opens settings (back from its access keys returns to them,
     *  reset tips closes them), notifications, support, search and
     *  all brands, and My Stuff fills its grid with the signed-in account's products (roaming sync against the stand-in). */
    @Config(qualifiers = "sw600dp")
    @Test fun tabletLauncherOpensTabletHomeShellAndItsMenu() {
        val server = useServer()
        preferences.putBoolean("KEY_SHOW_WELCOME", false)
        preferences.putBoolean("KEY_SHOW_ONBOARDING", false)
        val next = launcherNext()
        assertEquals(HomePageActivity::class.java.name, next?.component?.className)
        val home = Robolectric.buildActivity(HomePageActivity::class.java, next).setup().get()
        idle()
        fun tap(id: Int) { home.findViewById<View>(id).performClick(); idle() }
        fun shows(type: Class<*>) = assertTrue(type.name, home.supportFragmentManager.fragments.any { type.isInstance(it) })

        tap(R.id.settingsButton); shows(SettingsFragment::class.java)
        // Back from the access keys returns to the settings.
        tap(R.id.tokens); shows(TokensFragment::class.java)
        home.onBackPressedDispatcher.onBackPressed(); idle()
        assertTrue(home.supportFragmentManager.fragments.none { it is TokensFragment }); shows(SettingsFragment::class.java)
        tap(R.id.notificationButton); shows(NotificationsListFragment::class.java)
        tap(R.id.ivBiltSupport); shows(BiltSupportFragment::class.java)
        tap(R.id.search_container)
        val search = shadowOf(home).nextStartedActivityForResult
        assertEquals(SearchRegularActivityTablet::class.java.name, search.intent.component?.className)
        assertEquals(1001, search.requestCode)
        tap(R.id.allBrands)
        assertEquals(BrandsActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)

        runBlocking { GlobalContext.get().get<AccountManager>().login("ann@example.com", "secret1") }.getOrThrow()
        server.store.accounts["ann@example.com"]!!.myStuff["m-oak-shelf-w"] = JsonParser.parseString("""{"productIntegrationId":"prod-oak-shelf",
            "productVersionIntegrationId":"pv-oak-shelf-2","modelIntegrationId":"m-oak-shelf-w","modelNumbers":["OS-500W"],
            "addedToMyStuff":"2024-05-01T10:00:00","updated":"2024-05-01T10:00:00"}""").asJsonObject
        tap(R.id.myStuffShow)
        val grid = home.findViewById<GridLayout>(R.id.gridLayout)
        for (i in 0 until 200) { if (grid.childCount > 0) break; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        server.close()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.myStuffView).visibility)
        assertEquals("prod-oak-shelf", (grid.getChildAt(0) as GridLayoutItem).gridItemVO.product?.productIntegrationId)
        // Settings -> reset tips closes the settings (back, as the activity handles it).
        tap(R.id.settingsButton)
        val settings = home.supportFragmentManager.fragments.last { it is SettingsFragment }
        settings.requireView().findViewById<View>(R.id.resetTips).performClick(); idle()
        assertTrue(!settings.isAdded)
    }

    /** Home lists the brands the server features (not the others); tapping one opens that brand's products. */
    @Test fun featuredBrandOnHomeOpensItsProducts() {
        val server = useServer()
        online(RuntimeEnvironment.getApplication())
        val home = launchHome(showOnboarding = false)
        val brands = home.findViewById<RecyclerView>(R.id.rvAllBrands)
        for (i in 0 until 200) { if (brands.childCount > 0) break; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        assertEquals(2, brands.adapter?.itemCount)
        brands.getChildAt(0).performClick()
        assertOpensOakline(home, server, skip = null)
    }

    /** Onboarding on first show; the notification permission is asked only once it is closed. */
    @Test fun firstShowOfHomeOpensOnboarding() {
        val home = launchHome(showOnboarding = true)
        val onboarding = home.supportFragmentManager.findFragmentByTag(OnboardingPagerFragment::class.java.canonicalName)
        assertNotNull(onboarding)
        assertNull(shadowOf(home).lastRequestedPermission)
        onboarding!!.requireView().findViewById<View>(R.id.buttonGotIt).performClick()
        idle()
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(home).lastRequestedPermission?.requestedPermissions?.toList())
    }
}
