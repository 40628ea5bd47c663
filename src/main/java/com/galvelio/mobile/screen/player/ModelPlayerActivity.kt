/*
 * Hosts a full-screen model player for one product procedure, with an optional starting step,
 * loading the native DVL libraries on creation. Launchers build intents with createIntent, and
 * restoreBundle copies those extras into the fields at the bottom. onResume then either resumes
 * the existing ModelPlayerFragment or builds one from those fields and a locally cached product.
 * handleBackPressed sends Back to whichever fragment currently fills the container.
 */
package com.galvelio.mobile.screen.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.guides.RelatedProductsFragment
import app.accessories4.BiltPreferences
import app.crashreport.BiltLoggers
import app.mapper.ProductCacheApi
import app.player.PlayerFragment
import app.util4.AppUtils
import app.util4.DeviceHelper
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.base.BaseNewFragment
import com.galvelio.mobile.screen.docs.PdfWebViewFragment
import com.galvelio.mobile.screen.tool.ToolListFragment
import com.galvelio.mobile.utils.LocaleHelper
import com.sap.ve.DVLCore
import com.sap.ve.DVLScene
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import partslist.PartsListFragment

class ModelPlayerActivity : FragmentActivity() {

    private val appUtils by inject<AppUtils>()


    companion object {
        const val PLAYER_INCORRECT_STEP_NUMBER = 0
        const val PLAYER_LANGUAGE = "PLAYER_LANGUAGE"
        const val PLAYER_SNAP_FILE_PATH = "PLAYER_SNAP_FILE_PATH"
        const val PLAYER_PRODUCT_ID = "PLAYER_PRODUCT_ID"
        const val PLAYER_PRODUCT_INTEGRATION_ID = "PLAYER_PRODUCT_INTEGRATION_ID"
        const val PLAYER_PROCEDURE_ID = "PLAYER_PROCEDURE_ID"
        const val PLAYER_STEP_NUMBER = "PLAYER_STEP_NUMBER"

        // Builds a launch intent without a step number, so restoreBundle later reads the step as
        // -1 and the player starts with no step given.
        fun createIntent(
            context: Context,
            language: String,
            productId: Int,
            procedureId: Int,
            snapFilePath: String,
            productIntegrationId: String,
        ): Intent {
            val intent = Intent(context, ModelPlayerActivity::class.java)
            // With SINGLE_TOP, launching again while this activity is on top reuses it through
            // onNewIntent instead of stacking a second player.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra(PLAYER_LANGUAGE, language)
            intent.putExtra(PLAYER_PRODUCT_ID, productId)
            intent.putExtra(PLAYER_PRODUCT_INTEGRATION_ID, productIntegrationId)
            intent.putExtra(PLAYER_PROCEDURE_ID, procedureId)
            intent.putExtra(PLAYER_SNAP_FILE_PATH, snapFilePath)
            return intent
        }

        fun createIntent(
            context: Context,
            language: String,
            productId: Int,
            procedureId: Int,
            snapFilePath: String,
            stepNumber: Int?,
            productIntegrationId: String,
        ): Intent {
            val intent = Intent(context, ModelPlayerActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra(PLAYER_LANGUAGE, language)
            intent.putExtra(PLAYER_PRODUCT_ID, productId)
            intent.putExtra(PLAYER_PRODUCT_INTEGRATION_ID, productIntegrationId)
            intent.putExtra(PLAYER_PROCEDURE_ID, procedureId)
            intent.putExtra(PLAYER_SNAP_FILE_PATH, snapFilePath)
            // The only difference from the other overload is this extra, which restoreBundle reads
            // back as stepNumber.
            intent.putExtra(PLAYER_STEP_NUMBER, stepNumber)
            return intent
        }
    }

    // region Lifecycle
    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context through LocaleHelper before anything else so the activity's
        // resources use the locale LocaleHelper picks.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window draws behind the system bars; configureInsets
        // then pads the container to compensate.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_model_player)

        onBackPressedDispatcher.addCallback(this) {
            handleBackPressed()
        }

        // The native libraries must load, and DVLScene needs the application context, before any
        // player fragment is created in onResume.
        try {
            DVLCore.loadLibraries(this, resources.displayMetrics)
            DVLScene.m_static_context = this.applicationContext
            restoreBundle(intent)
        } catch (e: UnsatisfiedLinkError) {
            // When the native libraries cannot be linked, the EMULATOR_ERROR flag is saved to
            // preferences and the activity is finished instead of crashing.
            BiltLoggers.biltLogger.e(e)
            biltPreferences.putBoolean("EMULATOR_ERROR", true)
            finish()
        }
        // finish() does not return early, so the insets are still set up even after a link
        // failure.
        configureInsets()
    }

    override fun onRestart() {
        super.onRestart()

        // Re-apply the configuration of the context returned by LocaleHelper
        val context = LocaleHelper.onAttach(this)
        val config = context.resources.configuration

        super.onConfigurationChanged(config)
    }

    // A launch while this player is on top (SINGLE_TOP) comes here: its extras replace the shown
    // ones and the screens shown are closed, so onResume opens the player for them.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        restoreBundle(intent)
        // Clears the whole back stack so no screen opened from the previous procedure stays above
        // the new one.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the activity reuses the existing player and only
        // turns its rendering back on.
        lifecycleScope.launch {
            val oldPlayer =
                supportFragmentManager.findFragmentByTag(ModelPlayerFragment::class.java.canonicalName)

            if (oldPlayer != null) {
                (oldPlayer as ModelPlayerFragment).turnOnRender()
            } else {
                // getOrNull turns a failed lookup into null, so a missing or failing product still
                // opens the player with an empty model id.
                val product = productRepository.getLocalProductByProductIntegrationIdSuspend(productIntegrationId).getOrNull()
                val modelId = product?.modelIntegrationId?: ""
                val player = ModelPlayerFragment.newInstance(
                    productID = productId,
                    procedureId = procedureId,
                    language = appUtils.getLocaleForSpeech(language),
                    snapFileDir = snapFilePath,
                    productIntegrationId = productIntegrationId,
                    modelId = modelId,
                )

                // -1 means no step was given; 0 and above start the player at that step index.
                if (stepNumber >= 0) {
                    val player2 = ModelPlayerFragment.newInstance(
                        productID = productId,
                        procedureId = procedureId,
                        language = appUtils.getLocaleForSpeech(language),
                        snapFileDir = snapFilePath,
                        stepNumber = stepNumber,
                        productIntegrationId = productIntegrationId,
                        modelId = modelId,
                    )
                    // With stepNumber 3, this fragment starts at step index 3; the stepless
                    // instance built above goes unused on this path.
                    DeviceHelper.addFragment(
                        supportFragmentManager,
                        player2,
                        R.id.containerModelPlayerActivity,
                        true,
                        this@ModelPlayerActivity,
                        null,
                        false
                    )
                } else {
                    DeviceHelper.addFragment(
                        supportFragmentManager,
                        player,
                        R.id.containerModelPlayerActivity,
                        true,
                        this@ModelPlayerActivity,
                        null,
                        false
                    )
                }
            }
        }
    }
    // endregion

    // region Configuration
    private fun configureInsets() {
        // Each side of the container is padded by the matching system bar inset; for example, a 24
        // px status bar gives 24 px of top padding.
        findViewById<View>(R.id.containerModelPlayerActivity)?.let { rootView ->
            ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
                val systemBars = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                )
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                // Consuming the insets keeps child fragments from applying the same padding a
                // second time.
                WindowInsetsCompat.CONSUMED
            }
        }
    }
    // endregion

    // region Back Press Handling
    private fun handleBackPressed() {
        // Only the fragment currently in the container decides how Back behaves.
        val fragment =
            supportFragmentManager.findFragmentById(R.id.containerModelPlayerActivity)
        // For these screens, Back goes to the screen's own handler when it is a BaseNewFragment;
        // otherwise the top back stack entry is popped.
        if (fragment is PartsListFragment || fragment is ToolListFragment || fragment is FullPartFragment || fragment is RelatedProductsFragment || fragment is PlayerFragment) {
            if (fragment is BaseNewFragment) {
                fragment.onBackPressed()
            } else {
                supportFragmentManager.popBackStack()
            }
        } else if (fragment is PdfWebViewFragment) {
            // The disclaimer handles Back itself; any other PDF page is simply popped.
            if (fragment.isDisclaimerScreen()) fragment.onBackPressed()
            else supportFragmentManager.popBackStack()
        } else if (fragment is ModelPlayerFragment) {
            // For any fragment type not listed here, or an empty container, Back does nothing,
            // because the callback is always registered and never passes the press on.
            fragment.onBackClicked()
        }
    }
    // endregion

    // region Setup
    private fun restoreBundle(intent: Intent) {
        // Missing extras fall back to empty strings and 0 ids, so a bare intent still fills every
        // field.
        language = intent.getStringExtra(PLAYER_LANGUAGE) ?: ""
        snapFilePath = intent.getStringExtra(PLAYER_SNAP_FILE_PATH) ?: ""
        productId = intent.getIntExtra(PLAYER_PRODUCT_ID, 0)
        productIntegrationId = intent.getStringExtra(PLAYER_PRODUCT_INTEGRATION_ID) ?: ""
        procedureId = intent.getIntExtra(PLAYER_PROCEDURE_ID, 0)
        // A missing step extra becomes -1, the value onResume treats as "no step given".
        stepNumber = intent.getIntExtra(PLAYER_STEP_NUMBER, -1)
    }
    // endregion

    // region Fields & Properties
    private val biltPreferences: BiltPreferences by inject()
    private var productId = 0
    private val productRepository: ProductCacheApi by inject()
    private var productIntegrationId = ""
    private var procedureId=0
    /**
     * Starts at 0, but restoreBundle always overwrites it before onResume reads it.
     */
    private var stepNumber=0
    private var language = ""
    private var snapFilePath = ""
    // endregion
}
