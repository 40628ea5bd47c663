/*
 * Keeps the currently opened product in memory as a database object and a DTO, and answers product
 * questions from whichever of the two holds the value. Assigning the database object ties it to
 * the cached account through the DAO. setProductAndRememberPrevious pushes the current product
 * onto a stack and updateProductFromQueue pops it back; each one clears both fields and reloads
 * the procedure Koin module before mapping in the new product. Connectivity updates go into a
 * subject that replays the latest value.
 */
package com.galvelio.mobile.model

import android.util.Patterns

import api.dto.ProductDTO as ProductDto
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.mobile.newarchitecture.data.mapper.product.ProductDBObjectToEntityMapper
import com.galvelio.mobile.newarchitecture.data.mapper.product.ProductDtoToEntityMapper
import com.galvelio.mobile.newarchitecture.data.mapper.product.ProductEntityToDBObjectMapper
import com.galvelio.mobile.newarchitecture.data.mapper.product.ProductEntityToDtoMapper
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCachedAccountDBOUseCase

import com.galvelio.mobile.newarchitecture.domain.entities.product.ProductEntity
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.di4.procedureDataModule
import app.auth.FbServiceCall
import com.galvelio.mobile.model.dto.net.Status
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import io.reactivex.rxjava3.core.Observable

class BILTRuntimeModelImpl(
    private val getCachedAccountDBOUseCase: GetCachedAccountDBOUseCase,
    private val productDAO: ProductDAO
) : BILTRuntimeModel {
    override var fbUserId: String? = null
    override var fbServiceCall: FbServiceCall? = null
    /**
     * The account is looked up on every assignment, including null. When both the value and an
     * account exist, the field stores whatever productDAO.update returns rather than the value
     * passed in.
     */
    override var productDBO: ProductDBO? = null
        set(value) {
            // Bind the product to the cached account when one is available
            val accountDBO = getCachedAccountDBOUseCase()
            field = if (value == null || accountDBO == null) {
                value
            } else {
                productDAO.update(value, "account_id", accountDBO.id)
            }
        }

    override var productDto: ProductDto? = null
    override var sessionId: String? = null
    override var status: Status? = null
    override var outdatedProducts: Int = 0

    /**
     * Used last-in first-out: addLast pushes and removeLastOrNull pops, so going back returns the
     * most recently remembered product.
     */
    private val guidesProductStack: ArrayDeque<ProductEntity> = ArrayDeque()
    /**
     * A BehaviorSubject hands its latest value to each new subscriber; the public view also drops
     * consecutive repeats, so true, true, false emits true, false.
     */
    private val _connectivitySubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * The DTO wins when both are set; the database object is mapped only when the DTO is null.
     */
    private fun extractCurrentEntity(): ProductEntity? {
        val fromDto = productDto?.let {
            ProductDtoToEntityMapper.map(it)
        }
        return fromDto ?: productDBO?.let {
            ProductDBObjectToEntityMapper.map(it)
        }
    }

    override fun addGuidesProduct(product: ProductEntity?) {
        if (product != null)
            guidesProductStack.addLast(product)
    }

    /**
     * Both fields are nulled before the module is reloaded, so anything built from
     * procedureDataModule afterwards starts without the previous product.
     */
    override fun clearProductData() {
        productDBO = null
        productDto = null
        unloadKoinModules(procedureDataModule)
        loadKoinModules(procedureDataModule)
    }

    override val brandIntegrationId: String
        get() = productDBO?.manufacturer?.integrationId
            ?: productDto?.manufacturer?.integrationId ?: ""

    override val connectivitySubject: Observable<Boolean>
        get() = _connectivitySubject.distinctUntilChanged()
    override val disclaimerUrl: String?
        get() = productDBO?.attribute?.disclaimer
            ?: productDto?.attribute?.disclaimerUrl

    override fun getPreviousGuidesProduct(): ProductEntity? {
        return guidesProductStack.removeLastOrNull()
    }

    override val manufacturerName: String
        get() = productDBO?.manufacturer?.manufactureName ?: productDto?.manufacturer?.manufacturerName ?: ""
    /**
     * If the privacy value is empty or fails the web-URL pattern but the website value passes, the
     * website is returned; when neither passes, the result is empty. Here, unlike most getters,
     * the DTO is read first.
     */
    override val manufacturerPrivacy: String
        get() {
            val privacyUrl = productDto?.manufacturer?.dataPrivacyUrl ?: productDBO?.manufacturer?.privacyUrl ?: ""
            val websiteUrl = productDto?.manufacturer?.webSiteUrl ?: productDBO?.manufacturer?.url ?: ""
            return when {
                Patterns.WEB_URL.matcher(privacyUrl).matches() -> privacyUrl
                Patterns.WEB_URL.matcher(websiteUrl).matches() -> websiteUrl
                else -> ""
            }
        }

    override val marketingImageUrl: String
        get() = productDto?.attribute?.marketImageUrlList?.firstOrNull()
            ?: (productDBO?.marketingImageUrl ?: "")

    override val modelIntegrationId: String?
        get() = productDBO?.modelIntegrationId ?: productDto?.modelIntegrationId

    /**
     * Only the database object counts; with just a DTO the result is 0. Step groups override the
     * attribute count: an attribute saying 12 with 3 step groups gives 3, and with no groups gives
     * 12.
     */
    override val productAssemblySteps: Int
        get() {
            return productDBO?.let {
                var steps = 0
                if (it.attribute != null) {
                    steps = it.attribute!!.assembleStepsNumber
                }
                val numberOfStepGroups = it.stepDBOS().size
                if (numberOfStepGroups > 0) {
                    steps = numberOfStepGroups
                }
                steps
            } ?: 0
        }

    override val productId: Int
        get() = productDBO?.productId ?: productDto?.productId ?: -1

    override val productIntegrationId: String?
        get() = productDBO?.productIntegrationId ?: productDto?.productIntegrationId

    override val productName: String
        get() = productDBO?.productName ?: productDto?.productName ?: ""

    override val productStatus: String
        get() = productDto?.status ?: productDBO?.status ?: ""

    override val isProductHasProcedures: Boolean
        get() = productDto?.procedures?.isNotEmpty() == true || productDBO?.procedureDBOS()?.isNotEmpty() == true

    override val isShowMfrLogo: Boolean
        get() {
            // The database form stores the flag as an integer where only 1 means show, while the
            // DTO uses a boolean; either one being set is enough.
            val dboShowMfrLogo = productDBO?.attribute?.isShowMrfLogo == 1
            val dtoShowMfrLogo = productDto?.attribute?.isShowMfrLogo == true

            return dboShowMfrLogo || dtoShowMfrLogo
        }

    override val isThereGuidesProductSaved: Boolean
        get() = !guidesProductStack.isEmpty()

    override fun onConnectivityUpdate(isConnected: Boolean) {
        _connectivitySubject.onNext(isConnected)
    }

    /**
     * The current product must be captured before clearProductData nulls both fields, otherwise
     * nothing would be remembered. Assigning productDBO afterwards goes through the
     * account-binding setter.
     */
    override fun setProductAndRememberPrevious(product: ProductEntity) {
        addGuidesProduct(extractCurrentEntity())

        clearProductData()
        productDBO = ProductEntityToDBObjectMapper.map(product)
        productDto = ProductEntityToDtoMapper.map(product)
    }

    /**
     * A non-empty DTO list is preferred. Otherwise the database string is split on commas without
     * trimming, so "A, B" yields "A" and " B", and a blank string yields an empty list.
     */
    override val modelNumbers: List<String>
        get() {
            productDto?.let {
                val numbers = it.modelNumberList
                if (!numbers.isNullOrEmpty()) {
                    return numbers
                }
            }
            productDBO?.let {
                val modelNumber = it.modelNumber
                if (!modelNumber.isNullOrEmpty() && modelNumber.isNotBlank()) {
                    return modelNumber.split(",")
                }
            }
            return emptyList()
        }

    /**
     * Unlike setProductAndRememberPrevious, this does not push the current product, so going back
     * discards it. An empty stack returns false and leaves the current data untouched.
     */
    override fun updateProductFromQueue(): Boolean {
        return getPreviousGuidesProduct()?.let {
            clearProductData()
            productDBO = ProductEntityToDBObjectMapper.map(it)
            productDto = ProductEntityToDtoMapper.map(it)
            return true
        }
            ?: false
    }
}
