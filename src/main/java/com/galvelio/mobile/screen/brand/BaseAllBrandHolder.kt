/*
 * Holder contract for the brands list: bind a brand row, or bind a count header with its string
 * resource id.
 */
package com.galvelio.mobile.screen.brand

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.galvelio.selteza.api.brands.BrandDTO

abstract class BaseAllBrandHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bindBrand(brandDTO: BrandDTO)
    abstract fun bindBrandCount(brandCount: Int?, idResults: Int)

}
