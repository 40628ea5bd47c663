/*
 * Holds two optional AppVersion values, shouldUpgradeVersion and mustUpgradeVersion, each null
 * when absent from the serialized input.
 */
package com.galvelio.mobile.screen.home.domain

import kotlinx.serialization.Serializable

@Serializable
data class AppVersionPolicy(
    val shouldUpgradeVersion: AppVersion? = null,
    val mustUpgradeVersion: AppVersion? = null
)
