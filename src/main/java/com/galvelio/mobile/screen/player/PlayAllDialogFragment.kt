/*
 * Dialog that asks whether play-all should run with audio or as animation only. It reports the
 * choice back to its target fragment through onActivityResult, using targetRequestCode and
 * RC_WITH_AUDIO or RC_NO_AUDIO, while cancel only closes the dialog. Button clicks become Rx
 * streams in onCreateView, and the subscriptions are cleared in onDestroy.
 */
package com.galvelio.mobile.screen.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.galvelio.mobile.R
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class PlayAllDialogFragment : DialogFragment() {

    private val compositeDisposable = CompositeDisposable()

    private lateinit var btWithAudio: Button
    private lateinit var btNoAudio: Button
    private lateinit var btCancel: Button

    /**
     * Each click passes through 300 ms late, and throttleFirst then lets only the first click in
     * each 500 ms window through, so a double tap sends one result. delay moves events off the
     * main thread, which is why observeOn comes before the handlers that dismiss the dialog.
     */
    private fun initRxView() {
        compositeDisposable.add(
            btWithAudio.clicks()
                .delay(CLICK_DELAY, TimeUnit.MILLISECONDS)
                .throttleFirst(CLICK_THROTTLE, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onWithAudioClicked()
                }
        )
        compositeDisposable.add(
            btNoAudio.clicks()
                .delay(CLICK_DELAY, TimeUnit.MILLISECONDS)
                .throttleFirst(CLICK_THROTTLE, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onNoAudioClicked()
                }
        )
        compositeDisposable.add(
            btCancel.clicks()
                .delay(CLICK_DELAY, TimeUnit.MILLISECONDS)
                .throttleFirst(CLICK_THROTTLE, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onCancelClicked()
                }
        )
    }

    companion object {
        fun newInstance(): PlayAllDialogFragment {
            return PlayAllDialogFragment()
        }

        /** задержка начала нажатия на кнопку */
        private val CLICK_DELAY = 300L

        /** время игнорирования клока на кнопку подряд*/
        private val CLICK_THROTTLE = 500L

        /**
         * These are the result codes the target fragment receives as resultCode; the intent passed
         * with them is always null.
         */
        const val RC_WITH_AUDIO = 9479
        const val RC_NO_AUDIO = 57312
    }

    fun onNoAudioClicked() {
        // If no target fragment was set, nothing is reported, but the dialog still closes.
        targetFragment?.onActivityResult(targetRequestCode, RC_NO_AUDIO, null)
        dismiss()
    }

    fun onWithAudioClicked() {
        targetFragment?.onActivityResult(targetRequestCode, RC_WITH_AUDIO, null)
        dismiss()
    }

    fun onCancelClicked() {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.dialog_play_all, container, false)
        btWithAudio = rootView.findViewById(R.id.playAudio)
        btNoAudio = rootView.findViewById(R.id.playAnimation)
        btCancel = rootView.findViewById(R.id.negative)
        // This call must follow the findViewById calls because initRxView reads the lateinit
        // buttons.
        initRxView()
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }
}
