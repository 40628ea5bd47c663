/*
 * Converts registration data between API DTOs, local database objects and app models. Outgoing
 * values pass through toRegistrationFieldDTO, which turns null field strings into empty strings.
 * Incoming forms from the API are normalised so that later code does not see null lists, null
 * entries or unknown type names. The two toRegistrationDBO overloads differ: the DTO one takes the
 * product and registerWithAccount from its caller, while the model one leaves them at their
 * defaults.
 */
package app.registration3

import app.registration2.RegisterProductDTO
import app.registration2.RegistrationDTO
import app.registration2.RegistrationFieldDTO
import app.registration2.RegistrationFormDTO
import app.registration4.Registration as DeviceRegistration
import app.registration4.Group as FieldGroup
import app.registration4.FieldType
import app.registration4.Field as FormField
import app.registration4.Line as FormLine
import app.registration4.RegisterProduct as ProductRegistration
import app.registration4.RegistrationField
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.registration.RegistrationDBO

/**
 * Each null string becomes an empty string, so a field with name null and value "X" is sent as
 * name "" and value "X".
 */
private fun toRegistrationFieldDTO(field: RegistrationField) = RegistrationFieldDTO(
    name = field.name ?: "",
    value = field.value ?: "",
    type = field.type ?: "",
    label = field.label ?: ""
)

/**
 * isTest is passed by position, so it has to stay the first constructor parameter of
 * RegisterProductDTO.
 */
fun ProductRegistration.toRegisterProductDTO(): RegisterProductDTO = RegisterProductDTO(
    isTest,
    fields.map { toRegistrationFieldDTO(it) }.toMutableList()
)


/**
 * The database flag registerWithAccount is copied into the model's inRoaming.
 */
fun toRegistration(dbo : RegistrationDBO): DeviceRegistration = DeviceRegistration(

    message = dbo.message,
    registrationDate = dbo.date,
    registrationFields = dbo.getRegistrationFields().map {
        RegistrationField(
            name = it.name,
            label = it.label,
            type = it.type,
            value = it.value
        )
    },
    result = dbo.result,
    serialNumber = dbo.serialNumber,
    purchaseDate = dbo.purchaseDate,
    registrationProductDate = dbo.registrationProductDate,
    inRoaming = dbo.registerWithAccount
)

// product and registerWithAccount keep their default values
fun toRegistrationDBO(deviceRegistration: DeviceRegistration): RegistrationDBO = RegistrationDBO(
    serialNumber = deviceRegistration.serialNumber,
    date = deviceRegistration.registrationDate,
    purchaseDate = deviceRegistration.purchaseDate,
    registrationField = deviceRegistration.registrationFields?.map {toRegistrationFieldDTO(it)} ?: emptyList(),
    message = deviceRegistration.message,
    result = deviceRegistration.result
).apply {
    // registrationProductDate is assigned after the object is built; fields go through
    // toRegistrationFieldDTO, and null fields become an empty list.
    registrationProductDate = deviceRegistration.registrationProductDate
}




/**
 * A null list at any level becomes empty and null entries are dropped. Missing strings become "",
 * and a flag is true only when it is explicitly true, so a null isRequired gives false. The type
 * match is exact and case-sensitive: "DATE" gives DATE, while "date", "NUMBER" or null give
 * UNKNOWN.
 */
fun toRegistrationForm(dto: RegistrationFormDTO): app.registration4.RegistrationForm {
    val groups = dto.groups?.filterNotNull()?.map { group ->
        FieldGroup(
            name = group.name ?: "",
            lines = group.lines?.filterNotNull()?.map { line ->
                FormLine(
                    fields = line.fields?.filterNotNull()?.map { field ->
                        FormField(
                            name = field.name ?: "",
                            label = field.label ?: "",
                            type = when (field.type) {
                                "STRING" -> FieldType.STRING
                                "MATCHING_EMAIL" -> FieldType.MATCHING_EMAIL
                                "DATE" -> FieldType.DATE
                                "LIST" -> FieldType.LIST
                                "TEXT" -> FieldType.TEXT
                                "EMAIL" -> FieldType.EMAIL
                                "PHONE" -> FieldType.PHONE
                                else -> FieldType.UNKNOWN
                            },
                            isVisible = field.isVisible == true,
                            isRequired = field.isRequired == true,
                            isEditable = field.isEditable == true,
                            url = field.url ?: "",
                            defaultValue = field.defaultValue ?: "",
                            listValues = field.listValues ?: emptyList(),
                            validRegex = field.validRegex ?: "",
                            validErrorMessage = field.validErrorMessage ?: "",
                            hint = field.hint ?: ""
                        )
                    } ?: emptyList()
                )
            } ?: emptyList()
        )
    } ?: emptyList()
    return app.registration4.RegistrationForm(
        groups = groups
    )
}


/**
 * The dates are taken from the DTO's formatRegistrationDate and formatPurchaseDate, and null
 * registrationFields become an empty list. This overload does not set registrationProductDate.
 */
fun toRegistrationDBO(deviceRegistration: RegistrationDTO, product: ProductDBO?, registerWithAccount: Boolean): RegistrationDBO {
    return RegistrationDBO(
        productDBO = product,
        serialNumber = deviceRegistration.serialNumber,
        date = deviceRegistration.formatRegistrationDate,
        registerWithAccount = registerWithAccount,
        purchaseDate = deviceRegistration.formatPurchaseDate,
        message = deviceRegistration.message,
        result = deviceRegistration.result,
        registrationField = deviceRegistration.registrationFields ?: emptyList()
    )
}
