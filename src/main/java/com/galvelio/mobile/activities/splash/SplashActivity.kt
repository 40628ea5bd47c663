/*
 * Decides where the app goes at launch and hands any deep-link extras to that screen. onCreate
 * attaches this activity to the injected GeolocationTracker as its SplashView, generates a UI id,
 * and then either has the tracker copy leftover cache files into filesDir or starts the deferred
 * deep-link check. That check runs SplashDeepLinkRoutine. handleDeepLink stores a resolved
 * deep-link intent in pendingIntent, and both of its outcomes call
 * launchApplicationFromPreferences, which gives the tracker the configured day limits, the welcome
 * flag and the last launch time. The SplashView overrides open the welcome or home screen with
 * pendingIntent's extras, or pass account updates and deletion to AccountViewModel.
 */
package com.galvelio.mobile.activities.splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.lifecycleScope
import com.galvelio.mobile.R
import com.galvelio.mobile.activities.base.BaseActivity
import com.galvelio.mobile.activities.smart.WelcomeScreenActivity
import com.galvelio.mobile.activities.tablet.WelcomeScreenActivityTablet
import com.galvelio.mobile.screen.home.HomePageActivity
import com.galvelio.mobile.screen.home.SPHomePageActivity
import com.galvelio.mobile.utils.deeplinks.DeepLinkManager
import app.ui.binding.SplashActivityBinding
import app.util4.DeviceHelper
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.accessories4.BiltPreferences
import app.account2.AccountViewModel
import app.account2.SplashDeepLinkRoutine
import app.account2.GeolocationTracker
import splash.SplashView
import app.download3.ProductFileStore

class SplashActivity : BaseActivity(), SplashView {

    private val launchViewModel: GeolocationTracker by inject()
    private val storageHelper: ProductFileStore by inject()
    private val uiIdGenerator: DeviceHelper by inject()
    internal val biltPreferences: BiltPreferences by inject()
    private val accountRepository: AccountViewModel by viewModel()

    /**
     * Only its extras are used: putExtras(Intent) copies extras, not the data or action.
     */
    private var pendingIntent: Intent? = null
    private var isTablet: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        val binding = SplashActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Chooses the tablet or phone destination in both showWelcomeScreen and
        // showHomePageScreen.
        isTablet = resources.getBoolean(R.bool.isTablet)

        launchViewModel.attachView(this)

        uiIdGenerator.generateUIID()

        // externalCacheDir can be null. The check below treats that like an empty directory and
        // falls through to the deep-link check.
        val destinationDirectory: File? =
            if (storageHelper.isExternalStorageWritable())
                externalCacheDir
            else
                cacheDir

        // If the cache directory holds any files, copy them over to the files directory.
        if (destinationDirectory != null && !destinationDirectory.list().isNullOrEmpty()) {
            // On this branch the deep-link check is not started from onCreate.
            launchViewModel.copyOldFilesToNewDirectory(destinationDirectory, filesDir)
        } else {
            checkDeferredDeepLink()
        }
    }

    override fun showWelcomeScreen() {
        val destinationActivity = if (isTablet) WelcomeScreenActivityTablet::class.java else WelcomeScreenActivity::class.java
        val tabletActivity = Intent(this, destinationActivity)
        if (pendingIntent != null) {
            tabletActivity.putExtras(pendingIntent!!)
        }
        startActivity(tabletActivity)
        // The welcome screen goes on to home, so back from there leaves the app instead of coming here.
        finish()
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        // The stored time becomes lastTimeLaunchedAppInMillis on the next launch.
        biltPreferences.putLong(KEY_DATE_LAUNCHED_APP, Calendar.getInstance().timeInMillis)
    }

    override fun showHomePageScreen() {
        val destinationActivity = if (isTablet) HomePageActivity::class.java else SPHomePageActivity::class.java
        val intent = Intent(this, destinationActivity)
        if (pendingIntent != null) {
            intent.putExtras(pendingIntent!!)
        }
        // CLEAR_TASK combined with NEW_TASK removes the existing task, including this activity,
        // before home starts, so no finish() call is needed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        biltPreferences.putLong(KEY_DATE_LAUNCHED_APP, Calendar.getInstance().timeInMillis)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in onCreate.
        launchViewModel.detachView()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is not called, so getIntent() still returns the original launch intent while
        // the check reruns.
        checkDeferredDeepLink()
    }

    fun launchApplicationFromPreferences() {
        val autoLogoutDays = resources.getInteger(R.integer.auto_logout_days)
        val autoResetCoachMarksDays = resources.getInteger(R.integer.auto_reset_coach_marks)
        // Defaults to true, so the welcome screen is chosen until WelcomeScreenActivity stores
        // false under the same key string.
        val showWelcomeScreen = biltPreferences.getBoolean(KEY_SHOW_WELCOME, true)
        val currentTimeInMillis = Calendar.getInstance().timeInMillis
        val lastTimeLaunchedAppInMillis = biltPreferences.getLong(KEY_DATE_LAUNCHED_APP)
        launchViewModel.launchApplication(autoLogoutDays, autoResetCoachMarksDays, showWelcomeScreen, currentTimeInMillis, lastTimeLaunchedAppInMillis)
    }

    internal fun handleDeepLink(intent: Intent) {
        Log.d("applog", "handleDeepLink: " + intent.data)
        // Both outcomes go on to launchApplicationFromPreferences, so launch proceeds whether or
        // not a link resolves. Only the first outcome sets pendingIntent, and a link-less run
        // leaves any earlier value in place.
        DeepLinkManager.handleIntentWithLink(
            this,
            intent,
            true,
            lifecycleScope,
            { deepLinkIntent: Intent ->
                pendingIntent = deepLinkIntent
                launchApplicationFromPreferences()
            },
            { launchApplicationFromPreferences() }
        )
    }

    override fun checkDeferredDeepLink() {
        // Runs in lifecycleScope, so the routine is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            SplashDeepLinkRoutine(this@SplashActivity).resolveAndHandleDeepLink()
        }
    }

    override fun updateAccount(days: Long, logoutDays: Int, resetCoachMarksDays: Int) {
        // Forwards the tracker's values unchanged to AccountViewModel.
        accountRepository.updateAccount(days, logoutDays, resetCoachMarksDays)
    }

    override fun deleteAccount() {
        accountRepository.deleteAccount()
    }

    companion object {
        private const val KEY_SHOW_WELCOME = "KEY_SHOW_WELCOME"
        private const val KEY_DATE_LAUNCHED_APP = "KEY_DATE_LAUNCHED_APP"
    }
}
