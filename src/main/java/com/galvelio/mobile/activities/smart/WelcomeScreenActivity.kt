/*
 * Plays a looping welcome video, and on the start button records that the welcome screen was
 * passed, then opens the phone home screen with the extras this activity was started with.
 */
package com.galvelio.mobile.activities.smart

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import brands.AppSession
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.home.SPHomePageActivity
import app.ui.binding.WelcomeScreenBinding
import org.koin.android.ext.android.inject
import app.accessories4.BiltPreferences

/**
 * Declared open so a subclass can supply a different video through getVideoURI.
 */
open class WelcomeScreenActivity : FragmentActivity() {

    private val preferences: BiltPreferences by inject()
    private val viewModel: AppSession by inject()

    private lateinit var binding: WelcomeScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = WelcomeScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.startNow.setOnClickListener {
            // Passing the welcome screen once is stored, so later launches go straight home.
            preferences.putBoolean("KEY_SHOW_WELCOME", false)
            val intent = Intent(this, SPHomePageActivity::class.java)
            // The deep-link extras the splash screen handed over go on to home.
            getIntent().extras?.let { intent.putExtras(it) }
            startActivity(intent)
            finish()
        }
    }

    /**
     * The video source is set and playback started on every resume, so returning to the screen
     * plays from the start. The completion listener restarts playback for an endless loop.
     */
    public override fun onResume() {
        super.onResume()
        binding.videoView.apply {
            setVideoURI(getVideoURI())
            start()
            setOnCompletionListener { start() }
        }
    }

    /**
     * Addresses the raw welcome_video resource through an android.resource URI built from the
     * package name and the resource id.
     */
    open fun getVideoURI(): Uri {
        return "android.resource://$packageName/${R.raw.welcome_video}".toUri()
    }
}
