/*
 * On each invoke, fetches a BILTDvlCoreUtils through koinOf(thisInject).get, passing the nullable
 * qualifier and parameters through unchanged and returning it typed as Any.
 */
package com.galvelio.mobile.screen.player

import app.model2.KoinQualifier
import component.KoinAware
import v2.BooleanHashUtils
import factory.Factory

class BiltDvlCoreUtilsProvider(
    private val thisInject: KoinAware,
    private val qualifier: KoinQualifier?,
    private val parameters: Factory?
) : Factory {
    override fun invoke(): Any = BooleanHashUtils.koinOf(thisInject).get(
        BILTDvlCoreUtils::class, qualifier, parameters
    )
}
