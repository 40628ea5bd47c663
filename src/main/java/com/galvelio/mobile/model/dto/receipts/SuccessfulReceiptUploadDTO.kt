/*
 * Holds a receipt's id and file name, mapped by Gson from JSON strings.
 */
package com.galvelio.mobile.model.dto.receipts

import com.google.gson.annotations.SerializedName

data class SuccessfulReceiptUploadDTO(
  @SerializedName("id") val id: String,
  @SerializedName("fileName") val fileName: String
)
