/*
 * Compares local products with remote model descriptions by model integration id and sorts them
 * into the four groups of a ComparingResult. Each check scans the other list, so one compare costs
 * about the local size times the remote size. compare logs the group sizes as a warning before it
 * returns.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors.impl

import android.util.Log

import app.mystuff.MyStuffModelDescriptionDTO

import app.product.Product

import extensions.containsByPredicate

/**
 * Splits local products and remote models by their model integration id.
 */
internal object MyStuffRoamingComparator {

    private fun isPresentModelInLocal(
        remoteProjectInfo: MyStuffModelDescriptionDTO,
        localProductList: List<Product>
    ) = localProductList.containsByPredicate {
        it.modelIntegrationId == remoteProjectInfo.modelIntegrationId
    }

    private fun isPresentProductInBackend(
        localProduct: Product,
        remoteModelInfoList: List<MyStuffModelDescriptionDTO>
    ): Boolean {
        return remoteModelInfoList.containsByPredicate {
            it.modelIntegrationId == localProduct.modelIntegrationId
        }
    }

    fun compare(
        localMyStuffProducts: List<Product>,
        remoteMyStuffModelsInfo: List<MyStuffModelDescriptionDTO>
    ): ComparingResult {
        val presentOnBackendAbsentOnLocal = mutableListOf<MyStuffModelDescriptionDTO>()
        val presentOnLocalAbsentOnBackend = mutableListOf<Product>()
        // intersection
        val presentOnBoth = linkedSetOf<MyStuffModelDescriptionDTO>()
        val shouldBeDeleted = linkedSetOf<Product>()

        // Each local product goes into exactly one group. It is matched when the backend has its
        // id. It is local-only when isAlreadyOnBackend is false. It is deleted when that flag is
        // true or null. Example: local A, B(false), C(true) against remote A, D gives both {A},
        // local-only [B], delete {C}, remote-only [D].
        localMyStuffProducts.forEach { localMyStuffProduct ->
            if (isPresentProductInBackend(localMyStuffProduct, remoteMyStuffModelsInfo)) {
                // find takes the first remote entry with the id. The linked set keeps a matched
                // DTO once, even if several local products share that id.
                remoteMyStuffModelsInfo.find {
                    it.modelIntegrationId == localMyStuffProduct.modelIntegrationId
                }?.let { presentOnBoth += it }
            } else if (localMyStuffProduct.isAlreadyOnBackend == false) {
                presentOnLocalAbsentOnBackend += localMyStuffProduct
            } else {
                shouldBeDeleted += localMyStuffProduct
            }
        }
        // Any remote entry with no local product of the same id is added to the remote-only list,
        // repeats included.
        remoteMyStuffModelsInfo.forEach { remoteModelInfoDto ->
            if (!isPresentModelInLocal(remoteModelInfoDto, localMyStuffProducts)) {
                presentOnBackendAbsentOnLocal += remoteModelInfoDto
            }
        }

        // Logs the input sizes and the group sizes under the MSR tag.
        Log.w(
            "MSR",
            "comp: \n fromBack = ${remoteMyStuffModelsInfo.size} \n " +
                    "local = ${localMyStuffProducts.size} \n " +
                    "pBoth = ${presentOnBoth.size} \n " +
                    "pBack_aLoc = ${presentOnBackendAbsentOnLocal.size} \n " +
                    "pLoc_aBack = ${presentOnLocalAbsentOnBackend.size} \n " +
                    "del = ${shouldBeDeleted.size}"
        )
        return ComparingResult(
            presentOnBackendAbsentOnLocal = presentOnBackendAbsentOnLocal,
            presentOnLocalAbsentOnBackend = presentOnLocalAbsentOnBackend,
            presentOnBoth = presentOnBoth,
            shouldBeDeleted = shouldBeDeleted,
        )
    }
}
