/*
 * Holds one immutable record of product, brand, language, assembly step and procedure values, with
 * progress stored as a Double beside the step counts.
 */
package com.galvelio.mobile.utils.analytics

data class AnalyticInfo(
    val modelId: String,
    val productName: String,
    val brandId: String,
    val brandName: String,
    val lang: String,
    val stepNumber: Int,
    val numberOfSteps: Int,
    val progress: Double,
    val assemblyProcessId: String,
    val procedureId: Int,
    val procedure: String
)
