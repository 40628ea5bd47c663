package app.registration

/** An event from the registration form, handled by RegistrationViewModel.onScreenEvent. */
interface FormEvent
