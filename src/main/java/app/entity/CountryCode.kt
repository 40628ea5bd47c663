package app.entity

/** Countries the server serves, sent as the BILT-Country-Code header. */
enum class CountryCode(val countryCode: String) {
    US("US"), CA("CA"), MX("MX"), BR("BR"), GB("GB"), IE("IE"), DE("DE"), AT("AT"), CH("CH"), FR("FR"),
    BE("BE"), NL("NL"), ES("ES"), PT("PT"), IT("IT"), PL("PL"), SE("SE"), NO("NO"), DK("DK"), FI("FI"),
    UA("UA"), RU("RU"), JP("JP"), AU("AU"), NZ("NZ"), SA("SA"), AE("AE")
}
