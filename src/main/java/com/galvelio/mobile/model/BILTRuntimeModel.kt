/*
 * Holds the runtime state of the currently opened product. The product is kept both as a database
 * object and as a network DTO, and a set of values is read from them. It also carries session and
 * authentication fields, a connectivity stream, and a history of earlier guide products that can
 * be pushed and popped.
 */
package com.galvelio.mobile.model

import api.dto.ProductDTO as ProductDto
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProductEntity
import app.auth.FbServiceCall
import com.galvelio.mobile.model.dto.net.Status
import io.reactivex.rxjava3.core.Observable

interface BILTRuntimeModel {
    val connectivitySubject: Observable<Boolean>
    /**
     * Both product forms may be null at once. In the implementation, each derived property below
     * reads from one form or the other and falls back to a default such as an empty string, -1, 0
     * or false.
     */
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
    /** Count of the account's products with an update; 0 when none or unknown. */
    var outdatedProducts: Int
    val modelNumbers: List<String>

    fun getPreviousGuidesProduct(): ProductEntity?
    fun addGuidesProduct(product: ProductEntity?)
    fun clearProductData()
    fun onConnectivityUpdate(isConnected: Boolean)
    fun setProductAndRememberPrevious(product: ProductEntity)
    fun updateProductFromQueue(): Boolean
}
