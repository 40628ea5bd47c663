/*
 * Pairs a brand count with a list of Brand objects.
 */
package com.galvelio.mobile.model.entities

import com.galvelio.mobile.model.dto.net.Brand

data class BrandInfo(
        val brandCount: Int,
        val brands: List<Brand>
)
