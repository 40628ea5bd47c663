/*
 * Lists locale tags in one public static array; regional variants such as es_MX come before their
 * base language, and en comes last.
 */
package app.resources;

public abstract class SupportedLocales {
    public static final String[] supportedLocales = new String[] {
            "ar",
            "de",
            "es_MX",
            "es",
            "fr_CA",
            "fr",
            "it",
            "ja",
            "pl",
            "pt_BR",
            "pt_PT",
            "ru",
            "sv",
            "uk",
            "en"
    };
}
