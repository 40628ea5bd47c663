/*
 * Hosts a tablet notifications screen where a list fragment and a detail fragment take turns in
 * the single tabletDetailLayout container, under a shared title and back button. Fragments drive
 * that chrome through TabletNotificationListener: they slide the back button in or out, set the
 * title, and ask to leave for another screen. Hardware back and the on-screen back button share
 * one throttled click stream. From the detail it swaps the list back in; from the list it finishes
 * the activity. The two exit callbacks finish with RESULT_OK and an OPEN_FRAGMENT extra naming the
 * screen the caller should open.
 */
package com.galvelio.mobile.activities.tablet

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.notification.NotificationInfoFragment
import com.galvelio.mobile.screen.notification.NotificationsFragment
import com.galvelio.mobile.screen.notification.TabletNotificationListener
import com.galvelio.mobile.utils.AppUtilsImpl
import com.galvelio.mobile.utils.LocaleHelper
import com.galvelio.mobile.utils.disposedBy
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class NotificationsActivity : FragmentActivity(), TabletNotificationListener {
    private lateinit var backButton: ImageButton
    private lateinit var title: TextView

    private val disposables = CompositeDisposable()

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped by LocaleHelper before any resource is read, so layouts and
        // strings below resolve through the wrapped context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tablet_activity_notifications)

        title = findViewById(R.id.title)
        title.setText(R.string.notifications)
        backButton = findViewById(R.id.backButton)
        initRxViews()

        // After recreation the fragment manager restores whichever fragment was showing, so adding
        // the list again would stack a second one in the container.
        if (savedInstanceState == null) {
            addNotificationsFragment()
        }
    }

    override fun onBackPressed() {
        // Super is not called, so the system never finishes or pops on its own; back gets the
        // button's throttling and fragment-dependent handling.
        backButton.performClick()
    }

    private fun initRxViews() {
        backButton.clicks()
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showNotificationsList()
            }.disposedBy(disposables)
    }

    private fun showNotificationsList() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.tabletDetailLayout)
        // The fragment currently in the container decides the action; with any other fragment or
        // none, back does nothing.
        when (currentFragment) {
            is NotificationsFragment -> finish()
            is NotificationInfoFragment -> {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                // Replace removes the detail fragment, and the tag matches the one used when the
                // list was first added.
                fragmentTransaction.replace(R.id.tabletDetailLayout,
                                            NotificationsFragment.newInstance(),
                                            NotificationsFragment::class.java.canonicalName)
                fragmentTransaction.commit()
                updateTitle(getString(R.string.notifications))
            }
        }
    }

    override fun showBackButton() {
        // Translation 0 returns the button to its laid-out position from the offset left by
        // hideBackButton.
        backButton.animate()
            .translationX(0f)
            .setDuration(250L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // Made visible at the start so the slide-in itself can be seen.
                    backButton.makeVisible()
                }
            })
            .start()
    }

    override fun hideBackButton() {
        // The button slides 200 px off toward its leading edge: to the left in left-to-right
        // layouts and to the right in RTL.
        val x = if (AppUtilsImpl.isRtl()) 200f else -200f
        backButton.animate()
            .translationX(x)
            .setDuration(250L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Gone only after the slide finishes, so the exit is visible and the button
                    // then takes no layout space.
                    backButton.makeGone()
                }
            })
            .start()
    }

    override fun updateTitle(title: String) {
        this.title.text = title
    }

    override fun onSeeMyStuffClick() {
        returnToMyStuff()
    }

    override fun onBuildSmthClick() {
        returnToSearch()
    }

    private fun returnToMyStuff() {
        // The caller reads OPEN_FRAGMENT from this result to choose the screen to show next.
        setResult(Activity.RESULT_OK, Intent().apply { putExtra("OPEN_FRAGMENT", "OPEN_MYSTUFF_SCREEN") })
        finish()
    }

    private fun returnToSearch() {
        setResult(Activity.RESULT_OK, Intent().apply { putExtra("OPEN_FRAGMENT", "OPEN_SEARCH_SCREEN") })
        finish()
    }

    private fun addNotificationsFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        fragmentTransaction.add(R.id.tabletDetailLayout,
                                NotificationsFragment.newInstance(),
                                NotificationsFragment::class.java.canonicalName)
        fragmentTransaction.commit()
    }
}
