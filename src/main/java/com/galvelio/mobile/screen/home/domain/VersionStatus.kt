package com.galvelio.mobile.screen.home.domain

/**
 * Enum representing the version status of the app compared to remote Firestore policy.
 *
 * - [OK]: No update needed.
 * - [MUST_UPGRADE]: The app is older than the policy's must-upgrade version.
 * - [SHOULD_UPGRADE]: The app is older than the policy's should-upgrade version.
 */
enum class VersionStatus {
    /**
     * MUST_UPGRADE takes precedence over SHOULD_UPGRADE when both apply.
     */
    OK, MUST_UPGRADE, SHOULD_UPGRADE
}
