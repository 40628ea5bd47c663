/*
 * Hosts the NPS fragment in one container, passes it the launch extras and hands its result back
 * to the caller. The companion builds phone or tablet intents by writing the same extras. onCreate
 * reads them back, registers a result listener and a back stack listener, and adds the fragment on
 * the back stack once. The activity finishes when the fragment posts a result, after setting
 * RESULT_OK with two player flags, or when the back stack empties. System bar insets become top
 * and bottom padding on the container.
 */
package com.galvelio.mobile.screen.nps

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.galvelio.mobile.activities.base.BaseActivity
import app.ui.binding.NpsActivityBinding

open class NPSActivity : BaseActivity() {

    /**
     * Assigned in onCreate before openNPSFragment and configureInsets run, and both of them read
     * the container from it.
     */
    private lateinit var binding: NpsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets content draw behind the system bars, and configureInsets then pads the container so
        // the fragment stays clear of them.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = NpsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs on every creation, including recreation, so both listeners are registered again
        // each time, while the fragment itself is added only when the container is empty.
        openNPSFragment()
        configureInsets()
    }

    private fun configureInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { v, insets ->
            applyWindowInsets(v, insets)
        }
    }

    private fun openNPSFragment() {
        // Absent extras come back as defaults: 0 for ints, false for booleans and null for
        // strings, and putExtras leaves a string out when it is null.
        val npsProcedureId = intent.getIntExtra(ARGS_NPS_PROCEDURE_ID, 0)
        val npsModelNumber = intent.getStringExtra(ARGS_NPS_MODEL_NUMBER)
        val npsProcedureName = intent.getStringExtra(ARGS_NPS_PROCEDURE_NAME)
        val npsIsNeedClosePlayer = intent.getBooleanExtra(ARGS_NPS_IS_NEED_CLOSE_PLAYER, false)
        // Holds the product id extra.
        val intExtra = intent.getIntExtra(ARGS_NPS_PRODUCT_ID, 0)
        val npsIsFirstGroupExperiment = intent.getBooleanExtra(ARGS_NPS_IS_FIRST_GROUP_EXPERIMENT, false)
        val experimentId = intent.getStringExtra(ARGS_NPS_EXPERIMENT_ID)
        val isNeedShowBiltNps = intent.getBooleanExtra(ARGS_NPS_IS_NEED_SHOW_BILT_NPS, false)
        val shouldResumePlayerAfterClose = intent.getBooleanExtra(ARGS_NPS_SHOULD_RESUME_PLAYER_AFTER_CLOSE, false)
        val isFromPlayer = intent.getBooleanExtra(ARGS_NPS_IS_FROM_PLAYER, false)
        // Built before the restore check, so after recreation this instance is created and then
        // dropped without being used.
        val npsFragment = NPSFragment.newInstance(
            npsProcedureId,
            npsModelNumber,
            npsProcedureName,
            npsIsNeedClosePlayer,
            intExtra,
            npsIsFirstGroupExperiment,
            experimentId,
            isFromPlayer,
            isNeedShowBiltNps,
            shouldResumePlayerAfterClose
        )

        // With the activity as lifecycle owner, results arrive only while it is at least started,
        // and the listener is removed when it is destroyed; the key must match the one the
        // fragment posts under.
        supportFragmentManager.setFragmentResultListener(
            "NPS_FRAGMENT_RESULT_CODE",
            this
        ) { requestKey, bundle ->  onFragmentResult(requestKey, bundle)}
        // The NPS fragment is the one entry added here, so popping it takes the count from 1 to 0
        // and finishes the activity.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) finish()
        }
        // After a configuration change the fragment manager has already restored the fragment.
        if (supportFragmentManager.findFragmentById(binding.container.id) != null) return

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Tagged with the fragment class's canonical name, so it can also be found by tag.
        fragmentTransaction.add(binding.container.id, npsFragment, npsFragment::class.java.canonicalName)
        // On the back stack, a default back press pops the fragment; the back stack listener then
        // finishes the activity.
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    // Passes the fragment's result back to the caller and closes the screen
    private fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // Defaults to false when the fragment's bundle lacks the key.
        val shouldClosePlayerAfterClose = bundle.getBoolean("NEED_CLOSE_PLAYER_AFTER_NPS_KEY", false)
        val resultIntent = Intent()
        // This key mirrors the launch extra; the fragment's bundle is not consulted for it.
        resultIntent.putExtra("NPS_SHOULD_RESUME_PLAYER_KEY", intent.getBooleanExtra(ARGS_NPS_SHOULD_RESUME_PLAYER_AFTER_CLOSE, false))
        resultIntent.putExtra("NEED_CLOSE_PLAYER_AFTER_NPS_KEY", shouldClosePlayerAfterClose)
        // Set before finish so the caller receives RESULT_OK with both flags; the requestKey
        // argument is not used.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    companion object {
        /**
         * Extra keys written by putExtras and read by openNPSFragment, and each write and read
         * must use the same constant and value type.
         */
        protected const val ARGS_NPS_PROCEDURE_ID = "ARGS_NPS_PROCEDURE_ID"
        protected const val ARGS_NPS_MODEL_NUMBER = "ARGS_NPS_MODEL_NUMBER"
        protected const val ARGS_NPS_PROCEDURE_NAME = "ARGS_NPS_PROCEDURE_NAME"
        protected const val ARGS_NPS_IS_NEED_CLOSE_PLAYER = "ARGS_NPS_IS_NEED_CLOSE_PLAYER"
        protected const val ARGS_NPS_IS_FROM_PLAYER = "ARGS_NPS_IS_FROM_PLAYER"
        protected const val ARGS_NPS_PRODUCT_ID = "ARGS_NPS_PRODUCT_ID"
        protected const val ARGS_NPS_IS_FIRST_GROUP_EXPERIMENT = "ARGS_NPS_IS_FIRST_GROUP_EXPERIMENT"
        protected const val ARGS_NPS_EXPERIMENT_ID = "ARGS_NPS_EXPERIMENT_ID"
        protected const val ARGS_NPS_IS_NEED_SHOW_BILT_NPS = "ARGS_NPS_IS_NEED_SHOW_BILT_NPS"
        protected const val ARGS_NPS_SHOULD_RESUME_PLAYER_AFTER_CLOSE = "ARGS_NPS_SHOULD_RESUME_PLAYER_AFTER_CLOSE"

        /**
         * Writes the same extras as the phone intent but targets NPSActivityTablet, which inherits
         * all behavior from this class.
         */
        fun createTabletIntent(
            context: Context,
            procedureId: Int,
            modelNumber: String?,
            procedureName: String?,
            isNeedClosePlayer: Boolean,
            productId: Int,
            isFirstGroupExperiment: Boolean,
            experimentId: String?,
            isFromPlayer: Boolean,
            isNeedShowBiltNps: Boolean,
            shouldResumePLayerAfterClose: Boolean
        ): Intent {
            return putExtras(
                Intent(context, NPSActivityTablet::class.java), procedureId, modelNumber, procedureName,
                isNeedClosePlayer, productId, isFirstGroupExperiment, experimentId, isFromPlayer,
                isNeedShowBiltNps, shouldResumePLayerAfterClose
            )
        }

        fun createPhoneIntent(
            context: Context,
            procedureId: Int,
            modelNumber: String?,
            procedureName: String?,
            isNeedClosePlayer: Boolean,
            productId: Int,
            isFirstGroupExperiment: Boolean,
            experimentId: String?,
            isFromPlayer: Boolean,
            isNeedShowBiltNps: Boolean,
            shouldResumePLayerAfterClose: Boolean
        ): Intent {
            return putExtras(
                Intent(context, NPSActivity::class.java), procedureId, modelNumber, procedureName,
                isNeedClosePlayer, productId, isFirstGroupExperiment, experimentId, isFromPlayer,
                isNeedShowBiltNps, shouldResumePLayerAfterClose
            )
        }

        /**
         * Changes and returns the given intent. The three nullable strings are written only when
         * they are not null, so a null value and a missing one read back the same way.
         */
        private fun putExtras(
            intent: Intent,
            procedureId: Int,
            modelNumber: String?,
            procedureName: String?,
            isNeedClosePlayer: Boolean,
            productId: Int,
            isFirstGroupExperiment: Boolean,
            experimentId: String?,
            isFromPlayer: Boolean,
            isNeedShowBiltNps: Boolean,
            shouldResumePLayerAfterClose: Boolean
        ): Intent {
            intent.putExtra(ARGS_NPS_PROCEDURE_ID, procedureId)
            modelNumber?.let {
                intent.putExtra(ARGS_NPS_MODEL_NUMBER, it)
            }
            procedureName?.let {
                intent.putExtra(ARGS_NPS_PROCEDURE_NAME, it)
            }
            intent.putExtra(ARGS_NPS_IS_NEED_CLOSE_PLAYER, isNeedClosePlayer)
            intent.putExtra(ARGS_NPS_PRODUCT_ID, productId)
            intent.putExtra(ARGS_NPS_IS_FIRST_GROUP_EXPERIMENT, isFirstGroupExperiment)
            experimentId?.let {
                intent.putExtra(ARGS_NPS_EXPERIMENT_ID, it)
            }
            intent.putExtra(ARGS_NPS_IS_FROM_PLAYER, isFromPlayer)
            intent.putExtra(ARGS_NPS_IS_NEED_SHOW_BILT_NPS, isNeedShowBiltNps)
            intent.putExtra(ARGS_NPS_SHOULD_RESUME_PLAYER_AFTER_CLOSE, shouldResumePLayerAfterClose)
            return intent
        }

        // Pads the view by the system bar insets and consumes them
        private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            // Left and right padding are forced to 0, which replaces any horizontal padding
            // already there; returning CONSUMED keeps child views from receiving these insets.
            val insets1 = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            view.setPadding(0, insets1.top, 0, insets1.bottom)

            return WindowInsetsCompat.CONSUMED
        }
    }

}
