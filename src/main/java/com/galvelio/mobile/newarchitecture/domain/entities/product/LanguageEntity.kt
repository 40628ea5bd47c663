/*
 * Wraps one nullable code string in an immutable data class.
 */
package com.galvelio.mobile.newarchitecture.domain.entities.product

data class LanguageEntity(
    val code: String?
)
