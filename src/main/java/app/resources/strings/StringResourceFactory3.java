/*
 * Turns an integer selector into a new StringResource descriptor. invoke switches on the selector
 * fixed at construction and either builds the descriptor inline or hands off to one of the private
 * builder methods; values with no matching case fall to the last branch. Each descriptor pairs a
 * string:-prefixed id and a key with a set of ResourceItem entries, and each entry ties a
 * qualifier set (a language, or a language plus a region) to a byte range inside one
 * strings.commonMain.cvr file. Most descriptors carry fifteen entries, fourteen locale-qualified
 * and one unqualified; two carry only the unqualified entry and one carries three. The selector is
 * the only state and never changes, so calls can come in any order, and each call allocates fresh
 * objects because nothing is cached.
 */
package app.resources.strings;

import kotlin.collections.SetsKt;

import java.util.Set;

import org.jetbrains.compose.resources.RegionQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.Qualifier;
import kotlin.jvm.functions.Function0;

/**
 * Builds one string resource of the common UI module per call; {@link #classId} selects which one.
 * Every resource lists the per-locale file, offset and size of its translated value.
 */
public final class StringResourceFactory3 implements Function0 {
    /**
     * Read only by the switch in invoke, so a given instance yields the same kind of descriptor on
     * every call. Values 0 through 28 each have their own case. Any other int, including negatives
     * and values above 28, reaches the default branch, which builds the
     * screen_product_info_other_warranty_cell_text resource. No value is rejected as out of range.
     */
    public final int classId;

    /**
     * Accepts any int without a range check and does no other work, so construction is cheap. All
     * descriptor building is deferred to invoke, and nothing is built until invoke runs. An
     * out-of-range selector is not an error here or later; it quietly picks the default branch.
     */
    public StringResourceFactory3(int classId) {
        this.classId = classId;
    }

    /**
     * Selector 13 lands here, and this builds the screen_account_delete_button descriptor. It
     * creates fourteen locale entries and one unqualified entry and places them in a fifteen-slot
     * array. The first eight go in as soon as they exist, pl goes straight into slot 8, and slots
     * 9 to 14 are filled only after the unqualified entry is built. The fill order has no effect
     * because nothing reads the array before setOf. The item set then goes into the returned
     * StringResource.
     */
    private final Object accountDeleteButton() {
        // A one-element set with only a language qualifier, so this entry has no region
        // constraint. Each entry gets its own newly created qualifier set, and none are shared
        // with other entries or reused across calls. The path names the values-ar directory to
        // match the qualifier. Here the entry reads 64 bytes from offset 6572, which is bytes 6572
        // to 6635 of that file.
        Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem arItem = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 6572L, 64L);
        Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem deItem = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 5658L, 56L);
        // A two-qualifier entry pairs a language with a region. Its path uses values-es-rMX, where
        // the r marks the region part, so the qualifier set and the directory describe the same
        // locale. Changing only one of them would tie this directory's bytes to another locale's
        // qualifiers. There is also a separate language-only es entry, so es with region MX has
        // its own bytes and other es locales have theirs.
        Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem esMxItem = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 5422L, 56L);
        Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem esItem = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 5362L, 56L);
        Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem frCaItem = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 5626L, 64L);
        Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem frItem = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 5534L, 64L);
        Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem itItem = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 5426L, 56L);
        Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem jaItem = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 6137L, 68L);
        // Fifteen slots hold fourteen locale entries plus the unqualified one. Every slot is
        // assigned before setOf reads the array; a slot left unassigned would put a null element
        // into the set, because a new Java reference array starts out all null. Adding a locale
        // means enlarging the array and assigning the new slot.
        ResourceItem[] itemArray = new ResourceItem[15];
        itemArray[0] = arItem;
        itemArray[1] = deItem;
        itemArray[2] = esMxItem;
        itemArray[3] = esItem;
        itemArray[4] = frCaItem;
        itemArray[5] = frItem;
        itemArray[6] = itItem;
        itemArray[7] = jaItem;
        Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        // The pl entry is built inline and stored straight into slot 8 without a local variable,
        // after the first eight slots are already filled. Its range is offset 6924 with size 52,
        // which is bytes 6924 to 6975 of the pl file. Offsets only make sense within one file, so
        // this number cannot be compared with the de or fr offsets.
        itemArray[8] = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 6924L, 52L);
        Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem ptBrItem = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 5350L, 56L);
        Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem ptPtItem = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 5490L, 56L);
        Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        // Among the entries of this resource, the ru entry is one of the longer ranges at 76
        // bytes, from 7477 to 7552. Only the uk entry is longer, at 100 bytes from offset 9388.
        // Entry sizes differ from locale to locale because each one measures the stored value for
        // that locale, not a fixed record width.
        ResourceItem ruItem = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 7477L, 76L);
        Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem svItem = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 5226L, 56L);
        Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukItem = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 9388L, 100L);
        // An empty qualifier set marks the entry from the plain values directory, the one with no
        // language or region constraint. Here it reads 56 bytes at offset 8066. That range starts
        // right after case 2's unqualified value in the same file: 7988 + 77 = 8065, and this one
        // starts at 8066, so the two ranges do not overlap.
        Set defaultQualifiers = SetsKt.emptySet();
        ResourceItem defaultItem = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 8066L, 56L);
        itemArray[9] = ptBrItem;
        itemArray[10] = ptPtItem;
        itemArray[11] = ruItem;
        itemArray[12] = svItem;
        itemArray[13] = ukItem;
        itemArray[14] = defaultItem;
        // Kotlin's setOf over an array keeps the array's iteration order, so slot order only
        // decides the order in which entries are listed. The fifteen entries differ in both
        // qualifier set and path, so no two of them are the same entry.
        Set items = SetsKt.setOf(itemArray);
        // The id is the key with a string: prefix. The two are passed as separate literals and
        // nothing derives one from the other, so renaming this resource means editing both strings
        // together. Each call returns a new StringResource; no earlier instance is reused.
        return new StringResource("string:screen_account_delete_button", "screen_account_delete_button", items);
    }

    /**
     * Selector 11 lands here, and this builds screen_home_update_button with the same
     * fifteen-entry layout and fill order as the other builders. Its sizes are small, from 41
     * bytes for the unqualified value up to 57 for ja and ru. The unqualified range, offset 15004
     * with size 41, starts right after case 10's value in the base file: 14957 + 46 = 15003.
     */
    private final Object homeUpdateButton() {
        Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        // The ar range here is offset 14672 with size 49, which is bytes 14672 to 14720. In the ar
        // file it sits after case 9's range at 14538 with size 66 and case 10's range at 14605
        // with size 66, and 14605 + 66 = 14671. The ar ranges for these keys therefore follow each
        // other without overlap.
        ResourceItem arItem = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 14672L, 49L);
        Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem deItem = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 12682L, 53L);
        Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem esMxItem = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 12246L, 49L);
        Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem esItem = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 12122L, 49L);
        Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem frCaItem = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 12522L, 53L);
        Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem frItem = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 12426L, 53L);
        Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem itItem = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 12178L, 45L);
        Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem jaItem = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 13321L, 57L);
        // The array is created only after the first eight entries exist. That has no effect on the
        // result, because the slots are filled in sequence and setOf reads the array only once
        // every slot holds an entry.
        ResourceItem[] itemArray = new ResourceItem[15];
        itemArray[0] = arItem;
        itemArray[1] = deItem;
        itemArray[2] = esMxItem;
        itemArray[3] = esItem;
        itemArray[4] = frCaItem;
        itemArray[5] = frItem;
        itemArray[6] = itItem;
        itemArray[7] = jaItem;
        Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        itemArray[8] = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 14044L, 49L);
        Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem ptBrItem = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 11954L, 45L);
        Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem ptPtItem = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 12198L, 45L);
        Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem ruItem = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 16373L, 57L);
        Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem svItem = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 11618L, 45L);
        Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        // The uk offset, 19392, is far higher than the offsets in the other locale files. Each
        // locale file has its own layout, so an offset is only meaningful for the path next to it;
        // copying an entry to another locale needs that file's own offset and size.
        ResourceItem ukItem = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 19392L, 53L);
        Set defaultQualifiers = SetsKt.emptySet();
        // The unqualified value here is the shortest in this resource at 41 bytes. That shows
        // sizes follow each file's stored value and need not match across locales, so a size
        // cannot be copied from a sibling entry.
        ResourceItem defaultItem = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 15004L, 41L);
        itemArray[9] = ptBrItem;
        itemArray[10] = ptPtItem;
        itemArray[11] = ruItem;
        itemArray[12] = svItem;
        itemArray[13] = ukItem;
        itemArray[14] = defaultItem;
        // Fifteen distinct entries go into an insertion-ordered set. Nothing here checks that each
        // locale appears only once; the builder body alone guarantees that.
        Set items = SetsKt.setOf(itemArray);
        return new StringResource("string:screen_home_update_button", "screen_home_update_button", items);
    }

    /**
     * Selector 14 lands here, and this builds screen_product_info_average_time_label. Its
     * unqualified range is offset 23488 with size 58, ending at 23545. In the base file the next
     * range used in this class is the coming-soon button's, which starts at 23547, so the two do
     * not overlap. Sizes run from 58 up to 82 for ru.
     */
    private final Object productInfoAverageTimeLabel() {
        Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem arItem = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 21731L, 78L);
        Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem deItem = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 18897L, 70L);
        Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        // The es-MX and plain es entries have the same 62-byte size but different offsets, 18281
        // and 18181. They live in different files, values-es-rMX and values-es, so equal sizes say
        // nothing about the two files sharing a layout.
        ResourceItem esMxItem = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 18281L, 62L);
        Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem esItem = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 18181L, 62L);
        Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem frCaItem = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 18729L, 66L);
        Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem frItem = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 18585L, 66L);
        Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem itItem = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 18097L, 62L);
        Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem jaItem = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 19864L, 62L);
        // The array again has fifteen slots. If a locale is dropped from this builder, the array
        // length and the slot indices of the later entries must shrink to match. Otherwise a
        // trailing slot stays null and the set gains a null element.
        ResourceItem[] itemArray = new ResourceItem[15];
        itemArray[0] = arItem;
        itemArray[1] = deItem;
        itemArray[2] = esMxItem;
        itemArray[3] = esItem;
        itemArray[4] = frCaItem;
        itemArray[5] = frItem;
        itemArray[6] = itItem;
        itemArray[7] = jaItem;
        Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        itemArray[8] = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 22041L, 62L);
        Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem ptBrItem = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 17877L, 62L);
        Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem ptPtItem = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 18269L, 62L);
        Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem ruItem = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 23800L, 82L);
        Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem svItem = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 17361L, 70L);
        Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        // The uk range starts at 30573, well past the ranges in the other files. It covers 78
        // bytes, up to 30650. The coming-soon builder's uk range starts at 30652, so the ranges
        // for these two keys do not overlap in the uk file.
        ResourceItem ukItem = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 30573L, 78L);
        Set defaultQualifiers = SetsKt.emptySet();
        ResourceItem defaultItem = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 23488L, 58L);
        itemArray[9] = ptBrItem;
        itemArray[10] = ptPtItem;
        itemArray[11] = ruItem;
        itemArray[12] = svItem;
        itemArray[13] = ukItem;
        itemArray[14] = defaultItem;
        // setOf keeps slot order. The unqualified entry is always last in this builder, because
        // slot 14 is assigned last.
        Set items = SetsKt.setOf(itemArray);
        return new StringResource("string:screen_product_info_average_time_label", "screen_product_info_average_time_label", items);
    }

    /**
     * Selector 25 lands here, not a number next to the average-time selector. Selector numbers
     * follow invoke's case list, not the order of the builder methods in this class, so any
     * mapping between keys and selectors must be read from the switch. This builds
     * screen_product_info_downloading_label with fifteen entries.
     */
    private final Object productInfoDownloadingLabel() {
        Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        // The ar entry covers offset 22759 to 22839, 81 bytes. The fr-CA and fr entries both use
        // 73 bytes at 19705 and 19557, each in its own file.
        ResourceItem arItem = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 22759L, 81L);
        Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem deItem = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 19813L, 77L);
        Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem esMxItem = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 19141L, 65L);
        Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem esItem = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 19073L, 65L);
        Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem frCaItem = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 19705L, 73L);
        Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem frItem = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 19557L, 73L);
        Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem itItem = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 19065L, 73L);
        Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem jaItem = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 20788L, 77L);
        ResourceItem[] itemArray = new ResourceItem[15];
        itemArray[0] = arItem;
        itemArray[1] = deItem;
        itemArray[2] = esMxItem;
        itemArray[3] = esItem;
        itemArray[4] = frCaItem;
        itemArray[5] = frItem;
        itemArray[6] = itItem;
        itemArray[7] = jaItem;
        Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        // The pl range is 65 bytes from 22901, which is 22901 to 22965 in the pl file. It shares
        // the fifteen-slot fill pattern used throughout: the pl entry is stored into slot 8
        // immediately, with no local variable.
        itemArray[8] = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 22901L, 65L);
        Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        // The pt-BR entry is 61 bytes, the shortest locale range in this resource. Its path uses
        // values-pt-rBR, and the region qualifier BR keeps it separate from the pt-PT entry, whose
        // path and qualifiers name PT.
        ResourceItem ptBrItem = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 18753L, 61L);
        Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem ptPtItem = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 19189L, 65L);
        Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem ruItem = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 25036L, 73L);
        Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem svItem = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 18229L, 65L);
        Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukItem = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 31753L, 81L);
        Set defaultQualifiers = SetsKt.emptySet();
        // The unqualified range is offset 24368 with size 65. It is the value used when none of
        // the fourteen locale entries is chosen. Its 65 bytes match the es, es-MX, pl, pt-PT and
        // sv sizes.
        ResourceItem defaultItem = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 24368L, 65L);
        itemArray[9] = ptBrItem;
        itemArray[10] = ptPtItem;
        itemArray[11] = ruItem;
        itemArray[12] = svItem;
        itemArray[13] = ukItem;
        itemArray[14] = defaultItem;
        Set items = SetsKt.setOf(itemArray);
        return new StringResource("string:screen_product_info_downloading_label", "screen_product_info_downloading_label", items);
    }

    /**
     * Selector 15 lands here, and this builds
     * screen_product_info_no_longer_supported_warning_label with only three entries: pl, uk and
     * unqualified. Every other locale has no locale-specific entry in this set, and only the
     * unqualified range applies to it. That range, 121 bytes at 25219, ends at 25339, just before
     * the no-part-included value starts at 25341. The whole set is built in one nested expression,
     * with no array variable and no separate qualifier locals.
     */
    private final Object productInfoNoLongerSupportedWarningLabel() {
        return new StringResource("string:screen_product_info_no_longer_supported_warning_label", "screen_product_info_no_longer_supported_warning_label",
                SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("pl")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 23812L, 133L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("uk")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 32988L, 165L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 25219L, 121L)}));
    }

    /**
     * Selector 16 lands here, and this builds screen_product_info_coming_soon_button with fifteen
     * entries. In the ar file this value starts at 21810, right after the average-time label's
     * range, since 21731 + 78 = 21809. In the same file the continue button starts at 21873, right
     * after this range, since 21810 + 62 = 21872.
     */
    private final Object productInfoComingSoonButton() {
        Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem arItem = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 21810L, 62L);
        Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem deItem = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 18968L, 58L);
        Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem esMxItem = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 18344L, 66L);
        Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem esItem = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 18244L, 66L);
        Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        // The fr-CA range is 74 bytes while plain fr is 66 bytes. These are separate files with
        // separately stored values, so a region variant's size need not match its base language.
        ResourceItem frCaItem = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 18796L, 74L);
        Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem frItem = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 18652L, 66L);
        Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem itItem = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 18160L, 66L);
        Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem jaItem = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 19927L, 62L);
        // As in the other builders, the array is created once the first eight entries exist and is
        // filled by index. Only the complete array is handed to setOf.
        ResourceItem[] itemArray = new ResourceItem[15];
        itemArray[0] = arItem;
        itemArray[1] = deItem;
        itemArray[2] = esMxItem;
        itemArray[3] = esItem;
        itemArray[4] = frCaItem;
        itemArray[5] = frItem;
        itemArray[6] = itItem;
        itemArray[7] = jaItem;
        Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        itemArray[8] = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 22104L, 58L);
        Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem ptBrItem = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 17940L, 58L);
        Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem ptPtItem = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 18332L, 58L);
        Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        // The ru entry is the largest here at 86 bytes from 23883, which is bytes 23883 to 23968.
        // The continue button's ru range starts at 23970, so the two ranges in the ru file do not
        // overlap.
        ResourceItem ruItem = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 23883L, 86L);
        Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem svItem = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 17432L, 62L);
        Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukItem = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 30652L, 70L);
        Set defaultQualifiers = SetsKt.emptySet();
        // The unqualified range is 62 bytes at 23547, which is 23547 to 23608. The continue
        // button's unqualified range starts at 23610, and the average-time label's ends at 23545,
        // so this range sits between those two in the base file.
        ResourceItem defaultItem = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 23547L, 62L);
        itemArray[9] = ptBrItem;
        itemArray[10] = ptPtItem;
        itemArray[11] = ruItem;
        itemArray[12] = svItem;
        itemArray[13] = ukItem;
        itemArray[14] = defaultItem;
        Set items = SetsKt.setOf(itemArray);
        return new StringResource("string:screen_product_info_coming_soon_button", "screen_product_info_coming_soon_button", items);
    }

    /**
     * Selector 17 lands here, and this builds screen_product_info_no_part_included. Its
     * unqualified range, offset 25341 with size 68, starts right after the three-entry warning
     * label's range (25219 + 121 = 25340). It ends before the one-person label's range at 25410,
     * since 25341 + 68 = 25409.
     */
    private final Object productInfoNoPartIncluded() {
        Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem arItem = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 23412L, 84L);
        Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem deItem = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 20406L, 72L);
        Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem esMxItem = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 19690L, 76L);
        Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        // The es and it entries here both read offset 19626 with size 76. This is not a clash,
        // because their paths name different files, values-es and values-it. An entry is
        // identified by its path and qualifiers, not by its numbers.
        ResourceItem esItem = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 19626L, 76L);
        Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem frCaItem = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 20330L, 76L);
        Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem frItem = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 20182L, 76L);
        Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem itItem = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 19626L, 76L);
        Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem jaItem = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 21413L, 80L);
        ResourceItem[] itemArray = new ResourceItem[15];
        itemArray[0] = arItem;
        itemArray[1] = deItem;
        itemArray[2] = esMxItem;
        itemArray[3] = esItem;
        itemArray[4] = frCaItem;
        itemArray[5] = frItem;
        itemArray[6] = itItem;
        itemArray[7] = jaItem;
        Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        itemArray[8] = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 23946L, 72L);
        Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem ptBrItem = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 19282L, 80L);
        Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem ptPtItem = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 19742L, 76L);
        Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem ruItem = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 25693L, 92L);
        Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem svItem = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 18766L, 76L);
        Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        // The uk range is the largest here at 120 bytes, from 33154 to 33273. The next uk range
        // used in this class, the one-person label at 33275, starts after it.
        ResourceItem ukItem = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 33154L, 120L);
        Set defaultQualifiers = SetsKt.emptySet();
        ResourceItem defaultItem = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 25341L, 68L);
        itemArray[9] = ptBrItem;
        itemArray[10] = ptPtItem;
        itemArray[11] = ruItem;
        itemArray[12] = svItem;
        itemArray[13] = ukItem;
        itemArray[14] = defaultItem;
        Set items = SetsKt.setOf(itemArray);
        return new StringResource("string:screen_product_info_no_part_included", "screen_product_info_no_part_included", items);
    }

    /**
     * Selector 18 lands here, and this builds screen_product_info_one_person_label. Its sizes are
     * short, from 48 bytes for ja up to 64 for ru. The unqualified range, 52 bytes at 25410, ends
     * at 25461, and the one-step text's unqualified range starts at 25463.
     */
    private final Object productInfoOnePersonLabel() {
        Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem arItem = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 23497L, 60L);
        Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem deItem = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 20479L, 52L);
        Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem esMxItem = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 19767L, 56L);
        Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        // The es and it entries again share offset 19703 and size 56. They read different files,
        // so neither entry depends on the other. Editing one of them must not be mirrored into the
        // other.
        ResourceItem esItem = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 19703L, 56L);
        Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem frCaItem = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 20407L, 56L);
        Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem frItem = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 20259L, 56L);
        Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem itItem = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 19703L, 56L);
        Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        // At 48 bytes, the ja entry is the shortest in this resource, from offset 21494 to 21541.
        // The one-step text's ja range starts at 21543, just after it.
        ResourceItem jaItem = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 21494L, 48L);
        ResourceItem[] itemArray = new ResourceItem[15];
        itemArray[0] = arItem;
        itemArray[1] = deItem;
        itemArray[2] = esMxItem;
        itemArray[3] = esItem;
        itemArray[4] = frCaItem;
        itemArray[5] = frItem;
        itemArray[6] = itItem;
        itemArray[7] = jaItem;
        Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        itemArray[8] = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 24019L, 52L);
        Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem ptBrItem = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 19363L, 52L);
        Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem ptPtItem = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 19819L, 52L);
        Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem ruItem = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 25786L, 64L);
        Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem svItem = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 18843L, 52L);
        Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukItem = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 33275L, 60L);
        Set defaultQualifiers = SetsKt.emptySet();
        ResourceItem defaultItem = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 25410L, 52L);
        itemArray[9] = ptBrItem;
        itemArray[10] = ptPtItem;
        itemArray[11] = ruItem;
        itemArray[12] = svItem;
        itemArray[13] = ukItem;
        itemArray[14] = defaultItem;
        Set items = SetsKt.setOf(itemArray);
        return new StringResource("string:screen_product_info_one_person_label", "screen_product_info_one_person_label", items);
    }

    /**
     * Selector 19 lands here, and this builds screen_product_info_one_step_text. Every size is 49,
     * 53 or 57 bytes. The it entry uses 53 bytes at 19760, while es uses 49 bytes at the same
     * offset in its own file.
     */
    private final Object productInfoOneStepText() {
        Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem arItem = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 23558L, 53L);
        Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem deItem = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 20532L, 53L);
        Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem esMxItem = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 19824L, 49L);
        Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem esItem = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 19760L, 49L);
        Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem frCaItem = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 20464L, 53L);
        Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem frItem = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 20316L, 53L);
        Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        // The it range shares offset 19760 with the es range, but the sizes differ: 53 here and 49
        // for es. Two entries with the same offset are not interchangeable, because the path
        // decides which file the bytes come from.
        ResourceItem itItem = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 19760L, 53L);
        Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem jaItem = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 21543L, 57L);
        ResourceItem[] itemArray = new ResourceItem[15];
        itemArray[0] = arItem;
        itemArray[1] = deItem;
        itemArray[2] = esMxItem;
        itemArray[3] = esItem;
        itemArray[4] = frCaItem;
        itemArray[5] = frItem;
        itemArray[6] = itItem;
        itemArray[7] = jaItem;
        Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        itemArray[8] = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 24072L, 49L);
        Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem ptBrItem = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 19416L, 49L);
        Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem ptPtItem = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 19872L, 49L);
        Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem ruItem = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 25851L, 53L);
        Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem svItem = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 18896L, 49L);
        Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        // The uk range is 53 bytes at 33336, which is 33336 to 33388. The optional label's uk
        // range starts at 33390, so the two do not overlap.
        ResourceItem ukItem = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 33336L, 53L);
        Set defaultQualifiers = SetsKt.emptySet();
        ResourceItem defaultItem = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 25463L, 49L);
        itemArray[9] = ptBrItem;
        itemArray[10] = ptPtItem;
        itemArray[11] = ruItem;
        itemArray[12] = svItem;
        itemArray[13] = ukItem;
        itemArray[14] = defaultItem;
        Set items = SetsKt.setOf(itemArray);
        return new StringResource("string:screen_product_info_one_step_text", "screen_product_info_one_step_text", items);
    }

    /**
     * Selector 20 lands here, and this builds screen_product_info_optional_label. Most entries are
     * 54 bytes; fr and pl are 58, ar and ja are 62, uk is 66 and ru is 78. The unqualified range,
     * 54 bytes at 25513, ends at 25566, before the order-number format's range at 25568.
     */
    private final Object productInfoOptionalLabel() {
        Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem arItem = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 23612L, 62L);
        Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem deItem = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 20586L, 54L);
        Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem esMxItem = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 19874L, 54L);
        Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem esItem = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 19810L, 54L);
        Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem frCaItem = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 20518L, 54L);
        Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        // Plain fr uses 58 bytes while fr-CA uses 54. That is the reverse of some other resources,
        // where the region variant is as long or longer. Each size has to be taken from its own
        // file's layout.
        ResourceItem frItem = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 20370L, 58L);
        Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem itItem = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 19814L, 54L);
        Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem jaItem = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 21601L, 62L);
        ResourceItem[] itemArray = new ResourceItem[15];
        itemArray[0] = arItem;
        itemArray[1] = deItem;
        itemArray[2] = esMxItem;
        itemArray[3] = esItem;
        itemArray[4] = frCaItem;
        itemArray[5] = frItem;
        itemArray[6] = itItem;
        itemArray[7] = jaItem;
        Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        itemArray[8] = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 24122L, 58L);
        Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem ptBrItem = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 19466L, 54L);
        Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem ptPtItem = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 19922L, 54L);
        Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem ruItem = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 25905L, 78L);
        Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem svItem = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 18946L, 54L);
        Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukItem = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 33390L, 66L);
        Set defaultQualifiers = SetsKt.emptySet();
        ResourceItem defaultItem = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 25513L, 54L);
        itemArray[9] = ptBrItem;
        itemArray[10] = ptPtItem;
        itemArray[11] = ruItem;
        itemArray[12] = svItem;
        itemArray[13] = ukItem;
        itemArray[14] = defaultItem;
        Set items = SetsKt.setOf(itemArray);
        return new StringResource("string:screen_product_info_optional_label", "screen_product_info_optional_label", items);
    }

    /**
     * Selector 21 lands here, and this builds screen_product_info_order_number_format with fifteen
     * entries. Sizes are 79, 83, 87 or 99 bytes. The unqualified range is 79 bytes at 25568, which
     * is 25568 to 25646. The other-receipt title's unqualified range starts at 25648, so the two
     * do not overlap.
     */
    private final Object productInfoOrderNumberFormat() {
        Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem arItem = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 23675L, 83L);
        Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        // The de entry is 87 bytes from 20641 to 20727. The other-receipt title's de range starts
        // at 20729, so the two do not overlap.
        ResourceItem deItem = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 20641L, 87L);
        Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem esMxItem = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 19929L, 79L);
        Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem esItem = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 19865L, 79L);
        Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem frCaItem = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 20573L, 87L);
        Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem frItem = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 20429L, 87L);
        Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem itItem = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 19869L, 79L);
        Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem jaItem = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 21664L, 79L);
        ResourceItem[] itemArray = new ResourceItem[15];
        itemArray[0] = arItem;
        itemArray[1] = deItem;
        itemArray[2] = esMxItem;
        itemArray[3] = esItem;
        itemArray[4] = frCaItem;
        itemArray[5] = frItem;
        itemArray[6] = itItem;
        itemArray[7] = jaItem;
        Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        itemArray[8] = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 24181L, 87L);
        Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem ptBrItem = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 19521L, 87L);
        Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem ptPtItem = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 19977L, 87L);
        Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem ruItem = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 25984L, 83L);
        Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem svItem = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 19001L, 79L);
        Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        // The uk range is the largest in this resource at 99 bytes, from 33457 to 33555. The next
        // uk range, for the other-receipt title, starts at 33557.
        ResourceItem ukItem = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 33457L, 99L);
        Set defaultQualifiers = SetsKt.emptySet();
        ResourceItem defaultItem = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 25568L, 79L);
        itemArray[9] = ptBrItem;
        itemArray[10] = ptPtItem;
        itemArray[11] = ruItem;
        itemArray[12] = svItem;
        itemArray[13] = ukItem;
        itemArray[14] = defaultItem;
        Set items = SetsKt.setOf(itemArray);
        return new StringResource("string:screen_product_info_order_number_format", "screen_product_info_order_number_format", items);
    }

    /**
     * Selector 22 lands here, and this builds screen_product_info_other_receipt_title. Sizes are
     * 55, 59, 63, 67 or 79 bytes. The unqualified range is 59 bytes at 25648, which is 25648 to
     * 25706, and the saved-on subtitle's range starts at 25708.
     */
    private final Object productInfoOtherReceiptTitle() {
        Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem arItem = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 23759L, 67L);
        Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem deItem = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 20729L, 55L);
        Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem esMxItem = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 20009L, 55L);
        Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem esItem = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 19945L, 55L);
        Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem frCaItem = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 20661L, 59L);
        Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem frItem = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 20517L, 59L);
        Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem itItem = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 19949L, 59L);
        Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem jaItem = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 21744L, 63L);
        ResourceItem[] itemArray = new ResourceItem[15];
        itemArray[0] = arItem;
        itemArray[1] = deItem;
        itemArray[2] = esMxItem;
        itemArray[3] = esItem;
        itemArray[4] = frCaItem;
        itemArray[5] = frItem;
        itemArray[6] = itItem;
        itemArray[7] = jaItem;
        Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        itemArray[8] = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 24269L, 59L);
        Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem ptBrItem = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 19609L, 55L);
        Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem ptPtItem = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 20065L, 55L);
        Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem ruItem = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 26068L, 79L);
        Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem svItem = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 19081L, 55L);
        Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        // The uk entry is only 55 bytes here, much shorter than the 79-byte ru entry. Sizes vary
        // freely between locales, so no entry's size can be derived from another's.
        ResourceItem ukItem = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 33557L, 55L);
        Set defaultQualifiers = SetsKt.emptySet();
        ResourceItem defaultItem = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 25648L, 59L);
        itemArray[9] = ptBrItem;
        itemArray[10] = ptPtItem;
        itemArray[11] = ruItem;
        itemArray[12] = svItem;
        itemArray[13] = ukItem;
        itemArray[14] = defaultItem;
        Set items = SetsKt.setOf(itemArray);
        return new StringResource("string:screen_product_info_other_receipt_title", "screen_product_info_other_receipt_title", items);
    }

    /**
     * Selector 23 lands here, and this builds screen_product_info_other_saved_on_subtitle. Sizes
     * run from 71 bytes (pl, pt-BR, unqualified) to 111 for uk. The unqualified range is 71 bytes
     * at 25708, which is 25708 to 25778, and the warnings cell text's range starts at 25780.
     */
    private final Object productInfoOtherSavedOnSubtitle() {
        Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem arItem = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 23827L, 87L);
        Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem deItem = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 20785L, 79L);
        Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem esMxItem = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 20065L, 75L);
        Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem esItem = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 20001L, 75L);
        Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem frCaItem = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 20721L, 83L);
        Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem frItem = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 20577L, 83L);
        Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem itItem = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 20009L, 75L);
        Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem jaItem = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 21808L, 75L);
        ResourceItem[] itemArray = new ResourceItem[15];
        itemArray[0] = arItem;
        itemArray[1] = deItem;
        itemArray[2] = esMxItem;
        itemArray[3] = esItem;
        itemArray[4] = frCaItem;
        itemArray[5] = frItem;
        itemArray[6] = itItem;
        itemArray[7] = jaItem;
        Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        itemArray[8] = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 24329L, 71L);
        Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem ptBrItem = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 19665L, 71L);
        Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem ptPtItem = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 20121L, 75L);
        Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        // The ru entry is 103 bytes, from 26148 to 26250. The warnings cell text's ru range starts
        // at 26252, so the two ranges do not overlap.
        ResourceItem ruItem = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 26148L, 103L);
        Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem svItem = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 19137L, 79L);
        Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukItem = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 33613L, 111L);
        Set defaultQualifiers = SetsKt.emptySet();
        ResourceItem defaultItem = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 25708L, 71L);
        itemArray[9] = ptBrItem;
        itemArray[10] = ptPtItem;
        itemArray[11] = ruItem;
        itemArray[12] = svItem;
        itemArray[13] = ukItem;
        itemArray[14] = defaultItem;
        Set items = SetsKt.setOf(itemArray);
        return new StringResource("string:screen_product_info_other_saved_on_subtitle", "screen_product_info_other_saved_on_subtitle", items);
    }

    /**
     * Selector 24 lands here, and this builds screen_product_info_other_warnings_cell_text. Twelve
     * of the fifteen entries are exactly 64 bytes; ja is 60, and ru and uk are 76. The unqualified
     * range is 64 bytes at 25780, which is 25780 to 25843, and the warnings description's range
     * starts at 25845.
     */
    private final Object productInfoOtherWarningsCellText() {
        Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem arItem = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 23915L, 64L);
        Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem deItem = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 20865L, 64L);
        Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem esMxItem = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 20141L, 64L);
        Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem esItem = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 20077L, 64L);
        Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem frCaItem = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 20805L, 64L);
        Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem frItem = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 20661L, 64L);
        Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem itItem = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 20085L, 64L);
        Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem jaItem = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 21884L, 60L);
        ResourceItem[] itemArray = new ResourceItem[15];
        itemArray[0] = arItem;
        itemArray[1] = deItem;
        itemArray[2] = esMxItem;
        itemArray[3] = esItem;
        itemArray[4] = frCaItem;
        itemArray[5] = frItem;
        itemArray[6] = itItem;
        itemArray[7] = jaItem;
        Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        itemArray[8] = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 24401L, 64L);
        Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem ptBrItem = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 19737L, 64L);
        Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem ptPtItem = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 20197L, 64L);
        Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem ruItem = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 26252L, 76L);
        Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem svItem = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 19217L, 64L);
        Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukItem = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 33725L, 76L);
        Set defaultQualifiers = SetsKt.emptySet();
        ResourceItem defaultItem = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 25780L, 64L);
        itemArray[9] = ptBrItem;
        itemArray[10] = ptPtItem;
        itemArray[11] = ruItem;
        itemArray[12] = svItem;
        itemArray[13] = ukItem;
        itemArray[14] = defaultItem;
        Set items = SetsKt.setOf(itemArray);
        return new StringResource("string:screen_product_info_other_warnings_cell_text", "screen_product_info_other_warnings_cell_text", items);
    }

    /**
     * Selector 26 lands here, and this builds screen_product_info_other_warnings_description. It
     * has the longest ranges among the builder methods, from 106 bytes for ja to 222 for ru. The
     * unqualified range is 114 bytes at 25845, which is 25845 to 25958, and the warnings title's
     * range starts at 25960.
     */
    private final Object productInfoOtherWarningsDescription() {
        Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem arItem = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 23980L, 142L);
        Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem deItem = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 20930L, 114L);
        Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem esMxItem = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 20206L, 146L);
        Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        // The plain es entry is 158 bytes while es-MX is 146. The two files store separate values,
        // so changing one locale's stored value changes only that entry's size and nothing else
        // here.
        ResourceItem esItem = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 20142L, 158L);
        Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem frCaItem = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 20870L, 146L);
        Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem frItem = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 20726L, 146L);
        Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem itItem = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 20150L, 178L);
        Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem jaItem = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 21945L, 106L);
        ResourceItem[] itemArray = new ResourceItem[15];
        itemArray[0] = arItem;
        itemArray[1] = deItem;
        itemArray[2] = esMxItem;
        itemArray[3] = esItem;
        itemArray[4] = frCaItem;
        itemArray[5] = frItem;
        itemArray[6] = itItem;
        itemArray[7] = jaItem;
        Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        itemArray[8] = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 24466L, 126L);
        Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem ptBrItem = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 19802L, 142L);
        Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem ptPtItem = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 20262L, 146L);
        Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        // The ru range is 222 bytes at 26329, which is 26329 to 26550. The warnings title's ru
        // range starts at 26552, so the two do not overlap.
        ResourceItem ruItem = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 26329L, 222L);
        Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem svItem = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 19282L, 142L);
        Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukItem = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 33802L, 170L);
        Set defaultQualifiers = SetsKt.emptySet();
        ResourceItem defaultItem = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 25845L, 114L);
        itemArray[9] = ptBrItem;
        itemArray[10] = ptPtItem;
        itemArray[11] = ruItem;
        itemArray[12] = svItem;
        itemArray[13] = ukItem;
        itemArray[14] = defaultItem;
        Set items = SetsKt.setOf(itemArray);
        return new StringResource("string:screen_product_info_other_warnings_description", "screen_product_info_other_warnings_description", items);
    }

    /**
     * Selector 27 lands here, and this builds screen_product_info_other_warnings_title. Sizes are
     * 56, 60, 64, 68, 80 or 88 bytes. The unqualified range is 60 bytes at 25960, which is 25960
     * to 26019. The default branch's unqualified range starts at 26021.
     */
    private final Object productInfoOtherWarningsTitle() {
        Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem arItem = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 24123L, 68L);
        Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem deItem = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 21045L, 60L);
        Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem esMxItem = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 20353L, 64L);
        Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem esItem = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 20301L, 64L);
        Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem frCaItem = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 21017L, 68L);
        Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem frItem = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 20873L, 68L);
        Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem itItem = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 20329L, 64L);
        Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem jaItem = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 22052L, 56L);
        ResourceItem[] itemArray = new ResourceItem[15];
        itemArray[0] = arItem;
        itemArray[1] = deItem;
        itemArray[2] = esMxItem;
        itemArray[3] = esItem;
        itemArray[4] = frCaItem;
        itemArray[5] = frItem;
        itemArray[6] = itItem;
        itemArray[7] = jaItem;
        Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        itemArray[8] = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 24593L, 64L);
        Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem ptBrItem = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 19945L, 56L);
        Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem ptPtItem = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 20409L, 56L);
        Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        // The ru range is the largest here at 88 bytes, from 26552 to 26639. The default branch's
        // ru range starts at 26641, so the two do not overlap.
        ResourceItem ruItem = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 26552L, 88L);
        Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem svItem = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 19425L, 60L);
        Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukItem = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 33973L, 80L);
        Set defaultQualifiers = SetsKt.emptySet();
        ResourceItem defaultItem = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 25960L, 60L);
        itemArray[9] = ptBrItem;
        itemArray[10] = ptPtItem;
        itemArray[11] = ruItem;
        itemArray[12] = svItem;
        itemArray[13] = ukItem;
        itemArray[14] = defaultItem;
        Set items = SetsKt.setOf(itemArray);
        return new StringResource("string:screen_product_info_other_warnings_title", "screen_product_info_other_warnings_title", items);
    }

    /**
     * Selector 28, the highest numbered case, lands here, and this builds
     * screen_product_info_continue_button. In the base file its 55 bytes at 23610 end at 23664.
     * Each of its locale ranges starts after the coming-soon button's range in the same file.
     */
    private final Object productInfoContinueButton() {
        Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem arItem = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 21873L, 63L);
        Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem deItem = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 19027L, 51L);
        Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem esMxItem = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 18411L, 55L);
        Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem esItem = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 18311L, 55L);
        Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem frCaItem = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 18871L, 59L);
        Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem frItem = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 18719L, 59L);
        Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem itItem = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 18227L, 55L);
        Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem jaItem = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 19990L, 51L);
        ResourceItem[] itemArray = new ResourceItem[15];
        itemArray[0] = arItem;
        itemArray[1] = deItem;
        itemArray[2] = esMxItem;
        itemArray[3] = esItem;
        itemArray[4] = frCaItem;
        itemArray[5] = frItem;
        itemArray[6] = itItem;
        itemArray[7] = jaItem;
        Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        itemArray[8] = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 22163L, 51L);
        Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem ptBrItem = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 17999L, 55L);
        Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem ptPtItem = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 18391L, 55L);
        Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem ruItem = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 23970L, 71L);
        Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem svItem = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 17495L, 55L);
        Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukItem = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 30723L, 71L);
        Set defaultQualifiers = SetsKt.emptySet();
        // The unqualified range is offset 23610 with size 55. In the base file the coming-soon
        // button's range ends at 23608, so the two do not overlap.
        ResourceItem defaultItem = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 23610L, 55L);
        itemArray[9] = ptBrItem;
        itemArray[10] = ptPtItem;
        itemArray[11] = ruItem;
        itemArray[12] = svItem;
        itemArray[13] = ukItem;
        itemArray[14] = defaultItem;
        Set items = SetsKt.setOf(itemArray);
        return new StringResource("string:screen_product_info_continue_button", "screen_product_info_continue_button", items);
    }

    /**
     * invoke is the single entry point. It builds the descriptor for the selected key from scratch
     * on every call and returns it as Object, because Function0 is used raw. Callers have to cast
     * the result to StringResource. Cases 0 to 10 and 12 build inline, cases 11 and 13 to 28 hand
     * off to the builder methods, and the default branch builds inline as well.
     */
    @Override
    public final Object invoke() {
        // There is one case per value from 0 through 28, with no fall-through: every case either
        // returns directly or returns a builder's result. Any value outside that range goes to the
        // default branch. Reordering cases has no effect, but renumbering them changes which
        // resource each selector yields.
        switch (classId) {
            // Selector 0 builds labs_mode_server_url with a single unqualified entry. Every locale
            // therefore resolves to the same 44 bytes at offset 7665, which is bytes 7665 to 7708
            // of the base file. No locale-specific value exists for this key in this class.
            case 0: {
                Set defaultQualifiers = SetsKt.emptySet();
                // A single-entry set with an empty qualifier set. The only item is the base-file
                // range, so no locale qualifier can match anything more specific.
                Set items = SetsKt.setOf(new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 7665L, 44L));
                return new StringResource("string:labs_mode_server_url", "labs_mode_server_url", items);
            }
            // Selector 1 builds screen_guides_update_continue with the standard fifteen entries.
            // The ru entry is the largest at 149 bytes from 14720. The unqualified range is 53
            // bytes at 13931, ending at 13983, and case 3's unqualified range starts at 13985.
            case 1: {
                Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                ResourceItem arItem = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 13363L, 101L);
                Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem deItem = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 11301L, 81L);
                Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem esMxItem = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 11041L, 81L);
                Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem esItem = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 10925L, 77L);
                Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem frCaItem = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 11189L, 85L);
                Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem frItem = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 11093L, 85L);
                Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem itItem = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 10949L, 81L);
                Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem jaItem = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 11960L, 81L);
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem plItem = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 12927L, 53L);
                Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem ptBrItem = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 10717L, 77L);
                // The array is created midway through building the items, after pt-BR and before
                // pt-PT. This changes nothing, because slots are assigned only after all fifteen
                // entries exist, in one sequence from 0 to 14.
                ResourceItem[] itemArray = new ResourceItem[15];
                Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem ptPtItem = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 10949L, 77L);
                Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem ruItem = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 14720L, 149L);
                Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem svItem = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 10425L, 85L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem ukItem = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 17891L, 73L);
                Set defaultQualifiers = SetsKt.emptySet();
                // The unqualified entry is built last among the locals here and stored in the last
                // slot, 14, so it is listed last in the set.
                ResourceItem defaultItem = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 13931L, 53L);
                itemArray[0] = arItem;
                itemArray[1] = deItem;
                itemArray[2] = esMxItem;
                itemArray[3] = esItem;
                itemArray[4] = frCaItem;
                itemArray[5] = frItem;
                itemArray[6] = itItem;
                itemArray[7] = jaItem;
                itemArray[8] = plItem;
                itemArray[9] = ptBrItem;
                itemArray[10] = ptPtItem;
                itemArray[11] = ruItem;
                itemArray[12] = svItem;
                itemArray[13] = ukItem;
                itemArray[14] = defaultItem;
                // setOf reads the fully populated array, and the resulting set keeps slot order.
                // Every inline case with fifteen entries uses the same ar, de, es-MX, es, fr-CA,
                // fr, it, ja, pl, pt-BR, pt-PT, ru, sv, uk, unqualified order.
                Set items = SetsKt.setOf(itemArray);
                return new StringResource("string:screen_guides_update_continue", "screen_guides_update_continue", items);
            }
            // Selector 2 builds the descriptor whose key starts with screen_account_connected_to,
            // with fifteen entries of 73 to 97 bytes. Its ar range is 93 bytes at 6478, ending at
            // 6570, just before the account delete button's ar range at 6572.
            case 2: {
                Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                ResourceItem arItem = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 6478L, 93L);
                Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem deItem = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 5576L, 81L);
                Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem esMxItem = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 5344L, 77L);
                Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem esItem = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 5284L, 77L);
                Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem frCaItem = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 5548L, 77L);
                Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem frItem = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 5456L, 77L);
                Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem itItem = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 5348L, 77L);
                Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem jaItem = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 6055L, 81L);
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem plItem = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 6838L, 85L);
                Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem ptBrItem = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 5272L, 77L);
                ResourceItem[] itemArray = new ResourceItem[15];
                Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem ptPtItem = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 5416L, 73L);
                Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem ruItem = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 7387L, 89L);
                Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem svItem = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 5144L, 81L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem ukItem = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 9290L, 97L);
                Set defaultQualifiers = SetsKt.emptySet();
                // The unqualified range is 77 bytes at 7988, ending at 8064. The account delete
                // button's unqualified range begins at 8066 in the same base file.
                ResourceItem defaultItem = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 7988L, 77L);
                itemArray[0] = arItem;
                itemArray[1] = deItem;
                itemArray[2] = esMxItem;
                itemArray[3] = esItem;
                itemArray[4] = frCaItem;
                itemArray[5] = frItem;
                itemArray[6] = itItem;
                itemArray[7] = jaItem;
                itemArray[8] = plItem;
                itemArray[9] = ptBrItem;
                itemArray[10] = ptPtItem;
                itemArray[11] = ruItem;
                itemArray[12] = svItem;
                itemArray[13] = ukItem;
                itemArray[14] = defaultItem;
                Set items = SetsKt.setOf(itemArray);
                return new StringResource("string:screen_account_connected_to_facebook_text", "screen_account_connected_to_facebook_text", items);
            }
            // Selector 3 builds screen_guides_update_description with fifteen entries whose sizes
            // run from 192 to 260 bytes. The ar range starts at 13465, right after case 1's ar
            // range (13363 + 101 = 13464). The unqualified range, 192 bytes at 13985, ends at
            // 14176, just before case 4's range at 14178.
            case 3: {
                Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                ResourceItem arItem = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 13465L, 228L);
                Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem deItem = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 11383L, 232L);
                Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem esMxItem = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 11123L, 208L);
                Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem esItem = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 11003L, 204L);
                Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem frCaItem = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 11275L, 228L);
                Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem frItem = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 11179L, 228L);
                Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem itItem = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 11031L, 212L);
                Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem jaItem = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 12042L, 240L);
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem plItem = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 12981L, 192L);
                Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem ptBrItem = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 10795L, 208L);
                ResourceItem[] itemArray = new ResourceItem[15];
                Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem ptPtItem = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 11027L, 216L);
                Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem ruItem = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 14870L, 240L);
                Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem svItem = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 10511L, 196L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                // The uk range is the largest here at 260 bytes, from 17965 to 18224. Case 4's uk
                // range starts at 18226, so the two do not overlap.
                ResourceItem ukItem = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 17965L, 260L);
                Set defaultQualifiers = SetsKt.emptySet();
                ResourceItem defaultItem = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 13985L, 192L);
                itemArray[0] = arItem;
                itemArray[1] = deItem;
                itemArray[2] = esMxItem;
                itemArray[3] = esItem;
                itemArray[4] = frCaItem;
                itemArray[5] = frItem;
                itemArray[6] = itItem;
                itemArray[7] = jaItem;
                itemArray[8] = plItem;
                itemArray[9] = ptBrItem;
                itemArray[10] = ptPtItem;
                itemArray[11] = ruItem;
                itemArray[12] = svItem;
                itemArray[13] = ukItem;
                itemArray[14] = defaultItem;
                Set items = SetsKt.setOf(itemArray);
                return new StringResource("string:screen_guides_update_description", "screen_guides_update_description", items);
            }
            // Selector 4 builds screen_home_data_updating_message with fifteen entries. Sizes are
            // 81 to 153 bytes, the largest being uk at 18226 and ru at 15111 (145 bytes). The
            // unqualified range is 85 bytes at 14178, ending at 14262, just before case 5's range
            // at 14264.
            case 4: {
                Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                ResourceItem arItem = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 13694L, 125L);
                Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem deItem = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 11616L, 101L);
                Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem esMxItem = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 11332L, 85L);
                Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem esItem = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 11208L, 85L);
                Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem frCaItem = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 11504L, 93L);
                Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem frItem = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 11408L, 93L);
                Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem itItem = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 11244L, 113L);
                Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem jaItem = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 12283L, 105L);
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem plItem = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 13174L, 101L);
                Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem ptBrItem = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 11004L, 85L);
                ResourceItem[] itemArray = new ResourceItem[15];
                Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem ptPtItem = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 11244L, 89L);
                Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem ruItem = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 15111L, 145L);
                Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem svItem = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 10708L, 81L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem ukItem = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 18226L, 153L);
                Set defaultQualifiers = SetsKt.emptySet();
                ResourceItem defaultItem = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 14178L, 85L);
                itemArray[0] = arItem;
                itemArray[1] = deItem;
                itemArray[2] = esMxItem;
                itemArray[3] = esItem;
                itemArray[4] = frCaItem;
                itemArray[5] = frItem;
                itemArray[6] = itItem;
                itemArray[7] = jaItem;
                itemArray[8] = plItem;
                itemArray[9] = ptBrItem;
                itemArray[10] = ptPtItem;
                itemArray[11] = ruItem;
                itemArray[12] = svItem;
                itemArray[13] = ukItem;
                itemArray[14] = defaultItem;
                Set items = SetsKt.setOf(itemArray);
                return new StringResource("string:screen_home_data_updating_message", "screen_home_data_updating_message", items);
            }
            // Selector 5 builds screen_home_must_update_app_message. Among the inline cases only
            // case 8 has longer ranges: ru is 391 bytes from 15257 and uk is 351 bytes. The
            // unqualified range is 219 bytes at 14264, ending at 14482, just before case 6's range
            // at 14484.
            case 5: {
                Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                ResourceItem arItem = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 13820L, 275L);
                Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem deItem = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 11718L, 307L);
                Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem esMxItem = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 11418L, 251L);
                Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem esItem = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 11294L, 251L);
                Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem frCaItem = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 11598L, 307L);
                Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem frItem = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 11502L, 307L);
                Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem itItem = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 11358L, 255L);
                Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
                // The ja range is 335 bytes at 12389, which is 12389 to 12723. Case 6's ja range
                // begins at 12725, so the two do not overlap.
                ResourceItem jaItem = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 12389L, 335L);
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem plItem = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 13276L, 243L);
                Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem ptBrItem = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 11090L, 247L);
                ResourceItem[] itemArray = new ResourceItem[15];
                Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem ptPtItem = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 11334L, 263L);
                Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem ruItem = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 15257L, 391L);
                Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem svItem = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 10790L, 251L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem ukItem = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 18380L, 351L);
                Set defaultQualifiers = SetsKt.emptySet();
                ResourceItem defaultItem = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 14264L, 219L);
                itemArray[0] = arItem;
                itemArray[1] = deItem;
                itemArray[2] = esMxItem;
                itemArray[3] = esItem;
                itemArray[4] = frCaItem;
                itemArray[5] = frItem;
                itemArray[6] = itItem;
                itemArray[7] = jaItem;
                itemArray[8] = plItem;
                itemArray[9] = ptBrItem;
                itemArray[10] = ptPtItem;
                itemArray[11] = ruItem;
                itemArray[12] = svItem;
                itemArray[13] = ukItem;
                itemArray[14] = defaultItem;
                Set items = SetsKt.setOf(itemArray);
                return new StringResource("string:screen_home_must_update_app_message", "screen_home_must_update_app_message", items);
            }
            // Selector 6 builds screen_home_my_stuff_button with short ranges of 47 to 71 bytes.
            // The unqualified range is 47 bytes at 14484, ending at 14530, just before case 7's
            // range at 14532.
            case 6: {
                Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                ResourceItem arItem = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 14096L, 51L);
                Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem deItem = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 12026L, 55L);
                Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem esMxItem = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 11670L, 47L);
                Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem esItem = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 11546L, 47L);
                Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem frCaItem = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 11906L, 51L);
                Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem frItem = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 11810L, 51L);
                Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem itItem = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 11614L, 55L);
                Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem jaItem = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 12725L, 59L);
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem plItem = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 13520L, 51L);
                Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem ptBrItem = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 11338L, 55L);
                ResourceItem[] itemArray = new ResourceItem[15];
                Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem ptPtItem = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 11598L, 59L);
                Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem ruItem = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 15649L, 59L);
                Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem svItem = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 11042L, 51L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem ukItem = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 18732L, 71L);
                Set defaultQualifiers = SetsKt.emptySet();
                ResourceItem defaultItem = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 14484L, 47L);
                itemArray[0] = arItem;
                itemArray[1] = deItem;
                itemArray[2] = esMxItem;
                itemArray[3] = esItem;
                itemArray[4] = frCaItem;
                itemArray[5] = frItem;
                itemArray[6] = itItem;
                itemArray[7] = jaItem;
                itemArray[8] = plItem;
                itemArray[9] = ptBrItem;
                itemArray[10] = ptPtItem;
                itemArray[11] = ruItem;
                itemArray[12] = svItem;
                itemArray[13] = ukItem;
                itemArray[14] = defaultItem;
                Set items = SetsKt.setOf(itemArray);
                return new StringResource("string:screen_home_my_stuff_button", "screen_home_my_stuff_button", items);
            }
            // Selector 7 builds the screen_home_open_… button descriptor with fifteen entries of
            // 60 to 76 bytes. The unqualified range is 60 bytes at 14532, ending at 14591, and
            // case 8's range starts at 14593.
            case 7: {
                Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                ResourceItem arItem = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 14148L, 60L);
                Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem deItem = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 12082L, 64L);
                Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem esMxItem = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 11718L, 60L);
                Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem esItem = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 11594L, 60L);
                Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem frCaItem = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 11958L, 60L);
                Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem frItem = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 11862L, 60L);
                Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem itItem = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 11670L, 60L);
                Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem jaItem = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 12785L, 64L);
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem plItem = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 13572L, 64L);
                Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem ptBrItem = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 11394L, 60L);
                ResourceItem[] itemArray = new ResourceItem[15];
                Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem ptPtItem = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 11658L, 64L);
                Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem ruItem = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 15709L, 72L);
                Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem svItem = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 11094L, 60L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem ukItem = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 18804L, 76L);
                Set defaultQualifiers = SetsKt.emptySet();
                ResourceItem defaultItem = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 14532L, 60L);
                itemArray[0] = arItem;
                itemArray[1] = deItem;
                itemArray[2] = esMxItem;
                itemArray[3] = esItem;
                itemArray[4] = frCaItem;
                itemArray[5] = frItem;
                itemArray[6] = itItem;
                itemArray[7] = jaItem;
                itemArray[8] = plItem;
                itemArray[9] = ptBrItem;
                itemArray[10] = ptPtItem;
                itemArray[11] = ruItem;
                itemArray[12] = svItem;
                itemArray[13] = ukItem;
                itemArray[14] = defaultItem;
                Set items = SetsKt.setOf(itemArray);
                return new StringResource("string:screen_home_open_google_play", "screen_home_open_google_play", items);
            }
            // Selector 8 builds screen_home_recommend_update_app_message, the case with the
            // largest ranges: de is 412 bytes and ru is 464. The unqualified range is 296 bytes at
            // 14593, ending at 14888, and case 9's range starts at 14890.
            case 8: {
                Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                ResourceItem arItem = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 14209L, 328L);
                Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem deItem = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 12147L, 412L);
                Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem esMxItem = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 11779L, 360L);
                Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem esItem = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 11655L, 360L);
                Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem frCaItem = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 12019L, 384L);
                Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem frItem = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 11923L, 384L);
                Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem itItem = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 11731L, 340L);
                Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem jaItem = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 12850L, 356L);
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem plItem = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 13637L, 296L);
                Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem ptBrItem = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 11455L, 380L);
                ResourceItem[] itemArray = new ResourceItem[15];
                Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem ptPtItem = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 11723L, 352L);
                Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
                // The ru range is 464 bytes at 15782, which is 15782 to 16245. Case 9's ru range
                // starts at 16247, so the two do not overlap.
                ResourceItem ruItem = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 15782L, 464L);
                Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem svItem = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 11155L, 348L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem ukItem = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 18881L, 384L);
                Set defaultQualifiers = SetsKt.emptySet();
                ResourceItem defaultItem = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 14593L, 296L);
                itemArray[0] = arItem;
                itemArray[1] = deItem;
                itemArray[2] = esMxItem;
                itemArray[3] = esItem;
                itemArray[4] = frCaItem;
                itemArray[5] = frItem;
                itemArray[6] = itItem;
                itemArray[7] = jaItem;
                itemArray[8] = plItem;
                itemArray[9] = ptBrItem;
                itemArray[10] = ptPtItem;
                itemArray[11] = ruItem;
                itemArray[12] = svItem;
                itemArray[13] = ukItem;
                itemArray[14] = defaultItem;
                Set items = SetsKt.setOf(itemArray);
                return new StringResource("string:screen_home_recommend_update_app_message", "screen_home_recommend_update_app_message", items);
            }
            // Selector 9 builds screen_home_search_placeholder with fifteen entries of 58 to 74
            // bytes. The unqualified range is 66 bytes at 14890, ending at 14955, and case 10's
            // range starts at 14957.
            case 9: {
                Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                ResourceItem arItem = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 14538L, 66L);
                Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem deItem = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 12560L, 74L);
                Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem esMxItem = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 12140L, 62L);
                Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem esItem = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 12016L, 62L);
                Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem frCaItem = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 12404L, 70L);
                Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem frItem = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 12308L, 70L);
                Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem itItem = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 12072L, 62L);
                Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem jaItem = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 13207L, 58L);
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem plItem = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 13934L, 58L);
                Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem ptBrItem = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 11836L, 62L);
                ResourceItem[] itemArray = new ResourceItem[15];
                Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem ptPtItem = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 12076L, 66L);
                Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem ruItem = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 16247L, 74L);
                Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem svItem = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 11504L, 66L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem ukItem = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 19266L, 74L);
                Set defaultQualifiers = SetsKt.emptySet();
                ResourceItem defaultItem = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 14890L, 66L);
                itemArray[0] = arItem;
                itemArray[1] = deItem;
                itemArray[2] = esMxItem;
                itemArray[3] = esItem;
                itemArray[4] = frCaItem;
                itemArray[5] = frItem;
                itemArray[6] = itItem;
                itemArray[7] = jaItem;
                itemArray[8] = plItem;
                itemArray[9] = ptBrItem;
                itemArray[10] = ptPtItem;
                itemArray[11] = ruItem;
                itemArray[12] = svItem;
                itemArray[13] = ukItem;
                itemArray[14] = defaultItem;
                Set items = SetsKt.setOf(itemArray);
                return new StringResource("string:screen_home_search_placeholder", "screen_home_search_placeholder", items);
            }
            // Selector 10 builds screen_home_sign_in_button with fifteen entries of 42 to 66
            // bytes. The unqualified range is 46 bytes at 14957, ending at 15002, and the home
            // update button's range starts at 15004.
            case 10: {
                Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                ResourceItem arItem = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 14605L, 66L);
                Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem deItem = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 12635L, 46L);
                Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem esMxItem = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 12203L, 42L);
                Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem esItem = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 12079L, 42L);
                Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem frCaItem = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 12475L, 46L);
                Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem frItem = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 12379L, 46L);
                Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem itItem = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 12135L, 42L);
                Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem jaItem = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 13266L, 54L);
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem plItem = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 13993L, 50L);
                Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem ptBrItem = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 11899L, 54L);
                ResourceItem[] itemArray = new ResourceItem[15];
                Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem ptPtItem = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 12143L, 54L);
                Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem ruItem = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 16322L, 50L);
                Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem svItem = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 11571L, 46L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem ukItem = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 19341L, 50L);
                Set defaultQualifiers = SetsKt.emptySet();
                ResourceItem defaultItem = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 14957L, 46L);
                itemArray[0] = arItem;
                itemArray[1] = deItem;
                itemArray[2] = esMxItem;
                itemArray[3] = esItem;
                itemArray[4] = frCaItem;
                itemArray[5] = frItem;
                itemArray[6] = itItem;
                itemArray[7] = jaItem;
                itemArray[8] = plItem;
                itemArray[9] = ptBrItem;
                itemArray[10] = ptPtItem;
                itemArray[11] = ruItem;
                itemArray[12] = svItem;
                itemArray[13] = ukItem;
                itemArray[14] = defaultItem;
                Set items = SetsKt.setOf(itemArray);
                return new StringResource("string:screen_home_sign_in_button", "screen_home_sign_in_button", items);
            }
            // Selectors 11 and 13 to 28 return a builder method's result directly. That result is
            // a newly built descriptor, just as with the inline cases.
            case 11:
                return homeUpdateButton();
            // Selector 12 builds labs_mode_skip_certificate with only an unqualified entry, so
            // every locale gets the same bytes. It reads 70 bytes at 7710, which is 7710 to 7779
            // of the base file.
            case 12: {
                Set defaultQualifiers = SetsKt.emptySet();
                // Case 0's range ends at 7708 (7665 + 44 - 1), and this range starts at 7710, so
                // the two do not overlap.
                Set items = SetsKt.setOf(new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 7710L, 70L));
                return new StringResource("string:labs_mode_skip_certificate", "labs_mode_skip_certificate", items);
            }
            // Selector 13 uses the account delete builder. Its base-file range follows case 2's.
            case 13:
                return accountDeleteButton();
            case 14:
                return productInfoAverageTimeLabel();
            // Selector 15 gives the three-entry descriptor. It is the only resource in this class
            // with locale entries for some languages and none for the others.
            case 15:
                return productInfoNoLongerSupportedWarningLabel();
            case 16:
                return productInfoComingSoonButton();
            case 17:
                return productInfoNoPartIncluded();
            case 18:
                return productInfoOnePersonLabel();
            case 19:
                return productInfoOneStepText();
            case 20:
                return productInfoOptionalLabel();
            case 21:
                return productInfoOrderNumberFormat();
            case 22:
                return productInfoOtherReceiptTitle();
            case 23:
                return productInfoOtherSavedOnSubtitle();
            case 24:
                return productInfoOtherWarningsCellText();
            // Selector 25 maps to the downloading label. The case list does not follow the
            // declaration order of the builders, so this line is the only place that ties 25 to
            // that key.
            case 25:
                return productInfoDownloadingLabel();
            case 26:
                return productInfoOtherWarningsDescription();
            case 27:
                return productInfoOtherWarningsTitle();
            case 28:
                return productInfoContinueButton();
            // Reached by every selector outside 0 to 28, this builds
            // screen_product_info_other_warranty_cell_text with fifteen entries. Its unqualified
            // range is 96 bytes at 26021, starting right after the warnings title's range (25960 +
            // 60 = 26020). A selector meant for a new resource needs its own case added here
            // first; otherwise it silently returns this descriptor.
            default: {
                Set arQualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                ResourceItem arItem = new ResourceItem(arQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 24192L, 132L);
                Set deQualifiers = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem deItem = new ResourceItem(deQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 21106L, 116L);
                Set esMxQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem esMxItem = new ResourceItem(esMxQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 20418L, 132L);
                Set esQualifiers = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem esItem = new ResourceItem(esQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 20366L, 128L);
                Set frCaQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem frCaItem = new ResourceItem(frCaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 21086L, 140L);
                Set frQualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem frItem = new ResourceItem(frQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 20942L, 140L);
                Set itQualifiers = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem itItem = new ResourceItem(itQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 20394L, 152L);
                Set jaQualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem jaItem = new ResourceItem(jaQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 22109L, 92L);
                Set plQualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem plItem = new ResourceItem(plQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 24658L, 116L);
                Set ptBrQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem ptBrItem = new ResourceItem(ptBrQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 20002L, 120L);
                Set ptPtQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem ptPtItem = new ResourceItem(ptPtQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 20466L, 124L);
                Set ruQualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
                // The ru range is 220 bytes at 26641, which is 26641 to 26860. It starts after the
                // warnings title's ru range, which ends at 26639.
                ResourceItem ruItem = new ResourceItem(ruQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 26641L, 220L);
                Set svQualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem svItem = new ResourceItem(svQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 19486L, 120L);
                Set ukQualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem ukItem = new ResourceItem(ukQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 34054L, 160L);
                // Here the array is created only after all fourteen locale entries exist, unlike
                // the inline cases above. The slot order still ends up the same.
                ResourceItem[] itemArray = new ResourceItem[15];
                itemArray[0] = arItem;
                itemArray[1] = deItem;
                itemArray[2] = esMxItem;
                itemArray[3] = esItem;
                itemArray[4] = frCaItem;
                itemArray[5] = frItem;
                itemArray[6] = itItem;
                // The unqualified entry is built between filling slots 6 and 7. That is harmless,
                // because setOf reads the array only after slot 14 is assigned.
                Set defaultQualifiers = SetsKt.emptySet();
                ResourceItem defaultItem = new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 26021L, 96L);
                itemArray[7] = jaItem;
                itemArray[8] = plItem;
                itemArray[9] = ptBrItem;
                itemArray[10] = ptPtItem;
                itemArray[11] = ruItem;
                itemArray[12] = svItem;
                itemArray[13] = ukItem;
                itemArray[14] = defaultItem;
                // Every slot from 0 to 14 is filled when setOf runs, so the set has fifteen
                // entries with no null element, in the same locale order as the other
                // fifteen-entry resources.
                Set items = SetsKt.setOf(itemArray);
                // Like every branch, this returns a newly built descriptor whose id is the key
                // with a string: prefix. The switch cannot finish without returning, since every
                // case and the default branch return.
                return new StringResource("string:screen_product_info_other_warranty_cell_text", "screen_product_info_other_warranty_cell_text", items);
            }
        }
    }
}
