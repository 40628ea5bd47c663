/*
 * Pairs a model integration id with a target one, and both default to null.
 */
package com.galvelio.mobile.newarchitecture.domain.entities.rerouteconfig

data class RerouteConfigEntity(
    val modelIntegrationId: String? = null,
    val targetModelIntegrationId: String? = null
)
