/*
 * Holds a brand count together with a list of brand DTOs.
 */
package com.galvelio.database.manufacturer

import com.galvelio.selteza.api.brands.BrandDTO

internal data class BrandInfo(
    val brandCount: Int,
    val brands: List<BrandDTO>
)
