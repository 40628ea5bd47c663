package com.galvelio.mobile.screen.search.utils

import io.reactivex.rxjava3.core.Single
import app.product2.ProductShortInfoDto
import app.product2.SearchDto

/**
 * Sets isSecured on each product whose id is in the list and returns the same instance. A flag
 * that is already set is never cleared, and a null list changes nothing.
 */
fun SearchDto.setSecuredIds(securedProductIds: List<Int>?): SearchDto =
    apply {
        // Each product runs a linear contains over the ids. Products with a null list are skipped.
        securedProductIds?.let { ids -> getProducts()?.forEach { if (ids.contains(it.id)) it.setSecured(true) } }
    }

// Without secured ids the result passes through unchanged
fun Single<SearchDto>.setSecuredIds(securedProductIds: List<Int>?): Single<SearchDto> =
    flatMap { if (securedProductIds != null) Single.create<SearchDto> { emitter -> emitter.onSuccess(it.setSecuredIds(securedProductIds)) } else Single.just(it) }

/**
 * Extension function that converts [ProductShortInfoDto.modelNumber] to the [List] of the model numbers
 */
fun ProductShortInfoDto.getModelNumbersFromString(): List<String> =
    getModelNumber().split(", ")

// True only when there is more than one model number
fun ProductShortInfoDto.hasModelNumbers(): Boolean =
    !modelNumberList.isNullOrEmpty() && ((modelNumberList?.size ?: 0) > 1)

/**
 * Extension function that checks [ProductShortInfoDto.similarSearchProductDtoList] isn't empty
 */
fun ProductShortInfoDto.hasSimilarSearchProducts(): Boolean =
    !similarSearchProductDtoList.isNullOrEmpty()
