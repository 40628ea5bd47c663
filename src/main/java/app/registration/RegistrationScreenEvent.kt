package app.registration

/** A one-off event of the registration screen (see ScreenEvent); handled by RegistrationViewModel.onScreenEvent like the form events. */
interface RegistrationScreenEvent : FormEvent
