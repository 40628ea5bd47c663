/*
 * Builds, on demand, one StringResource for a key of a shared UI string table, chosen by the
 * integer stored at construction. Each call of invoke switches on that index and calls one private
 * builder. The builder creates a new StringResource holding an id, a key and a set of ResourceItem
 * entries. Each entry names a qualifier set, the path of a .cvr file and a byte range inside that
 * file. The immutable index is the only state, so an instance can be invoked any number of times
 * in any order, and each call allocates a new object.
 */
package app.resources.strings;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.Qualifier;
import org.jetbrains.compose.resources.RegionQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

/* Builds one string resource of the common UI module, chosen by index, with its localized file entries. */
public final class StringResourceFactory implements Function0 {
    /**
     * Selects which resource invoke builds. Values 0 through 28 each map to a named builder. Every
     * other int, negative or larger, falls into the default branch and yields the rate-us body
     * resource. The field is final and set only in the constructor, so repeated invoke calls on
     * one instance always build a resource from the same arguments.
     */
    public final int index;

    /**
     * Accepts any int without checking it. An out-of-range value is not rejected here; when invoke
     * runs, it is routed to the default branch.
     */
    public StringResourceFactory(int index) {
        this.index = index;
    }

    /**
     * Builds the product-not-found message with fifteen entries. Fourteen are locale-qualified:
     * ar, de, es with and without region MX, fr with and without region CA, it, ja, pl, pt for
     * regions BR and PT, ru, sv and uk. The fifteenth has an empty qualifier set and points at the
     * unqualified values directory. In the compose resources library, that entry serves as the
     * fallback when no qualified entry matches the current environment.
     */
    private final Object common_product_not_found_error_message() {
        // The two long arguments of each ResourceItem are a byte offset and a byte count into the
        // named .cvr file. For the fallback entry that is 102 bytes from 2642, so bytes 2642
        // through 2743. The Arabic entry covers 2173 through 2294. Region-qualified entries such
        // as es plus MX pass a two-element Qualifier array to setOf. Single-language entries pass
        // one LanguageQualifier directly.
        return new StringResource("string:common_product_not_found_error_message", "common_product_not_found_error_message", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 2173L, 122L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 1883L, 110L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 1807L, 114L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 1799L, 106L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 1851L, 102L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 1811L, 102L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 1807L, 114L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 2042L, 106L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 2471L, 102L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 1715L, 110L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 1827L, 106L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 2518L, 114L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 1711L, 98L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 3407L, 134L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 2642L, 102L)}));
    }

    /**
     * Builds the session-expired message with the same fifteen locales. In each file its range
     * follows the product-not-found range with one byte between them. The fallback range before it
     * ends at 2642 plus 102, which is 2744 exclusive, and this one starts at 2745. In uk, 3407
     * plus 134 is 3541, and this entry starts at 3542.
     */
    private final Object common_session_expired_error_message() {
        // Sizes differ per locale because each translation is stored separately: 76 bytes for the
        // fallback, 104 for ja and 96 for uk. These offset and size pairs must match the current
        // layout of each .cvr file. If a translation grows or shrinks without the pairs being
        // updated, reads for this key and for the keys after it in that file land on the wrong
        // bytes.
        return new StringResource("string:common_session_expired_error_message", "common_session_expired_error_message", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 2296L, 84L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 1994L, 80L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 1922L, 76L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 1906L, 76L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 1954L, 76L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 1914L, 76L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 1922L, 76L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 2149L, 104L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 2574L, 72L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 1826L, 72L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 1934L, 72L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 2633L, 92L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 1810L, 76L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 3542L, 96L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 2745L, 76L)}));
    }

    /**
     * Builds the session-invalid message, again with fifteen entries. In the fallback file it
     * occupies 76 bytes from 2822, ending at 2897. The success title then starts at 2899, after
     * the one-byte gap seen between neighbouring keys.
     */
    private final Object common_session_invalid_error_message() {
        // Offsets are independent per file. fr at 1991 and fr-CA at 2031 are both 88 bytes long,
        // but they live in values-fr and values-fr-rCA, so they never overlap. Within a single
        // file, ranges of different keys are disjoint. For example, in ru this key covers 2726
        // through 2837 and the success title starts at 2839.
        return new StringResource("string:common_session_invalid_error_message", "common_session_invalid_error_message", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 2381L, 84L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 2075L, 80L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 1999L, 76L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 1983L, 76L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 2031L, 88L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 1991L, 88L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 1999L, 76L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 2254L, 84L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 2647L, 88L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 1899L, 80L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 2007L, 84L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 2726L, 112L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 1887L, 76L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 3639L, 92L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 2822L, 76L)}));
    }

    /**
     * Builds a resource with only three entries: pl, uk and the unqualified fallback. A device set
     * to any other language, such as de or ja, finds no language entry here and resolves to the
     * fallback text. These keys sit near the start of each file: the fallback range is 95 bytes
     * from 88, so 88 through 182.
     */
    private final Object automatic_updates_settings_enable_automatic_updates() {
        // The pl range is 107 bytes from 90 and the uk range is 143 bytes from 130. Those end at
        // 196 and 272, and the set-time key of the same group starts one byte later in each file,
        // at 198 and 274.
        return new StringResource("string:automatic_updates_settings_enable_automatic_updates", "automatic_updates_settings_enable_automatic_updates", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 90L, 107L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 130L, 143L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 88L, 95L)}));
    }

    /**
     * Builds the success title with all fifteen locales. Its sizes are among the smallest in the
     * table, from 36 to 80 bytes. ru is the largest at 80, while ja, pt-PT and sv use 36. In the
     * fallback file it covers 2899 through 2938.
     */
    private final Object common_success_title() {
        // de and it are larger than the other Latin-script entries here, at 60 and 56 bytes
        // against 40 for es, fr and pt-BR. Each size is read exactly as given, so a translation of
        // a different length needs its own matching count.
        return new StringResource("string:common_success_title", "common_success_title", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 2466L, 40L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 2156L, 60L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 2076L, 40L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 2060L, 40L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 2120L, 40L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 2080L, 40L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 2076L, 56L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 2339L, 36L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 2736L, 44L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 1980L, 40L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 2092L, 36L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 2839L, 80L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 1964L, 36L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 3732L, 48L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 2899L, 40L)}));
    }

    /**
     * Builds the no-size text with fifteen entries. The fallback entry is 39 bytes, smaller than
     * every localized one; those range from 43 to 71.
     */
    private final Object common_text_no_size() {
        // The uk entry is 71 bytes from 3781, one byte after the success title's uk range, since
        // 3732 plus 48 is 3780. The fallback covers 2940 through 2978, and the unauthorized
        // message starts right after at 2980.
        return new StringResource("string:common_text_no_size", "common_text_no_size", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 2507L, 43L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 2217L, 47L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 2117L, 43L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 2101L, 47L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 2161L, 47L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 2121L, 47L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 2133L, 51L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 2376L, 47L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 2781L, 47L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 2021L, 55L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 2129L, 43L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 2920L, 67L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 2001L, 47L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 3781L, 71L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 2940L, 39L)}));
    }

    /**
     * Builds the unauthorized message with fifteen entries. ru and uk carry the largest ranges,
     * 161 bytes at 2988 and 157 bytes at 3853. Most other locales sit between 105 and 121 bytes.
     */
    private final Object common_unauthorized_error_message() {
        // In the fallback file it covers 105 bytes from 2980, ending at 3084. The wrong-content
        // message begins at 3086. The ar range runs 2551 through 2663, and ar's wrong-content
        // range starts at 2665.
        return new StringResource("string:common_unauthorized_error_message", "common_unauthorized_error_message", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 2551L, 113L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 2265L, 117L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 2161L, 113L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 2149L, 113L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 2209L, 121L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 2169L, 121L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 2185L, 109L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 2424L, 113L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 2829L, 105L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 2077L, 117L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 2173L, 113L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 2988L, 161L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 2049L, 113L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 3853L, 157L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 2980L, 105L)}));
    }

    /**
     * Builds the wrong-content error with fifteen entries of 134 to 234 bytes. The uk entry spans
     * 4011 through 4244. The ar entry spans 2665 through 2858, and ar's wrong-email range begins
     * one byte later at 2860.
     */
    private final Object common_wrong_content_error_message() {
        // Several locales share one size here: de, es-MX and es all use 138 bytes, and fr and
        // fr-CA both use 150. Matching sizes across files are coincidence of the stored data. Each
        // entry is still read from its own file at its own offset.
        return new StringResource("string:common_wrong_content_error_message", "common_wrong_content_error_message", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 2665L, 194L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 2383L, 138L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 2275L, 138L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 2263L, 138L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 2331L, 150L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 2291L, 150L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 2295L, 146L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 2538L, 166L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 2935L, 154L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 2195L, 154L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 2287L, 138L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 3150L, 218L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 2163L, 146L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 4011L, 234L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 3086L, 134L)}));
    }

    /**
     * Builds the full wrong-email message with fifteen entries. In pl, uk and the fallback file it
     * comes after the short variant. In pl, 3090 plus 94 is 3184 and this key starts at 3185. In
     * uk, 4246 plus 130 is 4376 and it starts at 4377. In the fallback file, 3221 plus 82 is 3303
     * and it starts at 3304.
     */
    private final Object common_wrong_email_error_message() {
        // The other eleven locale files have no short variant, so there this key follows
        // wrong-content directly. For example, de wrong-content ends at 2383 plus 138, which is
        // 2521, and this entry starts at 2522. The largest range here is ja at 180 bytes.
        return new StringResource("string:common_wrong_email_error_message", "common_wrong_email_error_message", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 2860L, 168L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 2522L, 128L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 2414L, 136L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 2402L, 136L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 2482L, 128L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 2442L, 128L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 2442L, 124L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 2705L, 180L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 3185L, 112L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 2350L, 120L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 2426L, 124L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 3369L, 156L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 2310L, 112L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 4377L, 168L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 3304L, 120L)}));
    }

    /**
     * Builds the short wrong-email message with only pl, uk and the fallback entry. A device in de
     * or fr therefore gets the fallback short text, even though those locales have entries for the
     * full message. Its invoke index is 10, one after the full message's 9.
     */
    private final Object common_wrong_email_error_message_short() {
        // The fallback range is 82 bytes from 3221, smaller than the 120 bytes of the full
        // message. uk is the largest at 130 bytes from 4246.
        return new StringResource("string:common_wrong_email_error_message_short", "common_wrong_email_error_message_short", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 3090L, 94L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 4246L, 130L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 3221L, 82L)}));
    }

    /**
     * Builds the wrong-file message, the longest of the error texts in this table. It is 287 bytes
     * in the fallback file and sv, and 471 bytes in ru. The fallback range covers 3425 through
     * 3711.
     */
    private final Object common_wrong_file_error_message() {
        // The ar entry is 383 bytes from 3029, ending at 3411, and ar's wrong-receipt range starts
        // at 3413. The uk entry is 447 bytes from 4546, ending at 4992, and uk's wrong-receipt
        // range begins at 4994.
        return new StringResource("string:common_wrong_file_error_message", "common_wrong_file_error_message", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 3029L, 383L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 2651L, 311L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 2551L, 303L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 2539L, 303L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 2611L, 303L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 2571L, 303L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 2567L, 319L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 2886L, 319L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 3298L, 299L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 2471L, 295L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 2551L, 291L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 3526L, 471L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 2423L, 287L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 4546L, 447L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 3425L, 287L)}));
    }

    /**
     * Builds the wrong-receipt message with fifteen entries. In the fallback file it covers 122
     * bytes from 3713, ending at 3834. The resource for common_yes_button then starts at 3836.
     */
    private final Object common_wrong_receipt_error_message() {
        // Sizes run from 110 bytes for pt-BR and sv to 202 for ru. es-MX and es differ here, 114
        // against 118, so region variants are not assumed to share a length.
        return new StringResource("string:common_wrong_receipt_error_message", "common_wrong_receipt_error_message", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 3413L, 150L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 2963L, 134L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 2855L, 114L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 2843L, 118L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 2915L, 134L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 2875L, 134L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 2887L, 114L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 3206L, 170L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 3598L, 146L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 2767L, 110L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 2843L, 126L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 3998L, 202L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 2711L, 110L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 4994L, 138L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 3713L, 122L)}));
    }

    /**
     * Builds a resource with a single entry, the unqualified fallback. Every locale resolves to
     * the same 28 bytes, 571 through 598. Here setOf receives one ResourceItem instead of an
     * array, which still yields a one-element set.
     */
    private final Object command_play() {
        return new StringResource("string:command_play", "command_play", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 571L, 28L)));
    }

    /**
     * Builds the previous command label with only a fallback entry: 36 bytes from 650, so 650
     * through 685. No language-qualified text exists for it, so all locales read this range.
     */
    private final Object command_previous() {
        return new StringResource("string:command_previous", "command_previous", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 650L, 36L)));
    }

    /**
     * Builds the fingerprint icon description with fifteen entries. The fallback covers 68 bytes
     * from 3866, right after the yes button's fallback range of 3836 plus 29, with the usual
     * one-byte gap. ar and ru are the largest at 100 and 104 bytes.
     */
    private final Object description_fingerprint_icon() {
        // ja and de both use 64 bytes and pl uses 68. The uk entry is 104 bytes from 5167, one
        // byte after the yes button's uk range, since 5133 plus 33 is 5166.
        return new StringResource("string:description_fingerprint_icon", "description_fingerprint_icon", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 3598L, 100L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 3128L, 64L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 3000L, 80L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 2992L, 72L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 3080L, 84L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 3040L, 84L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 3032L, 76L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 3411L, 64L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 3775L, 68L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 2908L, 76L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 3000L, 76L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 4235L, 104L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 2852L, 72L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 5167L, 104L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 3866L, 68L)}));
    }

    /**
     * Builds the set-time label with three entries: pl, uk and the fallback. In the fallback file
     * it is 55 bytes from 184, one byte after the enable label's range, since 88 plus 95 is 183.
     * The subtitle then follows at 240.
     */
    private final Object automatic_updates_settings_set_time() {
        return new StringResource("string:automatic_updates_settings_set_time", "automatic_updates_settings_set_time", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 198L, 59L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 274L, 83L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 184L, 55L)}));
    }

    /**
     * Builds the do-it-later button of the manual revoke-token dialog with pl, uk and the
     * fallback. The fallback range is 69 bytes from 3935, so 3935 through 4003.
     */
    private final Object dialog_manual_revoke_token_button_do_it_later() {
        return new StringResource("string:dialog_manual_revoke_token_button_do_it_later", "dialog_manual_revoke_token_button_do_it_later", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 3844L, 77L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 5272L, 101L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 3935L, 69L)}));
    }

    /**
     * Builds the go-to-settings button of the same dialog, also with only pl, uk and the fallback.
     * In each of the three files it comes right after the do-it-later button. In pl, 3844 plus 77
     * is 3921 and this entry starts at 3922. In the fallback file, 3935 plus 69 is 4004 and it
     * starts at 4005.
     */
    private final Object dialog_manual_revoke_token_button_go_to_settings() {
        return new StringResource("string:dialog_manual_revoke_token_button_go_to_settings", "dialog_manual_revoke_token_button_go_to_settings", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 3922L, 84L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 5374L, 112L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 4005L, 84L)}));
    }

    /**
     * Builds the manual revoke-token message, the largest ranges in this table: 350 bytes in the
     * fallback file, 490 in pl and 658 in uk. Only these three locales have entries, so a de or ja
     * device shows the fallback body.
     */
    private final Object dialog_manual_revoke_token_message() {
        // The fallback range is 4090 through 4439, and the dialog title starts at 4441. The uk
        // range is 5487 through 6144, and its title starts at 6146.
        return new StringResource("string:dialog_manual_revoke_token_message", "dialog_manual_revoke_token_message", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 4007L, 490L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 5487L, 658L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 4090L, 350L)}));
    }

    /**
     * Builds the revoke-token dialog title with pl, uk and the fallback. Its sizes are 68, 76 and
     * 64 bytes. In the fallback file it ends at 4504, and the NPS chooser negative button starts
     * at 4506.
     */
    private final Object dialog_manual_revoke_token_title() {
        return new StringResource("string:dialog_manual_revoke_token_title", "dialog_manual_revoke_token_title", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 4498L, 68L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 6146L, 76L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 4441L, 64L)}));
    }

    /**
     * Builds the negative button of the NPS chooser dialog with all fifteen locales. This is the
     * first key of its dialog group in every file. In pl it starts at 4567, one byte after the
     * revoke-token title's range, since 4498 plus 68 is 4566.
     */
    private final Object dialog_nps_chooser_negative_button() {
        // Sizes range from 70 bytes for fr to 94 for uk. In ar, 3699 plus 86 is 3785, and the
        // positive button of the same dialog starts at 3786.
        return new StringResource("string:dialog_nps_chooser_negative_button", "dialog_nps_chooser_negative_button", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 3699L, 86L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 3193L, 86L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 3081L, 78L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 3065L, 82L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 3165L, 86L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 3125L, 70L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 3109L, 74L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 3476L, 90L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 4567L, 74L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 2985L, 78L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 3077L, 82L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 4340L, 82L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 2925L, 74L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 6223L, 94L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 4506L, 74L)}));
    }

    /**
     * Builds the positive button of the NPS chooser dialog with fifteen entries. In the fallback
     * file it is 66 bytes from 4581, one byte after the negative button's range, since 4506 plus
     * 74 is 4580.
     */
    private final Object dialog_nps_chooser_positive_button() {
        // Sizes span 58 bytes for fr and ru up to 90 for uk. For fr the negative button ends at
        // 3125 plus 70, which is 3195, and this entry starts at 3196.
        return new StringResource("string:dialog_nps_chooser_positive_button", "dialog_nps_chooser_positive_button", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 3786L, 82L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 3280L, 66L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 3160L, 62L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 3148L, 66L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 3252L, 70L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 3196L, 58L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 3184L, 66L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 3567L, 82L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 4642L, 66L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 3064L, 62L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 3160L, 62L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 4423L, 58L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 3000L, 66L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 6318L, 90L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 4581L, 66L)}));
    }

    /**
     * Builds the subtitle of the NPS chooser dialog with fifteen entries. The ranges are wide,
     * from 183 bytes for es-MX to 343 for ar. The fallback range runs 4648 through 4834.
     */
    private final Object dialog_nps_chooser_subtitle() {
        // ru and uk both use 331 bytes but sit at unrelated offsets, 4482 and 6409, because each
        // file has its own layout. fr, at 267 bytes, is larger than fr-CA at 235, so the plain
        // language and its region variant are stored as separate texts.
        return new StringResource("string:dialog_nps_chooser_subtitle", "dialog_nps_chooser_subtitle", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 3869L, 343L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 3347L, 191L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 3223L, 183L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 3215L, 195L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 3323L, 235L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 3255L, 267L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 3251L, 215L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 3650L, 235L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 4709L, 211L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 3127L, 199L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 3223L, 199L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 4482L, 331L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 3067L, 207L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 6409L, 331L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 4648L, 187L)}));
    }

    /**
     * Builds the title of the NPS chooser dialog with fifteen entries. In es the subtitle ends at
     * 3215 plus 195, which is 3410, and this key starts at 3411 with 84 bytes. In es-MX it starts
     * at 3407 with 80 bytes.
     */
    private final Object dialog_nps_chooser_title() {
        // In the fallback file this title covers 4836 through 4919. The bytes right after, from
        // 4921, belong to the play-all no-audio label rather than to the rate-us body, which sits
        // further on at 5053.
        return new StringResource("string:dialog_nps_chooser_title", "dialog_nps_chooser_title", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 4213L, 96L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 3539L, 96L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 3407L, 80L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 3411L, 84L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 3559L, 100L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 3523L, 88L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 3467L, 88L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 3886L, 84L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 4921L, 92L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 3327L, 88L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 3423L, 88L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 4814L, 104L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 3275L, 76L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 6741L, 128L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 4836L, 84L)}));
    }

    /**
     * Builds the play-all dialog label with only a fallback entry: 35 bytes from 5017. In the file
     * it follows the with-audio label, whose range is 4966 plus 50, ending at 5015.
     */
    private final Object dialog_play_all() {
        return new StringResource("string:dialog_play_all", "dialog_play_all", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 5017L, 35L)));
    }

    /**
     * Builds the no-audio variant of the play-all label, again fallback only. It covers 44 bytes
     * from 4921, and the with-audio label starts one byte after its end, at 4966.
     */
    private final Object dialog_play_all_no_audio() {
        return new StringResource("string:dialog_play_all_no_audio", "dialog_play_all_no_audio", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 4921L, 44L)));
    }

    /**
     * Builds the automatic-updates subtitle with pl, uk and the fallback. The fallback range is
     * 127 bytes from 240, so 240 through 366. pl uses 167 bytes from 258 and uk uses 239 bytes
     * from 358. Each follows the set-time range in its file, for example 198 plus 59 is 257 in pl.
     */
    private final Object automatic_updates_settings_subtitle() {
        return new StringResource("string:automatic_updates_settings_subtitle", "automatic_updates_settings_subtitle", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 258L, 167L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 358L, 239L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 240L, 127L)}));
    }

    /**
     * Builds the with-audio play-all label, fallback only, 50 bytes from 4966. Its invoke index is
     * 28, the last explicit case, even though its bytes sit between the no-audio label and the
     * plain play-all label.
     */
    private final Object dialog_play_all_with_audio() {
        return new StringResource("string:dialog_play_all_with_audio", "dialog_play_all_with_audio", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 4966L, 50L)));
    }

    /**
     * Builds the rate-us dialog body with fifteen entries. invoke reaches it through the default
     * branch, so it is the result for every index outside 0 through 28.
     */
    private final Object dialog_rate_us_body() {
        // The fallback covers 115 bytes from 5053, ending at 5167, the highest fallback offset in
        // this table. Sizes run from 111 bytes for pt-BR to 171 for uk.
        return new StringResource("string:dialog_rate_us_body", "dialog_rate_us_body", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 4310L, 167L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 3636L, 167L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 3488L, 127L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 3496L, 131L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 3660L, 143L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 3612L, 143L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 3556L, 123L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 3971L, 163L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 5014L, 131L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 3416L, 111L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 3512L, 143L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 4919L, 147L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 3352L, 119L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 6870L, 171L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 5053L, 115L)}));
    }

    /**
     * Builds the resource whose id and key are common_yes_button, under a method name that differs
     * from the key; callers reach it only through index 13. It has fifteen entries of 29 bytes,
     * except ar, ja, ru and uk at 33.
     */
    private final Object yesButton() {
        // The id passed first is the key with a string: prefix. This holds for every builder here,
        // so an id and its key always change together. The fallback range is 3836 through 3864,
        // ahead of the fingerprint description at 3866.
        return new StringResource("string:common_yes_button", "common_yes_button", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 3564L, 33L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 3098L, 29L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 2970L, 29L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 2962L, 29L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 3050L, 29L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 3010L, 29L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 3002L, 29L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 3377L, 33L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 3745L, 29L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 2878L, 29L), new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 2970L, 29L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 4201L, 33L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 2822L, 29L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 5133L, 33L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 3836L, 29L)}));
    }

    /**
     * Runs one builder chosen by index and returns its new StringResource, typed as Object because
     * the class implements the raw Function0. Nothing is cached here: each call constructs a fresh
     * resource, so a caller that wants to reuse one instance has to keep the returned value
     * itself.
     */
    @Override
    public final Object invoke() {
        // The case numbers follow neither the declaration order of the builders nor a plain
        // alphabetical order of keys. For example, 8 is command_play, between wrong-content at 7
        // and wrong-email at 9, and 19 is command_previous, between the revoke-token message at 18
        // and its title at 20. Any caller that stores an index depends on this exact table, so
        // moving a case changes which string that index yields.
        switch (this.index) {
            case 0:
                return common_product_not_found_error_message();
            case 1:
                return common_session_expired_error_message();
            case 2:
                return common_session_invalid_error_message();
            // Index 3 is the enable-automatic-updates label, placed among the common error
            // messages. An instance built with 3 therefore returns a three-entry resource with
            // only pl, uk and the fallback, not a fifteen-entry one.
            case 3:
                return automatic_updates_settings_enable_automatic_updates();
            case 4:
                return common_success_title();
            case 5:
                return common_text_no_size();
            case 6:
                return common_unauthorized_error_message();
            case 7:
                return common_wrong_content_error_message();
            // Index 8 returns the single-entry play command. Indices 19, 25, 26 and 28 likewise
            // return fallback-only resources, so those five indices give the same text in every
            // locale.
            case 8:
                return command_play();
            case 9:
                return common_wrong_email_error_message();
            case 10:
                return common_wrong_email_error_message_short();
            case 11:
                return common_wrong_file_error_message();
            case 12:
                return common_wrong_receipt_error_message();
            // Index 13 returns the resource keyed common_yes_button, built by the method named
            // yesButton.
            case 13:
                return yesButton();
            case 14:
                return description_fingerprint_icon();
            case 15:
                return automatic_updates_settings_set_time();
            case 16:
                return dialog_manual_revoke_token_button_do_it_later();
            case 17:
                return dialog_manual_revoke_token_button_go_to_settings();
            case 18:
                return dialog_manual_revoke_token_message();
            case 19:
                return command_previous();
            case 20:
                return dialog_manual_revoke_token_title();
            case 21:
                return dialog_nps_chooser_negative_button();
            case 22:
                return dialog_nps_chooser_positive_button();
            case 23:
                return dialog_nps_chooser_subtitle();
            case 24:
                return dialog_nps_chooser_title();
            case 25:
                return dialog_play_all();
            case 26:
                return dialog_play_all_no_audio();
            case 27:
                return automatic_updates_settings_subtitle();
            case 28:
                return dialog_play_all_with_audio();
            // Every index outside 0 through 28 ends here, for example 29, 100 or -1. No exception
            // is raised, so any unlisted value produces the rate-us body.
            default:
                return dialog_rate_us_body();
        }
    }
}
