package com.galvelio.mobile.newarchitecture.domain.usecases

import com.galvelio.database.dao.account.AccountDBO

/**
 * Each call overwrites the ApiSession cookie and CSRF token, even when returning null.
 */
interface GetCachedAccountDBOUseCase {
    /**
     * Gets the cached AccountDBO and updates the cookie and CSRF token in ApiSession from its sessionId and csrf fields
     * (both are cleared when there is no usable cached account).
     * Returns AccountDBO if exists.
     */
    operator fun invoke(): AccountDBO?
}
