/*
 * Holds an integer level, product, assembly, procedure and call identifiers, and optional review
 * text, title, nickname, email and model number as a kotlinx-serializable payload whose keys are
 * snake_case via SerialName.
 */
package com.galvelio.mobile.model.dto.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input with any key missing; callVersion alone
 * defaults to 2 instead of 0.
 */
@Serializable
data class NetPromoterScoreDTO(
   val level: Int = 0,
   @SerialName("product_id")
   val productId: Int = 0,
   @SerialName("assembly_version")
   val assemblyVersion: Int = 0,
   @SerialName("call_version")
   val callVersion: Int = 2,
   @SerialName("review_text")
   val reviewText: String? = null,
   @SerialName("review_nickname")
   val reviewNickname: String? = null,
   @SerialName("review_email")
   val reviewEmail: String? = null,
   @SerialName("procedure_id")
   val procedureId: Int = 0,
   @SerialName("model_number")
   val modelNumber: String? = null,
   @SerialName("review_title")
   val reviewTitle: String? = null,
)
