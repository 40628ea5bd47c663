package com.galvelio.mobile.screen.home.domain

import kotlinx.coroutines.flow.Flow

interface CheckAppVersionStatusUseCase {
    /**
     * Operator form lets callers write useCase().
     */
    operator fun invoke(): Flow<VersionStatus>
}
