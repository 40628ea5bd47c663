/*
 * Sits between a caller and the player screens. It reads product, procedure, language and
 * snap-path extras and records the root product id. Then, on first creation only, it starts either
 * the tutorial or the model player. It stays underneath them, and each time it starts again the
 * companion flags decide whether it finishes, optionally handing back a result built from the
 * launched product saved in preferences. An emulator-error preference also closes it on every
 * resume.
 */
package com.galvelio.mobile.screen.player

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import org.koin.android.ext.android.inject
import com.galvelio.mobile.utils.jumping.JumpingBetweenProjectsHandler
import androidx.activity.enableEdgeToEdge
import app.accessories4.BiltPreferences

class FakeActivity : FragmentActivity() {
    private val biltPreferences: BiltPreferences by inject()
    private var procedureId: Int = 0
    private var productId: Int = 0
    private var productIntegrationId: String = ""
    private var language: String = ""
    private var snapFilePath: String = ""

    companion object {
        /**
         * These flags are shared across instances through the companion object. onStart reads them
         * and resets each one once it is consumed.
         */
        var needCloseFakeScreen = false
        var needOpenNewProductBySeverFlag = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        procedureId = intent.getIntExtra("PLAYER_PROCEDURE_ID", 0)
        productId = intent.getIntExtra("PLAYER_PRODUCT_ID", 0)
        productIntegrationId =
                intent.getStringExtra("PLAYER_PRODUCT_INTEGRATION_ID").orEmpty()
        language = intent.getStringExtra("PLAYER_LANGUAGE").orEmpty()
        snapFilePath = intent.getStringExtra("PLAYER_SNAP_FILE_PATH").orEmpty()
        JumpingBetweenProjectsHandler.updateRootProductId(productId)

        // The tutorial is shown by default when the preference has never been written.
        val useTutorial = biltPreferences.getBoolean("KEY_TUTORIAL", true)
        // Guarded so that recreation, for example after a configuration change, does not launch
        // the tutorial or player a second time on top of the one already open.
        if (savedInstanceState == null) {
            if (useTutorial) {
                openTutorialScreen()
            } else {
                openModelPlayer()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (biltPreferences.getBoolean("EMULATOR_ERROR", false)) {
            finishAfterTransition()
        }
    }

    private fun openTutorialScreen() {
        startActivity(
                TutorialActivity.createIntent(
                        this,
                        language,
                        productId,
                        procedureId,
                        snapFilePath,
                        true,
                        productIntegrationId
                )
        )
    }

    private fun openModelPlayer() {
        startActivity(
                ModelPlayerActivity.createIntent(
                        this,
                        language,
                        productId,
                        procedureId,
                        snapFilePath,
                        productIntegrationId
                )
        )
    }

    override fun onStart() {
        super.onStart()
        if (needCloseFakeScreen) {
            needCloseFakeScreen = false
            // The sever result is set before finishing so that it reaches the caller. Without this
            // flag the activity finishes with no result set here.
            if (needOpenNewProductBySeverFlag) {
                needOpenNewProductBySeverFlag = false
                closeWithSeverMode()
            }
            finishAfterTransition()
        }
    }

    /**
     * Returns the last launched product id and integration id from preferences, together with the
     * sever marker.
     */
    private fun closeWithSeverMode() {
        val intent = Intent()
        intent.putExtra("sever", true)
        intent.putExtra("LAUNCHED_PRODUCT_ID", biltPreferences.getInt("LAUNCHED_PRODUCT_ID"))
        intent.putExtra(
                "LAUNCHED_PRODUCT_INTEGRATION_ID",
                biltPreferences.getString("LAUNCHED_PRODUCT_INTEGRATION_ID")
        )
        setResult(RESULT_OK, intent)
    }
}
