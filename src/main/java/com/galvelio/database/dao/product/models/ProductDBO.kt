package com.galvelio.database.dao.product.models

/**
 * "A1, B2" gives [A1, B2]; a value with no comma gives a one-item list.
 */
fun ProductDBO.getModelNumbers() = modelNumber.split(",").map { it.trim() }
