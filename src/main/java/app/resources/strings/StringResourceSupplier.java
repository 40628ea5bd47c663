/*
 * Maps an integer index to a Compose Multiplatform StringResource that records where each
 * translation of one string sits inside the module's compiled strings files. A caller builds the
 * object with an index and then calls invoke, which switches on that index and either builds the
 * resource inline or delegates to one of ten private builder methods. Each resource pairs an id
 * made of "string:" plus its key with a set of ResourceItem entries, and each entry gives a
 * qualifier set, a file path, a byte offset and a byte length. The class holds no state beyond the
 * index and keeps no cache, so every call builds a new object. Indexes 0 through 28 select
 * specific keys, and every other int falls through to the default branch.
 */
package app.resources.strings;

import kotlin.collections.SetsKt;

import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.RegionQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;
import kotlin.jvm.functions.Function0;

/**
 * Builds the string resource selected by {@code index}, listing the offset and length of its
 * entry in each localized strings file.
 */
public final class StringResourceSupplier implements Function0 {

    /**
     * Chooses which resource invoke builds; it is set once by the constructor and read only by the
     * switch. Values 0 to 28 each have their own case, and every other int, including negatives
     * such as -1 and values such as 29 or Integer.MAX_VALUE, lands in the default branch and
     * yields the country-code key instead of throwing. Because the field is final and invoke has
     * no other input, one instance returns a resource with the same key and spans on every call.
     */
    public final int index;

    /**
     * Stores the index without checking its range, so a bad value only shows up later as the
     * default key. Construction does no work beyond the assignment, and nothing is built until
     * invoke runs, so an instance holds just this one int.
     */
    public StringResourceSupplier(int index) {
        this.index = index;
    }

    /**
     * Builds the resource returned for index 13. Like the other nine private builders, it returns
     * a new StringResource on each call, typed as Object to match invoke. Its set holds fifteen
     * entries: fourteen tagged with a language, four of which also carry a region (es with MX, fr
     * with CA, pt with BR, pt with PT), and one with an empty qualifier set that points at the
     * unqualified values file and acts as the default when no tagged entry fits.
     */
    private final Object rateUsNoThanksResource() {
        // The first argument is the key prefixed with "string:", and every resource in this class
        // keeps that pairing, so renaming a key means changing both strings together. Offset plus
        // length gives the first byte past an entry: in the Arabic file this one runs from 5408
        // for 56 bytes, up to 5464, and the entry built by rateUsRateResource starts at 5465 in
        // the same file, one byte later.
        return new StringResource("string:dialog_rate_us_no_thanks",
                "dialog_rate_us_no_thanks",
                SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 5408L, 56L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 4614L, 48L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es"), new RegionQualifier("MX")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 4418L, 48L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 4418L, 48L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr"), new RegionQualifier("CA")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 4610L, 48L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 4510L, 48L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 4462L, 48L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 4993L, 64L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 5952L, 52L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("BR")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 4354L, 52L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("PT")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 4490L, 52L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 6005L, 64L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 4266L, 44L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 8004L, 56L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 5891L, 48L)
                )
        );
    }

    /**
     * Builds the resource returned for index 14. It has the same fifteen qualifier sets as
     * rateUsNoThanksResource, in the same order. In the default file this entry covers offset 5940
     * for 43 bytes, so the first byte past it is 5983, and the sub-title entry for index 15 starts
     * at 5984. That one-byte step between neighbouring entries recurs across the files in this
     * class.
     */
    private final Object rateUsRateResource() {
        // The same key has a different byte length in each file. Here German and Italian use 47
        // bytes while Russian uses 75, so a length must be read from the file that entry names and
        // not copied from another language. The es-rMX and es entries share offset 4467 but differ
        // in length, 51 against 47, because each counts bytes within its own file.
        return new StringResource("string:dialog_rate_us_rate",
                "dialog_rate_us_rate",
                SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 5465L, 59L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 4663L, 47L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es"), new RegionQualifier("MX")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 4467L, 51L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 4467L, 47L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr"), new RegionQualifier("CA")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 4659L, 55L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 4559L, 55L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 4511L, 47L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 5058L, 47L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 6005L, 47L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("BR")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 4407L, 47L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("PT")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 4543L, 47L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 6070L, 75L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 4311L, 51L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 8061L, 63L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 5940L, 43L)
                )
        );
    }

    /**
     * Builds the resource returned for index 15, whose spans are among the longer ones in this
     * class: 149 bytes in the default file, 213 in the Ukrainian file and 225 in the Russian file.
     * In the Ukrainian file, 8125 plus 213 gives 8338, and the next entry, built by
     * rateUsThankScreenTitleResource, starts at 8339.
     */
    private final Object rateUsThankScreenSubTitleResource() {
        // The es-rMX and es entries start at nearby but different offsets here, 4519 and 4515,
        // with lengths 169 and 125. The two Spanish files therefore diverge in content at this
        // point, and edits to one do not carry over to the other.
        return new StringResource("string:dialog_rate_us_thank_screen_sub_title",
                "dialog_rate_us_thank_screen_sub_title",
                SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 5525L, 177L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 4711L, 189L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es"), new RegionQualifier("MX")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 4519L, 169L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 4515L, 125L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr"), new RegionQualifier("CA")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 4715L, 177L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 4615L, 181L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 4559L, 165L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 5106L, 201L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 6053L, 165L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("BR")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 4455L, 161L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("PT")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 4591L, 157L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 6146L, 225L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 4363L, 153L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 8125L, 213L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 5984L, 149L)
                )
        );
    }

    /**
     * Builds the resource returned for index 16. In the German file it runs from 4901 for 57
     * bytes, ending just before 4958, and rateUsTitleResource's German entry begins at 4959. In
     * the Japanese file, 5308 plus 85 is 5393, and the next entry starts at 5394.
     */
    private final Object rateUsThankScreenTitleResource() {
        // Of the fifteen entries, only the one with an empty qualifier set points at the
        // unqualified values directory; the other fourteen name a directory whose suffix matches
        // their qualifiers, such as values-pt-rPT for language pt with region PT. A new locale
        // needs both its qualifiers and its path to agree in this way.
        return new StringResource("string:dialog_rate_us_thank_screen_title",
                "dialog_rate_us_thank_screen_title",
                SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 5703L, 65L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 4901L, 57L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es"), new RegionQualifier("MX")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 4689L, 53L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 4641L, 53L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr"), new RegionQualifier("CA")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 4893L, 49L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 4797L, 53L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 4725L, 53L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 5308L, 85L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 6219L, 57L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("BR")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 4617L, 53L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("PT")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 4749L, 53L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 6372L, 81L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 4517L, 49L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 8339L, 61L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 6134L, 57L)
                )
        );
    }

    /**
     * Builds the resource returned for index 17, the last of the keys built in the translated
     * files. In the default file, 6192 plus 48 is 6240, so case 18 in invoke starts at 6241. In
     * the Arabic file, 5769 plus 72 is 5841, and the fingerprint entry from
     * fingerprintAddedRemovedFingerprintResource starts at 5842.
     */
    private final Object rateUsTitleResource() {
        // The Russian span here is 96 bytes against 48 for the default file, so the byte length of
        // a translation can be twice that of the default text even for a title.
        return new StringResource("string:dialog_rate_us_title",
                "dialog_rate_us_title",
                SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 5769L, 72L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 4959L, 56L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es"), new RegionQualifier("MX")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 4743L, 64L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 4695L, 52L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr"), new RegionQualifier("CA")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 4943L, 60L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 4851L, 60L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 4779L, 48L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 5394L, 80L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 6277L, 56L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("BR")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 4671L, 48L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("PT")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 4803L, 60L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 6454L, 96L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 4567L, 52L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 8401L, 68L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 6192L, 48L)
                )
        );
    }

    /**
     * Builds the resource returned for index 23. Its Russian and Ukrainian spans are 265 bytes
     * each, the largest lengths in this class. In the Russian file, 6551 plus 265 is 6816, and
     * fingerprintDescriptionResource's Russian entry starts at 6817.
     */
    private final Object fingerprintAddedRemovedFingerprintResource() {
        // The pt-rBR and pt-rPT entries have different lengths here, 157 and 185, even though both
        // carry language pt. The region qualifier is what keeps the two apart in the set, so
        // dropping it from either would leave two entries with the same qualifiers.
        return new StringResource("string:fingerprint_added_removed_fingerprint",
                "fingerprint_added_removed_fingerprint",
                SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 5842L, 205L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 5016L, 189L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es"), new RegionQualifier("MX")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 4808L, 161L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 4748L, 169L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr"), new RegionQualifier("CA")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 5004L, 177L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 4912L, 177L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 4828L, 157L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 5475L, 189L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 6334L, 157L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("BR")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 4720L, 157L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("PT")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 4864L, 185L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 6551L, 265L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 4620L, 161L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 8470L, 265L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 6426L, 133L)
                )
        );
    }

    /**
     * Builds the resource returned for index 24. In the Swedish file, 4782 plus 91 is 4873, and
     * the hint entry starts at 4874. In the default file, 6560 plus 75 is 6635, and the hint entry
     * there starts at 6636.
     */
    private final Object fingerprintDescriptionResource() {
        // The Japanese span here, 75 bytes, matches the default file's length, while Russian takes
        // 147 and Ukrainian 139. Lengths therefore do not follow any fixed ratio to the default
        // and must each come from their own file.
        return new StringResource("string:fingerprint_description",
                "fingerprint_description",
                SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 6048L, 99L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 5206L, 87L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es"), new RegionQualifier("MX")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 4970L, 87L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 4918L, 87L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr"), new RegionQualifier("CA")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 5182L, 95L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 5090L, 95L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 4986L, 91L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 5665L, 75L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 6492L, 87L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("BR")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 4878L, 91L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("PT")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 5050L, 91L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 6817L, 147L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 4782L, 91L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 8736L, 139L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 6560L, 75L)
                )
        );
    }

    /**
     * Builds the resource returned for index 25. In the pt-rBR file, 4970 plus 60 is 5030, and the
     * entry from fingerprintNotRecognizedResource starts at 5031. The pt-rPT span for the same key
     * is only 44 bytes, so the two Portuguese files need separate offsets from here on.
     */
    private final Object fingerprintHintResource() {
        // In the default file this entry covers 6636 for 40 bytes, the shortest default span among
        // the fingerprint keys, and the next default entry starts at 6677, one byte past 6676.
        return new StringResource("string:fingerprint_hint",
                "fingerprint_hint",
                SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 6148L, 56L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 5294L, 48L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es"), new RegionQualifier("MX")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 5058L, 44L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 5006L, 44L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr"), new RegionQualifier("CA")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 5278L, 48L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 5186L, 48L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 5078L, 44L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 5741L, 52L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 6580L, 44L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("BR")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 4970L, 60L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("PT")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 5142L, 44L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 6965L, 84L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 4874L, 48L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 8876L, 68L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 6636L, 40L)
                )
        );
    }

    /**
     * Builds the resource returned for index 26. In the fr-rCA file, 5327 plus 94 is 5421, and the
     * success entry starts at 5422. In the fr file, 5235 plus 94 is 5329, and the success entry
     * there starts at 5330. The two French files stay a fixed 92 bytes apart at this point.
     */
    private final Object fingerprintNotRecognizedResource() {
        // The Russian span is 158 bytes and the Ukrainian one 154, compared with 86 in the default
        // file. The Russian entry ends just before 7208, so fingerprintSuccessResource's Russian
        // offset of 7209 keeps the usual one-byte step.
        return new StringResource("string:fingerprint_not_recognized",
                "fingerprint_not_recognized",
                SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 6205L, 138L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 5343L, 106L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es"), new RegionQualifier("MX")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 5103L, 110L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 5051L, 102L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr"), new RegionQualifier("CA")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 5327L, 94L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 5235L, 94L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 5123L, 94L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 5794L, 126L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 6625L, 98L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("BR")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 5031L, 106L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("PT")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 5187L, 106L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 7050L, 158L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 4923L, 98L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 8945L, 154L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 6677L, 86L)
                )
        );
    }

    /**
     * Builds the resource returned for index 27, the last of the ten private builders. In the
     * default file it covers 6764 for 43 bytes, up to 6807, and case 28 in invoke starts at 6808.
     * A change to this length would need the later default offsets moved to match the file.
     */
    private final Object fingerprintSuccessResource() {
        // The pt-rBR span is 63 bytes while pt-rPT uses 47. That split matches the one in
        // fingerprintHintResource, where the pt-rBR entry is also the longer one.
        return new StringResource("string:fingerprint_success",
                "fingerprint_success",
                SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 6344L, 59L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 5450L, 51L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es"), new RegionQualifier("MX")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 5214L, 47L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 5154L, 47L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr"), new RegionQualifier("CA")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 5422L, 51L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 5330L, 51L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 5218L, 47L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 5921L, 55L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 6724L, 47L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("BR")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 5138L, 63L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("PT")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 5294L, 47L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 7209L, 87L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 5022L, 51L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 9100L, 71L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 6764L, 43L)
                )
        );
    }

    /**
     * Implements the raw Function0 interface, so the result type is Object and a caller has to
     * cast it to StringResource. Each call constructs a fresh resource and item set, and nothing
     * is stored, so two calls on the same instance give two distinct objects describing the same
     * key and spans. The code here opens no file; it only records paths, offsets and lengths for
     * the resource library to read later.
     */
    @Override
    public final Object invoke() {
        // Cases 0 to 28 run in order with no gaps, and the default branch takes every other int.
        // Cases 13 to 17 and 23 to 27 call the private builders; all others build their resource
        // inline. Adding a key as case 29 would change what index 29 returns, since today it falls
        // through to the country-code key.
        switch (index) {
            // Case 0 has only the unqualified entry, so no locale-specific text is recorded for
            // this key. Its span runs from 600 for 49 bytes, ending before 649 in the default
            // file.
            case 0:
                return new StringResource("string:command_previous_step",
                        "command_previous_step",
                        SetsKt.setOf(
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 600L, 49L)
                        )
                );
            // Case 1 begins the run of keys recorded in the translated files. In the Arabic file,
            // 4478 plus 71 is 4549, and case 2's Arabic entry starts at 4550. Following that
            // one-byte step through cases 2 to 8, 10, 12 and the builders for 13 to 17, the Arabic
            // spans chain without overlap up to 5841.
            case 1:
                return new StringResource("string:dialog_rate_us_disappointed",
                        "dialog_rate_us_disappointed",
                        SetsKt.setOf(
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 4478L, 71L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 3804L, 63L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es"), new RegionQualifier("MX")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 3616L, 59L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 3628L, 59L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr"), new RegionQualifier("CA")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 3804L, 55L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 3756L, 59L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 3680L, 51L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 4135L, 63L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 5146L, 63L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("BR")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 3528L, 63L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("PT")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 3656L, 63L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 5067L, 75L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 3472L, 59L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 7042L, 83L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 5169L, 59L)
                        )
                );
            // In the German file, 3868 plus 78 is 3946, and case 3's German entry starts at 3947.
            // The pt-rBR and pt-rPT spans are both 114 bytes here but sit at different offsets,
            // 3592 and 3720, because their files differ in size before this key.
            case 2:
                return new StringResource("string:dialog_rate_us_do_you_like",
                        "dialog_rate_us_do_you_like",
                        SetsKt.setOf(
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 4550L, 106L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 3868L, 78L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es"), new RegionQualifier("MX")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 3676L, 90L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 3688L, 94L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr"), new RegionQualifier("CA")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 3860L, 98L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 3816L, 78L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 3732L, 74L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 4199L, 106L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 5210L, 70L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("BR")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 3592L, 114L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("PT")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 3720L, 114L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 5143L, 110L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 3532L, 78L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 7126L, 86L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 5229L, 74L)
                        )
                );
            // In the es-rMX file, 3767 plus 84 is 3851, and case 4 starts at 3852. In the es file,
            // 3783 plus 84 is 3867, and case 4 starts at 3868. The two Spanish files give this key
            // equal lengths but different offsets.
            case 3:
                return new StringResource("string:dialog_rate_us_feedback_screen_email_placeholder",
                        "dialog_rate_us_feedback_screen_email_placeholder",
                        SetsKt.setOf(
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 4657L, 100L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 3947L, 76L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es"), new RegionQualifier("MX")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 3767L, 84L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 3783L, 84L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr"), new RegionQualifier("CA")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 3959L, 68L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 3895L, 76L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 3807L, 64L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 4306L, 68L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 5281L, 64L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("BR")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 3707L, 64L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("PT")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 3835L, 64L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 5254L, 116L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 3611L, 72L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 7213L, 100L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 5304L, 64L)
                        )
                );
            // In the Italian file, 3872 plus 99 is 3971, and case 5's Italian entry starts at
            // 3972. The Ukrainian length of 115 is the largest for this key, against 91 in the
            // default file.
            case 4:
                return new StringResource("string:dialog_rate_us_feedback_screen_feedback_placeholder",
                        "dialog_rate_us_feedback_screen_feedback_placeholder",
                        SetsKt.setOf(
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 4758L, 99L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 4024L, 83L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es"), new RegionQualifier("MX")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 3852L, 95L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 3868L, 91L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr"), new RegionQualifier("CA")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 4028L, 99L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 3972L, 91L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 3872L, 99L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 4375L, 103L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 5346L, 99L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("BR")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 3772L, 103L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("PT")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 3900L, 103L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 5371L, 99L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 3684L, 99L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 7314L, 115L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 5369L, 91L)
                        )
                );
            // In the Japanese file, 4479 plus 63 is 4542, and case 6's Japanese entry starts at
            // 4543. The default and Ukrainian spans are both 67 bytes, so equal lengths across
            // files are possible but cannot be assumed.
            case 5:
                return new StringResource("string:dialog_rate_us_feedback_screen_name_placeholder",
                        "dialog_rate_us_feedback_screen_name_placeholder",
                        SetsKt.setOf(
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 4858L, 87L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 4108L, 83L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es"), new RegionQualifier("MX")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 3948L, 75L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 3960L, 75L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr"), new RegionQualifier("CA")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 4128L, 71L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 4064L, 75L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 3972L, 75L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 4479L, 63L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 5446L, 79L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("BR")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 3876L, 75L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("PT")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 4004L, 75L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 5471L, 83L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 3784L, 79L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 7430L, 67L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 5461L, 67L)
                        )
                );
            // Case 6 has the longest spans among the inline cases, up to 212 bytes in the Arabic
            // file. In the Polish file, 5526 plus 196 is 5722, and case 7's Polish entry starts at
            // 5723.
            case 6:
                return new StringResource("string:dialog_rate_us_feedback_screen_sub_title",
                        "dialog_rate_us_feedback_screen_sub_title",
                        SetsKt.setOf(
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 4946L, 212L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 4192L, 172L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es"), new RegionQualifier("MX")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 4024L, 160L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 4036L, 148L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr"), new RegionQualifier("CA")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 4200L, 168L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 4140L, 144L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 4048L, 172L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 4543L, 188L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 5526L, 196L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("BR")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 3952L, 180L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("PT")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 4080L, 180L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 5555L, 168L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 3864L, 176L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 7498L, 192L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 5529L, 148L)
                        )
                );
            // The es-rMX and es entries here have the same offset, 4185, and the same length, 53,
            // yet they still point at different files. In the Russian file, 5724 plus 69 is 5793,
            // and case 8's Russian entry starts at 5794.
            case 7:
                return new StringResource("string:dialog_rate_us_feedback_screen_submit",
                        "dialog_rate_us_feedback_screen_submit",
                        SetsKt.setOf(
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 5159L, 61L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 4365L, 53L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es"), new RegionQualifier("MX")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 4185L, 53L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 4185L, 53L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr"), new RegionQualifier("CA")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 4369L, 57L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 4285L, 57L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 4221L, 53L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 4732L, 53L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 5723L, 57L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("BR")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 4133L, 53L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("PT")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 4261L, 53L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 5724L, 69L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 4041L, 53L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 7691L, 69L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 5678L, 53L)
                        )
                );
            // In the Ukrainian file, 7761 plus 112 is 7873, and case 10's Ukrainian entry starts
            // at 7874. This makes case 10, not case 9, the next entry in file order, since case 9
            // lives much earlier in each file.
            case 8:
                return new StringResource("string:dialog_rate_us_feedback_screen_title",
                        "dialog_rate_us_feedback_screen_title",
                        SetsKt.setOf(
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 5221L, 92L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 4419L, 84L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es"), new RegionQualifier("MX")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 4239L, 80L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 4239L, 80L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr"), new RegionQualifier("CA")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 4427L, 88L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 4343L, 80L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 4275L, 76L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 4786L, 84L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 5781L, 76L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("BR")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 4187L, 80L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("PT")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 4315L, 80L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 5794L, 92L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 4095L, 76L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 7761L, 112L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 5732L, 72L)
                        )
                );
            // Case 9 lists only three entries: Polish, Ukrainian and the unqualified default. Any
            // locale outside pl and uk is therefore served the default text. Its offsets sit near
            // the start of each file; in the default file, 368 plus 76 is 444, and case 21's entry
            // starts at 445.
            case 9:
                return new StringResource("string:automatic_updates_settings_title",
                        "automatic_updates_settings_title",
                        SetsKt.setOf(
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 426L, 92L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 598L, 136L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 368L, 76L)
                        )
                );
            // In the Swedish file, 4172 plus 36 is 4208, and case 12's Swedish entry starts at
            // 4209. Lengths for this key range from 36 to 48 bytes, the shortest of the
            // fifteen-entry keys in this class.
            case 10:
                return new StringResource("string:dialog_rate_us_later",
                        "dialog_rate_us_later",
                        SetsKt.setOf(
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 5314L, 44L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 4504L, 40L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es"), new RegionQualifier("MX")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 4320L, 44L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 4320L, 44L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr"), new RegionQualifier("CA")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 4516L, 40L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 4424L, 40L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 4352L, 44L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 4871L, 36L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 5858L, 40L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("BR")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 4268L, 36L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("PT")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 4396L, 44L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 5887L, 44L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 4172L, 36L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 7874L, 48L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 5805L, 36L)
                        )
                );
            // Case 11 has only the default entry. Its span runs from 687 for 30 bytes, so the
            // first byte past it is 717, and case 22's span starts at 718.
            case 11:
                return new StringResource("string:command_repeat",
                        "command_repeat",
                        SetsKt.setOf(
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 687L, 30L)
                        )
                );
            // Case 12 links case 10's spans to those built by rateUsNoThanksResource. In the
            // Polish file, 5899 plus 52 is 5951, and the index-13 entry starts at 5952. In the
            // default file, 5842 plus 48 is 5890, and index 13 starts at 5891.
            case 12:
                return new StringResource("string:dialog_rate_us_love_bilt",
                        "dialog_rate_us_love_bilt",
                        SetsKt.setOf(
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ar")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 5359L, 48L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("de")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 4545L, 68L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es"), new RegionQualifier("MX")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 4365L, 52L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("es")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 4365L, 52L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr"), new RegionQualifier("CA")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 4557L, 52L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("fr")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 4465L, 44L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("it")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 4397L, 64L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ja")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 4908L, 84L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 5899L, 52L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("BR")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 4305L, 48L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("pt"), new RegionQualifier("PT")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 4441L, 48L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 5932L, 72L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("sv")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 4209L, 56L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 7923L, 80L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 5842L, 48L)
                        )
                );
            // Cases 13 to 17 return the builders' results unchanged, so each of those methods
            // decides the key, qualifiers and spans for its index on its own.
            case 13:
                return rateUsNoThanksResource();
            case 14:
                return rateUsRateResource();
            case 15:
                return rateUsThankScreenSubTitleResource();
            case 16:
                return rateUsThankScreenTitleResource();
            case 17:
                return rateUsTitleResource();
            // Cases 18, 19 and 20 record only the default file. Here 6241 plus 67 is 6308, and
            // case 19 starts at 6309, which keeps the one-byte step seen between neighbouring
            // default entries.
            case 18:
                return new StringResource("string:external_bilt_button_continue_with_bilt",
                        "external_bilt_button_continue_with_bilt",
                        SetsKt.setOf(
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 6241L, 67L)
                        )
                );
            // 6309 plus 74 is 6383, and case 20's span starts at 6384. Like case 18, this key has
            // no qualified entries, so every locale gets the default text.
            case 19:
                return new StringResource("string:external_bilt_button_get_started_with_bilt",
                        "external_bilt_button_get_started_with_bilt",
                        SetsKt.setOf(
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 6309L, 74L)
                        )
                );
            // 6384 plus 41 is 6425, and the default entry from
            // fingerprintAddedRemovedFingerprintResource starts at 6426, which links this
            // single-entry key to the next builder's spans.
            case 20:
                return new StringResource("string:external_bilt_button_open",
                        "external_bilt_button_open",
                        SetsKt.setOf(
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 6384L, 41L)
                        )
                );
            // Only the default file is recorded here. The span runs from 445 for 28 bytes, ending
            // before 473, and starts one byte past case 9's default span, which ends before 444.
            case 21:
                return new StringResource("string:command_back",
                        "command_back",
                        SetsKt.setOf(
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 445L, 28L)
                        )
                );
            // Only the default file is recorded here. The span starts at 718, one byte past case
            // 11's span, which ends before 717, and runs 30 bytes, up to 748.
            case 22:
                return new StringResource("string:command_replay",
                        "command_replay",
                        SetsKt.setOf(
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 718L, 30L)
                        )
                );
            // Cases 23 to 27 return the builders' results unchanged. In each file, those five
            // builders' spans follow one another in the order of these cases.
            case 23:
                return fingerprintAddedRemovedFingerprintResource();
            case 24:
                return fingerprintDescriptionResource();
            case 25:
                return fingerprintHintResource();
            case 26:
                return fingerprintNotRecognizedResource();
            case 27:
                return fingerprintSuccessResource();
            // Case 28 has only the default entry. Its span runs 6808 plus 39, up to 6847, and the
            // default branch's span starts at 6848.
            case 28:
                return new StringResource("string:labs_mode_analytics",
                        "labs_mode_analytics",
                        SetsKt.setOf(
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 6808L, 39L)
                        )
                );
            // Catches every index outside 0 to 28, so a wrong or negative index silently yields
            // this key instead of raising an error. The span runs from 6848 for 50 bytes, up to
            // 6898, and lies last among this class's default-file entries.
            default:
                return new StringResource("string:labs_mode_country_code",
                        "labs_mode_country_code",
                        SetsKt.setOf(
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 6848L, 50L)
                        )
                );
        }
    }
}
