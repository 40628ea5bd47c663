/*
 * Maps a small integer to one Compose Multiplatform StringResource that records where every
 * translation of one string key is stored. invoke switches on the index fixed at construction and
 * either builds the resource inline or calls a private helper; both paths produce the same kind of
 * object. Each resource carries an id made of "string:" plus its key, the bare key, and a set of
 * ResourceItem entries. Each entry gives qualifiers, a .cvr file path, and a byte offset and size
 * within that file. The class keeps no state beyond the index and caches nothing, so every invoke
 * call allocates a new resource and all its items. The Compose resources library, not this class,
 * picks the item that matches the current environment and reads its bytes.
 */
package app.resources.strings;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.Qualifier;
import org.jetbrains.compose.resources.RegionQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;


// Builds the string resource picked by index, with its entry (offset and size) in each locale's .cvr file.
public final class StringResourceLoader implements Function0 {
    /**
     * Selects which resource invoke builds. The values 0 through 28 each name one key, and every
     * other value, negative or large, reaches the default branch. The field is final and only
     * invoke reads it, so one instance always yields the same key. The numbering is the whole
     * contract with the code that creates these loaders. Swapping two case labels would not fail;
     * it would silently give callers a different string.
     */
    public final int index;

    /**
     * Stores the index without checking its range. Values such as 29, 100 or -1 are accepted here
     * and are only resolved when invoke runs, where they land on the default resource.
     */
    public StringResourceLoader(int index) {
        this.index = index;
    }

    /**
     * Builds the resource for index 12 from fifteen items. Ten are keyed by language alone (ar,
     * de, es, fr, it, ja, pl, ru, sv, uk) and four by language plus region (es-MX, fr-CA, pt-BR,
     * pt-PT). The last has an empty qualifier set, which the resources library falls back to when
     * no qualified item matches. The other helpers, and most inline cases in invoke, repeat this
     * locale list in the same order. A locale file added to the module must therefore be listed in
     * each of them.
     */
    private final Object commonErrorLoadingTitle() {
        // An offset is only meaningful inside the file on its own item. The Arabic item reads 70
        // bytes from 849, covering bytes 849 through 918 of the values-ar file, while the German
        // item reads 58 bytes from 739 of values-de. The fr and fr-CA items both say 735 and 62
        // but name different paths, so they are two separate reads of two files. Their numbers are
        // not shared and must be checked separately when either file changes.
        return new StringResource("string:common_error_loading_title", "common_error_loading_title", SetsKt.setOf(
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 849L, 70L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 739L, 58L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 695L, 54L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 691L, 54L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 735L, 62L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 735L, 62L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 703L, 74L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 738L, 58L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 1167L, 58L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 687L, 62L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 715L, 58L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 918L, 74L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 667L, 54L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 1571L, 106L),
                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 1474L, 54L)
        ));
    }

    /**
     * Builds the resource for index 13. Within each file its entry follows the previous key's
     * entry: next offset equals previous offset plus size plus one. In the Arabic file,
     * loading-title ends at 849 + 70 − 1 = 918, byte 919 is not covered, and this key starts at
     * 920. The unqualified file gives 1474 + 54 + 1 = 1529. Changing the length of an earlier
     * entry in a .cvr file shifts every later offset in that file.
     */
    private final Object commonErrorNoCallSoftwareFound() {
        // Sizes for this key range from 91 bytes in the unqualified file to 191 in ru. They are
        // byte lengths of each file's own entry, so they vary between locales and must be taken
        // from each file, never copied across. The chain continues: Arabic 920 + 143 + 1 = 1064,
        // the start of the error-title entry built by the next helper.
        return new StringResource("string:common_error_no_call_software_found", "common_error_no_call_software_found", SetsKt.setOf(
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 920L, 143L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 798L, 103L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 750L, 139L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 746L, 131L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 798L, 111L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 798L, 95L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 778L, 131L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 797L, 123L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 1226L, 139L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 750L, 115L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 774L, 115L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 993L, 191L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 722L, 111L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 1678L, 155L),
                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 1529L, 91L)
        ));
    }

    /**
     * Builds the resource for index 14. Because two Portuguese items carry regions and no item
     * carries Portuguese alone, the library can match a Brazil environment to the pt-BR item (866,
     * 34 bytes) and a Portugal environment to the pt-PT item (890, 34 bytes). Those two reads come
     * from different files.
     */
    private final Object commonErrorTitle() {
        // Most items here are 34 bytes. The exceptions are ja at 38, ru at 42, uk at 46, de at 62
        // and sv at 30. In the unqualified file this entry covers bytes 1621 through 1654, and
        // 1621 + 34 + 1 = 1656 is where the try-again entry of the next helper begins. The same
        // arithmetic holds per locale, for example German 902 + 62 + 1 = 965.
        return new StringResource("string:common_error_title", "common_error_title", SetsKt.setOf(
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 1064L, 34L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 902L, 62L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 890L, 34L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 878L, 34L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 910L, 34L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 894L, 34L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 910L, 34L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 921L, 38L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 1366L, 34L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 866L, 34L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 890L, 34L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 1185L, 42L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 834L, 30L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 1834L, 46L),
                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 1621L, 34L)
        ));
    }

    /**
     * Builds the resource for index 15. The es-MX and es items show how a regional variant sits
     * beside its language. A Spanish environment with region MX matches the es-MX item, bytes 925
     * through 983 of values-es-rMX. Spanish without that region uses the language-only es item,
     * bytes 913 through 975 of values-es.
     */
    private final Object commonErrorTryAgainText() {
        // The regional file and the language file keep separate layouts, so their offsets differ
        // (925 against 913) even though both follow the same key order. Both chains can be checked
        // with the neighbouring helpers: es-MX 925 + 59 + 1 = 985 and es 913 + 63 + 1 = 977 are
        // the QR-subtitle offsets in the next helper.
        return new StringResource("string:common_error_try_again_text", "common_error_try_again_text", SetsKt.setOf(
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 1099L, 95L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 965L, 67L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 925L, 59L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 913L, 63L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 945L, 63L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 929L, 63L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 945L, 47L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 960L, 71L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 1401L, 59L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 901L, 55L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 925L, 71L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 1228L, 79L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 865L, 55L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 1881L, 75L),
                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 1656L, 59L)
        ));
    }

    /**
     * Builds the resource for index 17. This key has the largest entries in the set: 346 bytes in
     * ru, 314 in uk, 298 in ar and 182 in the unqualified file. Any change to this key's text
     * moves offsets for every later key in the same locale file by the same number of bytes.
     */
    private final Object commonGenericQrSubtitle() {
        // Worked check in the Russian file: 1308 + 346 = 1654, plus one gives 1655, the Russian
        // offset used by the QR-title helper. In the unqualified file, 1716 + 182 + 1 = 1899 is
        // where that title begins. If either sum stops matching after a file edit, the offsets
        // here have drifted.
        return new StringResource("string:common_generic_qr_subtitle", "common_generic_qr_subtitle", SetsKt.setOf(
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 1195L, 298L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 1033L, 230L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 985L, 226L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 977L, 218L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 1009L, 226L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 993L, 218L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 993L, 218L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 1032L, 274L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 1461L, 198L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 957L, 198L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 997L, 222L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 1308L, 346L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 921L, 218L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 1957L, 314L),
                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 1716L, 182L)
        ));
    }

    /**
     * Builds the resource for index 18. Its fifteen items have the same shape as the other
     * helpers: single-qualifier sets for languages, two-qualifier sets built from a Qualifier
     * array for regional variants, and an empty set for the fallback.
     */
    private final Object commonGenericQrTitle() {
        // The Japanese item covers bytes 1307 through 1417. Adding one gives 1419, where the
        // Japanese no-button entry starts in the next helper. In Polish, 1660 + 63 + 1 = 1724
        // links to that same next entry. The Ukrainian file runs ahead of the others: its entry
        // here starts at 2272, far past the unqualified file's 1899.
        return new StringResource("string:common_generic_qr_title", "common_generic_qr_title", SetsKt.setOf(
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 1494L, 87L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 1264L, 75L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 1212L, 87L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 1196L, 83L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 1236L, 83L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 1212L, 67L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 1212L, 67L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 1307L, 111L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 1660L, 63L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 1156L, 63L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 1220L, 79L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 1655L, 83L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 1140L, 59L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 2272L, 103L),
                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 1899L, 59L)
        ));
    }

    /**
     * Builds the resource for index 19. Sizes stay between 28 and 36 bytes across all locales.
     * Offsets still differ widely, from 1200 in sv to 2376 in uk, because each file's earlier
     * entries differ in length.
     */
    private final Object commonNoButton() {
        // Ukrainian check: 2376 + 32 + 1 = 2409, the Ukrainian offset of the no-connection message
        // built for index 20. Unqualified check: 1959 + 28 + 1 = 1988, its offset in values.
        // Within Spanish, French and Italian the entry sits at 1280 in all three files, which is a
        // layout match, not a shared entry.
        return new StringResource("string:common_no_button", "common_no_button", SetsKt.setOf(
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 1582L, 32L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 1340L, 32L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 1300L, 28L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 1280L, 28L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 1320L, 28L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 1280L, 28L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 1280L, 28L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 1419L, 36L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 1724L, 28L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 1220L, 32L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 1300L, 32L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 1739L, 32L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 1200L, 28L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 2376L, 32L),
                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 1959L, 28L)
        ));
    }

    /**
     * Builds the resource for index 20. The resource is reached only through case 20, while case
     * 21 is built inline in invoke. So index order in the switch need not follow the order of
     * entries in the files.
     */
    private final Object commonNoConnectionErrorMessage() {
        // Polish check: 1753 + 218 + 1 = 1972, where the Polish no-connection title starts in the
        // helper for index 22. Russian runs 1772 through 2073, and 2075 is the next Russian
        // offset. Both sums confirm the entries stay contiguous apart from one uncovered byte
        // between them.
        return new StringResource("string:common_no_connection_error_message", "common_no_connection_error_message", SetsKt.setOf(
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 1615L, 222L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 1373L, 194L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 1329L, 178L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 1309L, 178L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 1349L, 186L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 1309L, 186L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 1309L, 170L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 1456L, 230L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 1753L, 218L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 1253L, 182L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 1333L, 186L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 1772L, 302L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 1229L, 182L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 2409L, 286L),
                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 1988L, 174L)
        ));
    }

    /**
     * Builds the resource for index 22. It is the file successor of the index-20 message in every
     * locale, for example Arabic 1615 + 222 + 1 = 1838. Its index is still two higher because case
     * 21 sits between them in invoke.
     */
    private final Object commonNoConnectionErrorTitle() {
        // The unqualified item covers bytes 2163 through 2222. The next item in that file, the
        // no-internet entry at 2224, follows the same one-byte gap. Japanese is the shortest here
        // at 56 bytes and Ukrainian the longest at 80.
        return new StringResource("string:common_no_connection_error_title", "common_no_connection_error_title", SetsKt.setOf(
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 1838L, 72L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 1568L, 64L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 1508L, 60L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 1488L, 60L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 1536L, 64L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 1496L, 64L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 1480L, 68L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 1687L, 56L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 1972L, 64L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 1436L, 56L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 1520L, 60L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 2075L, 76L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 1412L, 64L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 2696L, 80L),
                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 2163L, 60L)
        ));
    }

    /**
     * Builds the resource for index 23. Its Polish and Ukrainian entries are followed directly by
     * the offline-error entries built inline in case 24. Those exist only for pl, uk and the
     * fallback, so this helper's numbers also anchor that case.
     */
    private final Object commonNoInternet() {
        // Ukrainian 2777 + 102 + 1 = 2880 and Polish 2037 + 70 + 1 = 2108 are exactly the offsets
        // case 24 uses. Unqualified 2224 + 58 + 1 = 2283 matches too. In locales without an
        // offline-error entry, the next key in the file is the OK-button entry, for example German
        // 1633 + 58 + 1 = 1692.
        return new StringResource("string:common_no_internet", "common_no_internet", SetsKt.setOf(
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 1911L, 86L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 1633L, 58L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 1569L, 58L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 1549L, 62L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 1601L, 62L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 1561L, 62L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 1549L, 66L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 1744L, 70L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 2037L, 70L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 1493L, 62L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 1581L, 62L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 2152L, 118L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 1477L, 58L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 2777L, 102L),
                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 2224L, 58L)
        ));
    }

    /**
     * Builds the resource for index 25. Every item is 28 bytes except ar, es, ru and uk, which are
     * 32, 36, 32 and 32. The uniform size does not make offsets uniform, because each file places
     * the entry after its own earlier text.
     */
    private final Object commonOkButton() {
        // Two files show the skipped key: Polish starts at 2193 = 2108 + 84 + 1 and Ukrainian at
        // 3065 = 2880 + 184 + 1, both right after their offline-error entries. Spanish covers
        // bytes 1612 through 1647, and 1649 begins the oops message in the next helper.
        return new StringResource("string:common_ok_button", "common_ok_button", SetsKt.setOf(
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 1998L, 32L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 1692L, 28L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 1628L, 28L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 1612L, 36L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 1664L, 28L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 1624L, 28L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 1616L, 28L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 1815L, 28L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 2193L, 28L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 1556L, 28L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 1644L, 28L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 2271L, 32L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 1536L, 28L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 3065L, 32L),
                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 2360L, 28L)
        ));
    }

    /**
     * Builds the resource for index 26. Ukrainian runs 3098 through 3224 and Russian 2304 through
     * 2482. Each is followed, after one uncovered byte, by the oops-title entry of the helper for
     * index 28.
     */
    private final Object commonOopsMessage() {
        // The unqualified item spans bytes 2389 through 2499, and 2389 + 111 + 1 = 2501 is where
        // the oops title starts. Japanese 1844 + 135 + 1 = 1980 and Swedish 1565 + 107 + 1 = 1673
        // line up with that helper in the same way.
        return new StringResource("string:common_oops_message", "common_oops_message", SetsKt.setOf(
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 2031L, 103L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 1721L, 123L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 1657L, 111L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 1649L, 111L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 1693L, 123L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 1653L, 123L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 1645L, 127L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 1844L, 135L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 2222L, 99L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 1585L, 95L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 1673L, 119L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 2304L, 179L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 1565L, 107L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 3098L, 127L),
                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 2389L, 111L)
        ));
    }

    /**
     * Builds the resource for index 28, the last of the helpers. In pl, uk and the unqualified
     * file the next entry belongs to the product-not-available key returned by the default branch.
     * So this helper's offsets and sizes fix where that branch must start reading.
     */
    private final Object commonOopsTitle() {
        // Polish 2322 + 33 + 1 = 2356, Ukrainian 3226 + 33 + 1 = 3260, and unqualified 2501 + 33 +
        // 1 = 2535: each equals the corresponding offset in the default branch. Japanese is the
        // one long item at 61 bytes. Every other locale is 33 or 37.
        return new StringResource("string:common_oops_title", "common_oops_title", SetsKt.setOf(
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 2135L, 37L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 1845L, 37L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 1769L, 37L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 1761L, 37L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 1817L, 33L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 1777L, 33L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 1773L, 33L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 1980L, 61L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 2322L, 33L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 1681L, 33L),
                new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 1793L, 33L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 2484L, 33L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 1673L, 37L),
                new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 3226L, 33L),
                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 2501L, 33L)
        ));
    }

    /**
     * Implements the one method of Kotlin's Function0, so an instance can be used wherever a
     * no-argument function returning the resource is expected. The return type is Object because
     * Function0 is used here without a type argument. Callers must cast the result to
     * StringResource themselves.
     */
    @Override
    public final Object invoke() {
        // Every case returns, so nothing falls through to the next label. Inline cases and helper
        // calls build the same kind of StringResource. Moving a resource from one form to the
        // other changes nothing a caller can observe, as long as its key, qualifiers, paths,
        // offsets and sizes stay the same.
        switch (index) {
            // Index 0 is the first entry in most of its files. Offsets are small here: the
            // Japanese entry starts at 125 and the German one at 142.
            case 0:
                // Ranges for this key: Arabic 232 through 275, Polish 598 through 633, Ukrainian
                // 854 through 905, unqualified 937 through 972. Polish and Ukrainian start much
                // later than the other locales. Each file has its own prefix before the first key,
                // so a value taken from one file never applies to another.
                return new StringResource("string:common_cancel_button", "common_cancel_button", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 232L, 44L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 142L, 40L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 142L, 40L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 142L, 40L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 146L, 40L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 146L, 40L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 146L, 40L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 125L, 48L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 598L, 36L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 138L, 40L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 138L, 40L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 221L, 44L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 138L, 36L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 854L, 52L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 937L, 36L)
                ));
            // Index 1 directly follows index 0 in every locale file. This is one of the few places
            // where switch order and file order agree.
            case 1:
                // Arabic check: 232 + 44 + 1 = 277, the Arabic offset below. Unqualified check:
                // 937 + 36 + 1 = 974. German and Russian are 43 and 47 bytes, and most other items
                // are 35.
                return new StringResource("string:common_close_button", "common_close_button", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 277L, 43L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 183L, 43L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 183L, 35L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 183L, 35L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 187L, 35L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 187L, 35L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 187L, 35L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 174L, 39L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 635L, 39L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 179L, 35L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 179L, 35L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 266L, 47L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 175L, 35L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 907L, 47L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 974L, 35L)
                ));
            // Index 2 builds the email-confirmation placeholder. All fifteen items have size 60,
            // yet their offsets still run from 211 (sv) to 1010 (unqualified). Equal sizes do not
            // let one offset stand in for another.
            case 2:
                // Arabic covers 321 through 380 and unqualified 1010 through 1069. The next key,
                // continue, starts at 382 and 1071 respectively, giving the usual offset plus size
                // plus one.
                return new StringResource("string:common_confirm_email_placeholder", "common_confirm_email_placeholder", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 321L, 60L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 227L, 60L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 219L, 60L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 219L, 60L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 223L, 60L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 223L, 60L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 223L, 60L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 214L, 60L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 675L, 60L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 215L, 60L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 215L, 60L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 314L, 60L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 211L, 60L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 955L, 60L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 1010L, 60L)
                ));
            // Index 3 builds the continue-button resource. French and French-Canada use 46 bytes,
            // while Russian and Ukrainian use 58.
            case 3:
                // Russian check: 375 + 58 + 1 = 434, the Russian offset of the delete button in
                // case 4. Unqualified check: 1071 + 42 + 1 = 1114.
                return new StringResource("string:common_continue_button", "common_continue_button", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 382L, 50L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 288L, 38L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 280L, 42L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 280L, 42L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 284L, 46L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 284L, 46L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 284L, 42L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 275L, 38L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 736L, 38L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 276L, 42L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 276L, 42L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 375L, 58L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 272L, 42L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 1016L, 58L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 1071L, 42L)
                ));
            // Index 4 builds the delete-button resource. In the unqualified file it is followed by
            // the done-button entry of case 6, not by anything in case 5, because case 5 reads a
            // different file.
            case 4:
                // Unqualified item: 1114 + 36 + 1 = 1151, which is the offset used in case 6.
                // Arabic: 433 + 36 + 1 = 470, likewise. Ukrainian is the largest at 52 bytes.
                return new StringResource("string:common_delete_button", "common_delete_button", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 433L, 36L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 327L, 40L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 323L, 40L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 323L, 40L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 331L, 40L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 331L, 40L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 327L, 40L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 314L, 36L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 775L, 36L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 319L, 40L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 319L, 40L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 434L, 48L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 315L, 36L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 1075L, 52L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 1114L, 36L)
                ));
            // Index 5 builds a resource with a single item whose qualifier set is empty. The
            // library therefore resolves it to the same bytes in every locale. It reads
            // values.commonMain.cvr, not strings.commonMain.cvr, so its offsets belong to a
            // different file from the neighbouring cases.
            case 5:
                // The entry covers bytes 10 through 88 of values.commonMain.cvr. A locale-specific
                // variant would need its own ResourceItem with a language qualifier, pointing at
                // that locale's file.
                return new StringResource("string:accessories_tab_description", "accessories_tab_description", SetsKt.setOf(
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/values.commonMain.cvr", 10L, 79L)
                ));
            // Index 6 builds the done-button resource. It resumes the strings-file chain that case
            // 4 ended.
            case 6:
                // Portuguese items are 42 bytes and Ukrainian is 42. Arabic covers 470 through
                // 503, and 505 is where case 7 begins. Unqualified covers 1151 through 1184, and
                // 1186 follows.
                return new StringResource("string:common_done_button", "common_done_button", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 470L, 34L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 368L, 34L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 364L, 30L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 364L, 30L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 372L, 38L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 372L, 38L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 368L, 34L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 351L, 34L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 812L, 38L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 360L, 42L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 360L, 42L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 483L, 42L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 352L, 34L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 1128L, 42L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 1151L, 34L)
                ));
            // Index 7 builds the download-in-progress error message. Ukrainian at 121 bytes and
            // Russian at 109 are its longest items.
            case 7:
                // Unqualified check: 1186 + 89 + 1 = 1276, the offset of case 8. German check: 403
                // + 97 + 1 = 501, again matching case 8. Spanish and Spanish-Mexico share offset
                // 395 and size 81, but they read from two separate files.
                return new StringResource("string:common_download_in_progress_error_message", "common_download_in_progress_error_message", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 505L, 89L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 403L, 97L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 395L, 81L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 395L, 81L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 411L, 93L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 411L, 93L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 403L, 81L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 386L, 89L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 851L, 85L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 403L, 85L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 403L, 85L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 526L, 109L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 387L, 81L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 1171L, 121L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 1186L, 89L)
                ));
            // Index 8 builds the edit-button resource. Its Russian entry is the longest at 62
            // bytes.
            case 8:
                // Russian 636 + 62 + 1 = 699 and Ukrainian 1293 + 54 + 1 = 1348 are the offsets
                // case 10 uses for those locales. The emails-do-not-match key therefore follows
                // this one directly in the files, even though case 9 comes between them in the
                // switch.
                return new StringResource("string:common_edit_button", "common_edit_button", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 595L, 42L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 501L, 42L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 477L, 34L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 477L, 34L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 505L, 38L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 505L, 38L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 485L, 38L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 476L, 34L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 937L, 34L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 489L, 34L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 489L, 34L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 636L, 62L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 469L, 38L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 1293L, 54L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 1276L, 34L)
                ));
            // Index 9 builds another single-item resource from values.commonMain.cvr, so every
            // locale gets the same bytes. The entry covers bytes 214 through 254.
            case 9:
                // Its offset cannot be derived from case 5's entry in the same file: 10 + 79 + 1 =
                // 90, not 214. Bytes between the two entries are not described by this class, so
                // this offset has to be taken from the file itself.
                return new StringResource("string:accessories_title", "accessories_title", SetsKt.setOf(
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/values.commonMain.cvr", 214L, 41L)
                ));
            // Index 10 builds the emails-do-not-match resource. Like case 2, every item is 68
            // bytes, while each locale file keeps its own offset.
            case 10:
                // Arabic covers 638 through 705 and unqualified 1311 through 1378. Adding one to
                // each end gives 707 and 1380, the offsets used by case 11.
                return new StringResource("string:common_error_emails_do_not_match", "common_error_emails_do_not_match", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 638L, 68L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 544L, 68L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 512L, 68L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 512L, 68L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 544L, 68L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 544L, 68L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 524L, 68L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 511L, 68L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 972L, 68L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 524L, 68L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 524L, 68L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 699L, 68L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 508L, 68L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 1348L, 68L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 1311L, 68L)
                ));
            // Index 11 builds the invalid-name error resource. Its sizes vary the most among the
            // inline cases: 89 bytes in sv and 157 in ja.
            case 11:
                // Arabic check: 707 + 141 + 1 = 849. Unqualified check: 1380 + 93 + 1 = 1474. Both
                // are the offsets used by the loading-title helper for case 12, so the entries
                // built inline and by the helpers form one chain within each file.
                return new StringResource("string:common_error_invalid_name", "common_error_invalid_name", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 707L, 141L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 613L, 125L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 581L, 113L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 581L, 109L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 613L, 121L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 613L, 121L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 593L, 109L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 580L, 157L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 1041L, 125L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 593L, 93L),
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")}), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 593L, 121L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 768L, 149L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 577L, 89L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 1417L, 153L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 1380L, 93L)
                ));
            // Cases 12 through 15 delegate to helpers that build a new StringResource on each
            // call, exactly as the inline cases do.
            case 12:
                return commonErrorLoadingTitle();
            case 13:
                return commonErrorNoCallSoftwareFound();
            case 14:
                return commonErrorTitle();
            case 15:
                return commonErrorTryAgainText();
            // Index 16 builds a resource with only the unqualified item, so the library returns
            // the same bytes for every locale.
            case 16:
                // The entry covers bytes 474 through 510 of the unqualified strings file. That
                // range lies inside the stretch before case 0's entry at 937, so it is independent
                // of the chain checked in the cases above.
                return new StringResource("string:command_next_step", "command_next_step", SetsKt.setOf(
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 474L, 37L)
                ));
            // Cases 17 through 20 return helper results. Index 21 is built inline before the
            // switch continues with helpers at 22 and 23.
            case 17:
                return commonGenericQrSubtitle();
            case 18:
                return commonGenericQrTitle();
            case 19:
                return commonNoButton();
            case 20:
                return commonNoConnectionErrorMessage();
            // Index 21 builds another resource with only the unqualified item, read from the
            // strings file.
            case 21:
                // The entry covers bytes 63 through 86 of the unqualified strings file, which
                // places it before case 16's entry at 474 in that file.
                return new StringResource("string:app_name", "app_name", SetsKt.setOf(
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 63L, 24L)
                ));
            case 22:
                return commonNoConnectionErrorTitle();
            case 23:
                return commonNoInternet();
            // Index 24 builds a resource with only three items: pl, uk and the empty-set fallback.
            // Environments in any other listed language, such as de or ja, have no matching
            // language item here and get the unqualified entry.
            case 24:
                // Polish covers 2108 through 2191, Ukrainian 2880 through 3063, and unqualified
                // 2283 through 2358. Each start equals the end of the no-internet entry in the
                // same file plus two, which ties these numbers to the helper for index 23.
                return new StringResource("string:common_offline_error", "common_offline_error", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 2108L, 84L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 2880L, 184L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 2283L, 76L)
                ));
            case 25:
                return commonOkButton();
            case 26:
                return commonOopsMessage();
            // Index 27 builds a resource with a single unqualified item, so every locale reads the
            // same bytes.
            case 27:
                // The entry covers bytes 541 through 569. It does not follow case 16's entry
                // directly, since 474 + 37 + 1 = 512, not 541. Its offset has to be taken from the
                // file rather than computed from that neighbour.
                return new StringResource("string:command_pause", "command_pause", SetsKt.setOf(
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 541L, 29L)
                ));
            // Index 28 is the last explicit label. Any index above it falls to the default branch
            // below.
            case 28:
                return commonOopsTitle();
            // Catches index 29 and every value outside 0 through 28, including negatives. Such
            // calls still return a valid resource for the key below; no exception is thrown.
            default:
                // Like case 24, only pl, uk and the fallback have items. Polish covers 2356
                // through 2469, Ukrainian 3260 through 3405, and unqualified 2535 through 2640.
                // Each start is the oops-title entry's offset plus its size plus one in the same
                // file.
                return new StringResource("string:common_product_not_available_error_message", "common_product_not_available_error_message", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 2356L, 114L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 3260L, 146L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 2535L, 106L)
                ));
        }
    }
}
