/*
 * Wraps the response's "products" array as a list of product descriptions.
 */
package com.galvelio.mobile.model.dto.net.mystuff

import com.google.gson.annotations.SerializedName

data class MyStuffAllProductsDTO(
    @SerializedName("products")
    val myStuffProducts: List<MyStuffProductDescriptionDTO>
)
