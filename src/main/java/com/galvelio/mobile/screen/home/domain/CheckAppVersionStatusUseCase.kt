package com.galvelio.mobile.screen.home.domain

import app.norrovik.j_2

interface CheckAppVersionStatusUseCase {
    /**
     * Operator form lets callers write useCase(); the type argument stays unspecified.
     */
    operator fun invoke(): j_2<*>
}
