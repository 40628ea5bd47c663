/*
 * Describes one tool: whether it is optional or included, its attributes, image URL and name.
 */
package com.galvelio.mobile.newarchitecture.domain.entities.product

/**
 * The generated equals compares attributes by reference, because ToolAttributesEntity defines no
 * equals of its own.
 */
data class ToolsEntity(
    val optional: Boolean,
    val included: Boolean,
    val attributes: ToolAttributesEntity?,
    val imageUrl: String?,
    val name: String?
)
