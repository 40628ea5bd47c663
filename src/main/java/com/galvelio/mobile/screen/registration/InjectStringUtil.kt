/*
 * On each invoke, fetches StringUtil from the Koin scope of the held ComponentCallbacks, using the
 * given optional qualifier and parameters. The result is not stored, so every call performs its
 * own lookup.
 */
package com.galvelio.mobile.screen.registration

import android.content.ComponentCallbacks
import com.galvelio.mobile.utils.StringUtil
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectStringUtil(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<StringUtil> {
    override fun invoke(): StringUtil {
        return callbacks.getKoinScope().get(
            StringUtil::class,
            qualifier,
            parameters
        )
    }
}
