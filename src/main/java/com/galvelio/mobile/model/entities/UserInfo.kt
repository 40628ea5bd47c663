/*
 * Holds a display name and an email, as built by getUserInfoSingle.
 */
package com.galvelio.mobile.model.entities

data class UserInfo(val fullName: String, val email: String)
