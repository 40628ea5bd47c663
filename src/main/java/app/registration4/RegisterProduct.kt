/*
 * Pairs a nullable Int test flag with a list of registration field values.
 */
package app.registration4

data class RegisterProduct(
    val isTest: Int?,
    val fields: List<RegistrationField>
)
