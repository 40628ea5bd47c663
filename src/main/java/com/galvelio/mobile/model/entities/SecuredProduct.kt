/*
 * Serializable snapshot of a product's id, name, status, optional image, maker and model.
 */
package com.galvelio.mobile.model.entities

import java.io.Serializable

data class SecuredProduct(val id: Int, val name: String, val imageUrl: String?, val status: String, val manufactureName: String?, val modelNumber: String?) : Serializable
