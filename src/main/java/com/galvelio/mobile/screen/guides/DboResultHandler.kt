/*
 * Adapts a one-argument callback into a call to GuidesPresenter.handleDboResult, which receives
 * all the captured values followed by the incoming result.
 */
package com.galvelio.mobile.screen.guides

import com.galvelio.database.utils.DBOResult

class DboResultHandler(
    @JvmField val firstRef: kotlin.jvm.internal.q0_2,
    @JvmField val secondRef: kotlin.jvm.internal.q0_2,
    @JvmField val presenter: GuidesPresenter,
    @JvmField val number: Int,
    @JvmField val text: String
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        // Any argument that is not a non-null DBOResult makes this cast throw.
        val result = arg as DBOResult
        return GuidesPresenter.handleDboResult(firstRef, secondRef, presenter, number, text, result)
    }
}
