/*
 * Wraps the receipt list that Gson reads from the JSON "data" array.
 */
package com.galvelio.mobile.model.dto.receipts

import com.google.gson.annotations.SerializedName

data class ReceiptsDataDTO(
  @SerializedName("data") val data: List<ReceiptInfoDTO>
)
