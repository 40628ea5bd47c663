package app.registration

/** A one-off event of the registration screen (see ScreenEvent). */
interface RegistrationScreenEvent
