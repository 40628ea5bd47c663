/*
 * Holds several three-argument callbacks in one class, where the kind fixed at construction
 * selects the body and target and extra carry the captured values that each branch casts back.
 * Kinds 0 to 3 forward to composable content functions. Kind 4 starts a drag, kind 5 stores an
 * owner in h50.d_2 and then calls its unlock, and kind 6 applies a typeface span. Kind 7 emits a
 * padded row holding an icon and an animated section. Every other kind hands an element to an
 * undelivered-element handler.
 */
@file:Suppress("UNCHECKED_CAST")

package com.galvelio.mobile.screen.guides

import anim.core.m1_2
import accessories.RelatedThing
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.runtime.w6_2
import b2.h_2
import c50.a0_2
import com.galvelio.mobile.screen.guides.rerouting.models.RerouteState
import com.galvelio.mobile.screen.guides.rerouting.rerouteDialogContent
import com.galvelio.mobile.screen.player.voice_commands.voiceCommandsListContent
import com.galvelio.mobile.screen.player.voice_commands.voiceCommandsTutorialContent
import app.theme.Dimens
import app.coroutines.d1_2
import app.coroutines.z1_2
import g1.ae_2
import i0.b2_2
import i0.y1_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import palette.BILTColorPalette
import v1.y_2
import v2.i3_2
import z.a3_2
import z.d3_2

/** Three-argument lambda shared by several call sites; [kind] selects the body that runs. */
class GuidesMultiLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        return when (kind) {
            // Each composable branch passes target and extra first, then arg1, with arg2 cast to
            // the composer and arg3 to the int flags.
            0 -> biltTooltipBoxContent(
                target as BILTColorPalette, extra as z10.o_2<*, *, *>, arg1 as ae_2,
                arg2 as androidx.compose.runtime.v_2, arg3 as Int
            )
            1 -> rerouteDialogContent(
                target as RerouteState, extra as Function1<*, *>, arg1 as i0.l0_2,
                arg2 as androidx.compose.runtime.v_2, arg3 as Int
            )
            2 -> voiceCommandsListContent(
                target as y_2, extra as Function0<*>, arg1 as z.v0_2,
                arg2 as androidx.compose.runtime.v_2, arg3 as Int
            )
            3 -> voiceCommandsTutorialContent(
                target as BILTColorPalette, extra as Function0<*>, arg1 as i0.l0_2,
                arg2 as androidx.compose.runtime.v_2, arg3 as Int
            )
            4 -> {
                val node = target as z1_2
                val velocityTracker = extra as p2.e_2
                val down = arg1 as o2.g0_2
                val slopTriggerChange = arg2 as o2.g0_2
                val overSlop = arg3 as h_2
                // node.R is reset on every down, even when canDrag rejects it.
                node.R = h_2.b.getZero_F1C5BW0()
                if (node.getCanDrag().invoke(down) as Boolean) {
                    // When node.Q is false, a channel is created only if none exists, so an
                    // existing one is reused, and listening starts before any event is sent.
                    if (!node.Q) {
                        if (node.O == null) {
                            node.O = z40.p_2.`Channel$default`(Int.MAX_VALUE, null, null, 6, null)
                        }
                        z1_2.`_access$startListeningForEvents`(node)
                    }
                    // The down change reaches the velocity tracker only after canDrag accepts it.
                    p2.f_2.addPointerInputChange(velocityTracker, down)
                    // The start point is the position of the change that crossed the slop minus
                    // overSlop, so a position of 50 with an overSlop of 8 gives 42 on that axis.
                    val startPosition = h_2.minus_MK_Hz9U(slopTriggerChange.getPosition_F1C5BW0(), overSlop.unbox_impl())
                    val channel = node.O
                    // Without a channel the start event is dropped, and trySend never waits.
                    if (channel != null) {
                        z40.t_2.box_impl(channel.trySend_JP2dKIU(d1_2(startPosition, null)))
                    }
                }
                i10.v0_2.a
            }
            5 -> {
                val mutex = target as h50.d_2
                val continuation = extra as h50.c_2
                // The owner is written through the atomic field updater before unlock, so the
                // stored owner and the owner passed to unlock are the same value.
                val updater = h50.d_2.B as AtomicReferenceFieldUpdater<Any, Any?>
                val owner = continuation.v
                updater.set(mutex, owner)
                mutex.unlock(owner)
                i10.v0_2.a
            }
            6 -> {
                val spannable = target as Spannable
                val resolveTypeface = extra as z10.q_2<Any?, Any?, Any?, Any?, Any?>
                val spanStyle = arg1 as f3.y0_2
                val start = arg2 as Int
                val end = arg3 as Int
                // Missing weight, style and synthesis default to normal, normal and all before the
                // typeface is resolved. The result is cast to Typeface and wrapped into the span
                // set from start to end.
                spannable.setSpan(
                    i3.q_2(
                        resolveTypeface.invoke(
                            spanStyle.getFontFamily(),
                            spanStyle.getFontWeight() ?: j3.z0_2.v.getNormal(),
                            j3.p0_2.box_impl(
                                spanStyle.getFontStyle_4Lr2A7w()?.unbox_impl() ?: j3.p0_2.b.getNormal___LCdwA()
                            ),
                            j3.r0_2.box_impl(
                                spanStyle.getFontSynthesis_ZQGJjVo()?.unbox_impl() ?: j3.r0_2.b.getAll_GVVA2EU()
                            )
                        ) as Typeface
                    ),
                    start, end,
                    33
                )
                i10.v0_2.a
            }
            7 -> {
                val relatedThing = target as RelatedThing
                val visibleState = extra as m1_2
                val composer = arg2 as androidx.compose.runtime.v_2
                val changed = arg3 as Int
                // parametersChanged and the low bit of changed decide whether the body runs;
                // otherwise the whole group is skipped.
                val parametersChanged = (changed and 0x11) != 16
                val flags = changed and 1
                val composerImpl = composer as androidx.compose.runtime.c0_2
                if (composerImpl.shouldExecute(parametersChanged, flags)) {
                    // Trace start and end are each guarded by their own isTraceInProgress check.
                    if (androidx.compose.runtime.e0_2.isTraceInProgress()) {
                        androidx.compose.runtime.e0_2.traceEventStart(
                            255549063, changed, -1,
                            "com.galvelio.mobile.features.player.related_accessories.StepRelatedThingsButton.<anonymous> (StepRelatedThingsButton.kt:64)"
                        )
                    }
                    val spacing = Dimens
                    val mediumPadding = spacing.medium
                    val modifierCompanion = v1.v_2.b
                    val paddedModifier: y_2 = androidx.compose.foundation.layout.f_2.padding_3ABfNKs(modifierCompanion, mediumPadding)
                    val centerVertically = v1.g_2.a.getCenterVertically()
                    val measurePolicy: s2.m1_2 = y1_2.rowMeasurePolicy(i0.v_2.a.getStart(), centerVertically, composerImpl, 48)
                    val compositeKeyHash = androidx.compose.runtime.o_2.getCurrentCompositeKeyHashCode(composerImpl, 0).hashCode()
                    val localMap: androidx.compose.runtime.p0_2 = composerImpl.getCurrentCompositionLocalMap()
                    val materializedModifier: y_2 = v1.r_2.materializeModifier(composerImpl, paddedModifier)
                    val nodeFactory: u2.s_2 = u2.t_2.r
                    val constructor = nodeFactory.getConstructor()
                    // The endNode call after the animated content must pair with startReusableNode
                    // here. A node is created only while inserting; otherwise the existing one is
                    // reused.
                    if (composerImpl.getApplier() == null) {
                        androidx.compose.runtime.o_2.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    val updater: androidx.compose.runtime.v_2 = w6_2.constructor_impl(composerImpl)
                    val setCompositeKeyHash = i3_2.o(nodeFactory, updater, measurePolicy, updater, localMap)
                    val updaterImpl = updater as androidx.compose.runtime.c0_2
                    // The composite key hash is rewritten only when inserting or when the
                    // remembered value differs, so unchanged recompositions skip it.
                    if (updaterImpl.getInserting() || updaterImpl.rememberedValue() != compositeKeyHash) {
                        i3_2.p(compositeKeyHash, updaterImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    w6_2.set_impl(updaterImpl, materializedModifier, nodeFactory.getSetModifier())
                    // The icon is sized by Dimens xLarge inside a row padded by Dimens medium and
                    // centred vertically.
                    val iconModifier: y_2 = androidx.compose.foundation.layout.g_2.size_3ABfNKs(modifierCompanion, spacing.xLarge)
                    c0.y1_2.Image(
                        a3.j_2.vectorResource(h2.h_2.k, relatedThing.image, composerImpl, 6),
                        relatedThing.contentDescription, iconModifier, null, null, 0.0f, null, composerImpl, 0, 120
                    )
                    // With an enterAnimationDelay of 200, the expansion runs from 200 to 1200 ms
                    // and the fade-in from 1200 to 1700 ms, since the fade waits for the delay
                    // plus the 1000 ms expansion.
                    val enterTransition: a3_2 = androidx.compose.animation.b_2.`expandHorizontally$default`(
                        a0.q_2.`tween$default`(1000, relatedThing.enterAnimationDelay, null, 4, null),
                        null, false, null, 14, null
                    ).plus(
                        androidx.compose.animation.b_2.`fadeIn$default`(
                            a0.q_2.`tween$default`(500, relatedThing.enterAnimationDelay + 1000, null, 4, null),
                            0.0f, 2, null
                        )
                    )
                    // With an exitAnimationDelay of 0, the fade-out runs from 0 to 500 ms and the
                    // shrink from 1000 to 2000 ms. The shrink delay is fixed at 1000 and does not
                    // follow exitAnimationDelay.
                    val exitTransition: d3_2 = androidx.compose.animation.b_2.`fadeOut$default`(
                        a0.q_2.`tween$default`(500, relatedThing.exitAnimationDelay, null, 4, null),
                        0.0f, 2, null
                    ).plus(
                        androidx.compose.animation.b_2.`shrinkHorizontally$default`(
                            a0.q_2.`tween$default`(1000, 1000, null, 4, null),
                            null, false, null, 14, null
                        )
                    )
                    // The content lambda is remembered and built from relatedThing, and it is
                    // shown or hidden with the two transitions above as visibleState changes.
                    val content: q1.b_2 = q1.g_2.rememberComposableLambda(959671491, true, h50.g_2(relatedThing, 4), composerImpl, 54)
                    z.u0_2.AnimatedVisibility(
                        b2_2.a, visibleState, null, enterTransition, exitTransition, null, content,
                        composerImpl, 1572870, 18
                    )
                    composerImpl.endNode()
                    if (androidx.compose.runtime.e0_2.isTraceInProgress()) {
                        androidx.compose.runtime.e0_2.traceEventEnd()
                    }
                } else {
                    // arg1 is not read by this branch in either path.
                    composerImpl.skipToGroupEnd()
                }
                i10.v0_2.a
            }
            else -> {
                // Any kind not matched above lands here. extra is the element handed to the
                // handler, arg3 is the context, and arg1 and arg2 are ignored.
                val onUndeliveredElement = target as Function1<Any?, i10.v0_2>
                val context = arg3 as n10.o_2
                a0_2.callUndeliveredElement(onUndeliveredElement, extra, context)
                i10.v0_2.a
            }
        }
    }
}
