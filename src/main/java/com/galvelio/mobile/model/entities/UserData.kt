/*
 * Holds a login and password pair for kotlinx serialization.
 */
package com.galvelio.mobile.model.entities

import kotlinx.serialization.Serializable

/**
 * Default values let decoding succeed when either field is missing.
 */
@Serializable
data class UserData(
    val login: String = "",
    val password: String = ""
)
