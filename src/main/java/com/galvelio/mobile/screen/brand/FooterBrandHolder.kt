/*
 * A footer row whose single button forwards clicks to the given listener. It shows no data, so
 * both bind methods do nothing.
 */
package com.galvelio.mobile.screen.brand

import android.view.View
import android.widget.Button
import com.galvelio.selteza.api.brands.BrandDTO
import com.galvelio.mobile.R

class FooterBrandHolder(itemView: View, private val viewAllClickListener: View.OnClickListener) : BaseAllBrandHolder(itemView) {
    init {
        itemView.findViewById<Button>(R.id.btnAllBrands).setOnClickListener { view: View -> viewAllClickListener.onClick(view) }
    }

    override fun bindBrandCount(brandCount: Int?, idResults: Int) {}

    override fun bindBrand(brandDTO: BrandDTO) {}
}
