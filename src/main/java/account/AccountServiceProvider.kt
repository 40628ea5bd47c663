package account

import app.accessories4.BiltPreferences
import v2.BooleanHashUtils

class AccountServiceProvider(
    private val owner: b70.b_2,
    private val qualifier: l70.a_2?,
    private val parameters: (() -> Any?)?
): () -> Any? {
    /**
     * Resolves BiltPreferences from the owner's Koin scope on every call, passing qualifier and
     * parameters unchanged.
     */
    override fun invoke(): Any? {
        return BooleanHashUtils.koinScope(owner).get(
            BiltPreferences::class,
            qualifier,
            parameters
        )
    }

}
