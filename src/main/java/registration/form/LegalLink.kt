package registration.form

/** The legal links of the registration form; the ordinal picks the page to open. */
enum class LegalLink {
    TERMS_OF_USE,
    PRIVACY_STATEMENT,
    MANUFACTURER_PRIVACY_STATEMENT,
}
