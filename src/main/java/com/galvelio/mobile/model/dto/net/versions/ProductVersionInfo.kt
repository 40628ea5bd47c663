/*
 * Gson maps one product's id and its two integer version numbers from the annotated JSON keys.
 */
package com.galvelio.mobile.model.dto.net.versions

import com.google.gson.annotations.SerializedName

data class ProductVersionInfo(
  @SerializedName("product_id") val productId: Long,
  @SerializedName("myStuffVersion") val myStuffVersion: Int,
  @SerializedName("myStuffAssemblyVersion") val myStuffAssemblyVersion: Int
)
