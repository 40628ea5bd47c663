package com.galvelio.mobile.model

import com.galvelio.selteza.api.product.models.f_2 as ProductDto
import com.galvelio.database.dao.product.models.ProductDBO
import dc.o_2 as ProductEntity
import kf.b_2 as FbServiceCall
import kf.e_2 as Status
import zx.p_2 as Observable

/**
 * Holds the product currently shown, and a stack of earlier products the user can step back to.
 */
interface BILTRuntimeModel {
    val connectivitySubject: Observable<Boolean>
    var productDBO: ProductDBO?
    var productDto: ProductDto?
    var sessionId: String?
    val productAssemblySteps: Int
    val disclaimerUrl: String?
    val marketingImageUrl: String
    val isShowMfrLogo: Boolean
    val isProductHasProcedures: Boolean
    val productId: Int
    val productIntegrationId: String?
    val productName: String
    val brandIntegrationId: String
    val manufacturerName: String
    val modelIntegrationId: String?
    val manufacturerPrivacy: String
    val productStatus: String
    val isThereGuidesProductSaved: Boolean
    var fbUserId: String?
    var fbServiceCall: FbServiceCall?
    var status: Status?
    val modelNumbers: List<String>

    /**
     * Removes and returns the most recently saved product, or null when none is saved.
     */
    fun getPreviousGuidesProduct(): ProductEntity?
    fun addGuidesProduct(product: ProductEntity?)
    fun clearProductData()
    fun onConnectivityUpdate(isConnected: Boolean)
    fun setProductAndRememberPrevious(product: ProductEntity)
    /**
     * Returns false and leaves the current product as it is when no earlier product is saved.
     */
    fun updateProductFromQueue(): Boolean
}
