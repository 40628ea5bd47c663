/*
 * Gson maps one receipt's id, file name, download URL and upload value, each kept as a plain
 * string.
 */
package com.galvelio.mobile.model.dto.receipts

import com.google.gson.annotations.SerializedName

data class ReceiptInfoDTO(
  @SerializedName("id") val id: String,
  @SerializedName("fileName") val fileName: String,
  @SerializedName("downloadUrl") val downloadUrl: String,
  @SerializedName("uploaded") val uploaded: String
)
