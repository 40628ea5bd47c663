/*
 * Brands screen that sets SearchByBrandActivity as the destination for a brand's products and
 * inherits everything else.
 */
package com.galvelio.mobile.screen.brand

import com.galvelio.mobile.screen.search.bybrand.SPSearchByBrandActivity
import com.galvelio.mobile.screen.search.bybrand.SearchByBrandActivity

class BrandsActivity : SPBrandsActivity() {

    override val productsByBrandScreenDestination: Class<out SPSearchByBrandActivity>
        get() = SearchByBrandActivity::class.java
}
