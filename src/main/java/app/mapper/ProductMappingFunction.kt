/*
 * Packs many unrelated one-argument functions into one class, with the integer kind choosing the
 * branch at each call. Each branch casts the Any? argument to the type it expects, so a null
 * argument or one of another type throws at call time. Kinds 0, 2 and 6 turn a DBOResult into a
 * RequestResult and pass a new instance of this class as the value mapper, so some kinds call
 * others. The remaining kinds convert products, handle or log errors, or test and copy
 * registration field states. Any kind outside 0 to 28 sets up content negotiation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.mapper

import api.dto.ProductRootDTO
import app.crashreport.getBiltLogger
import app.mapper2.toPlayerUiConfig
import app.result2.RequestResult
import app.result2.valueOrNull
import com.galvelio.database.dao.player_ui_config.PlayerUiConfigDBO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.product_model.ProductModelDAOImpl
import com.galvelio.database.utils.DBOResult
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import registration.form.UiFieldType
import registration.form.RegistrationFieldState

/**
 * Single-argument function whose behaviour is selected by [kind]:
 * product mappers, error callbacks, registration field helpers and
 * the content negotiation plugin setup.
 */
class ProductMappingFunction(val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (kind) {
        // Kind 0 maps through kind 5, which returns the row unchanged. Kind 2 maps through 10 and
        // kind 6 through 3, and both of those convert the row to a Product.
        0 -> (value as DBOResult).toRequestResult(ProductMappingFunction(5))
        1 -> (value as List<ProductDBO>).map { it.toProduct() }
        2 -> (value as DBOResult).toRequestResult(ProductMappingFunction(10))
        3 -> (value as ProductDBO).toProduct()
        4 -> value as ProductDBO
        5 -> value as ProductDBO
        6 -> (value as DBOResult).toRequestResult(ProductMappingFunction(3))
        7 -> (value as ProductRootDTO).productDTO.toProduct()
        8 -> (value as ProductDBO).toProduct()
        9 -> value as ProductDBO
        10 -> (value as ProductDBO).toProduct()
        11 -> (value as PlayerUiConfigDBO).toPlayerUiConfig()
        12 -> (value as PlayerUiConfigDBO).toPlayerUiConfig()
        13 -> ProductModelDAOImpl.handleProductModelError(value as Throwable)
        14 -> ProductModelDAOImpl.handleProductModelListError(value as Throwable)
        15 -> ProductModelDAOImpl.handleProductModelCacheError(value as Throwable)
        // Kinds 16 to 18 only cast and return Unit, so their one effect is to throw on an argument
        // of another type.
        16 -> {
            value as Throwable
            Unit
        }
        17 -> {
            value as Boolean
            Unit
        }
        18 -> {
            value as Throwable
            Unit
        }
        // Kinds 19 to 21 log the throwable and then return Unit.
        19 -> {
            getBiltLogger().e(value as Throwable)
            Unit
        }
        20 -> {
            getBiltLogger().e(value as Throwable)
            Unit
        }
        21 -> {
            getBiltLogger().e(value as Throwable)
            Unit
        }
        // Whenever valueOrNull gives null, or the cast yields null, the result is 0, not null.
        22 -> ((value as RequestResult<*, *>).valueOrNull() as ProductDBO?)?.productId ?: 0
        23 -> {
            val field = value as RegistrationFieldState
            // This is true only for a list field that has no values to choose from.
            field.fieldType == UiFieldType.LIST && field.listValues.isEmpty()
        }
        // Kinds 24 and 28 return a changed copy and leave the argument as it was.
        24 -> (value as RegistrationFieldState).copy(showError = true)
        25 -> (value as RegistrationFieldState).name == "MODEL_NUMBER"
        26 -> (value as RegistrationFieldState).fieldType == UiFieldType.MATCHING_EMAIL
        27 -> !(value as RegistrationFieldState).isVisible
        28 -> (value as RegistrationFieldState).copy(isRequired = false)
        else -> {
            // Any unlisted kind lands here, so a mistyped kind reads its argument as a plugin
            // builder and fails on this cast.
            val builder = value as ClientPluginBuilder<ContentNegotiationConfig>
            val registrations = builder.pluginConfig.registrations
            val ignoredTypes = builder.pluginConfig.ignoredTypes
            // The request and response transforms get the same registrations and ignoredTypes from
            // the plugin config.
            builder.transformRequestBody(az.g_2(registrations, ignoredTypes, null, builder))
            builder.transformResponseBody(az.h_2(registrations, ignoredTypes, null, builder))
            Unit
        }
    }
}
