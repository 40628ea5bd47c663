/*
 * Deserializes an upgrade policy whose shouldUpgradeVersion and mustUpgradeVersion objects each
 * carry an "android" version string, and exposes those strings directly as nullable properties.
 */
package com.galvelio.mobile.model.dto.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AppVersionPolicy {

    @Serializable
    class AppVersion {
        @SerialName("android")
        var version: String? = null
    }

    @SerialName("shouldUpgradeVersion")
    private var shouldUpgrade: AppVersion? = null

    @SerialName("mustUpgradeVersion")
    private var mustUpgrade: AppVersion? = null

    /**
     * Null when either the mustUpgradeVersion object or its "android" field is missing from the
     * payload.
     */
    val mustUpgradeVersion: String?
        get() = mustUpgrade?.version

    val shouldUpgradeVersion: String?
        get() = shouldUpgrade?.version
}
