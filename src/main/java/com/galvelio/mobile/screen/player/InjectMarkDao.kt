/*
 * Provides MarkDao by resolving it from the component's Koin scope each time it is called, with
 * the optional qualifier and parameters passed along.
 */
package com.galvelio.mobile.screen.player

import android.content.ComponentCallbacks
import com.galvelio.database.dao.mark.MarkDao
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectMarkDao(private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) :
    () -> MarkDao {
    /**
     * Because the DAO is fetched per call, callers that need a single instance must keep the
     * result themselves.
     */
    override fun invoke(): MarkDao = componentCallbacks.getKoinScope().get<MarkDao>(MarkDao::class, qualifier, parameters)
}
