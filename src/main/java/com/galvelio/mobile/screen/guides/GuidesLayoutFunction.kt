/*
 * Provides one-argument callbacks chosen by the kind fixed at construction. Kind 0 forwards an
 * NpsChooserProduct to GuidesPresenter with captured references and two ints. Kind 1 places a row
 * of children. Any other kind places one child at a position returned by an alignment callback.
 * The two int slots mean different things per branch: in kind 1 they are the cross-axis size and a
 * value handed to each alignment, and in the last branch they are the total width and height.
 */
@file:Suppress("UNCHECKED_CAST")

package com.galvelio.mobile.screen.guides

import i0.m3_2
import i0.u1_2
import i0.x1_2
import i0.z1_2
import java.io.Serializable
import nps.NpsChooserProduct
import s2.f2_2
import s2.g2_2
import s2.p1_2
import s3.a0_2
import s3.y_2

/** One-argument lambda shared by several call sites; [kind] selects the body that runs. */
class GuidesLayoutFunction : Function1<Any?, Any?> {
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val firstInt: Int
    @JvmField val second: Any?
    @JvmField val secondInt: Int
    @JvmField val third: Any?

    constructor(first: m3_2, firstInt: Int, second: g2_2, secondInt: Int, third: p1_2) {
        // The typed constructor always yields kind 2, which the else branch handles.
        kind = 2
        this.first = first
        this.firstInt = firstInt
        this.second = second
        this.secondInt = secondInt
        this.third = third
    }

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val presenter = first as GuidesPresenter
                val firstRef = second as kotlin.jvm.internal.q0_2
                val secondRef = third as kotlin.jvm.internal.q0_2
                val product = arg as NpsChooserProduct
                // The two ints are passed between firstRef and secondRef, not in field order.
                return GuidesPresenter.handleNpsChooserProduct(presenter, firstRef, firstInt, secondInt, secondRef, product)
            }
            1 -> {
                val placeables = first as Array<g2_2>
                val measurePolicy = second as z1_2
                // mainAxisPositions must hold at least as many entries as placeables, since index
                // walks both together.
                val mainAxisPositions = third as IntArray
                val placementScope = arg as f2_2
                var index = 0
                for (placeable in placeables) {
                    val nextIndex = index + 1
                    val parentData: x1_2? = u1_2.getRowColumnParentData(placeable)
                    val crossAxisAlignment: i0.u0_2?
                    if (parentData != null) {
                        crossAxisAlignment = parentData.getCrossAxisAlignment()
                    } else {
                        crossAxisAlignment = null
                    }
                    val crossAxisSize = firstInt
                    val crossAxisPosition: Int
                    if (crossAxisAlignment != null) {
                        // The free space is the cross-axis size minus the child's height, and
                        // layout direction is fixed to Ltr. With firstInt 100 and a height of 40,
                        // the alignment splits 60.
                        crossAxisPosition = crossAxisAlignment.`align$foundation_layout`(
                            crossAxisSize - placeable.getHeight(), a0_2.Ltr, placeable, secondInt
                        )
                    } else {
                        // Children without their own cross-axis alignment fall back to the value
                        // kept on the measure policy, called with 0 and the same free space.
                        val verticalAlignment: v1.f_2 = measurePolicy.b
                        val available = crossAxisSize - placeable.getHeight()
                        crossAxisPosition = (verticalAlignment as v1.k_2).align(0, available)
                    }
                    // Each child gets its own main-axis position as x and the computed cross-axis
                    // value as y.
                    f2_2.`place$default`(placementScope, placeable, mainAxisPositions[index], crossAxisPosition, 0.0f, 4, null)
                    index = nextIndex
                }
                return i10.v0_2.a
            }
            else -> {
                val node = first as m3_2
                val placeable = second as g2_2
                val measureScope: s2.i0_2 = third as p1_2
                val placementScope = arg as f2_2
                val alignmentCallback = node.K
                val width = placeable.getWidth()
                // The difference is negative when the child is wider than the space, and it is
                // passed on as is.
                val remainingWidth = firstInt - width
                // Masking the height to 32 bits stops a negative value from sign-extending into
                // the width half. With firstInt 200, width 50, secondInt 80 and height 30, the
                // packed value is 150 shl 32 or 50.
                val height = placeable.getHeight()
                // Packs the free space as a size value: width in the high 32 bits, height in the low 32 bits.
                f2_2.`place_70tqf50$default`(
                    placementScope, placeable,
                    (alignmentCallback.invoke(
                        y_2.box_impl(
                            y_2.constructor_impl(
                                ((secondInt - height).toLong() and 0xffffffffL) or (remainingWidth.toLong() shl 32)
                            )
                        ),
                        measureScope.getLayoutDirection()
                    ) as s3.s_2).unbox_impl(),
                    0.0f, 2, null
                )
                return i10.v0_2.a
            }
        }
    }

    /**
     * Arguments follow field order and end with kind; third accepts any Serializable, and each
     * branch casts it to what it needs.
     */
    constructor(first: Any?, second: Any?, firstInt: Int, secondInt: Int, third: Serializable?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.firstInt = firstInt
        this.secondInt = secondInt
        this.third = third
    }
}
