/*
 * Publishes the product's model numbers, in their source order, as items, and marks each one equal
 * to the selected number as here.
 */
package app.productinfo

import app.product.Product

internal fun ProductOverviewViewModel.loadModelNumberList(modelNumberSource: Product, selectedModelNumber: String) {
    _modelNumberListLD.value = modelNumberSource.modelNumberList.map { modelNumber ->
        ModelNumberItemData(
            modelNumber = modelNumber,
            isHere = modelNumber == selectedModelNumber,
        )
    }
}
