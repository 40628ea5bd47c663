package com.galvelio.mobile.newarchitecture.domain.usecases

import h00.b_2

/**
 * Implemented by CheckForProductUpdatesUseCaseImpl, which syncs stored assembly versions and
 * status flavors.
 */
interface CheckForProductUpdatesUseCase {
    operator fun invoke(): b_2
}
