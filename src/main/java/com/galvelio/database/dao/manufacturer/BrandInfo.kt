/*
 * Holds a brand total with a list of BrandDTO; the total is supplied, not computed.
 */
package com.galvelio.database.dao.manufacturer

import com.galvelio.selteza.api.brands.BrandDTO

data class BrandInfo(val brandCount: Int, val brands: List<BrandDTO>)
