/*
 * Turns an integer index, fixed when the object is built, into one Compose StringResource.
 * invoke() switches on the index and builds a ResourceItem for every locale that has a translation
 * of the chosen string. Each item pairs a qualifier set with a per-locale .cvr path and two long
 * values for where the text sits in that file, and the items are gathered into a set under the
 * string's id and key. No state is shared between calls: the index field is the only input, and
 * every call allocates fresh objects. Indices 0 to 28 have their own branches, and any other
 * value, negative ones included, reaches the default branch.
 */
package app.resources.strings;

import kotlin.collections.SetsKt;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.RegionQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.Qualifier;

/**
 * Builds one string resource per index. Each entry points at the value's byte offset and length
 * inside the resource file of a locale; the entry with no qualifiers is the default.
 */
public final class StringResourceFactory2 implements Function0 {
    /**
     * Picks the branch in invoke(). Only the constructor writes it, and nothing checks its range,
     * so a value outside 0 to 28 returns the default branch's resource rather than throwing.
     */
    public final int index;

    /**
     * Only stores the index. No resource is built here, so construction costs almost nothing and
     * all set and item allocation waits until invoke() runs.
     */
    public StringResourceFactory2(int index) {
        this.index = index;
    }

    /**
     * Fulfils Kotlin's no-argument Function0 contract, returning the StringResource as Object
     * because the raw interface type is used. The result is not cached. Two calls on one instance
     * build two separate StringResource objects with the same contents, so a caller that wants one
     * shared instance must keep the first result itself.
     */
    @Override
    public final Object invoke() {
        // Each branch declares its own locals and ends in a return, so control never falls into
        // the next case. The default branch answers every unlisted index. Adding a case 29 would
        // therefore change what index 29 returns, from the default branch's string to the new one.
        switch (this.index) {
            // Index 0 gives screen_coach_mark_onboarding_text1 with fourteen localized items plus
            // the unqualified one. Every branch of this fifteen-item shape builds its array in the
            // same order: ar, de, es-MX, es, fr-CA, fr, it, ja, pl, pt-BR, pt-PT, ru, sv, uk, then
            // the default.
            case 0: {
                // With only a LanguageQualifier and no RegionQualifier, this item is a candidate
                // for any Arabic environment, whatever its region. The single-argument setOf
                // yields a one-element set.
                Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                // Offset 11622 with length 166 covers bytes 11622 through 11787 of the Arabic
                // file. An offset only has meaning together with the path in the same item,
                // because every locale reads its own file.
                ResourceItem ar = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 11622L, 166L);
                Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
                // The German text for this key is read from bytes 9836 through 9949 (9836 + 114 −
                // 1) of the German file. If that file's contents change, these two literals must
                // change with them, or the item will point at the wrong bytes.
                ResourceItem de = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 9836L, 114L);
                // Two qualifiers go in as a Qualifier array, so setOf builds a two-element set,
                // and the item applies only when both language es and region MX match. Spanish
                // environments in other regions are left to the language-only es item two lines
                // down.
                Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                // The directory is spelled values-es-rMX, with an r before the region code, while
                // the qualifier holds plain MX. Nothing here checks the path against the
                // qualifiers, so the two must be kept in step by hand.
                ResourceItem esMx = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 9516L, 118L);
                Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
                // Plain Spanish spans bytes 9392 through 9505 of its own file. Its length of 114
                // differs from the Mexican item's 118, since each locale's text is sized
                // independently.
                ResourceItem es = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 9392L, 114L);
                // Canadian French follows the same pattern as Mexican Spanish: a
                // language-plus-region set that is more specific than the fr-only item built next.
                Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                // The fr-CA item covers bytes 9700 through 9817 of the fr-CA file. It has the same
                // length, 118, as the plain French item below, but sits at a different offset in a
                // different file.
                ResourceItem frCa = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 9700L, 118L);
                Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem fr = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 9604L, 118L);
                Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem it = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 9500L, 118L);
                Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
                // The Japanese span runs from 10371 to 10532. Lengths count bytes, not characters,
                // and nothing here assumes any relation between the two.
                ResourceItem ja = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 10371L, 162L);
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                // At 98 bytes (10894 through 10991), the Polish span is the shortest localized
                // item in this branch.
                ResourceItem pl = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 10894L, 98L);
                // Portuguese comes only in region-specific form, pt-BR and pt-PT. Unlike Spanish
                // and French, there is no language-only pt item in this branch.
                Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem ptBr = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 9308L, 110L);
                Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                // pt-PT starts at 9500, the same number as the Italian item above. The files
                // differ, so equal offsets in different paths point at unrelated text.
                ResourceItem ptPt = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 9500L, 110L);
                Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem ru = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 12835L, 154L);
                Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem sv = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 9020L, 110L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                // The Ukrainian span is 14790 through 14955. Ukrainian offsets here are the
                // highest among the localized items, which only reflects where this key sits in
                // that file.
                ResourceItem uk = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 14790L, 166L);
                // Kotlin's emptySet() is a shared immutable empty set. Leaving this set empty is
                // what lets the last item serve environments for which no qualified item above
                // applies.
                Set defaultQualifiers = SetsKt.emptySet();
                // The array is handed to the vararg setOf, which keeps the array order when
                // iterated. The default item, built inline as the last element, spans bytes 11772
                // through 11881 of the unqualified values file.
                ResourceItem[] entries = new ResourceItem[]{ar, de, esMx, es, frCa, fr, it, ja, pl, ptBr, ptPt, ru, sv, uk, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 11772L, 110L)};
                // The first argument is always the key with the prefix string:. Both strings are
                // written out by hand, so a new branch must keep them consistent.
                return new StringResource("string:screen_coach_mark_onboarding_text1", "screen_coach_mark_onboarding_text1", SetsKt.setOf(entries));
            }
            // Index 1 gives screen_coach_mark_onboarding_text2 with the same fifteen locales and
            // file paths as index 0; only the offsets and lengths differ.
            case 1: {
                Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                // The Arabic span runs from 11789 to 11906 (11789 + 118 − 1). It starts just past
                // index 0's Arabic range, which ended at 11787.
                ResourceItem ar = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 11789L, 118L);
                Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
                // The German span runs from 9951 to 10052, again after index 0's German bytes,
                // which ended at 9949.
                ResourceItem de = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 9951L, 102L);
                Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem esMx = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 9635L, 106L);
                Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem es = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 9507L, 106L);
                Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem frCa = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 9819L, 102L);
                Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem fr = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 9723L, 102L);
                Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem it = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 9619L, 106L);
                Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
                // At 90 bytes (10534 through 10623), the Japanese span here is shorter than the
                // 162 bytes used for index 0.
                ResourceItem ja = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 10534L, 90L);
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem pl = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 10993L, 94L);
                Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem ptBr = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 9419L, 114L);
                Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem ptPt = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 9611L, 106L);
                Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
                // The Russian span runs from 12990 to 13135 of the Russian file.
                ResourceItem ru = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 12990L, 146L);
                Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem sv = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 9131L, 98L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem uk = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 14957L, 150L);
                Set defaultQualifiers = SetsKt.emptySet();
                // The default span is 11883 through 11976 of the unqualified file. Index 0's
                // default range ended at 11881.
                ResourceItem[] entries = new ResourceItem[]{ar, de, esMx, es, frCa, fr, it, ja, pl, ptBr, ptPt, ru, sv, uk, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 11883L, 94L)};
                // The key differs from index 0's only in its final digit, so the two branches are
                // easy to mix up when editing.
                return new StringResource("string:screen_coach_mark_onboarding_text2", "screen_coach_mark_onboarding_text2", SetsKt.setOf(entries));
            }
            // Index 2 gives screen_coach_mark_onboarding_text3, the third of the onboarding keys,
            // again with fifteen items.
            case 2: {
                Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                ResourceItem ar = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 11908L, 122L);
                Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem de = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 10054L, 110L);
                Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                // The Mexican Spanish span, 9742 through 9875, is 134 bytes long. That is twelve
                // more than the plain Spanish item's 122, which shows the two Spanish texts are
                // stored separately rather than shared.
                ResourceItem esMx = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 9742L, 134L);
                Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem es = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 9614L, 122L);
                Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                // fr-CA and fr both have length 94 here (9922 through 10015 and 9826 through
                // 9919), each in its own file.
                ResourceItem frCa = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 9922L, 94L);
                Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem fr = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 9826L, 94L);
                Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem it = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 9726L, 110L);
                Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem ja = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 10625L, 102L);
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem pl = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 11088L, 110L);
                Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem ptBr = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 9534L, 106L);
                Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem ptPt = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 9718L, 118L);
                Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
                // The Russian span runs from 13137 to 13294.
                ResourceItem ru = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 13137L, 158L);
                Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem sv = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 9230L, 98L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                // The Ukrainian span runs from 15108 to 15265.
                ResourceItem uk = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 15108L, 158L);
                Set defaultQualifiers = SetsKt.emptySet();
                // The default span is 11978 through 12063 (11978 + 86 − 1).
                ResourceItem[] entries = new ResourceItem[]{ar, de, esMx, es, frCa, fr, it, ja, pl, ptBr, ptPt, ru, sv, uk, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 11978L, 86L)};
                return new StringResource("string:screen_coach_mark_onboarding_text3", "screen_coach_mark_onboarding_text3", SetsKt.setOf(entries));
            }
            // Index 3 gives screen_coach_mark_product_details_register_hint, with the full set of
            // fifteen items.
            case 3: {
                Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                // The Arabic span runs from 12031 to 12133.
                ResourceItem ar = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 12031L, 103L);
                Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem de = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 10165L, 95L);
                Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                // Mexican and plain Spanish both use 83 bytes here: 9877 through 9959 and 9737
                // through 9819 in their respective files.
                ResourceItem esMx = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 9877L, 83L);
                Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem es = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 9737L, 83L);
                Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem frCa = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 10017L, 95L);
                Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem fr = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 9921L, 95L);
                Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
                // Italian starts at 9837, as pt-PT does further down. The lengths differ (95 and
                // 91), and each offset refers only to its own file.
                ResourceItem it = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 9837L, 95L);
                Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem ja = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 10728L, 79L);
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem pl = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 11199L, 91L);
                Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem ptBr = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 9641L, 91L);
                Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem ptPt = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 9837L, 91L);
                Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem ru = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 13296L, 111L);
                Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem sv = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 9329L, 87L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                // The Ukrainian span runs from 15267 to 15385 (15267 + 119 − 1).
                ResourceItem uk = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 15267L, 119L);
                Set defaultQualifiers = SetsKt.emptySet();
                // The default span is 12065 through 12151.
                ResourceItem[] entries = new ResourceItem[]{ar, de, esMx, es, frCa, fr, it, ja, pl, ptBr, ptPt, ru, sv, uk, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 12065L, 87L)};
                // The id and key are taken from the same literal text, and a lookup by key must
                // use that exact spelling.
                return new StringResource("string:screen_coach_mark_product_details_register_hint", "screen_coach_mark_product_details_register_hint", SetsKt.setOf(entries));
            }
            // Index 4 gives the key screen_coach_mark_product_details_warranry_hint, spelled
            // exactly as written here, with the full set of fifteen items.
            case 4: {
                Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                // The Arabic span runs from 12135 to 12257.
                ResourceItem ar = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 12135L, 123L);
                Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem de = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 10261L, 107L);
                Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem esMx = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 9961L, 115L);
                Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem es = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 9821L, 107L);
                Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                // fr-CA spans 10113 through 10219 and fr spans 10017 through 10123. Both are 107
                // bytes, each in its own file.
                ResourceItem frCa = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 10113L, 107L);
                Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem fr = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 10017L, 107L);
                Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem it = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 9933L, 115L);
                Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem ja = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 10808L, 99L);
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem pl = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 11291L, 103L);
                Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem ptBr = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 9733L, 103L);
                Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem ptPt = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 9929L, 111L);
                Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
                // The Russian span runs from 13408 to 13538.
                ResourceItem ru = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 13408L, 131L);
                Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem sv = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 9417L, 87L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                // The Ukrainian span runs from 15387 to 15533 (15387 + 147 − 1).
                ResourceItem uk = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 15387L, 147L);
                Set defaultQualifiers = SetsKt.emptySet();
                // The default span is 12153 through 12239.
                ResourceItem[] entries = new ResourceItem[]{ar, de, esMx, es, frCa, fr, it, ja, pl, ptBr, ptPt, ru, sv, uk, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 12153L, 87L)};
                return new StringResource("string:screen_coach_mark_product_details_warranry_hint", "screen_coach_mark_product_details_warranry_hint", SetsKt.setOf(entries));
            }
            // Index 5 gives screen_coach_mark_welcome_start_button_text. Most localized lengths in
            // this branch are 71 bytes.
            case 5: {
                Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                // The Arabic span runs from 12259 to 12333 (75 bytes).
                ResourceItem ar = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 12259L, 75L);
                Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem de = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 10369L, 71L);
                Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem esMx = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 10077L, 71L);
                Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem es = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 9929L, 71L);
                Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem frCa = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 10221L, 71L);
                Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem fr = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 10125L, 71L);
                Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem it = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 10049L, 71L);
                Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem ja = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 10908L, 71L);
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem pl = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 11395L, 71L);
                Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem ptBr = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 9837L, 71L);
                Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                // pt-PT is the only 67-byte item in this branch (10041 through 10107). The other
                // localized items use 71, 75 or 87.
                ResourceItem ptPt = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 10041L, 67L);
                Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
                // Russian spans 13540 through 13626. It shares its 87-byte length with the
                // Ukrainian item below, in a different file.
                ResourceItem ru = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 13540L, 87L);
                Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem sv = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 9505L, 71L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                // The Ukrainian span runs from 15535 to 15621.
                ResourceItem uk = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 15535L, 87L);
                Set defaultQualifiers = SetsKt.emptySet();
                // The default span is 12241 through 12311.
                ResourceItem[] entries = new ResourceItem[]{ar, de, esMx, es, frCa, fr, it, ja, pl, ptBr, ptPt, ru, sv, uk, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 12241L, 71L)};
                return new StringResource("string:screen_coach_mark_welcome_start_button_text", "screen_coach_mark_welcome_start_button_text", SetsKt.setOf(entries));
            }
            // Index 6 gives labs_mode_logging, which has no localized items. Every environment,
            // including those the other branches translate, reads the same default bytes.
            case 6: {
                Set defaultQualifiers = SetsKt.emptySet();
                // Bytes 7554 through 7590 of the unqualified file. This offset is far below those
                // of its neighbouring branches, so branch order says nothing about where a string
                // sits in the file.
                ResourceItem fallback = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 7554L, 37L);
                // The one-argument setOf gives a single-item set. The resource works with no
                // qualified items at all.
                return new StringResource("string:labs_mode_logging", "labs_mode_logging", SetsKt.setOf(fallback));
            }
            // Index 7 gives screen_coach_mark_welcome_text, with fifteen items.
            case 7: {
                Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                // The Arabic span runs from 12335 to 12440.
                ResourceItem ar = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 12335L, 106L);
                Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
                // The German span runs from 10441 to 10558 (118 bytes).
                ResourceItem de = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 10441L, 118L);
                Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem esMx = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 10149L, 102L);
                Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem es = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 10001L, 90L);
                Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem frCa = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 10293L, 90L);
                Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem fr = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 10197L, 90L);
                Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem it = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 10121L, 102L);
                Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem ja = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 10980L, 102L);
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem pl = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 11467L, 94L);
                Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem ptBr = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 9909L, 98L);
                Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem ptPt = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 10109L, 90L);
                Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
                // The Russian span runs from 13628 to 13761.
                ResourceItem ru = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 13628L, 134L);
                Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem sv = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 9577L, 110L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                // The Ukrainian span runs from 15623 to 15780.
                ResourceItem uk = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 15623L, 158L);
                Set defaultQualifiers = SetsKt.emptySet();
                // The default span is 12313 through 12406.
                ResourceItem[] entries = new ResourceItem[]{ar, de, esMx, es, frCa, fr, it, ja, pl, ptBr, ptPt, ru, sv, uk, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 12313L, 94L)};
                return new StringResource("string:screen_coach_mark_welcome_text", "screen_coach_mark_welcome_text", SetsKt.setOf(entries));
            }
            // Index 8 gives screen_empty_screen_brand_search_text, translated only into Polish and
            // Ukrainian. Environments in any of the other twelve languages handled elsewhere in
            // this class have no matching item here and fall back to the unqualified one.
            case 8: {
                // This array is filled by position instead of with an initializer. Its length, 3,
                // must equal the number of slots assigned below.
                ResourceItem[] entries = new ResourceItem[3];
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                // The Polish span runs from 11562 to 11682 (121 bytes).
                entries[0] = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 11562L, 121L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                // The Ukrainian span runs from 15782 to 15978 (197 bytes).
                entries[1] = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 15782L, 197L);
                Set defaultQualifiers = SetsKt.emptySet();
                // The default span is 12408 through 12528. Its length, 121, matches the Polish
                // item's, though the bytes come from different files.
                entries[2] = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 12408L, 121L);
                return new StringResource("string:screen_empty_screen_brand_search_text", "screen_empty_screen_brand_search_text", SetsKt.setOf(entries));
            }
            // Index 9 gives screen_empty_screen_myStuff_title, whose key mixes camel case into the
            // snake case and must be used exactly as written. It has Polish, Ukrainian and default
            // items only.
            case 9: {
                ResourceItem[] entries = new ResourceItem[3];
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                // The Polish span runs from 11684 to 11768. It starts right after index 8's Polish
                // range, which ended at 11682.
                entries[0] = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 11684L, 85L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                // The Ukrainian span runs from 15980 to 16084.
                entries[1] = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 15980L, 105L);
                Set defaultQualifiers = SetsKt.emptySet();
                // The default span is 12530 through 12602.
                entries[2] = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 12530L, 73L);
                return new StringResource("string:screen_empty_screen_myStuff_title", "screen_empty_screen_myStuff_title", SetsKt.setOf(entries));
            }
            // Index 10 gives related_accessories_title with only a default item, read from a
            // different file from every other branch.
            case 10: {
                Set defaultQualifiers = SetsKt.emptySet();
                // The path names values.commonMain.cvr, not strings.commonMain.cvr, and the span
                // is bytes 291 through 351 of it. Changes to the strings file's layout do not move
                // this item, and changes to this file move no other item in this class.
                ResourceItem fallback = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/values.commonMain.cvr", 291L, 61L);
                return new StringResource("string:related_accessories_title", "related_accessories_title", SetsKt.setOf(fallback));
            }
            // Index 11 gives screen_empty_screen_my_stuff_view_all_products, with Polish,
            // Ukrainian and default items.
            case 11: {
                ResourceItem[] entries = new ResourceItem[3];
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                // The Polish span runs from 11770 to 11859.
                entries[0] = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 11770L, 90L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                // The Ukrainian span runs from 16086 to 16203.
                entries[1] = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 16086L, 118L);
                Set defaultQualifiers = SetsKt.emptySet();
                // The default span is 12604 through 12681.
                entries[2] = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 12604L, 78L);
                return new StringResource("string:screen_empty_screen_my_stuff_view_all_products", "screen_empty_screen_my_stuff_view_all_products", SetsKt.setOf(entries));
            }
            // Index 12 gives screen_empty_screen_notification_my_stuff_button, with three items.
            case 12: {
                ResourceItem[] entries = new ResourceItem[3];
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                // The Polish span runs from 11861 to 11944.
                entries[0] = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 11861L, 84L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                // The Ukrainian span runs from 16205 to 16348. At 144 bytes, it is nearly twice
                // the default's 76.
                entries[1] = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 16205L, 144L);
                Set defaultQualifiers = SetsKt.emptySet();
                // The default span is 12683 through 12758.
                entries[2] = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 12683L, 76L);
                return new StringResource("string:screen_empty_screen_notification_my_stuff_button", "screen_empty_screen_notification_my_stuff_button", SetsKt.setOf(entries));
            }
            // Index 13 gives screen_empty_screen_notification_title, with three items.
            case 13: {
                ResourceItem[] entries = new ResourceItem[3];
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                // The Polish span runs from 11946 to 12023.
                entries[0] = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 11946L, 78L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                // The Ukrainian span runs from 16350 to 16439.
                entries[1] = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 16350L, 90L);
                Set defaultQualifiers = SetsKt.emptySet();
                // The default span is 12760 through 12837. It has the same length, 78, as the
                // Polish item.
                entries[2] = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 12760L, 78L);
                return new StringResource("string:screen_empty_screen_notification_title", "screen_empty_screen_notification_title", SetsKt.setOf(entries));
            }
            // Index 14 gives screen_empty_screen_search_text, with three items.
            case 14: {
                ResourceItem[] entries = new ResourceItem[3];
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                // The Polish span runs from 12025 to 12151 (127 bytes).
                entries[0] = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 12025L, 127L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                // The Ukrainian span runs from 16441 to 16635 (195 bytes).
                entries[1] = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 16441L, 195L);
                Set defaultQualifiers = SetsKt.emptySet();
                // The default span is 12839 through 12953.
                entries[2] = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 12839L, 115L);
                return new StringResource("string:screen_empty_screen_search_text", "screen_empty_screen_search_text", SetsKt.setOf(entries));
            }
            // Index 15 gives screen_empty_screen_search_title, the last of the three-item branches
            // in index order.
            case 15: {
                ResourceItem[] entries = new ResourceItem[3];
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                // The Polish span runs from 12153 to 12232.
                entries[0] = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 12153L, 80L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                // The Ukrainian span runs from 16637 to 16744.
                entries[1] = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 16637L, 108L);
                Set defaultQualifiers = SetsKt.emptySet();
                // The default span is 12955 through 13026.
                entries[2] = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 12955L, 72L);
                return new StringResource("string:screen_empty_screen_search_title", "screen_empty_screen_search_title", SetsKt.setOf(entries));
            }
            // Index 16 gives screen_exit_buildComplete_title with only a default item, so every
            // locale reads the same text.
            case 16: {
                Set defaultQualifiers = SetsKt.emptySet();
                // Bytes 13028 through 13086 of the unqualified file.
                ResourceItem fallback = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 13028L, 59L);
                return new StringResource("string:screen_exit_buildComplete_title", "screen_exit_buildComplete_title", SetsKt.setOf(fallback));
            }
            // Index 17 gives screen_exit_goingBack_text, another branch with only a default item.
            case 17: {
                Set defaultQualifiers = SetsKt.emptySet();
                // Bytes 13088 through 13157. This span starts just past index 16's range.
                ResourceItem fallback = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 13088L, 70L);
                return new StringResource("string:screen_exit_goingBack_text", "screen_exit_goingBack_text", SetsKt.setOf(fallback));
            }
            // Index 18 gives labs_mode_pre_fill_user_info with only a default item, placed between
            // the two exit-screen branches in index order.
            case 18: {
                Set defaultQualifiers = SetsKt.emptySet();
                // Bytes 7592 through 7663. This sits just after labs_mode_logging's 7554 through
                // 7590 from index 6, far from the offsets of indices 17 and 19.
                ResourceItem fallback = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 7592L, 72L);
                return new StringResource("string:labs_mode_pre_fill_user_info", "labs_mode_pre_fill_user_info", SetsKt.setOf(fallback));
            }
            // Index 19 gives screen_exit_thankYou_title, with only a default item.
            case 19: {
                Set defaultQualifiers = SetsKt.emptySet();
                // Bytes 13159 through 13228 of the unqualified file.
                ResourceItem fallback = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 13159L, 70L);
                return new StringResource("string:screen_exit_thankYou_title", "screen_exit_thankYou_title", SetsKt.setOf(fallback));
            }
            // Index 20 gives screen_forgot_check_email_message. This is the first of the
            // forgot-password keys, all of which have the full fifteen items.
            case 20: {
                Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                // The Arabic span runs from 12442 to 12586.
                ResourceItem ar = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 12442L, 145L);
                Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem de = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 10560L, 149L);
                Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem esMx = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 10252L, 133L);
                Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
                // Plain Spanish is 173 bytes (10092 through 10264), forty more than the Mexican
                // item's 133. The two locales are stored and sized independently.
                ResourceItem es = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 10092L, 173L);
                Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                // fr-CA spans 10384 through 10572 and fr spans 10288 through 10476. Both are 189
                // bytes, each in its own file.
                ResourceItem frCa = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 10384L, 189L);
                Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem fr = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 10288L, 189L);
                Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem it = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 10224L, 161L);
                Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem ja = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 11083L, 181L);
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem pl = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 12234L, 133L);
                Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem ptBr = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 10008L, 141L);
                Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem ptPt = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 10200L, 133L);
                Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem ru = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 13763L, 181L);
                Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem sv = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 9688L, 177L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                // The Ukrainian span runs from 16746 to 16986 (241 bytes), one of the longest
                // spans in this class.
                ResourceItem uk = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 16746L, 241L);
                Set defaultQualifiers = SetsKt.emptySet();
                // The default span is 13230 through 13366.
                ResourceItem[] entries = new ResourceItem[]{ar, de, esMx, es, frCa, fr, it, ja, pl, ptBr, ptPt, ru, sv, uk, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 13230L, 137L)};
                return new StringResource("string:screen_forgot_check_email_message", "screen_forgot_check_email_message", SetsKt.setOf(entries));
            }
            // Index 21 gives screen_account_account_deletion_title. Its offsets are much lower
            // than those of the surrounding branches in every file it uses.
            case 21: {
                Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                // The Arabic span runs from 6404 to 6476.
                ResourceItem ar = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 6404L, 73L);
                Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem de = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 5502L, 73L);
                Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem esMx = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 5262L, 81L);
                Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
                // Spanish starts at 5202, as pt-BR does further down. The files and lengths differ
                // (5202 through 5282 here, 5202 through 5270 there), so the equal offsets are
                // unrelated.
                ResourceItem es = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 5202L, 81L);
                Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem frCa = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 5474L, 73L);
                Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem fr = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 5382L, 73L);
                Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem it = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 5266L, 81L);
                Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem ja = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 5977L, 77L);
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem pl = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 6772L, 65L);
                Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem ptBr = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 5202L, 69L);
                Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem ptPt = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 5342L, 73L);
                Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem ru = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 7297L, 89L);
                Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem sv = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 5074L, 69L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                // The Ukrainian span runs from 9172 to 9288.
                ResourceItem uk = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 9172L, 117L);
                Set defaultQualifiers = SetsKt.emptySet();
                // The default span is 7918 through 7986.
                ResourceItem[] entries = new ResourceItem[]{ar, de, esMx, es, frCa, fr, it, ja, pl, ptBr, ptPt, ru, sv, uk, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 7918L, 69L)};
                return new StringResource("string:screen_account_account_deletion_title", "screen_account_account_deletion_title", SetsKt.setOf(entries));
            }
            // Index 22 gives screen_forgot_email_doesnt_exist_message, with fifteen items.
            case 22: {
                Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                // The Arabic span runs from 12588 to 12727.
                ResourceItem ar = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 12588L, 140L);
                Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem de = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 10710L, 104L);
                Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                // Mexican Spanish starts at 10386, as Italian does further down. They are separate
                // files: the Mexican span ends at 10493 and the Italian one at 10469.
                ResourceItem esMx = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 10386L, 108L);
                Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem es = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 10266L, 108L);
                Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem frCa = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 10574L, 96L);
                Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem fr = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 10478L, 96L);
                Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem it = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 10386L, 84L);
                Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem ja = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 11265L, 112L);
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem pl = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 12368L, 88L);
                Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem ptBr = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 10150L, 92L);
                Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem ptPt = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 10334L, 112L);
                Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
                // The Russian span runs from 13945 to 14112.
                ResourceItem ru = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 13945L, 168L);
                Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem sv = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 9866L, 80L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem uk = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 16988L, 184L);
                Set defaultQualifiers = SetsKt.emptySet();
                // The default span is 13368 through 13463.
                ResourceItem[] entries = new ResourceItem[]{ar, de, esMx, es, frCa, fr, it, ja, pl, ptBr, ptPt, ru, sv, uk, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 13368L, 96L)};
                return new StringResource("string:screen_forgot_email_doesnt_exist_message", "screen_forgot_email_doesnt_exist_message", SetsKt.setOf(entries));
            }
            // Index 23 gives screen_forgot_email_placeholder, with fifteen items.
            case 23: {
                Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                // The Arabic span runs from 12729 to 12827.
                ResourceItem ar = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 12729L, 99L);
                Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem de = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 10815L, 59L);
                Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem esMx = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 10495L, 83L);
                Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem es = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 10375L, 83L);
                Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem frCa = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 10671L, 67L);
                Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem fr = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 10575L, 67L);
                Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem it = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 10471L, 59L);
                Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem ja = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 11378L, 67L);
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem pl = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 12457L, 55L);
                Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem ptBr = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 10243L, 67L);
                Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem ptPt = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 10447L, 67L);
                Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
                // The Russian span is only 47 bytes (14114 through 14160), the shortest Russian
                // item in this class.
                ResourceItem ru = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 14114L, 47L);
                Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem sv = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 9947L, 55L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                // The Ukrainian span runs from 17173 to 17275.
                ResourceItem uk = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 17173L, 103L);
                Set defaultQualifiers = SetsKt.emptySet();
                // The default span is 13465 through 13523.
                ResourceItem[] entries = new ResourceItem[]{ar, de, esMx, es, frCa, fr, it, ja, pl, ptBr, ptPt, ru, sv, uk, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 13465L, 59L)};
                return new StringResource("string:screen_forgot_email_placeholder", "screen_forgot_email_placeholder", SetsKt.setOf(entries));
            }
            // Index 24 gives screen_forgot_enter_email_text, with fifteen items.
            case 24: {
                Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                // The Arabic span runs from 12829 to 12994.
                ResourceItem ar = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 12829L, 166L);
                Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem de = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 10875L, 118L);
                Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem esMx = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 10579L, 130L);
                Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem es = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 10459L, 130L);
                Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem frCa = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 10739L, 118L);
                Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem fr = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 10643L, 118L);
                Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem it = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 10531L, 110L);
                Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem ja = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 11446L, 158L);
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem pl = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 12513L, 106L);
                Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem ptBr = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 10311L, 110L);
                Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem ptPt = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 10515L, 114L);
                Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
                // The Russian span runs from 14162 to 14355 (194 bytes).
                ResourceItem ru = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 14162L, 194L);
                Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem sv = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 10003L, 110L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                // The Ukrainian span runs from 17277 to 17518. Its 242 bytes are the largest
                // length used anywhere in this class.
                ResourceItem uk = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 17277L, 242L);
                Set defaultQualifiers = SetsKt.emptySet();
                // The default span is 13525 through 13642.
                ResourceItem[] entries = new ResourceItem[]{ar, de, esMx, es, frCa, fr, it, ja, pl, ptBr, ptPt, ru, sv, uk, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 13525L, 118L)};
                return new StringResource("string:screen_forgot_enter_email_text", "screen_forgot_enter_email_text", SetsKt.setOf(entries));
            }
            // Index 25 gives screen_forgot_reset_password_dialog_title, with fifteen items.
            case 25: {
                Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                // The Arabic span runs from 12996 to 13104.
                ResourceItem ar = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 12996L, 109L);
                Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem de = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 10994L, 81L);
                Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem esMx = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 10710L, 85L);
                Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem es = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 10590L, 81L);
                Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                // fr-CA spans 10858 through 10950 and fr spans 10762 through 10854, both 93 bytes.
                ResourceItem frCa = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 10858L, 93L);
                Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem fr = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 10762L, 93L);
                Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem it = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 10642L, 77L);
                Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem ja = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 11605L, 89L);
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem pl = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 12620L, 69L);
                Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem ptBr = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 10422L, 69L);
                Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem ptPt = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 10630L, 77L);
                Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem ru = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 14357L, 81L);
                Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem sv = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 10114L, 81L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                // The Ukrainian span runs from 17520 to 17604.
                ResourceItem uk = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 17520L, 85L);
                Set defaultQualifiers = SetsKt.emptySet();
                // The default span is 13644 through 13712.
                ResourceItem[] entries = new ResourceItem[]{ar, de, esMx, es, frCa, fr, it, ja, pl, ptBr, ptPt, ru, sv, uk, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 13644L, 69L)};
                return new StringResource("string:screen_forgot_reset_password_dialog_title", "screen_forgot_reset_password_dialog_title", SetsKt.setOf(entries));
            }
            // Index 26 gives screen_forgot_submit_button. Several localized items in this branch
            // are 43 bytes long.
            case 26: {
                Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                // The Arabic span runs from 13106 to 13156.
                ResourceItem ar = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 13106L, 51L);
                Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
                // The German span runs from 11076 to 11118 (43 bytes).
                ResourceItem de = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 11076L, 43L);
                Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem esMx = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 10796L, 43L);
                Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem es = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 10672L, 43L);
                Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem frCa = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 10952L, 47L);
                Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem fr = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 10856L, 47L);
                Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem it = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 10720L, 43L);
                Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem ja = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 11695L, 43L);
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem pl = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 12690L, 47L);
                Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem ptBr = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 10492L, 43L);
                Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem ptPt = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 10708L, 43L);
                Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem ru = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 14439L, 59L);
                Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem sv = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 10196L, 47L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                // The Ukrainian span runs from 17606 to 17664.
                ResourceItem uk = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 17606L, 59L);
                Set defaultQualifiers = SetsKt.emptySet();
                // The default span is 13714 through 13756.
                ResourceItem[] entries = new ResourceItem[]{ar, de, esMx, es, frCa, fr, it, ja, pl, ptBr, ptPt, ru, sv, uk, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 13714L, 43L)};
                return new StringResource("string:screen_forgot_submit_button", "screen_forgot_submit_button", SetsKt.setOf(entries));
            }
            // Index 27 gives screen_forgot_title, with fifteen items.
            case 27: {
                Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                // The Arabic span runs from 13158 to 13228.
                ResourceItem ar = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 13158L, 71L);
                Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem de = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 11120L, 55L);
                Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem esMx = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 10840L, 67L);
                Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem es = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 10716L, 67L);
                Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem frCa = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 11000L, 55L);
                Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem fr = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 10904L, 55L);
                Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem it = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 10764L, 55L);
                Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem ja = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 11739L, 71L);
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem pl = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 12738L, 55L);
                Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                // The pt-BR span runs from 10536 to 10586 (51 bytes).
                ResourceItem ptBr = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 10536L, 51L);
                Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem ptPt = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 10752L, 67L);
                Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem ru = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 14499L, 63L);
                Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem sv = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 10244L, 55L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                // The Ukrainian span runs from 17666 to 17728.
                ResourceItem uk = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 17666L, 63L);
                Set defaultQualifiers = SetsKt.emptySet();
                // The default span is 13758 through 13808.
                ResourceItem[] entries = new ResourceItem[]{ar, de, esMx, es, frCa, fr, it, ja, pl, ptBr, ptPt, ru, sv, uk, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 13758L, 51L)};
                return new StringResource("string:screen_forgot_title", "screen_forgot_title", SetsKt.setOf(entries));
            }
            // Index 28 gives screen_guides_update_available, the highest index with its own case.
            case 28: {
                Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                // The Arabic span runs from 13230 to 13303.
                ResourceItem ar = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 13230L, 74L);
                Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem de = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 11176L, 62L);
                Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem esMx = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 10908L, 74L);
                Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem es = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 10784L, 82L);
                Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem frCa = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 11056L, 70L);
                Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem fr = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 10960L, 70L);
                Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
                // Italian spans 10820 through 10893, the same offset and length as pt-PT below.
                // They still read different files, so neither can be edited by reference to the
                // other.
                ResourceItem it = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 10820L, 74L);
                Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem ja = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 11811L, 82L);
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem pl = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 12794L, 70L);
                Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem ptBr = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 10588L, 74L);
                Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem ptPt = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 10820L, 74L);
                Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem ru = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 14563L, 90L);
                Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem sv = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 10300L, 70L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                // The Ukrainian span runs from 17730 to 17815.
                ResourceItem uk = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 17730L, 86L);
                Set defaultQualifiers = SetsKt.emptySet();
                // The default span is 13810 through 13871.
                ResourceItem[] entries = new ResourceItem[]{ar, de, esMx, es, frCa, fr, it, ja, pl, ptBr, ptPt, ru, sv, uk, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 13810L, 62L)};
                return new StringResource("string:screen_guides_update_available", "screen_guides_update_available", SetsKt.setOf(entries));
            }
            // Reached for every index not listed above, such as 29, 100 or −1, and gives
            // screen_guides_update_button_title with fifteen items.
            default: {
                Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                // The Arabic span runs from 13305 to 13361.
                ResourceItem ar = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 13305L, 57L);
                Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem de = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 11239L, 61L);
                Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem esMx = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 10983L, 57L);
                Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem es = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 10867L, 57L);
                Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem frCa = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 11127L, 61L);
                Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem fr = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 11031L, 61L);
                Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
                // As in index 28, Italian and pt-PT share one offset and length here (10895
                // through 10947), each in its own file.
                ResourceItem it = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 10895L, 53L);
                Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem ja = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 11894L, 65L);
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem pl = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 12865L, 61L);
                Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem ptBr = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 10663L, 53L);
                Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem ptPt = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 10895L, 53L);
                Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem ru = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 14654L, 65L);
                Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem sv = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 10371L, 53L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                // The Ukrainian span runs from 17817 to 17889.
                ResourceItem uk = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 17817L, 73L);
                Set defaultQualifiers = SetsKt.emptySet();
                // The default span is 13873 through 13929 of the unqualified file.
                ResourceItem[] entries = new ResourceItem[]{ar, de, esMx, es, frCa, fr, it, ja, pl, ptBr, ptPt, ru, sv, uk, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 13873L, 57L)};
                // Its id also follows the string: plus key pattern. Because this branch is the
                // catch-all, the same resource comes back for any unrecognized index.
                return new StringResource("string:screen_guides_update_button_title", "screen_guides_update_button_title", SetsKt.setOf(entries));
            }
        }
    }
}
