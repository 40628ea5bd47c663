package com.galvelio.mobile.screen.player

import app.model2.KoinQualifier
import component.KoinAware
import com.galvelio.database.dao.tool.ToolDao
import v2.BooleanHashUtils
import factory.Factory

class ToolDaoProvider(
    private val thisInject: KoinAware,
    private val qualifier: KoinQualifier?,
    private val parameters: Factory?
) : Factory {
    /**
     * Looks up ToolDao on every invoke; nothing is cached here, so the Koin definition decides
     * whether callers share one instance. The result is Any and needs a cast.
     */
    override fun invoke(): Any = BooleanHashUtils.koinOf(thisInject).get(
        ToolDao::class, qualifier, parameters
    )
}
