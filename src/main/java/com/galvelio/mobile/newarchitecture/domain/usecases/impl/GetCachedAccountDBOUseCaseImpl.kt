/*
 * Loads the cached account and copies its session data into the global API config on every call. A
 * missing account or session id sets the cookie to null. Example: session "abc" with csrf "x"
 * gives the cookie "biltSessionId=abc; BILT-CSRF-Token=x".
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import com.galvelio.database.dao.account.AccountDao as AccountRepository
import com.galvelio.database.dao.account.AccountDBO
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCachedAccountDBOUseCase
import app.config2.BiltConfig.INSTANCE as ApiSession

class GetCachedAccountDBOUseCaseImpl(
    private val accountRepository: AccountRepository,
) : GetCachedAccountDBOUseCase {

    override fun invoke(): AccountDBO? {
        val accountDBO = accountRepository.getAccount()
        val cookie = if (accountDBO != null && accountDBO.sessionId != null) {
            "biltSessionId=${accountDBO.sessionId}; BILT-CSRF-Token=${accountDBO.csrf}"
        } else {
            null
        }
        ApiSession.setCookie(cookie)
        ApiSession.setCsrfToken(accountDBO?.csrf)
        return accountDBO
    }

}
