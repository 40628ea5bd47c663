/*
 * Implements one two-argument callback whose body is picked by the kind fixed at construction.
 * Kinds 0 and 1 forward to composable lambdas on CardProcedureViewHolder. Kind 2 handles a drag
 * event and kind 3 applies a scroll delta. Any other kind calls a callback with two ints and then
 * launches a swipe reset. The three captured slots are untyped, so each branch casts them back,
 * and a kind paired with the wrong objects fails with a cast error only when invoked.
 */
@file:Suppress("UNCHECKED_CAST")

package com.galvelio.mobile.screen.guides

import b2.h_2
import app.coroutines.c1_2
import app.coroutines.l3_2
import app.coroutines.u4_2
import app.coroutines.x4_2
import app.coroutines.z1_2
import app.notifications2.ResetSwipeAnimation
import u2.x_2

/** Two-argument lambda shared by several call sites; [kind] selects the body that runs. */
class GuidesFunction2 : z10.o_2<Any?, Any?, Any?> {
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(first: CardProcedureViewHolder, second: List<*>, third: List<*>) {
        // The typed constructor always yields kind 1 and stores its arguments in the slots that
        // branch reads.
        kind = 1
        this.first = first
        this.second = second
        this.third = third
    }

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            // Kind 0 reads third before second, the reverse of kind 1, and needs third to be an
            // ArrayList.
            0 -> return CardProcedureViewHolder.`composeToolsTheme$lambda$13`(
                first as CardProcedureViewHolder, third as ArrayList<*>, second as List<*>,
                arg1 as androidx.compose.runtime.v_2, arg2 as Int
            )
            1 -> return CardProcedureViewHolder.`composeToolsPane$lambda$8`(
                first as CardProcedureViewHolder, second as List<*>, third as List<*>,
                arg1 as androidx.compose.runtime.v_2, arg2 as Int
            )
            2 -> {
                val node = first as z1_2
                val lastPositionOnScreen = third as kotlin.jvm.internal.p0_2
                val velocityTracker = second as p2.e_2
                val change = arg1 as o2.g0_2
                val dragAmount = arg2 as h_2
                val positionOnScreen = s2.o0_2.positionOnScreen(x_2.requireLayoutCoordinates(node))
                // The node moved on screen since the last event: carry the shift into the accumulated offset.
                if (!h_2.equals_impl0(positionOnScreen, lastPositionOnScreen.u)) {
                    val shift = h_2.minus_MK_Hz9U(positionOnScreen, lastPositionOnScreen.u)
                    node.R = h_2.plus_MK_Hz9U(node.R, shift)
                }
                // Saving the position after the comparison makes the next event measure movement
                // from this one.
                lastPositionOnScreen.u = positionOnScreen
                // node.R is passed after any shift above has been added to it.
                p2.f_2.addPointerInputChange_0AR0LA0(velocityTracker, change, node.R)
                val channel = node.O
                // With no channel the drag amount is dropped; trySend does not suspend and its
                // result is ignored.
                if (channel != null) {
                    z40.t_2.box_impl(channel.trySend_JP2dKIU(c1_2(dragAmount.unbox_impl(), null)))
                }
                return i10.v0_2.a
            }
            3 -> {
                val consumed = first as kotlin.jvm.internal.n0_2
                val scrollingLogic = third as x4_2
                val scrollScope = second as l3_2
                val value = arg1 as Float
                // consumed.u holds the total already applied, so only the difference is scrolled.
                // With a value of 30 and consumed at 10, 20 is requested. If scrollBy applies just
                // 15, consumed becomes 25, and a next value of 40 requests 15.
                val offset = scrollingLogic.toOffset_tuRUvjQ(scrollingLogic.reverseIfNeeded(value - consumed.u))
                val source = n2.m_2.a.getUserInput_WNlRxjI()
                // Reversing the result back keeps consumed in the same direction as the incoming
                // value.
                val scrolled = scrollingLogic.reverseIfNeeded(
                    scrollingLogic.toFloat_k_4lQ0M((scrollScope as u4_2).scrollBy_OzD1aCk(offset, source))
                )
                consumed.u += scrolled
                return i10.v0_2.a
            }
            else -> {
                val callback = first as z10.o_2<Any?, Any?, Any?>
                val scope = third as x40.s0_2
                val state = second as e0.e0_2
                val firstValue = arg1 as Int
                val secondValue = arg2 as Int
                // The callback runs to completion before the reset is launched, and launching does
                // not wait for the reset to finish.
                callback.invoke(firstValue, secondValue)
                x40.k_2.`launch$default`(scope, null, null, ResetSwipeAnimation(state, null), 3, null)
                return i10.v0_2.a
            }
        }
    }

    /**
     * Parameter order is first, third, second, so the second argument lands in the third slot.
     */
    constructor(first: Any?, third: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
    }
}
