/*
 * Shows a product's details by hosting a ProductInfoFragment in productInfoContainer and passing
 * the launch extras to a Koin-provided ProductOverviewViewModel. onCreate handles the launch
 * intent once, unless the fragment manager already holds that fragment. onNewIntent handles a
 * later intent only when its source is "sever", and then replaces the fragment instead of stacking
 * it. LocaleHelper wraps the context, and the override configuration and restart path keep that
 * locale while honouring the requested uiMode.
 */
package com.galvelio.mobile.activities.smart

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.settings.LocaleService
import app.settings.ProductDetailsIntentFactory
import app.settings.RelatedProductsResolver
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.guides.GuidesFragment
import com.galvelio.mobile.screen.productinfo.ProductInfoFragment
import com.galvelio.mobile.utils.LocaleHelper
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import app.ui.binding.ProductInfoActivityBinding
import app.util4.DeviceHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import productinfo.DocsFragment
import app.productinfo.ProductOverviewViewModel

class SPProductDetailsActivity : AppCompatActivity() {

    /**
     * Built lazily on first access (not pro mode: Koin's definition reads Boolean, Int, String,
     * String) from the launch intent's PRODUCT_ID (0 if absent), with an
     * empty integration id and the fixed source "activitySearch". handleIntent then overwrites
     * these through updateData.
     */
    private val productViewModel: ProductOverviewViewModel by viewModel { parametersOf(false, intent.getIntExtra(PRODUCT_ID, 0), "", "activitySearch") }
    private val userPreferences: LocaleService by inject()
    private val analyticsManager: RelatedProductsResolver by inject()

    private lateinit var binding: ProductInfoActivityBinding
    /**
     * Holds PRODUCT_ID from the launch intent and from each handled "sever" new intent, or 0 when
     * that extra is missing.
     */
    private var productId = 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        productId = intent.getIntExtra(PRODUCT_ID, 0)
        binding = ProductInfoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        // If a fragment tagged with ProductInfoFragment's canonical name is already present, as
        // after a restored recreation, handleIntent is skipped. This avoids a second fragment and
        // a repeated view model update.
        if (supportFragmentManager.findFragmentByTag(ProductInfoFragment::class.java.canonicalName) == null) {
            handleIntent(intent, addToBackStack = true, replaceExisting = false)
        }

        // The listener ignores the insets it receives and returns CONSUMED, so they are not
        // dispatched further to the container's children.
        ViewCompat.setOnApplyWindowInsetsListener(binding.productInfoContainer) { view, _ ->
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onPause() {
        super.onPause()
        DeviceHelper.hideKeyboard(this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    /**
     * Takes the base context's configuration, which carries the locale from attachBaseContext, and
     * keeps only the uiMode of the requested override. A day/night override therefore does not
     * reset the language, and a null override passes through unchanged.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * On each restart this builds a freshly locale-wrapped context and hands its configuration to
     * the superclass's onConfigurationChanged.
     */
    override fun onRestart() {
        super.onRestart()
        val resources: Resources = LocaleHelper.onAttach(this).resources
        val overrideConfiguration = resources.configuration
        super.onConfigurationChanged(overrideConfiguration)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only a SOURCE_KEY of "sever", equal to SOURCE_NOTIFICATION, is handled, and other new
        // intents are ignored. setIntent is never called, so getIntent() keeps the launch intent.
        // Because "sever" also meets handleIntent's fragment condition, this path always adds a
        // fragment, with replaceExisting true and no back-stack entry.
        if (intent.hasExtra(SOURCE_KEY) && intent.getStringExtra(SOURCE_KEY) == "sever") {
            productId = intent.getIntExtra(PRODUCT_ID, 0)
            handleIntent(intent, addToBackStack = false, replaceExisting = true)
        }
    }

    /**
     * Updates the view model on every call, but adds a fragment only when a trigger extra is
     * present or the source is SOURCE_NOTIFICATION. Missing extras fall back to 0, empty strings
     * and false, except isNeedUpdateFromSearch, which defaults to true.
     */
    private fun handleIntent(intent: Intent, addToBackStack: Boolean, replaceExisting: Boolean) {
        val productId = intent.getIntExtra(PRODUCT_ID, 0)
        val productIntegrationId = intent.getStringExtra(PRODUCT_INTEGRATION_ID) ?: ""
        val sourceKey = intent.getStringExtra(SOURCE_KEY) ?: ""
        productViewModel.updateData(productId, productIntegrationId, sourceKey)
        // For example, an intent carrying only PRODUCT_ID and KEY_OPEN_ACCESSORIES_TAB_FIRST
        // updates the view model but adds no fragment, because that key is not checked. The checks
        // use hasExtra, so a trigger extra set to false still counts.
        if (intent.hasExtra(KEY_UPDATE_FROM_MY_STUFF) || intent.hasExtra(KEY_IS_FROM_QR_CODE) || intent.hasExtra(KEY_MODEL_NUMBER_SELECTED) || intent.hasExtra(KEY_IS_NEED_UPDATE_FROM_SEARCH) || intent.getStringExtra(SOURCE_KEY) == SOURCE_NOTIFICATION) {
            val productInfoFragment = ProductInfoFragment.newInstance(
                updateFromMyStuff = intent.getBooleanExtra(KEY_UPDATE_FROM_MY_STUFF, false),
                scannedFromQRCodeReader = intent.getBooleanExtra(KEY_IS_FROM_QR_CODE, false),
                modelNumberSelected = intent.getStringExtra(KEY_MODEL_NUMBER_SELECTED) ?: "",
                isNeedUpdateFromSearch = intent.getBooleanExtra(KEY_IS_NEED_UPDATE_FROM_SEARCH, true),
                sourceKey = intent.getStringExtra(SOURCE_KEY) ?: "",
                openAccessoriesTabFirst = intent.getBooleanExtra(KEY_OPEN_ACCESSORIES_TAB_FIRST, false),
                productId = intent.getIntExtra(PRODUCT_ID, 0),
                productIntegrationId = intent.getStringExtra(PRODUCT_INTEGRATION_ID) ?: ""
            )
            DeviceHelper.addFragment(supportFragmentManager, productInfoFragment, R.id.productInfoContainer, addToBackStack, this, null, replaceExisting)
        }
    }

    fun showProgress() {
        binding.progressBar.makeVisible()
    }

    fun hideProgress() {
        binding.progressBar.makeGone()
    }

    /**
     * Fades the overlay in, and useProgress also shows the progress bar. hideLockScreen hides the
     * bar only when its own flag is true, so passing different flags to the two calls can leave
     * the bar showing.
     */
    fun showLockScreen(useProgress: Boolean) {
        if (useProgress) {
            binding.progressBar.makeVisible()
        }
        binding.lockScreen.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in_lock_screen))
        binding.lockScreen.makeVisible()
    }

    fun hideLockScreen(useProgress: Boolean) {
        if (useProgress) {
            binding.progressBar.makeGone()
        }
        binding.lockScreen.makeGone()
    }

    /**
     * Acts only for request code 1004 and looks in fragmentContainer, not productInfoContainer.
     * Canonical names are compared, so only exact GuidesFragment or DocsFragment instances are
     * forwarded; subclasses, other fragments or no fragment get nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1004) {
            val currentFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
            if (currentFragment != null && currentFragment.javaClass.canonicalName == GuidesFragment::class.java.canonicalName) {
                (currentFragment as GuidesFragment).openCameraReceiptScreen()
            } else if (currentFragment != null && currentFragment.javaClass.canonicalName == DocsFragment::class.java.canonicalName) {
                (currentFragment as DocsFragment).openCameraReceiptScreen()
            }
        }
    }

    companion object {
        private const val PRODUCT_INTEGRATION_ID = "PRODUCT_INTEGRATION_ID"
        private const val PRODUCT_ID = "PRODUCT_ID"
        private const val SOURCE_KEY = "SOURCE_KEY"
        private const val KEY_UPDATE_FROM_MY_STUFF = "KEY_UPDATE_FROM_MY_STUFF"
        private const val KEY_IS_FROM_QR_CODE = "KEY_IS_FROM_QR_CODE"
        private const val KEY_MODEL_NUMBER_SELECTED = "KEY_MODEL_NUMBER_SELECTED"
        private const val KEY_IS_NEED_UPDATE_FROM_SEARCH = "KEY_IS_NEED_UPDATE_FROM_SEARCH"
        private const val KEY_OPEN_ACCESSORIES_TAB_FIRST = "KEY_OPEN_ACCESSORIES_TAB_FIRST"
        private const val SOURCE_NOTIFICATION = "sever"

        /**
         * The intent comes entirely from ProductDetailsIntentFactory, and nothing is added to it
         * here.
         */
        fun createIntent(context: Context): Intent = ProductDetailsIntentFactory().createIntent(context)
    }
}
