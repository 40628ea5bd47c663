/*
 * Maps an integer index, fixed when the object is built, to one Compose Multiplatform
 * StringResource that tells the resource library where that string's text lies in each localized
 * strings file of the common UI module. Calling invoke switches on the index and builds a new
 * StringResource. Its item set lists, for each qualifier set, the values file path and the byte
 * offset and size of the entry inside that file. Index 20 is passed to a private helper, and any
 * index outside 0 to 28 yields the retake string. The only state is the immutable index, and
 * nothing is cached, so every call allocates fresh objects. The offsets and sizes must match the
 * .cvr files exactly, because those ranges are how the library finds the text.
 */
package app.resources.strings;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.Qualifier;
import org.jetbrains.compose.resources.RegionQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

/* Builds one string resource of the common UI module, chosen by index, with its entry in every localized strings file. */
public final class StringResourceProvider implements Function0 {
    /**
     * Chooses which resource invoke builds. The constructor sets it once and it never changes, so
     * one instance always yields the same key. Values 0 through 28 pick a named case. Every other
     * value, negative ones included, reaches the default branch.
     */
    public final int index;

    /**
     * Accepts any int without a range check. An index such as 29 or -1 therefore produces the
     * retake string rather than an exception.
     */
    public StringResourceProvider(int index) {
        // The field is public and final, so other code can read the choice but cannot change it
        // after construction. Two instances with the same index build resources from identical
        // arguments.
        this.index = index;
    }

    /**
     * Declared to return Object because the class implements the raw Function0 interface. Every
     * branch below returns a StringResource, so callers can cast the result. Implementing
     * Function0 lets Kotlin code treat an instance as a no-argument function. Each invocation
     * constructs new StringResource, set and ResourceItem objects and does not reuse earlier ones.
     */
    @Override
    public final Object invoke() {
        // Each case returns directly, so no case falls through and none needs a break. A new case
        // needs its own return with a complete item set. The case numbers do not follow the order
        // of entries in the files, because the offsets locate the text, not the index. For
        // example, case 4's default entry starts at 23797, well before case 0's at 27979.
        switch (index) {
            // Index 0 builds screen_product_info_time_hours_text. In all fifteen listed files,
            // index 1's entry begins two bytes past the end of this one. In ar, for example, this
            // entry covers 25695 to 25753 and index 1's starts at 25755.
            case 0:
                // The id is the key prefixed with string:. The item set has fifteen entries:
                // fourteen carry a language qualifier, or a language plus a region, and the last
                // has an empty qualifier set, which the library uses when no localized entry
                // matches. In the default file this entry spans 47 bytes from 27979 to 28025, and
                // index 1's begins at 28027. A wrong offset or size here would read part of a
                // neighbouring entry.
                return new StringResource("string:screen_product_info_time_hours_text", "screen_product_info_time_hours_text", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 25695, 59),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 22457, 55),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 21789, 51),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 21713, 51),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 22469, 51),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 22321, 51),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 21765, 47),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 23444, 51),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 26562, 55),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 21365, 47),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 21825, 47),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 28316, 47),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 20825, 51),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 36478, 51),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 27979, 47)
                ));
            // Index 1 builds screen_product_info_time_minutes_text, which is stored straight after
            // index 0's entry. In de, index 0 covers 22457 to 22511, 55 bytes, and this entry
            // starts at 22513.
            case 1:
                // Sizes vary by language rather than matching the default: ja needs only 49 bytes
                // while ar needs 61, and the default file's 53-byte entry starts at 28027. Each
                // size belongs to its own file, so copying one row's numbers to another locale
                // would read the wrong bytes.
                return new StringResource("string:screen_product_info_time_minutes_text", "screen_product_info_time_minutes_text", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 25755, 61),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 22513, 57),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 21841, 53),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 21765, 57),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 22521, 57),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 22373, 57),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 21813, 53),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 23496, 49),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 26618, 53),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 21413, 53),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 21873, 53),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 28364, 57),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 20877, 57),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 36530, 53),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 28027, 53)
                ));
            // Index 2 builds screen_product_info_time_one_hour_text. In the default file index 1's
            // entry ends at 28079 and this one starts at 28081, so the two sit side by side.
            case 2:
                // Both an es-rMX item and a plain es item are listed. Compose resources prefers
                // the item whose qualifiers match both language and region, so an es-MX
                // environment reads values-es-rMX at offset 21895. Spanish with any other region
                // gets the plain es file at 21823. The region-qualified sets are built from a
                // Qualifier array because they hold two qualifiers of different classes.
                return new StringResource("string:screen_product_info_time_one_hour_text", "screen_product_info_time_one_hour_text", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 25817, 58),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 22571, 54),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 21895, 54),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 21823, 54),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 22579, 54),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 22431, 54),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 21867, 50),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 23546, 54),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 26672, 58),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 21467, 50),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 21927, 50),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 28422, 50),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 20935, 54),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 36584, 54),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 28081, 50)
                ));
            // Index 3 builds screen_product_info_time_one_minute_text. Its default-file entry
            // spans 52 bytes from 28132 to 28183, and index 5's entry begins at 28185.
            case 3:
                // ar has the longest text here at 64 bytes, and ja and both pt entries have the
                // shortest at 52. ru's 60-byte entry at 28473 ends at 28532, just before index 5's
                // ru entry at 28534.
                return new StringResource("string:screen_product_info_time_one_minute_text", "screen_product_info_time_one_minute_text", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 25876, 64),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 22626, 56),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 21950, 56),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 21878, 56),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 22634, 56),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 22486, 56),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 21918, 56),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 23601, 52),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 26731, 56),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 21518, 52),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 21978, 52),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 28473, 60),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 20990, 56),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 36639, 56),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 28132, 52)
                ));
            // Index 4 builds screen_product_info_disclaimers_title. In every listed file it lies
            // earlier than index 0; in uk, for example, it starts at 30970 while index 0 starts at
            // 36478. Its default entry ends at 23893, and index 16's begins at 23895.
            case 4:
                // Lengths for this key range from 89 bytes for es-rMX to 241 for ru, more than
                // double the default's 97, so no row's size can be inferred from another's. fr-rCA
                // and fr are separate files with different offsets, 19070 and 18918, even though
                // both are French.
                return new StringResource("string:screen_product_info_disclaimers_title", "screen_product_info_disclaimers_title", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 22088, 145),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 19206, 109),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 18602, 89),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 18506, 113),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 19070, 129),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 18918, 133),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 18430, 141),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 20193, 105),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 22346, 101),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 18178, 105),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 18570, 109),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 24213, 241),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 17674, 101),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 30970, 149),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 23797, 97)
                ));
            // Index 5 builds screen_product_info_tools_count_label, the one key here whose size is
            // 57 bytes in all fifteen files. Offsets still differ per file, because each file
            // holds a different amount of text before this entry.
            case 5:
                // The default range runs from 28185 to 28241, and index 6 follows at 28243. Equal
                // sizes do not make the rows interchangeable. An offset is a position within the
                // file named beside it, so a row is correct only if its path and offset refer to
                // the same file.
                return new StringResource("string:screen_product_info_tools_count_label", "screen_product_info_tools_count_label", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 25941, 57),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 22683, 57),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 22007, 57),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 21935, 57),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 22691, 57),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 22543, 57),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 21975, 57),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 23654, 57),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 26788, 57),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 21571, 57),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 22031, 57),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 28534, 57),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 21047, 57),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 36696, 57),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 28185, 57)
                ));
            // Index 6 builds screen_product_info_tools_no_tools_label. The default-file entry
            // covers 68 bytes from 28243 to 28310, and index 7 starts at 28312.
            case 6:
                // uk needs 108 bytes and ru 100, while fr and fr-rCA need 72 and the default 68.
                // ja's entry at 23712 with 96 bytes ends at 23807, and index 7's ja entry starts
                // at 23809.
                return new StringResource("string:screen_product_info_tools_no_tools_label", "screen_product_info_tools_no_tools_label", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 25999, 84),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 22741, 84),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 22065, 88),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 21993, 88),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 22749, 72),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 22601, 72),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 22033, 84),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 23712, 96),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 26846, 92),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 21629, 92),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 22089, 96),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 28592, 100),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 21105, 76),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 36754, 108),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 28243, 68)
                ));
            // Index 7 builds screen_product_info_tools_title. In the default file it sits between
            // index 6's entry and index 8's.
            case 7:
                // The default entry is among the shortest here at 47 bytes, covering 28312 to
                // 28358, while ru and uk each take 71. fr and fr-rCA share a size of 47 but sit at
                // different offsets in their own files, 22674 and 22822.
                return new StringResource("string:screen_product_info_tools_title", "screen_product_info_tools_title", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 26084, 55),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 22826, 51),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 22154, 55),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 22082, 55),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 22822, 47),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 22674, 47),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 22118, 51),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 23809, 51),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 26939, 55),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 21722, 55),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 22186, 55),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 28693, 71),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 21182, 51),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 36863, 71),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 28312, 47)
                ));
            // Index 8 builds screen_product_info_total_steps_label. Its default entry starts at
            // 28360, right after index 7's, and its 73 bytes end at 28432, before index 10's entry
            // at 28434.
            case 8:
                // ar and uk take 89 bytes, the largest here, while es, es-rMX, ja, pt-rPT and the
                // default take 73. In sv the range is 21234 to 21314, and index 10's sv entry
                // starts at 21316.
                return new StringResource("string:screen_product_info_total_steps_label", "screen_product_info_total_steps_label", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 26140, 89),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 22878, 81),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 22210, 73),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 22138, 73),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 22870, 81),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 22722, 81),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 22170, 77),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 23861, 73),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 26995, 81),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 21778, 77),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 22242, 73),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 28765, 85),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 21234, 81),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 36935, 89),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 28360, 73)
                ));
            // Index 9 builds screen_product_info_included_label, which is stored away from the
            // indexes either side of it. Its default entry starts at 24646, and the entry after
            // it, at 24701, is the more-tools title that index 20 returns.
            case 9:
                // ru and uk take 66 bytes, and fr, fr-rCA and ja take 50. In ar the range 23101 to
                // 23158 is followed by index 20's ar entry at 23160, the same pairing as in the
                // default file.
                return new StringResource("string:screen_product_info_included_label", "screen_product_info_included_label", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 23101, 58),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 20139, 54),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 19431, 54),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 19355, 54),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 20027, 50),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 19879, 50),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 19375, 54),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 21106, 50),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 23191, 58),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 19039, 54),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 19487, 54),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 25354, 66),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 18511, 58),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 32127, 66),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 24646, 54)
                ));
            // Index 10 builds screen_product_info_total_steps_text_only_label. In the default file
            // it lies between index 8's entry and index 11's.
            case 10:
                // The default entry covers 71 bytes from 28434 to 28504, and index 11 starts at
                // 28506. ar and uk both take 91 bytes, the longest here, and ja matches the
                // default at 71.
                return new StringResource("string:screen_product_info_total_steps_text_only_label", "screen_product_info_total_steps_text_only_label", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 26230, 91),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 22960, 79),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 22284, 75),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 22212, 75),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 22952, 79),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 22804, 79),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 22248, 75),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 23935, 71),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 27077, 87),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 21856, 75),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 22316, 75),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 28851, 83),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 21316, 79),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 37025, 91),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 28434, 71)
                ));
            // Index 11 builds screen_product_info_unknown_duration_label. sv has the longest
            // version at 74 bytes, ahead of ar's 70, while fr, fr-rCA, it, pt-rBR, pt-rPT and the
            // default share 54.
            case 11:
                // In the default file the 54-byte range runs from 28506 to 28559, and index 12
                // begins at 28561. In sv, the 74 bytes from 21396 end at 21469, and index 12's sv
                // entry starts at 21471.
                return new StringResource("string:screen_product_info_unknown_duration_label", "screen_product_info_unknown_duration_label", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 26322, 70),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 23040, 58),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 22360, 70),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 22288, 70),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 23032, 54),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 22884, 54),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 22324, 54),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 24007, 66),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 27165, 62),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 21932, 54),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 22392, 54),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 28935, 58),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 21396, 74),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 37117, 58),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 28506, 54)
                ));
            // Index 12 builds screen_product_info_update_instructions_button. uk's 118 bytes and
            // ru's 106 are the longest versions, and ja's 74 is the shortest.
            case 12:
                // The default entry spans 82 bytes from 28561 to 28642, and index 13's default
                // entry starts at 28644. In pl this entry ends at 27313 and index 13's pl entry
                // starts at 27315. In ar, which has no index 13 entry, index 14 follows directly
                // at 26488.
                return new StringResource("string:screen_product_info_update_instructions_button", "screen_product_info_update_instructions_button", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 26393, 94),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 23099, 90),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 22431, 86),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 22359, 86),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 23087, 94),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 22939, 94),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 22379, 98),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 24074, 74),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 27228, 86),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 21987, 94),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 22447, 86),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 28994, 106),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 21471, 86),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 37176, 118),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 28561, 82)
                ));
            // Index 13 builds screen_product_info_updating_label, the only key here with three
            // items instead of fifteen: pl, uk and the default with no qualifiers.
            case 13:
                // Any environment other than pl or uk, such as ar or es-MX, matches no localized
                // item and gets the default file's 58 bytes at 28644. The files agree: ar has no
                // range for this key between index 12 and index 14. A translation in another file
                // is used only once a ResourceItem here names its exact offset and size.
                return new StringResource("string:screen_product_info_updating_label", "screen_product_info_updating_label", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 27315, 62),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 37295, 70),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 28644, 58)
                ));
            // Index 14 builds screen_product_info_view_info_button. In the pl, uk and default
            // files it directly follows index 13's entry. In the other twelve files it directly
            // follows index 12's.
            case 14:
                // ru and uk take 104 bytes, while sv and the default take 56. The default range
                // runs from 28703 to 28758, and index 15 starts at 28760.
                return new StringResource("string:screen_product_info_view_info_button", "screen_product_info_view_info_button", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 26488, 80),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 23190, 64),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 22518, 68),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 22446, 68),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 23182, 64),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 23034, 64),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 22478, 60),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 24149, 60),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 27378, 60),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 22082, 72),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 22534, 68),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 29101, 104),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 21558, 56),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 37366, 104),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 28703, 56)
                ));
            // Index 15 builds screen_receipt_alert_permission_camera. In the default file it
            // starts right after index 14's entry, so keys from both screens share one run of the
            // file.
            case 15:
                // ru takes 218 bytes, more than twice the default's 106, and it takes 162, more
                // than fr's 138. The default range runs from 28760 to 28865, and index 17's starts
                // at 28867.
                return new StringResource("string:screen_receipt_alert_permission_camera", "screen_receipt_alert_permission_camera", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 26569, 146),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 23255, 134),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 22587, 106),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 22515, 114),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 23247, 122),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 23099, 138),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 22539, 162),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 24210, 130),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 27439, 114),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 22155, 122),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 22603, 126),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 29206, 218),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 21615, 118),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 37471, 178),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 28760, 106)
                ));
            case 16:
                // Sizes range from 42 bytes for es and es-rMX to 54 for pt-rBR, pt-rPT, ru and uk.
                // In the default file the 46 bytes from 23895 end at 23940, and index 28's entry
                // starts at 23942.
                return new StringResource("string:screen_product_info_done_label", "screen_product_info_done_label", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 22234, 46),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 19316, 46),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 18692, 42),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 18620, 42),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 19200, 50),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 19052, 50),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 18572, 46),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 20299, 46),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 22448, 50),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 18284, 54),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 18680, 54),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 24455, 54),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 17776, 46),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 31120, 54),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 23895, 46)
                ));
            // Index 17 builds screen_receipt_alert_rename. Among the default-file entries in this
            // class, only the retake string's 37 bytes are shorter than this one's 43.
            case 17:
                // ar, ru and uk take 71 bytes. The default range runs from 28867 to 28909, and
                // index 18 starts at 28911. The offsets 22702 for it and 22730 for pt-rPT point
                // into different files and are unrelated to each other.
                return new StringResource("string:screen_receipt_alert_rename", "screen_receipt_alert_rename", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 26716, 71),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 23390, 51),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 22694, 55),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 22630, 55),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 23370, 47),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 23238, 47),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 22702, 47),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 24341, 55),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 27554, 55),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 22278, 47),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 22730, 47),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 29425, 71),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 21734, 55),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 37650, 71),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 28867, 43)
                ));
            // Index 18 builds screen_receipt_android_alert_permission_camera. In the default file
            // it sits between index 17's entry and index 19's.
            case 18:
                // These texts are among the longer ones: 206 bytes for ar and 202 for ja, down to
                // 126 for the default. The default entry covers 28911 to 29036, and index 19
                // starts at 29038. es-rMX and it both show 22750, but each offset counts within
                // its own file.
                return new StringResource("string:screen_receipt_android_alert_permission_camera", "screen_receipt_android_alert_permission_camera", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 26788, 206),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 23442, 166),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 22750, 154),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 22686, 138),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 23418, 166),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 23286, 158),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 22750, 146),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 24397, 202),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 27610, 154),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 22326, 134),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 22778, 134),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 29497, 186),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 21790, 154),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 37722, 174),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 28911, 126)
                ));
            // Index 19 builds screen_receipt_android_alert_permission_storage. In the default file
            // it comes directly after index 18's entry.
            case 19:
                // ja and ru both take 227 bytes and ar 211, against 139 for the default. The
                // default entry runs from 29038 to 29176, and index 21's entry starts at 29178.
                // Index 20's text is stored elsewhere, next to index 9.
                return new StringResource("string:screen_receipt_android_alert_permission_storage", "screen_receipt_android_alert_permission_storage", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 26995, 211),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 23609, 179),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 22905, 159),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 22825, 151),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 23585, 179),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 23445, 167),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 22897, 163),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 24600, 227),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 27765, 147),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 22461, 159),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 22913, 147),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 29684, 227),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 21945, 143),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 37897, 199),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 29038, 139)
                ));
            // Index 20 is the only case that does not build its resource inline. It returns what
            // the helper below builds, a StringResource put together the same way.
            case 20:
                // invoke returns the helper's result unchanged, so the item set for
                // screen_product_info_more_tools_title is edited in productInfoMoreToolsTitle, not
                // in this switch.
                return productInfoMoreToolsTitle();
            // Index 21 builds screen_receipt_card_call_to_action. ru takes 130 bytes, de and uk
            // 106, and the default 90.
            case 21:
                // The default range runs from 29178 to 29267, and index 22 starts at 29269. it and
                // pt-rPT both begin at 23061, each in its own file, so an offset only has meaning
                // together with the path beside it.
                return new StringResource("string:screen_receipt_card_call_to_action", "screen_receipt_card_call_to_action", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 27207, 86),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 23789, 106),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 23065, 82),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 22977, 82),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 23765, 98),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 23613, 102),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 23061, 98),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 24828, 114),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 27913, 94),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 22621, 94),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 23061, 98),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 29912, 130),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 22089, 86),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 38097, 106),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 29178, 90)
                ));
            // Index 22 builds screen_receipt_card_sub_title, one of the longer texts here. In the
            // default file it is stored between index 21's entry and index 23's.
            case 22:
                // ru needs 325 bytes, ja and uk 293, and the default 169, which runs from 29269 to
                // 29437 before index 23 starts at 29439. In ja the 293 bytes from 24943 end at
                // 25235, and index 23's ja entry begins at 25237.
                return new StringResource("string:screen_receipt_card_sub_title", "screen_receipt_card_sub_title", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 27294, 225),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 23896, 205),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 23148, 197),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 23060, 197),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 23864, 209),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 23716, 185),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 23160, 185),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 24943, 293),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 28008, 189),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 22716, 189),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 23160, 197),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 30043, 325),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 22176, 189),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 38204, 293),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 29269, 169)
                ));
            // Index 23 builds screen_receipt_card_title. In the default file it lies between index
            // 22's entry and index 24's.
            case 23:
                // ru takes 89 bytes, uk 69 and de only 53. The default range covers 29439 to
                // 29495, and index 24 starts at 29497.
                return new StringResource("string:screen_receipt_card_title", "screen_receipt_card_title", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 27520, 61),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 24102, 53),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 23346, 57),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 23258, 57),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 24074, 65),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 23902, 65),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 23346, 57),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 25237, 61),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 28198, 61),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 22906, 57),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 23358, 61),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 30369, 89),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 22366, 57),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 38498, 69),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 29439, 57)
                ));
            // Index 24 builds screen_receipt_ios_permission_storage. At 397 bytes, ru's entry is
            // the largest single range in this class.
            case 24:
                // es needs 193 bytes while es-rMX needs 261, so the region file and the
                // language-only file hold different text for this key. The default entry covers
                // 237 bytes from 29497 to 29733, and index 25's starts at 29735.
                return new StringResource("string:screen_receipt_ios_permission_storage", "screen_receipt_ios_permission_storage", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 27582, 317),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 24156, 237),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 23404, 261),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 23316, 193),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 24140, 265),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 23968, 257),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 23404, 229),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 25299, 285),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 28260, 233),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 22964, 225),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 23420, 197),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 30459, 397),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 22424, 217),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 38568, 341),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 29497, 237)
                ));
            // Index 25 builds screen_receipt_need_camera_permission_text. In every listed file the
            // entry after it belongs to index 27, not index 26.
            case 25:
                // ru takes 210 bytes and uk 182, while pt-rBR and the default take 110. The
                // default range is 29735 to 29844, and index 27's begins at 29846.
                return new StringResource("string:screen_receipt_need_camera_permission_text", "screen_receipt_need_camera_permission_text", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 27900, 166),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 24394, 162),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 23666, 118),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 23510, 122),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 24406, 150),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 24226, 150),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 23634, 134),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 25585, 134),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 28494, 142),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 23190, 110),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 23618, 122),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 30857, 210),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 22642, 126),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 38910, 182),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 29735, 110)
                ));
            // Index 26 builds screen_receipt_remove. In every listed file its entry comes after
            // index 27's, not before. In the default file, for example, index 27 ends at 30061 and
            // this entry starts at 30063.
            case 26:
                // Most versions take 49 bytes, with ru at 81 and uk at 61. The default range runs
                // from 30063 to 30111, and the retake string's entry begins at 30113.
                return new StringResource("string:screen_receipt_remove", "screen_receipt_remove", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 28332, 57),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 24810, 49),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 23990, 49),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 23854, 49),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 24786, 53),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 24606, 53),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 23970, 53),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 25957, 57),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 28850, 49),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 23506, 49),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 23962, 49),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 31377, 81),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 23014, 49),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 39362, 61),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 30063, 49)
                ));
            // Index 27 builds screen_receipt_remove_permission. In all fifteen listed files it is
            // stored between index 25's entry and index 26's.
            case 27:
                // Lengths run from 200 bytes for it to 308 for ru. fr and fr-rCA both take 228 but
                // sit at 24377 and 24557 in their own files. The default entry covers 29846 to
                // 30061.
                return new StringResource("string:screen_receipt_remove_permission", "screen_receipt_remove_permission", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 28067, 264),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 24557, 252),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 23785, 204),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 23633, 220),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 24557, 228),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 24377, 228),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 23769, 200),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 25720, 236),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 28637, 212),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 23301, 204),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 23741, 220),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 31068, 308),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 22769, 244),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 39093, 268),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 29846, 216)
                ));
            // Index 28 builds screen_product_info_download_button_extracting. In every listed file
            // it comes right after index 16's entry, in the same early part of the file as index
            // 4.
            case 28:
                // ar takes 94 bytes and uk 90, while ja and both pt entries take 70. The default
                // range runs from 23942 to 24015. es-rMX and pt-rPT both start at 18735, and es at
                // 18663, each within its own file.
                return new StringResource("string:screen_product_info_download_button_extracting", "screen_product_info_download_button_extracting", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 22281, 94),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 19363, 78),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 18735, 74),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 18663, 74),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 19251, 74),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 19103, 74),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 18619, 86),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 20346, 70),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 22499, 78),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 18339, 70),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 18735, 70),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 24510, 86),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 17823, 74),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 31175, 90),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 23942, 74)
                ));
            // Every index not matched above, meaning any value below 0 or above 28, lands here.
            // This branch therefore covers both screen_receipt_retake and every out-of-range
            // value, which the constructor accepts without complaint.
            default:
                // This key has the smallest sizes in the class: 37 bytes for sv and the default,
                // up to 73 for uk. Its default entry covers 30113 to 30149 and begins two bytes
                // after index 26's range ends at 30111.
                return new StringResource("string:screen_receipt_retake", "screen_receipt_retake", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 28390, 65),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 24860, 53),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 24040, 49),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 23904, 53),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 24840, 41),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 24660, 41),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 24024, 49),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 26015, 41),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 28900, 41),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 23556, 41),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 24012, 49),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 31459, 53),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 23064, 37),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 39424, 73),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 30113, 37)
                ));
        }
    }

    /**
     * Builds the StringResource for screen_product_info_more_tools_title. Because the method is
     * private, it is reached only through index 20 of invoke. It has the same shape as the switch
     * cases: fifteen items, fourteen with qualifiers and one default without.
     */
    private final Object productInfoMoreToolsTitle() {
        // In every listed file this entry comes right after index 9's. In ar, for example, index 9
        // ends at 23158 and this entry starts at 23160. The default range covers 24701 to 24760,
        // and ja with 68 bytes and ar with 72 are the two longest versions.
        return new StringResource("string:screen_product_info_more_tools_title", "screen_product_info_more_tools_title", SetsKt.setOf(
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 23160, 72),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 20194, 64),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 19486, 60),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 19410, 60),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 20078, 60),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 19930, 60),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 19430, 64),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 21157, 68),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 23250, 64),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 19094, 60),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 19542, 60),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 25421, 64),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 18570, 60),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 32194, 60),
                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 24701, 60)
        ));
    }
}
