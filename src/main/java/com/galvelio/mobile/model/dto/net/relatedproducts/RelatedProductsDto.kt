/*
 * Maps a response's "products" array onto a list of ProductShortInfoDTO entries through Gson.
 */
package com.galvelio.mobile.model.dto.net.relatedproducts

import com.galvelio.mobile.model.dto.net.ProductShortInfoDTO
import com.google.gson.annotations.SerializedName

data class RelatedProductsDto(
    @SerializedName("products")
    val products: List<ProductShortInfoDTO>
)
