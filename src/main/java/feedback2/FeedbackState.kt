package feedback2

/**
 * The feedback form's state besides its text fields: the chosen theme, which controls are enabled,
 * whether the confirm-email field shows, and the thank-you content once the feedback was sent.
 */
data class FeedbackState(
    val feedbackTheme: FeedbackTheme = FeedbackTheme.DEFAULT,
    val allFieldsEnabled: Boolean = false,
    val showConfirmEmail: Boolean = true,
    val submitEnabled: Boolean = false,
    val internetConnectionAvailable: Boolean = true,
    val thankYouState: ThankYouState? = null,
)
