package app.field

/**
 * Class to hold the validation status and error message
 */
data class ValidationResult(
    val isValid: Boolean,
    val errorMessage: String,
)
