package com.galvelio.mobile.model.dto.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The Graph "me" profile FacebookHelper requests (fields id, first_name, last_name, email). */
@Serializable
data class FacebookUserDTO(
    val id: String? = null,
    val email: String? = null,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
)
