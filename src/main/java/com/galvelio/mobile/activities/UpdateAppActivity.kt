/*
 * Shows an update prompt whose behaviour depends on a VersionStatus taken from the launching
 * intent and carried across recreation in the saved instance state. onCreate reads the status,
 * builds the dialog layout, hides cancel for a mandatory update and picks the message. onClick
 * sends confirm to the store listing and cancel to finish. onDestroy closes the task when the
 * update is mandatory.
 */
package com.galvelio.mobile.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.galvelio.mobile.R
import com.galvelio.mobile.activities.base.BaseActivity
import com.galvelio.mobile.screen.home.domain.VersionStatus
import app.ui.binding.DialogUpdateAppSuggestionBinding
import screen.UpdateAppLauncher

class UpdateAppActivity : BaseActivity(), View.OnClickListener {

    companion object {
        const val STATUS_KEY = "status"

        /** Home's version check opens the screen under this name ([UpdateAppLauncher] builds the intent). */
        fun startActivity(status: VersionStatus, context: Context) = UpdateAppLauncher.startActivity(status, context)
    }

    private var versionStatus: VersionStatus? = null
    private lateinit var binding: DialogUpdateAppSuggestionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes precedence over the intent, so a recreated screen keeps the status it
        // stored in onSaveInstanceState. A missing value, or one that is not a VersionStatus,
        // leaves the status null.
        versionStatus = if (savedInstanceState?.containsKey(STATUS_KEY) == true) {
            (savedInstanceState.getSerializable(STATUS_KEY) as? VersionStatus)
        } else {
            (intent.getSerializableExtra(STATUS_KEY) as? VersionStatus)
        }

        // Runs before setContentView, because the platform only accepts window features before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // Touching outside the window does not finish the activity.
        setFinishOnTouchOutside(false)

        binding = DialogUpdateAppSuggestionBinding.inflate(layoutInflater)

        setContentView(binding.root)
        val confirmButton = binding.confirmButton
        val cancelButton = binding.cancel

        confirmButton.setOnClickListener(this)
        cancelButton.setOnClickListener(this)

        // For MUST_UPGRADE only the confirm button is shown, so no button dismisses the prompt.
        cancelButton.visibility =
            if (versionStatus == VersionStatus.MUST_UPGRADE) View.GONE else View.VISIBLE

        // Any other status, including null, keeps the layout's own description text, and the
        // return ends onCreate.
        when (versionStatus) {
            VersionStatus.MUST_UPGRADE -> {
                binding.description.text =
                    this.getString(R.string.screen_home_must_update_app_message)
            }

            VersionStatus.SHOULD_UPGRADE -> {
                binding.description.text =
                    this.getString(R.string.screen_home_recommend_update_app_message)
            }

            else -> return
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.confirmButton) {
            // Prefer the store app, fall back to the web store page
            try {
                // Uses this app's packageName, so the listing is for the running app. Confirm
                // never finishes the screen. If the https intent below also finds no handler, its
                // exception escapes onClick.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
        }

        if (v?.id == R.id.cancel) {
            this.finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null status is stored as well, and reading it back gives null.
        outState.putSerializable(STATUS_KEY, versionStatus)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // This runs after onCreate has already read the same key, so it re-reads the value
        // onCreate saw.
        if (savedInstanceState.containsKey(STATUS_KEY)) {
            versionStatus = (savedInstanceState.getSerializable(STATUS_KEY) as? VersionStatus)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // A mandatory update closes the whole task when this screen goes away, but not on recreation
        if (versionStatus == VersionStatus.MUST_UPGRADE && !isChangingConfigurations) {
            // Finishes this activity and the activities below it in the task that share its
            // affinity.
            finishAffinity()
        }
    }
}
