/*
 * One class stands in for several unrelated callback interfaces, and the constructor's kind value
 * picks which branch each override runs, so an instance only makes sense for the callbacks its
 * kind was chosen for. Crash-report serialization, window-inset handling, reactive subscription,
 * text-selection adjustment, transition-listener dispatch and an identity interpolation each live
 * in their own override. Most overrides end in an else branch, so any kind not listed there falls
 * through to the last case instead of failing. The companion holds helpers that build a message
 * from their arguments and always throw.
 */
package anim.core

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.transition.Transition
import app.dispatch.CrossStatus
import app.dispatch.EndBoundary
import app.dispatch.Selection
import app.dispatch.SelectionAdjuster
import app.dispatch.SelectionAnchor
import app.dispatch.SelectionState
import app.dispatch.SelectionUtils
import app.dispatch.SingleSelectionState
import app.dispatch.StartBoundary
import com.galvelio.mobile.screen.brand.BrandsPresenter
import com.galvelio.mobile.screen.nps.NPSActivity
import com.galvelio.mobile.screen.player.ModelPlayerActivity
import com.galvelio.mobile.screen.player.ModelPlayerPresenter
import com.galvelio.mobile.screen.player.TutorialActivity
import com.galvelio.mobile.screen.search.bybrand.SPSearchByBrandActivity
import com.galvelio.mobile.screen.search.bybrand.SearchByBrandPresenter
import com.galvelio.mobile.screen.search.regular.SearchRegularActivity
import errors.InvalidCallError
import java.nio.charset.Charset
import reactive.CompletableEmitter
import reactive.CompletableOnSubscribe
import reactive.ProcedureRecord
import reactive.SingleOnSubscribe
import report.CrashReport
import serialization.ReportJsonSerializer
import transitions.TransitionListener
import transitions.TransitionNotification
import transport.Transformer
import viewcompat.InsetsType
import viewcompat.WindowInsetsData
import viewcompat.WindowInsetsListener

/** Shared implementation of several callbacks; [kind] selects the behaviour. */
class DispatchAdapter(@JvmField val kind: Int) : Easing, SelectionAdjuster, Transformer, WindowInsetsListener,
    TransitionNotification, SingleOnSubscribe, CompletableOnSubscribe {
    /**
     * Kind is ignored here: the report is turned into JSON by the default serializer and returned
     * as UTF-8 bytes, and a non-null argument of another type fails the cast with
     * ClassCastException.
     */
    override fun apply(o: Any?): Any? {
        val t = o as CrashReport?
        val json = ReportJsonSerializer.DEFAULT.reportToJson(t)
        return json.toByteArray(Charset.forName("UTF-8"))
    }

    /**
     * Kinds 12 and 13 apply the system-bar insets themselves and return the consumed value, kinds
     * 21, 22, 26 and 27 hand off to their screen's handler, and every other kind goes to the
     * regular search screen.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsData): WindowInsetsData = when (kind) {
        12 -> {
            val insets1 = insets.getInsets(InsetsType.systemBars())
            // Left and right padding are reset to zero; only the top and bottom system-bar insets
            // become padding.
            v.setPadding(0, insets1.top, 0, insets1.bottom)
            WindowInsetsData.CONSUMED
        }
        13 -> {
            val insets1 = insets.getInsets(InsetsType.systemBars())
            // Throws ClassCastException when the parent layout does not supply margin layout
            // params.
            val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = insets1.top
            // Assigning the params back is what requests a new layout; changing topMargin on the
            // object alone would not redraw the view.
            v.layoutParams = layoutParams
            WindowInsetsData.CONSUMED
        }
        21 -> NPSActivity.applyWindowInsets(v, insets)
        22 -> ModelPlayerActivity.applyWindowInsets(v, insets)
        26 -> TutorialActivity.applyWindowInsets(v, insets)
        27 -> SPSearchByBrandActivity.applyWindowInsets(v, insets)
        else -> SearchRegularActivity.applyWindowInsets(v, insets)
    }

    /**
     * Kind 20 subscribes through the brands presenter; any other kind uses the search-by-brand
     * presenter.
     */
    override fun subscribe(subscriber: ProcedureRecord) {
        when (kind) {
            20 -> BrandsPresenter.subscribeBrands(subscriber)
            else -> SearchByBrandPresenter.subscribeBrands(subscriber)
        }
    }

    /**
     * Kind 23 routes to the load subscription, 24 to sync, and every other kind to release.
     */
    override fun subscribe(subscriber: CompletableEmitter) {
        when (kind) {
            23 -> ModelPlayerPresenter.subscribeLoad(subscriber)
            24 -> ModelPlayerPresenter.subscribeSync(subscriber)
            else -> ModelPlayerPresenter.subscribeRelease(subscriber)
        }
    }

    /**
     * Kind 1 keeps the raw handle offsets, kinds 2 and 3 snap the selection to start or end
     * boundaries, and any other kind recomputes only the dragged handle against the previous
     * selection.
     */
    override fun adjust(selectionState: SelectionState): Selection = when (kind) {
        1 -> {
            // Any other SelectionState subtype fails this cast with ClassCastException.
            val sing = selectionState as SingleSelectionState

            // Both ends are anchored at their raw handle offsets with no snapping, and crossed
            // simply mirrors the state's cross status.
            Selection(
                selectedStart = sing.startInfo
                    .anchorForOffset(rawOffset = sing.startInfo.rawStartHandleOffset),
                selectedEnd = sing.endInfo
                    .anchorForOffset(rawOffset = sing.endInfo.rawEndHandleOffset),
                crossed = sing.crossStatus == CrossStatus.CROSSED
            )
        }
        2 -> SelectionUtils.adjustToBoundaries(selectionState = selectionState, boundary = StartBoundary)
        3 -> SelectionUtils.adjustToBoundaries(selectionState = selectionState, boundary = EndBoundary)
        else -> {
            val sing = selectionState as SingleSelectionState

            val prev = sing.previousSelection
            // With no previous selection there is no fixed end to keep, so the whole selection is
            // snapped to start boundaries instead.
            if (prev == null) {
                SelectionUtils.adjustToBoundaries(selectionState = sing, boundary = StartBoundary)
            } else {
                var resultStart: SelectionAnchor
                var resultEnd: SelectionAnchor
                val movingHandleAnchor: SelectionAnchor
                val updatedHandleAnchor: SelectionAnchor
                val constantHandleAnchor: SelectionAnchor

                // The dragged handle is recomputed from its previous anchor while the other end is
                // copied unchanged; e.g. previous 4..10 with the start handle moved to an updated
                // anchor at 7 gives 7..10.
                when (sing.isStartHandle) {
                    true -> {
                        movingHandleAnchor = prev.start
                        updatedHandleAnchor = SelectionUtils.updateSelectionBoundary(
                            selectionState = sing,
                            handleData = sing.startInfo,
                            currentAnchor = movingHandleAnchor
                        )
                        resultStart = updatedHandleAnchor

                        constantHandleAnchor = prev.end
                        resultEnd = constantHandleAnchor
                    }

                    false -> {
                        movingHandleAnchor = prev.end
                        updatedHandleAnchor = SelectionUtils.updateSelectionBoundary(
                            selectionState = sing,
                            handleData = sing.endInfo,
                            currentAnchor = movingHandleAnchor
                        )
                        resultEnd = updatedHandleAnchor

                        constantHandleAnchor = prev.start
                        resultStart = constantHandleAnchor
                    }
                }

                // If the dragged handle's anchor did not move, the previous selection object is
                // returned as is and no new Selection is built.
                if (updatedHandleAnchor != movingHandleAnchor) {
                    // A collapsed state counts as crossed only when the new start lies past the
                    // new end, e.g. start 9 and end 5 gives crossed.
                    val crossed = sing.crossStatus == CrossStatus.CROSSED ||
                            (sing.crossStatus == CrossStatus.COLLAPSED &&
                                    resultStart.offset > resultEnd.offset)
                    val sel = Selection(resultStart, resultEnd, crossed)
                    // The rebuilt selection goes through ensureAtLeastOneChar, and its result is
                    // what adjust returns.
                    SelectionUtils.ensureAtLeastOneChar(selection = sel, selectionState = sing)
                } else {
                    prev
                }
            }
        }
    }

    /**
     * Identity mapping, so progress is linear: an input of 0.25 returns 0.25.
     */
    override fun transform(interpolatedTime: Float): Float = interpolatedTime

    /**
     * Kinds 14 to 17 call start, end, cancel and pause, and every other kind calls resume; only
     * start and end receive isReverse.
     */
    override fun notifyListener(listener: TransitionListener, transition: Transition, isReverse: Boolean) {
        when (kind) {
            14 -> listener.onTransitionStart(transition, isReverse)
            15 -> listener.onTransitionEnd(transition, isReverse)
            16 -> listener.onTransitionCancel(transition)
            17 -> listener.onTransitionPause(transition)
            else -> listener.onTransitionResume(transition)
        }
    }

    /**
     * Every helper below throws unconditionally, building its message by concatenating its
     * arguments in the order each body lists them.
     */
    companion object {
        @JvmStatic
        fun copy() {
            throw InvalidCallError()
        }

        @JvmStatic
        fun compile(fragments: Fragment, prefix: String) {
            // The message is the prefix followed by the fragment's toString and a fixed suffix.
            throw IllegalStateException(prefix + fragments.toString() + " is already attached to a FragmentManager.")
        }

        @JvmStatic
        fun bind(extraArgs: Any?, paramItr: Any?, currentItr: Any?, cause: Throwable?) {
            // The given cause is chained onto the thrown exception, so its stack trace is kept.
            throw IllegalStateException(extraArgs.toString() + paramItr + currentItr, cause)
        }

        @JvmStatic
        fun checkRequiredNamedArgs(extraArgs: Any?, prefix: String, paramItr: Any?) {
            throw IllegalStateException(prefix + extraArgs + paramItr)
        }

        @JvmStatic
        fun checkExtraNamedArgs(prefix: String, extraArgs: Any?, paramItr: Any?, currentItr: Any?) {
            throw IllegalStateException(prefix + extraArgs + paramItr + currentItr)
        }

        @JvmStatic
        fun linkImplicitIntoIntoSeq(
            fragments: String,
            value: Any?,
            extraArgs: Any?,
            paramItr: Any?,
            currentItr: Any?,
        ) {
            // This helper throws IllegalArgumentException, whereas the other message-building
            // helpers throw IllegalStateException.
            throw IllegalArgumentException(
                fragments + value.toString() + extraArgs + paramItr + currentItr
            )
        }

        @JvmStatic
        fun throwStateError(fragments: String, value: Any?, extraArgs: Any?, paramItr: Any?, currentItr: Any?) {
            throw IllegalStateException(
                fragments + value.toString() + extraArgs + paramItr + currentItr
            )
        }
    }
}
