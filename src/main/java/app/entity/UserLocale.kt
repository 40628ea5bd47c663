package app.entity

/** The app's languages (the codes of app.resources.SupportedLocales), sent as the User-Locale header. */
enum class UserLocale(val userLocale: String) {
    AR("ar"), DE("de"), ES_MX("es_MX"), ES("es"), FR_CA("fr_CA"), FR("fr"), IT("it"), JA("ja"),
    PL("pl"), PT_BR("pt_BR"), PT_PT("pt_PT"), RU("ru"), SV("sv"), UK("uk"), EN("en")
}
