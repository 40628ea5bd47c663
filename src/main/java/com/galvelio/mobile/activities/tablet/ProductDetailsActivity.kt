/*
 * Shows one product's details on tablets. The launch intent's product id, integration id and
 * source key go into the view model, and a ProductInfoFragment is added to productInfoContainer
 * only when one of several routing extras is present. Because the activity is single-top, a later
 * intent whose source key is "sever" runs the same path through onNewIntent, with animation and
 * without a back-stack entry. The attached context and the restart configuration are rebuilt
 * through LocaleHelper. Public show and hide methods switch the lock screen and progress bar
 * overlays, which need binding to be set in onCreate first.
 */
package com.galvelio.mobile.activities.tablet

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.galvelio.mobile.R
import com.galvelio.mobile.activities.smart.SPProductDetailsActivity
import com.galvelio.mobile.screen.guides.GuidesFragment
import com.galvelio.mobile.screen.productinfo.ProductInfoFragment
import com.galvelio.mobile.utils.LocaleHelper
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import app.ui.binding.ProductInfoActivityBinding
import app.util4.DeviceHelper
import app.settings.LocaleService
import app.settings.RelatedProductsResolver
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.productinfo.ProductOverviewViewModel
import productinfo.DocsFragment

class ProductDetailsActivity : AppCompatActivity() {
    /**
     * Holds the PRODUCT_ID of the latest intent handled in onCreate or onNewIntent, or 0 when the
     * extra is missing.
     */
    private var productId = 0
    /**
     * The parameter lambda runs on first access, so it reads the intent current at that moment;
     * later intents reach the same view model only through updateData.
     */
    private val productDetailsViewModel: ProductOverviewViewModel
            by viewModel { parametersOf(false, intent.getIntExtra("PRODUCT_ID", 0), "", "activitySearch") }
    private val productDependencies: LocaleService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<LocaleService>() }
    private val deviceInfo: RelatedProductsResolver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<RelatedProductsResolver>() }

    /**
     * Assigned in onCreate; calling any show or hide method before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProductInfoActivityBinding

    /**
     * Applies the base context configuration while keeping the requested UI mode.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // setTo copies every field from the base configuration, uiMode included, so the requested
        // uiMode is saved first and written back afterwards; a null override goes to super
        // unchanged.
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(base: Context?) {
        // Only a non-null base is wrapped with the stored locale by LocaleHelper.onAttach and then
        // attached.
        base?.let {
            super.attachBaseContext(LocaleHelper.onAttach(base))
        }
    }

    /**
     * Every call updates the view model, with missing strings becoming "". A fragment is added
     * only if the gate below passes: an intent from openProductDetails always does, because
     * putExtra with a null model number still creates the KEY_MODEL_NUMBER_SELECTED key that
     * hasExtra sees.
     */
    fun openProductFromIntent(
        intent: Intent,
        addToBackStack: Boolean,
        animation: Boolean
    ) {
        productDetailsViewModel.updateData(
            intent.getIntExtra("PRODUCT_ID", 0),
            intent.getStringExtra("PRODUCT_INTEGRATION_ID") ?: "",
            intent.getStringExtra("SOURCE_KEY") ?: ""
        )
        if (intent.hasExtra("KEY_UPDATE_FROM_MY_STUFF")
            || intent.hasExtra("KEY_IS_FROM_QR_CODE")
            || intent.hasExtra("KEY_MODEL_NUMBER_SELECTED")
            || intent.hasExtra("KEY_IS_NEED_UPDATE_FROM_SEARCH")
            || intent.getStringExtra("SOURCE_KEY") == "sever"
            || intent.hasExtra("KEY_OPEN_ACCESSORIES_TAB_FIRST")
        ) {
            val fragment = ProductInfoFragment.newInstance(
                intent.getBooleanExtra("KEY_UPDATE_FROM_MY_STUFF", false),
                intent.getBooleanExtra("KEY_IS_FROM_QR_CODE", false),
                intent.getStringExtra("KEY_MODEL_NUMBER_SELECTED") ?: "",
                intent.getBooleanExtra("KEY_IS_NEED_UPDATE_FROM_SEARCH", true),
                intent.getStringExtra("SOURCE_KEY") ?: "",
                intent.getBooleanExtra(
                    "KEY_OPEN_ACCESSORIES_TAB_FIRST",
                    false
                ),
                intent.getIntExtra("PRODUCT_ID", 0),
                intent.getStringExtra("PRODUCT_INTEGRATION_ID") ?: ""
            )
            // The caller picks the mode: onCreate passes back stack on and animation off, and
            // onNewIntent passes the reverse.
            DeviceHelper.addFragment(
                this.supportFragmentManager,
                fragment,
                R.id.productInfoContainer,
                addToBackStack,
                this, null, animation
            )
        }
    }

    /**
     * Hides lock screen and optionally progressbar on top of it
     *
     * @param useProgress set to true to hide both lock screen and progressbar, false to hide only
     * lock screen
     */
    fun hideLockScreen(useProgress: Boolean) {
        // With useProgress false, the progress bar keeps its current visibility.
        if (useProgress) {
            binding.progressBar.makeGone()
        }
        binding.lockScreen.makeGone()
    }

    /**
     * Hide only progressbar
     */
    fun hideProgress() {
        binding.progressBar.makeGone()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 1004, whatever result code comes back, the fragment in
        // fragmentContainer is asked to open the camera receipt screen. Comparing canonical names
        // matches only those exact classes, so a subclass is not forwarded.
        if (requestCode == 1004) {
            val fragment =
                supportFragmentManager.findFragmentById(R.id.fragmentContainer)
            fragment?.let {
                if (it.javaClass.canonicalName == GuidesFragment::class.java.canonicalName) {
                    (it as GuidesFragment).openCameraReceiptScreen()
                }else if (it.javaClass.canonicalName == DocsFragment::class.java.canonicalName) {
                    (it as DocsFragment).openCameraReceiptScreen()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge drawing is enabled before super.onCreate; the insets listener below then
        // pads the container so content stays clear of the bars.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        productId = intent.getIntExtra("PRODUCT_ID", 0)

        binding = ProductInfoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Back presses that reach this callback finish the activity.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        // The product fragment is added only when none is found under its canonical-name tag, so a
        // fragment the manager has already restored is not added twice.
        if (supportFragmentManager.findFragmentByTag(ProductInfoFragment::class.java.canonicalName) == null) {
            openProductFromIntent(intent, true, false)
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.productInfoContainer) { view, insets ->
            // Keeps the content clear of the system bars
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }


    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Other new intents are ignored. Since setIntent is not called, getIntent() keeps
        // returning the launch intent.
        if (intent.hasExtra("SOURCE_KEY")
            && intent.getStringExtra("SOURCE_KEY") == "sever"
        ) {
            productId = intent.getIntExtra("PRODUCT_ID", 0)
            openProductFromIntent(intent, addToBackStack = false, animation = true)
        }
    }

    override fun onPause() {
        super.onPause()

        DeviceHelper.hideKeyboard(this)
    }

    override fun onRestart() {
        super.onRestart()
        // Passes the configuration of a context rebuilt by LocaleHelper.onAttach to
        // onConfigurationChanged each time the activity returns from the stopped state.
        super.onConfigurationChanged(LocaleHelper.onAttach(this).resources.configuration)
    }

    /**
     * Displays lock screen with optional progress bar on top of it
     *
     * @param useProgress set to true to show both lock screen and progressbar, false to show only
     * lock screen
     */
    fun showLockScreen(useProgress: Boolean) {
        if (useProgress) {
            binding.progressBar.makeVisible()
        }
        // The fade-in is started on the view before it is made visible.
        binding.lockScreen.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in_lock_screen))
        binding.lockScreen.makeVisible()
    }

    /**
     * Show only progressbar
     */
    fun showProgress() {
        binding.progressBar.makeVisible()
    }

    /**
     * Both builders mark the intent single-top, so an already-top instance gets onNewIntent
     * instead of a new activity; openProductDetails also attaches the four extras that
     * openProductFromIntent reads.
     */
    companion object {
        /**
         * When this activity is already on top of the task, that instance receives onNewIntent.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, ProductDetailsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        /**
         * Tablets open ProductDetailsActivity, other devices SPProductDetailsActivity; both get the same extras.
         */
        fun openProductDetails(context: Context, modelNumberSelected: String?, keySource: String, isTablet: Boolean, productId: Int, productIntegrationId: String): Intent =
            (if (isTablet) createIntent(context) else SPProductDetailsActivity.createIntent(context))
                .putExtra("PRODUCT_ID", productId)
                .putExtra("PRODUCT_INTEGRATION_ID", productIntegrationId)
                .putExtra("KEY_MODEL_NUMBER_SELECTED", modelNumberSelected)
                .putExtra("SOURCE_KEY", keySource)
    }

}
