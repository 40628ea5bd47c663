/*
 * Delivers a stored session-check outcome to its callback when invoked.
 */
package com.galvelio.mobile.screen.home

class HomePageActivityCheckSessionResult(
  private val onResult: (Boolean) -> Unit,
  private val isSuccess: Boolean,
) {
  suspend operator fun invoke() {
    onResult(isSuccess)
  }
}
