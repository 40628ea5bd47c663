/*
 * Builds flat string maps of analytics parameters from three product representations, all using
 * the keys model_id, product_name, brand_id, brand_name and lang. The DTO version adds each key
 * only when its value is non-null. The DBO and Product versions always write model_id and
 * product_name. The DBO version always writes lang, while Product writes lang only when present.
 * Brand keys are always conditional.
 */
package com.galvelio.mobile.utils

import com.galvelio.database.dao.product.models.ProductDBO
import api.dto.ProductDTO
import app.product.Product

fun ProductDTO.generateParamsForAnalytic() : Map<String, String>{
    return mutableMapOf<String, String>().apply {
        // Copying the property into a local val lets Kotlin smart-cast it to non-null before it is
        // stored.
        val modelIdValue = modelIntegrationId
        if (modelIdValue != null) {
            this["model_id"] = modelIdValue
        }
        val productNameValue = productName
        if(productNameValue != null) {
            this["product_name"] = productNameValue
        }
        // A null manufacturer and a null integrationId both skip brand_id, so a map may hold fewer
        // than five entries.
        val brandIdValue = manufacturer?.integrationId
        if (brandIdValue != null) {
            this["brand_id"] = brandIdValue
        }
        val brandNameValue = manufacturer?.manufacturerName
        if (brandNameValue != null) {
            this["brand_name"] = brandNameValue
        }
        val languageCodeValue = language?.code
        if(languageCodeValue != null) {
            this["lang"] = languageCodeValue
         }
    }
}

fun ProductDBO.generateParamsForAnalytic() : Map<String, String>{
    return mutableMapOf<String, String>().apply {
        // These values are assigned without a null check, so the map always holds model_id,
        // product_name and lang.
        this["model_id"] = modelIntegrationId
        this["product_name"] = productName
        val brandIdValue = manufacturer?.integrationId
        if (brandIdValue != null) {
            this["brand_id"] = brandIdValue
        }
        // This model's field is spelled manufactureName, unlike manufacturerName on the DTO and
        // Product types.
        val brandNameValue = manufacturer?.manufactureName
        if (brandNameValue != null) {
            this["brand_name"] = brandNameValue
        }
        this["lang"] = languageCode
    }
}

fun Product.generateParamsForAnalytic() : Map<String, String>{
    return mutableMapOf<String, String>().apply {
        this["model_id"] = modelIntegrationId
        this["product_name"] = productName
        val brandIdValue = manufacturer?.integrationId
        if (brandIdValue != null) {
            this["brand_id"] = brandIdValue
        }
        val brandNameValue = manufacturer?.manufacturerName
        if (brandNameValue != null) {
            this["brand_name"] = brandNameValue
        }
        val languageCodeValue = language?.code
        if(languageCodeValue != null) {
            this["lang"] = languageCodeValue
        }
    }
}
