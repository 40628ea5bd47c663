/*
 * A header row that shows how many brands were found. Its text comes from a string resource chosen
 * by the adapter.
 */
package com.galvelio.mobile.screen.brand

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.galvelio.selteza.api.brands.BrandDTO
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.StringUtilImpl
import app.util4.DeviceHelper

class HeaderBrandHolder(itemView: View) : BaseAllBrandHolder(itemView) {
    private val resultCount: AppCompatTextView = itemView.findViewById(R.id.tvResults)

    override fun bindBrand(brandDTO: BrandDTO) {}
    override fun bindBrandCount(brandCount: Int?, idResults: Int) {
        // The resource's text has its "count" key replaced by the count after DeviceHelper formats
        // it. A null count reaches the formatter as the text "null".
        resultCount.text = StringUtilImpl.strSubstitute(itemView.context.getString(idResults), "count", DeviceHelper.getFormatNumberString(brandCount.toString()))
    }
}
