/*
 * Holds the trimmed full name and email built by getUserInfoSingle.
 */
package com.galvelio.database.account

data class UserInfoDBO(val fullName: String, val email: String)
