package com.galvelio.mobile

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The manifest's providers start as on a device (WorkManager, the Facebook SDK) before a screen is built directly. */
fun startManifestProviders() {
    val app = RuntimeEnvironment.getApplication()
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.filterNot { it.grantUriPermissions }?.forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
    }
}

/**
 * Points the started app at the stand-in [server] through its own labs-mode server change (stores KEY_URL_HOST and
 * reloads the modules). The host goes into the current app's preferences first: the labs-mode object keeps the
 * preferences of the first app made in this class loader, where it would otherwise write.
 */
fun pointAtStandIn(server: stubserver.StubServer) {
    org.koin.core.context.GlobalContext.get().get<app.accessories4.BiltPreferences>().putString("KEY_URL_HOST", server.url())
    org.koin.core.context.GlobalContext.get().get<com.galvelio.mobile.utils.LabsModeModule>().updateServerUrl(server.url())
}
