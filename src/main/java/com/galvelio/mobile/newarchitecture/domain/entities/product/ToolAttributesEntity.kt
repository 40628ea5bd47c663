/*
 * A plain class rather than a data class, so two instances with equal sizes and count are still
 * not equal.
 */
package com.galvelio.mobile.newarchitecture.domain.entities.product

class ToolAttributesEntity (val sizes: List<String>, val count: Int)
