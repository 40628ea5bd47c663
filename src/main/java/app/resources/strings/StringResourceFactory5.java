/*
 * Maps an integer chosen at construction to one Compose Multiplatform StringResource, built from
 * scratch each time invoke runs. The switch in invoke builds sixteen resources inline, hands
 * thirteen others to private builders, and sends every index outside 0 to 28 to a default branch.
 * Each resource pairs an id of the form "string:<key>" and its key with a set of ResourceItem
 * entries. Each entry has a locale qualifier set and names a strings file with an offset and size,
 * and a final entry with no qualifiers points at the default values file. The index is the only
 * state; nothing is cached between calls.
 */
package app.resources.strings;

import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.Qualifier;
import org.jetbrains.compose.resources.RegionQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

/**
 * Builds one of the common UI string resources on demand; {@link #index} selects which one.
 * Each resource lists the per-locale entries (qualifiers, file, offset, size) plus the default entry.
 */
public final class StringResourceFactory5 implements Function0 {
    /**
     * Selects the resource that invoke builds. Values 0 to 28 each have their own case. Any other
     * value, negative numbers included, falls to the default branch, which builds
     * screen_viewer_parts_count_label. The field is final, so a given instance returns a resource
     * with the same key on every call.
     */
    public final int index;

    /**
     * The index is not checked. An out-of-range value raises no error and quietly selects the
     * default resource. For example, new StringResourceFactory5(29).invoke() and new
     * StringResourceFactory5(-1).invoke() both return the parts-count label.
     */
    public StringResourceFactory5(int i) {
        this.index = i;
    }

    /**
     * Builds screen_tabs_registration_title for index 16 in invoke, with all fourteen localized
     * entries followed by the default. Offsets and sizes must match the entry stored in each file.
     * Here the ar entry starts at 47093 with size 58, and 47093 + 58 + 1 = 47152 is where
     * buildTermsTitle's ar entry starts, so the two keys sit next to each other in values-ar.
     */
    private final Object buildTabsRegistrationTitle() {
        // One local is reused for every qualifier set. Each ResourceItem keeps the set object it
        // was given, so reassigning singletonSet on the next line does not change entries already
        // built. An entry with only a LanguageQualifier has no region, so the resolver can pick it
        // for that language with any region.
        Set singletonSet = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem resourceFileEntry = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 47093L, 58L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem resourceFileEntry2 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 40075L, 58L);
        // This entry carries a language and a region, and the next one carries only the language.
        // The resolver can therefore prefer values-es-rMX for Mexican Spanish and use values-es
        // for other Spanish locales. The two entries have the same size, 50, but sit at different
        // offsets in different files, so each needs its own pair of numbers.
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem resourceFileEntry3 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 39195L, 50L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem resourceFileEntry4 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 38959L, 50L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem resourceFileEntry5 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 40875L, 58L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem resourceFileEntry6 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 40135L, 62L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem resourceFileEntry7 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 39175L, 58L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem resourceFileEntry8 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 42474L, 46L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem resourceFileEntry9 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 43709L, 54L);
        // Portuguese appears only with a region, as pt-BR here and pt-PT next, and never as a
        // language-only entry. Spanish and French, by contrast, each have both a regional entry
        // and a plain one.
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem resourceFileEntry10 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 38355L, 50L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem resourceFileEntry11 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 39039L, 50L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem resourceFileEntry12 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 52006L, 70L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem resourceFileEntry13 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 37443L, 54L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem resourceFileEntry14 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 60589L, 66L);
        // The empty set is the qualifier set of the default entry. Java evaluates the whole
        // argument array, including new ResourceItem(setOf, ...), before the result is stored back
        // in setOf. The default item therefore gets the empty set, not the final set of items.
        Set setOf = SetsKt.emptySet();
        // The resulting set holds fifteen items: fourteen localized entries and the default.
        // Kotlin's vararg setOf keeps insertion order, so iteration yields ar first and the
        // default last. The resolver picks an entry by its qualifiers, and the entry with no
        // qualifiers is what remains when no language matches.
        setOf = SetsKt.setOf(new ResourceItem[]{resourceFileEntry, resourceFileEntry2, resourceFileEntry3, resourceFileEntry4, resourceFileEntry5, resourceFileEntry6, resourceFileEntry7, resourceFileEntry8, resourceFileEntry9, resourceFileEntry10, resourceFileEntry11, resourceFileEntry12, resourceFileEntry13, resourceFileEntry14, new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 43989L, 54L)});
        // The first argument is the id, which is the key with a "string:" prefix, and the second
        // is the bare key. Both spell the same key, and the item set decides which file and range
        // give the text for the current environment.
        return new StringResource("string:screen_tabs_registration_title", "screen_tabs_registration_title", setOf);
    }

    /**
     * Builds screen_viewer_additional_info_tools_list for index 14, using the same fourteen
     * locales plus the default as the other full builders. Sizes vary widely by locale: the ru and
     * uk entries are 100 each, de is 60, and the default is 64. A size can therefore never be
     * copied from one locale's entry to another's.
     */
    private final Object buildViewerAdditionalInfoToolsList() {
        Set singletonSet = SetsKt.setOf(new LanguageQualifier("ar"));
        // The values-ar entry starts at 48674 with size 84. The tutorial builder's ar entry begins
        // at 48759, which is 48674 + 84 + 1, so the two keys follow each other in that file.
        ResourceItem resourceFileEntry = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 48674L, 84L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem resourceFileEntry2 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 41472L, 60L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        // The es-MX entry and the plain es entry below both have size 76, but their offsets, 40448
        // and 40252, belong to separate files. Swapping the two paths would read the wrong range.
        ResourceItem resourceFileEntry3 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 40448L, 76L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem resourceFileEntry4 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 40252L, 76L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem resourceFileEntry5 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 42164L, 72L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem resourceFileEntry6 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 41380L, 72L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem resourceFileEntry7 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 40476L, 80L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem resourceFileEntry8 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 43867L, 72L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem resourceFileEntry9 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 45788L, 68L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem resourceFileEntry10 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 39592L, 76L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem resourceFileEntry11 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 40292L, 76L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem resourceFileEntry12 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 53743L, 100L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem resourceFileEntry13 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 38648L, 76L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem resourceFileEntry14 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 63604L, 100L);
        Set setOf = SetsKt.emptySet();
        // The default entry starts at 45840 with size 64. In the shown values it directly follows
        // screen_viewer_additional_info_share_project (index 13), whose default entry is 45768 +
        // 71 + 1 = 45840.
        setOf = SetsKt.setOf(new ResourceItem[]{resourceFileEntry, resourceFileEntry2, resourceFileEntry3, resourceFileEntry4, resourceFileEntry5, resourceFileEntry6, resourceFileEntry7, resourceFileEntry8, resourceFileEntry9, resourceFileEntry10, resourceFileEntry11, resourceFileEntry12, resourceFileEntry13, resourceFileEntry14, new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 45840L, 64L)});
        return new StringResource("string:screen_viewer_additional_info_tools_list", "screen_viewer_additional_info_tools_list", setOf);
    }

    /**
     * Builds screen_viewer_additional_info_tutorial for index 15 with the full locale list and
     * default. Its offsets continue where the tools-list entries end. The default is at 45905,
     * which is 45840 + 64 + 1 after the tools list, and uk is at 63705, which is 63604 + 100 + 1.
     */
    private final Object buildViewerAdditionalInfoTutorial() {
        Set singletonSet = SetsKt.setOf(new LanguageQualifier("ar"));
        // The Arabic entry has size 90, and the default has only 58. Translated text can be much
        // longer than the default, so each entry's size is set separately.
        ResourceItem resourceFileEntry = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 48759L, 90L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem resourceFileEntry2 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 41533L, 58L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem resourceFileEntry3 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 40525L, 58L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem resourceFileEntry4 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 40329L, 58L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem resourceFileEntry5 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 42237L, 58L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem resourceFileEntry6 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 41453L, 58L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem resourceFileEntry7 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 40557L, 58L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem resourceFileEntry8 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 43940L, 74L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem resourceFileEntry9 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 45857L, 58L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem resourceFileEntry10 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 39669L, 58L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem resourceFileEntry11 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 40369L, 58L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem resourceFileEntry12 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 53844L, 70L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem resourceFileEntry13 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 38725L, 54L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("uk"));
        // The uk entry is 98 long and follows the tools-list uk entry that ends at 63604 + 100.
        // screen_viewer_download_popup_download's uk entry then starts at 63705 + 98 + 1 = 63804.
        ResourceItem resourceFileEntry14 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 63705L, 98L);
        Set setOf = SetsKt.emptySet();
        // Default at 45905, size 58. The voice-commands default used by case 17 begins at 45905 +
        // 58 + 1 = 45964, which keeps these keys in sequence in the values file.
        setOf = SetsKt.setOf(new ResourceItem[]{resourceFileEntry, resourceFileEntry2, resourceFileEntry3, resourceFileEntry4, resourceFileEntry5, resourceFileEntry6, resourceFileEntry7, resourceFileEntry8, resourceFileEntry9, resourceFileEntry10, resourceFileEntry11, resourceFileEntry12, resourceFileEntry13, resourceFileEntry14, new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 45905L, 58L)});
        return new StringResource("string:screen_viewer_additional_info_tutorial", "screen_viewer_additional_info_tutorial", setOf);
    }

    /**
     * Builds screen_terms_title for index 27, which sits between the not-available subtitle (26)
     * and title (28) in invoke, so case order does not follow name order. All fourteen locales
     * plus the default are present.
     */
    private final Object buildTermsTitle() {
        Set singletonSet = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem resourceFileEntry = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 47152L, 62L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem resourceFileEntry2 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 40134L, 54L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem resourceFileEntry3 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 39246L, 66L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem resourceFileEntry4 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 39010L, 66L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem resourceFileEntry5 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 40934L, 62L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem resourceFileEntry6 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 40198L, 62L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem resourceFileEntry7 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 39234L, 50L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("ja"));
        // The Japanese entry has size 42, among the shortest here. It begins at 42521, which is
        // where the registration title's ja entry ends: 42474 + 46 + 1.
        ResourceItem resourceFileEntry8 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 42521L, 42L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem resourceFileEntry9 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 43764L, 54L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem resourceFileEntry10 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 38406L, 46L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem resourceFileEntry11 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 39090L, 58L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem resourceFileEntry12 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 52077L, 82L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem resourceFileEntry13 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 37498L, 50L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem resourceFileEntry14 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 60656L, 74L);
        Set setOf = SetsKt.emptySet();
        // The default entry starts at 44044, which is the registration-title default 43989 + 54 +
        // 1. Default-file offsets for these keys are interleaved with those of keys built
        // elsewhere in this class.
        setOf = SetsKt.setOf(new ResourceItem[]{resourceFileEntry, resourceFileEntry2, resourceFileEntry3, resourceFileEntry4, resourceFileEntry5, resourceFileEntry6, resourceFileEntry7, resourceFileEntry8, resourceFileEntry9, resourceFileEntry10, resourceFileEntry11, resourceFileEntry12, resourceFileEntry13, resourceFileEntry14, new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 44044L, 42L)});
        return new StringResource("string:screen_terms_title", "screen_terms_title", setOf);
    }

    /**
     * Builds screen_viewer_download_popup_open for index 19 with only three entries: Polish,
     * Ukrainian and the default. A German or Japanese environment, for example, finds no matching
     * language and falls back to the default entry.
     */
    private final Object buildViewerDownloadPopupOpen() {
        Set singletonSet = SetsKt.setOf(new LanguageQualifier("pl"));
        // The pl entry sits at 45974, right after the download-popup-download pl entry of case 18:
        // 45916 + 57 + 1 = 45974.
        ResourceItem resourceFileEntry = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 45974L, 53L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem resourceFileEntry2 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 63882L, 65L);
        // As in the other builders, this empty set is read by the default ResourceItem inside the
        // argument list before setOf is reassigned to the final three-item set.
        Set setOf = SetsKt.emptySet();
        // The set has three items, and the default entry at 46108 follows case 18's default: 46050
        // + 57 + 1.
        setOf = SetsKt.setOf(new ResourceItem[]{resourceFileEntry, resourceFileEntry2, new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 46108L, 49L)});
        return new StringResource("string:screen_viewer_download_popup_open", "screen_viewer_download_popup_open", setOf);
    }

    /**
     * Builds screen_suggestion_title for index 20 with every locale and the default. Its entries
     * follow screen_suggestion_suggestion_new_product_title (case 8) in each file. For example,
     * the ar entry is at 46276 + 94 + 1 = 46371.
     */
    private final Object buildSuggestionTitle() {
        Set singletonSet = SetsKt.setOf(new LanguageQualifier("ar"));
        // Sizes here are odd numbers, such as 75 for ar and 47 for de, while many other keys use
        // even sizes. The sizes are read as given; nothing in this class rounds or aligns them.
        ResourceItem resourceFileEntry = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 46371L, 75L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem resourceFileEntry2 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 39501L, 47L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem resourceFileEntry3 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 38657L, 59L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem resourceFileEntry4 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 38421L, 59L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem resourceFileEntry5 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 40329L, 59L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem resourceFileEntry6 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 39601L, 59L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem resourceFileEntry7 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 38625L, 67L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem resourceFileEntry8 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 41972L, 43L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem resourceFileEntry9 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 43096L, 55L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem resourceFileEntry10 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 37817L, 59L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem resourceFileEntry11 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 38513L, 59L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem resourceFileEntry12 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 51188L, 91L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem resourceFileEntry13 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 36913L, 51L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem resourceFileEntry14 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 59784L, 91L);
        Set setOf = SetsKt.emptySet();
        // The default entry is 51 long at 43440, and 43357 + 82 + 1 = 43440 links it to the
        // new-product title default in case 8.
        setOf = SetsKt.setOf(new ResourceItem[]{resourceFileEntry, resourceFileEntry2, resourceFileEntry3, resourceFileEntry4, resourceFileEntry5, resourceFileEntry6, resourceFileEntry7, resourceFileEntry8, resourceFileEntry9, resourceFileEntry10, resourceFileEntry11, resourceFileEntry12, resourceFileEntry13, resourceFileEntry14, new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 43440L, 51L)});
        return new StringResource("string:screen_suggestion_title", "screen_suggestion_title", setOf);
    }

    /**
     * Builds screen_viewer_download_popup_title_requires_opening_project for index 21, which has
     * only Polish, Ukrainian and the default. The id and key are the longest in this class, and
     * both must keep exactly the same spelling after the "string:" prefix.
     */
    private final Object buildViewerDownloadPopupTitleRequiresOpeningProject() {
        Set singletonSet = SetsKt.setOf(new LanguageQualifier("pl"));
        // The pl entry is 127 long, the same as the default, but Ukrainian is 167. It begins at
        // 46028, which is the download-popup-open pl entry 45974 + 53 + 1.
        ResourceItem resourceFileEntry = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 46028L, 127L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem resourceFileEntry2 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 63948L, 167L);
        Set setOf = SetsKt.emptySet();
        // The default entry starts at 46158 and follows the download-popup-open default, 46108 +
        // 49 + 1. The next key in the default file, the hardware label, then begins at 46158 + 127
        // + 1 = 46286.
        setOf = SetsKt.setOf(new ResourceItem[]{resourceFileEntry, resourceFileEntry2, new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 46158L, 127L)});
        return new StringResource("string:screen_viewer_download_popup_title_requires_opening_project", "screen_viewer_download_popup_title_requires_opening_project", setOf);
    }

    /**
     * Builds screen_viewer_hardware_label for index 22 with all locales and the default. Most of
     * its sizes are 48, but ja is 60, ru 68 and uk 64, so even a short label varies by locale.
     */
    private final Object buildViewerHardwareLabel() {
        Set singletonSet = SetsKt.setOf(new LanguageQualifier("ar"));
        // The ar entry is 52 long at 48850. It follows the tutorial's ar entry, 48759 + 90 + 1 =
        // 48850, and the hardware-needed ar entry follows it at 48850 + 52 + 1 = 48903.
        ResourceItem resourceFileEntry = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 48850L, 52L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem resourceFileEntry2 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 41592L, 48L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem resourceFileEntry3 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 40584L, 48L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem resourceFileEntry4 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 40388L, 52L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem resourceFileEntry5 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 42296L, 48L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem resourceFileEntry6 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 41512L, 48L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem resourceFileEntry7 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 40616L, 48L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem resourceFileEntry8 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 44015L, 60L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem resourceFileEntry9 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 46156L, 48L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem resourceFileEntry10 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 39728L, 48L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem resourceFileEntry11 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 40428L, 48L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem resourceFileEntry12 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 53915L, 68L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem resourceFileEntry13 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 38780L, 48L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem resourceFileEntry14 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 64116L, 64L);
        Set setOf = SetsKt.emptySet();
        // The default entry is at 46286 with size 48. The pl entry above is at 46156, which is
        // 46028 + 127 + 1 after the popup-title pl entry, so the Polish file holds these keys in
        // the same relative order as the default file.
        setOf = SetsKt.setOf(new ResourceItem[]{resourceFileEntry, resourceFileEntry2, resourceFileEntry3, resourceFileEntry4, resourceFileEntry5, resourceFileEntry6, resourceFileEntry7, resourceFileEntry8, resourceFileEntry9, resourceFileEntry10, resourceFileEntry11, resourceFileEntry12, resourceFileEntry13, resourceFileEntry14, new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 46286L, 48L)});
        return new StringResource("string:screen_viewer_hardware_label", "screen_viewer_hardware_label", setOf);
    }

    /**
     * Builds screen_viewer_hardware_needed_label for index 23. Its entries follow the hardware
     * label's in each file. For example, ru is at 53915 + 68 + 1 = 53984 and the default is at
     * 46286 + 48 + 1 = 46335.
     */
    private final Object buildViewerHardwareNeededLabel() {
        Set singletonSet = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem resourceFileEntry = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 48903L, 75L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem resourceFileEntry2 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 41641L, 71L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem resourceFileEntry3 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 40633L, 67L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem resourceFileEntry4 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 40441L, 75L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem resourceFileEntry5 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 42345L, 71L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem resourceFileEntry6 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 41561L, 71L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem resourceFileEntry7 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 40665L, 71L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem resourceFileEntry8 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 44076L, 79L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem resourceFileEntry9 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 46205L, 67L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem resourceFileEntry10 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 39777L, 71L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem resourceFileEntry11 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 40477L, 75L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("ru"));
        // The Russian entry is the largest for this key at 107, against 63 for the default.
        // Cyrillic text takes more space in these files than the default's.
        ResourceItem resourceFileEntry12 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 53984L, 107L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem resourceFileEntry13 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 38829L, 67L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem resourceFileEntry14 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 64181L, 95L);
        Set setOf = SetsKt.emptySet();
        // The default entry is at 46335 with size 63. The quantity label's default begins at 46335
        // + 63 + 1 = 46399, which is the value used in the next builder.
        setOf = SetsKt.setOf(new ResourceItem[]{resourceFileEntry, resourceFileEntry2, resourceFileEntry3, resourceFileEntry4, resourceFileEntry5, resourceFileEntry6, resourceFileEntry7, resourceFileEntry8, resourceFileEntry9, resourceFileEntry10, resourceFileEntry11, resourceFileEntry12, resourceFileEntry13, resourceFileEntry14, new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 46335L, 63L)});
        return new StringResource("string:screen_viewer_hardware_needed_label", "screen_viewer_hardware_needed_label", setOf);
    }

    /**
     * Builds screen_viewer_hardware_needed_quantity_label for index 24 with all fourteen locales
     * and the default. Its offsets continue from the needed label's entries, such as uk at 64181 +
     * 95 + 1 = 64277.
     */
    private final Object buildViewerHardwareNeededQuantityLabel() {
        Set singletonSet = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem resourceFileEntry = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 48979L, 80L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem resourceFileEntry2 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 41713L, 72L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem resourceFileEntry3 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 40701L, 76L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem resourceFileEntry4 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 40517L, 76L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem resourceFileEntry5 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 42417L, 80L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem resourceFileEntry6 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 41633L, 80L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem resourceFileEntry7 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 40737L, 76L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem resourceFileEntry8 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 44156L, 72L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem resourceFileEntry9 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 46273L, 76L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem resourceFileEntry10 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 39849L, 80L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem resourceFileEntry11 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 40553L, 80L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem resourceFileEntry12 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 54092L, 92L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem resourceFileEntry13 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 38897L, 72L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("uk"));
        // The uk entry is 88 long at 64277. The press-view-more hint's uk entry comes next at
        // 64277 + 88 + 1 = 64366.
        ResourceItem resourceFileEntry14 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 64277L, 88L);
        Set setOf = SetsKt.emptySet();
        // The default is at 46399 with size 76. The hint that follows in the default file starts
        // at 46399 + 76 + 1 = 46476.
        setOf = SetsKt.setOf(new ResourceItem[]{resourceFileEntry, resourceFileEntry2, resourceFileEntry3, resourceFileEntry4, resourceFileEntry5, resourceFileEntry6, resourceFileEntry7, resourceFileEntry8, resourceFileEntry9, resourceFileEntry10, resourceFileEntry11, resourceFileEntry12, resourceFileEntry13, resourceFileEntry14, new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 46399L, 76L)});
        return new StringResource("string:screen_viewer_hardware_needed_quantity_label", "screen_viewer_hardware_needed_quantity_label", setOf);
    }

    /**
     * Builds screen_viewer_hint_press_view_more for index 25. Here the uk entry, at 126, is about
     * twice the 66 of the default and of ru, so sizes do not track language families.
     */
    private final Object buildViewerHintPressViewMore() {
        Set singletonSet = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem resourceFileEntry = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 49060L, 82L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem resourceFileEntry2 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 41786L, 78L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem resourceFileEntry3 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 40778L, 74L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem resourceFileEntry4 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 40594L, 70L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem resourceFileEntry5 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 42498L, 78L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem resourceFileEntry6 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 41714L, 62L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem resourceFileEntry7 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 40814L, 82L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem resourceFileEntry8 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 44229L, 78L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem resourceFileEntry9 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 46350L, 86L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem resourceFileEntry10 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 39930L, 74L);
        singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem resourceFileEntry11 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 40634L, 74L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem resourceFileEntry12 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 54185L, 66L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem resourceFileEntry13 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 38970L, 74L);
        singletonSet = SetsKt.setOf(new LanguageQualifier("uk"));
        // The Ukrainian entry is at 64366 and is 126 long, which is the largest for this key.
        ResourceItem resourceFileEntry14 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 64366L, 126L);
        Set setOf = SetsKt.emptySet();
        // The default entry is at 46476, size 66. The not-available subtitle begins at 46476 + 66
        // + 1 = 46543 in the default values file.
        setOf = SetsKt.setOf(new ResourceItem[]{resourceFileEntry, resourceFileEntry2, resourceFileEntry3, resourceFileEntry4, resourceFileEntry5, resourceFileEntry6, resourceFileEntry7, resourceFileEntry8, resourceFileEntry9, resourceFileEntry10, resourceFileEntry11, resourceFileEntry12, resourceFileEntry13, resourceFileEntry14, new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 46476L, 66L)});
        return new StringResource("string:screen_viewer_hint_press_view_more", "screen_viewer_hint_press_view_more", setOf);
    }

    /**
     * Builds screen_viewer_not_available_project_subtitle for index 26 with no localized entries
     * at all. Every environment, whatever its language or region, therefore resolves to the single
     * default entry.
     */
    private final Object buildViewerNotAvailableProjectSubtitle() {
        Set setOf = SetsKt.emptySet();
        // This uses the single-element setOf overload, with no array. The empty qualifier set is
        // captured by the ResourceItem before setOf is reassigned, so the item set holds exactly
        // one entry with no qualifiers: offset 46543, size 168.
        setOf = SetsKt.setOf(new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 46543L, 168L));
        return new StringResource("string:screen_viewer_not_available_project_subtitle", "screen_viewer_not_available_project_subtitle", setOf);
    }

    /**
     * Builds screen_viewer_not_available_project_title for index 28. It is default-only like the
     * subtitle builder, so all locales share one text.
     */
    private final Object buildViewerNotAvailableProjectTitle() {
        Set setOf = SetsKt.emptySet();
        // The single default entry is at 46712, which is the subtitle's 46543 + 168 + 1. The
        // parts-count label in the default branch of invoke follows at 46712 + 137 + 1 = 46850.
        setOf = SetsKt.setOf(new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 46712L, 137L));
        return new StringResource("string:screen_viewer_not_available_project_title", "screen_viewer_not_available_project_title", setOf);
    }

    /**
     * Entry point required by Function0. The raw interface makes the declared return type Object,
     * although every case and every builder returns a StringResource. Each call constructs new
     * sets, items and a new StringResource, and nothing is stored on the instance.
     */
    @Override
    public final Object invoke() {
        // These two locals are declared once for the whole switch and reused by every inline case.
        // Each case assigns them before reading them, so no value carries over from one case to
        // another within a call.
        Set setOf;
        Set singletonSet;
        // Every case ends in a return, so no case falls through to the next. Indexes 0 to 13, 17
        // and 18 are built inline. Indexes 14 to 16 and 19 to 28 call the private builders. Any
        // other value reaches default; for example, index 15 returns
        // buildViewerAdditionalInfoTutorial() and index 99 returns the parts-count label.
        switch (this.index) {
            // Builds screen_tools_no_tools_needed with all fourteen locales and the default. Its
            // ar entry spans 88 from 47911, and case 1's ar entry starts at 47911 + 88 + 1 =
            // 48000.
            case 0:
                singletonSet = SetsKt.setOf(new LanguageQualifier("ar"));
                // The locals resourceFileEntry, resourceFileEntry2 and so on are numbered across
                // all cases, not from 1 in each case. Any case that is edited must gather its own
                // entries into the final array, not another case's.
                ResourceItem resourceFileEntry = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 47911L, 88L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem resourceFileEntry2 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 40773L, 68L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem resourceFileEntry3 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 39869L, 76L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem resourceFileEntry4 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 39637L, 76L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem resourceFileEntry5 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 41545L, 68L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem resourceFileEntry6 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 40809L, 60L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem resourceFileEntry7 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 39845L, 76L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem resourceFileEntry8 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 43144L, 84L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem resourceFileEntry9 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 44479L, 80L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem resourceFileEntry10 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 39001L, 76L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem resourceFileEntry11 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 39701L, 76L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem resourceFileEntry12 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 52868L, 100L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem resourceFileEntry13 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 38097L, 64L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem resourceFileEntry14 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 61535L, 96L);
                setOf = SetsKt.emptySet();
                // The default entry here is at 44707 with size 56. Case 1's default follows at
                // 44707 + 56 + 1 = 44764.
                setOf = SetsKt.setOf(new ResourceItem[]{resourceFileEntry, resourceFileEntry2, resourceFileEntry3, resourceFileEntry4, resourceFileEntry5, resourceFileEntry6, resourceFileEntry7, resourceFileEntry8, resourceFileEntry9, resourceFileEntry10, resourceFileEntry11, resourceFileEntry12, resourceFileEntry13, resourceFileEntry14, new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 44707L, 56L)});
                // The key says no tools are needed, but the resource only describes where that
                // text sits; how it is shown depends on the code that resolves it.
                return new StringResource("string:screen_tools_no_tools_needed", "screen_tools_no_tools_needed", setOf);
            // Builds screen_tutorial_drag_object. It is the first of four tutorial gestures in
            // cases 1 to 4, whose default entries follow each other: 44764, then 44844, 44913 and
            // 44991.
            case 1:
                singletonSet = SetsKt.setOf(new LanguageQualifier("ar"));
                // The ar entry is 123 long at 48000. Case 2's ar entry starts right after it at
                // 48000 + 123 + 1 = 48124.
                ResourceItem resourceFileEntry15 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 48000L, 123L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem resourceFileEntry16 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 40842L, 115L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem resourceFileEntry17 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 39946L, 87L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem resourceFileEntry18 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 39714L, 87L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem resourceFileEntry19 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 41614L, 103L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem resourceFileEntry20 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 40870L, 107L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem resourceFileEntry21 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 39922L, 91L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem resourceFileEntry22 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 43229L, 127L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem resourceFileEntry23 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 44560L, 103L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem resourceFileEntry24 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 39078L, 87L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem resourceFileEntry25 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 39778L, 87L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem resourceFileEntry26 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 52969L, 155L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem resourceFileEntry27 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 38162L, 91L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem resourceFileEntry28 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 61632L, 163L);
                setOf = SetsKt.emptySet();
                setOf = SetsKt.setOf(new ResourceItem[]{resourceFileEntry15, resourceFileEntry16, resourceFileEntry17, resourceFileEntry18, resourceFileEntry19, resourceFileEntry20, resourceFileEntry21, resourceFileEntry22, resourceFileEntry23, resourceFileEntry24, resourceFileEntry25, resourceFileEntry26, resourceFileEntry27, resourceFileEntry28, new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 44764L, 79L)});
                return new StringResource("string:screen_tutorial_drag_object", "screen_tutorial_drag_object", setOf);
            // Builds screen_tutorial_pinch_object with all locales. Its default is at 44844, which
            // is 44764 + 79 + 1 after the drag tutorial.
            case 2:
                singletonSet = SetsKt.setOf(new LanguageQualifier("ar"));
                ResourceItem resourceFileEntry29 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 48124L, 128L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("de"));
                // The German entry is the longest for this key at 168, well above the default's
                // 68, which shows again that sizes are set per entry.
                ResourceItem resourceFileEntry30 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 40958L, 168L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem resourceFileEntry31 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 40034L, 88L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem resourceFileEntry32 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 39802L, 108L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem resourceFileEntry33 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 41718L, 96L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem resourceFileEntry34 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 40978L, 68L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem resourceFileEntry35 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 40014L, 128L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem resourceFileEntry36 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 43357L, 124L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem resourceFileEntry37 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 44664L, 88L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem resourceFileEntry38 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 39166L, 100L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem resourceFileEntry39 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 39866L, 100L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem resourceFileEntry40 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 53125L, 132L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem resourceFileEntry41 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 38254L, 76L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem resourceFileEntry42 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 61796L, 128L);
                setOf = SetsKt.emptySet();
                setOf = SetsKt.setOf(new ResourceItem[]{resourceFileEntry29, resourceFileEntry30, resourceFileEntry31, resourceFileEntry32, resourceFileEntry33, resourceFileEntry34, resourceFileEntry35, resourceFileEntry36, resourceFileEntry37, resourceFileEntry38, resourceFileEntry39, resourceFileEntry40, resourceFileEntry41, resourceFileEntry42, new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 44844L, 68L)});
                return new StringResource("string:screen_tutorial_pinch_object", "screen_tutorial_pinch_object", setOf);
            // Builds screen_tutorial_rotate_object. Its entries follow the pinch tutorial's in
            // each file; for example, the default is at 44844 + 68 + 1 = 44913 and ru is at 53125
            // + 132 + 1 = 53258.
            case 3:
                singletonSet = SetsKt.setOf(new LanguageQualifier("ar"));
                ResourceItem resourceFileEntry43 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 48253L, 97L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem resourceFileEntry44 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 41127L, 89L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem resourceFileEntry45 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 40123L, 73L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem resourceFileEntry46 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 39911L, 73L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem resourceFileEntry47 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 41815L, 89L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem resourceFileEntry48 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 41047L, 85L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem resourceFileEntry49 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 40143L, 77L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem resourceFileEntry50 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 43482L, 105L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem resourceFileEntry51 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 44753L, 77L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem resourceFileEntry52 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 39267L, 73L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem resourceFileEntry53 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 39967L, 73L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem resourceFileEntry54 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 53258L, 141L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem resourceFileEntry55 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 38331L, 77L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem resourceFileEntry56 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 61925L, 113L);
                setOf = SetsKt.emptySet();
                setOf = SetsKt.setOf(new ResourceItem[]{resourceFileEntry43, resourceFileEntry44, resourceFileEntry45, resourceFileEntry46, resourceFileEntry47, resourceFileEntry48, resourceFileEntry49, resourceFileEntry50, resourceFileEntry51, resourceFileEntry52, resourceFileEntry53, resourceFileEntry54, resourceFileEntry55, resourceFileEntry56, new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 44913L, 77L)});
                return new StringResource("string:screen_tutorial_rotate_object", "screen_tutorial_rotate_object", setOf);
            // Builds screen_tutorial_tap_object, the last of the four full tutorial keys. Its
            // default begins at 44913 + 77 + 1 = 44991.
            case 4:
                singletonSet = SetsKt.setOf(new LanguageQualifier("ar"));
                // The ar entry, at 150, is the longest for this key. It starts at 48351, which is
                // case 3's ar entry 48253 + 97 + 1.
                ResourceItem resourceFileEntry57 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 48351L, 150L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem resourceFileEntry58 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 41217L, 118L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem resourceFileEntry59 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 40197L, 98L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem resourceFileEntry60 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 39985L, 98L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem resourceFileEntry61 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 41905L, 98L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem resourceFileEntry62 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 41133L, 98L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem resourceFileEntry63 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 40221L, 98L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem resourceFileEntry64 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 43588L, 126L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem resourceFileEntry65 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 44831L, 98L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem resourceFileEntry66 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 39341L, 94L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem resourceFileEntry67 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 40041L, 94L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem resourceFileEntry68 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 53400L, 138L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem resourceFileEntry69 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 38409L, 86L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem resourceFileEntry70 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 62039L, 138L);
                setOf = SetsKt.emptySet();
                setOf = SetsKt.setOf(new ResourceItem[]{resourceFileEntry57, resourceFileEntry58, resourceFileEntry59, resourceFileEntry60, resourceFileEntry61, resourceFileEntry62, resourceFileEntry63, resourceFileEntry64, resourceFileEntry65, resourceFileEntry66, resourceFileEntry67, resourceFileEntry68, resourceFileEntry69, resourceFileEntry70, new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 44991L, 66L)});
                return new StringResource("string:screen_tutorial_tap_object", "screen_tutorial_tap_object", setOf);
            // Builds screen_tabs_registration_sub_title, whose entries come just before the
            // registration title built for index 16. For example, the ar entry here ends where
            // buildTabsRegistrationTitle's begins: 47002 + 90 + 1 = 47093.
            case 5:
                singletonSet = SetsKt.setOf(new LanguageQualifier("ar"));
                // The Arabic entry starts at 47002 with size 90. The default entry on the array
                // line below, at 43914 with size 74, leads to the registration-title default at
                // 43914 + 74 + 1 = 43989.
                ResourceItem resourceFileEntry71 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 47002L, 90L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem resourceFileEntry72 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 39992L, 82L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem resourceFileEntry73 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 39124L, 70L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem resourceFileEntry74 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 38888L, 70L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem resourceFileEntry75 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 40792L, 82L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem resourceFileEntry76 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 40052L, 82L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem resourceFileEntry77 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 39092L, 82L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem resourceFileEntry78 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 42407L, 66L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem resourceFileEntry79 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 43630L, 78L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem resourceFileEntry80 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 38276L, 78L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem resourceFileEntry81 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 38960L, 78L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem resourceFileEntry82 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 51907L, 98L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem resourceFileEntry83 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 37368L, 74L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem resourceFileEntry84 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 60482L, 106L);
                setOf = SetsKt.emptySet();
                setOf = SetsKt.setOf(new ResourceItem[]{resourceFileEntry71, resourceFileEntry72, resourceFileEntry73, resourceFileEntry74, resourceFileEntry75, resourceFileEntry76, resourceFileEntry77, resourceFileEntry78, resourceFileEntry79, resourceFileEntry80, resourceFileEntry81, resourceFileEntry82, resourceFileEntry83, resourceFileEntry84, new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 43914L, 74L)});
                return new StringResource("string:screen_tabs_registration_sub_title", "screen_tabs_registration_sub_title", setOf);
            // Builds screen_tutorial_windows_drag_object with only Polish, Ukrainian and the
            // default. Cases 6, 7, 9 and 10 form the "windows" tutorial set, and none of them has
            // entries for the other twelve locales.
            case 6:
                singletonSet = SetsKt.setOf(new LanguageQualifier("pl"));
                // The pl entry, 195 long, starts at 44930, directly after case 4's pl entry: 44831
                // + 98 + 1. The uk entry for this key is 303, the largest size in cases 0 to 13.
                ResourceItem resourceFileEntry85 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 44930L, 195L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem resourceFileEntry86 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 62178L, 303L);
                setOf = SetsKt.emptySet();
                // The set holds three items. The default at 45058 follows the tap tutorial's
                // default, 44991 + 66 + 1.
                setOf = SetsKt.setOf(new ResourceItem[]{resourceFileEntry85, resourceFileEntry86, new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 45058L, 147L)});
                return new StringResource("string:screen_tutorial_windows_drag_object", "screen_tutorial_windows_drag_object", setOf);
            // Builds screen_tutorial_windows_pinch_object for pl, uk and the default. Each offset
            // follows the windows drag entry in the same file: pl is at 44930 + 195 + 1 = 45126,
            // uk at 62178 + 303 + 1 = 62482, and the default at 45058 + 147 + 1 = 45206.
            case 7:
                singletonSet = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem resourceFileEntry87 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 45126L, 212L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem resourceFileEntry88 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 62482L, 368L);
                setOf = SetsKt.emptySet();
                setOf = SetsKt.setOf(new ResourceItem[]{resourceFileEntry87, resourceFileEntry88, new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 45206L, 168L)});
                return new StringResource("string:screen_tutorial_windows_pinch_object", "screen_tutorial_windows_pinch_object", setOf);
            // Builds screen_suggestion_suggestion_new_product_title with all locales. Its entries
            // come early in each file; sv at 36822 is the lowest offset in the class, and the
            // default at 43357 comes before that of screen_suggestion_title.
            case 8:
                singletonSet = SetsKt.setOf(new LanguageQualifier("ar"));
                ResourceItem resourceFileEntry89 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 46276L, 94L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem resourceFileEntry90 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 39402L, 98L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem resourceFileEntry91 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 38558L, 98L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem resourceFileEntry92 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 38326L, 94L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem resourceFileEntry93 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 40238L, 90L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem resourceFileEntry94 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 39510L, 90L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem resourceFileEntry95 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 38534L, 90L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem resourceFileEntry96 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 41861L, 110L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem resourceFileEntry97 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 43005L, 90L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem resourceFileEntry98 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 37722L, 94L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem resourceFileEntry99 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 38414L, 98L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem resourceFileEntry100 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 51053L, 134L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("sv"));
                // The Swedish entry is at 36822 with size 90. buildSuggestionTitle's sv entry
                // follows at 36822 + 90 + 1 = 36913.
                ResourceItem resourceFileEntry101 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 36822L, 90L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem resourceFileEntry102 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 59657L, 126L);
                setOf = SetsKt.emptySet();
                setOf = SetsKt.setOf(new ResourceItem[]{resourceFileEntry89, resourceFileEntry90, resourceFileEntry91, resourceFileEntry92, resourceFileEntry93, resourceFileEntry94, resourceFileEntry95, resourceFileEntry96, resourceFileEntry97, resourceFileEntry98, resourceFileEntry99, resourceFileEntry100, resourceFileEntry101, resourceFileEntry102, new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 43357L, 82L)});
                return new StringResource("string:screen_suggestion_suggestion_new_product_title", "screen_suggestion_suggestion_new_product_title", setOf);
            // Builds screen_tutorial_windows_rotate_object for pl, uk and the default only. The pl
            // entry is at 45126 + 212 + 1 = 45339 and the default at 45206 + 168 + 1 = 45375.
            case 9:
                singletonSet = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem resourceFileEntry103 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 45339L, 133L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem resourceFileEntry104 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 62851L, 229L);
                setOf = SetsKt.emptySet();
                setOf = SetsKt.setOf(new ResourceItem[]{resourceFileEntry103, resourceFileEntry104, new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 45375L, 125L)});
                return new StringResource("string:screen_tutorial_windows_rotate_object", "screen_tutorial_windows_rotate_object", setOf);
            // Builds screen_tutorial_windows_tap_object, the last windows tutorial key. The uk
            // entry is at 62851 + 229 + 1 = 63081 and the default at 45375 + 125 + 1 = 45501.
            case 10:
                singletonSet = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem resourceFileEntry105 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 45473L, 166L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem resourceFileEntry106 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 63081L, 314L);
                setOf = SetsKt.emptySet();
                setOf = SetsKt.setOf(new ResourceItem[]{resourceFileEntry105, resourceFileEntry106, new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 45501L, 122L)});
                return new StringResource("string:screen_tutorial_windows_tap_object", "screen_tutorial_windows_tap_object", setOf);
            // Builds screen_viewer_additional_info_customer_service with the full locale list and
            // the default. Its pl entry starts right after the windows tap pl entry, 45473 + 166 +
            // 1 = 45640, so Polish places these keys next to each other even though most locales
            // lack the windows ones.
            case 11:
                singletonSet = SetsKt.setOf(new LanguageQualifier("ar"));
                ResourceItem resourceFileEntry107 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 48502L, 86L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem resourceFileEntry108 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 41336L, 70L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem resourceFileEntry109 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 40296L, 82L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem resourceFileEntry110 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 40084L, 98L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem resourceFileEntry111 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 42004L, 86L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem resourceFileEntry112 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 41232L, 74L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem resourceFileEntry113 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 40320L, 78L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem resourceFileEntry114 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 43715L, 78L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("pl"));
                // The Polish entry is at 45640 with size 78. The default on the array line below
                // is at 45624, which is 45501 + 122 + 1.
                ResourceItem resourceFileEntry115 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 45640L, 78L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem resourceFileEntry116 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 39436L, 86L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem resourceFileEntry117 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 40136L, 86L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem resourceFileEntry118 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 53539L, 118L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem resourceFileEntry119 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 38496L, 70L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem resourceFileEntry120 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 63396L, 118L);
                setOf = SetsKt.emptySet();
                setOf = SetsKt.setOf(new ResourceItem[]{resourceFileEntry107, resourceFileEntry108, resourceFileEntry109, resourceFileEntry110, resourceFileEntry111, resourceFileEntry112, resourceFileEntry113, resourceFileEntry114, resourceFileEntry115, resourceFileEntry116, resourceFileEntry117, resourceFileEntry118, resourceFileEntry119, resourceFileEntry120, new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 45624L, 78L)});
                return new StringResource("string:screen_viewer_additional_info_customer_service", "screen_viewer_additional_info_customer_service", setOf);
            // Builds screen_viewer_additional_info_parts_list with all locales and the default.
            // Its entries follow customer_service in each file: the default is at 45624 + 78 + 1 =
            // 45703 and uk at 63396 + 118 + 1 = 63515.
            case 12:
                singletonSet = SetsKt.setOf(new LanguageQualifier("ar"));
                ResourceItem resourceFileEntry121 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 48589L, 84L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem resourceFileEntry122 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 41407L, 64L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem resourceFileEntry123 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 40379L, 68L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem resourceFileEntry124 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 40183L, 68L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem resourceFileEntry125 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 42091L, 72L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem resourceFileEntry126 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 41307L, 72L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem resourceFileEntry127 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 40399L, 76L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem resourceFileEntry128 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 43794L, 72L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem resourceFileEntry129 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 45719L, 68L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem resourceFileEntry130 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 39523L, 68L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem resourceFileEntry131 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 40223L, 68L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem resourceFileEntry132 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 53658L, 84L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem resourceFileEntry133 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 38567L, 80L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem resourceFileEntry134 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 63515L, 88L);
                setOf = SetsKt.emptySet();
                setOf = SetsKt.setOf(new ResourceItem[]{resourceFileEntry121, resourceFileEntry122, resourceFileEntry123, resourceFileEntry124, resourceFileEntry125, resourceFileEntry126, resourceFileEntry127, resourceFileEntry128, resourceFileEntry129, resourceFileEntry130, resourceFileEntry131, resourceFileEntry132, resourceFileEntry133, resourceFileEntry134, new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 45703L, 64L)});
                return new StringResource("string:screen_viewer_additional_info_parts_list", "screen_viewer_additional_info_parts_list", setOf);
            // Builds screen_viewer_additional_info_share_project with only the default entry, so
            // every locale gets the same text. The default offset 45768 is 45703 + 64 + 1 after
            // parts_list.
            case 13:
                setOf = SetsKt.emptySet();
                // The single-item overload is used because there is exactly one entry. The empty
                // set becomes that entry's qualifier set before setOf is reassigned.
                setOf = SetsKt.setOf(new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 45768L, 71L));
                return new StringResource("string:screen_viewer_additional_info_share_project", "screen_viewer_additional_info_share_project", setOf);
            // Indexes 14, 15 and 16 delegate to builders. Index 16 produces the registration title
            // even though case 5 builds its sub-title, so related keys are not kept at
            // neighbouring indexes.
            case 14:
                return buildViewerAdditionalInfoToolsList();
            case 15:
                return buildViewerAdditionalInfoTutorial();
            case 16:
                return buildTabsRegistrationTitle();
            // Builds screen_viewer_additional_info_voice_commands_list with only the default
            // entry. It begins at 45905 + 58 + 1 = 45964, after the tutorial default from index
            // 15.
            case 17:
                setOf = SetsKt.emptySet();
                setOf = SetsKt.setOf(new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 45964L, 85L));
                return new StringResource("string:screen_viewer_additional_info_voice_commands_list", "screen_viewer_additional_info_voice_commands_list", setOf);
            // Builds screen_viewer_download_popup_download with Polish, Ukrainian and the default.
            // The uk entry follows the tutorial's uk entry, 63705 + 98 + 1 = 63804, and the
            // default follows voice commands, 45964 + 85 + 1 = 46050.
            case 18:
                singletonSet = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem resourceFileEntry135 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 45916L, 57L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem resourceFileEntry136 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 63804L, 77L);
                setOf = SetsKt.emptySet();
                setOf = SetsKt.setOf(new ResourceItem[]{resourceFileEntry135, resourceFileEntry136, new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 46050L, 57L)});
                return new StringResource("string:screen_viewer_download_popup_download", "screen_viewer_download_popup_download", setOf);
            // Indexes 19 to 28 all delegate to builders, so each of these cases is one return. A
            // new resource can be added as a case here with a matching builder, but any index not
            // listed falls to default.
            case 19:
                return buildViewerDownloadPopupOpen();
            case 20:
                return buildSuggestionTitle();
            case 21:
                return buildViewerDownloadPopupTitleRequiresOpeningProject();
            case 22:
                return buildViewerHardwareLabel();
            case 23:
                return buildViewerHardwareNeededLabel();
            case 24:
                return buildViewerHardwareNeededQuantityLabel();
            case 25:
                return buildViewerHintPressViewMore();
            case 26:
                return buildViewerNotAvailableProjectSubtitle();
            // Index 27 maps to screen_terms_title and index 28 maps to the not-available title.
            // The index order does not follow the key or builder names.
            case 27:
                return buildTermsTitle();
            case 28:
                return buildViewerNotAvailableProjectTitle();
            // Reached for any index other than 0 to 28. Builds screen_viewer_parts_count_label
            // with all fourteen locales and the default. Every entry here, default included, has
            // size 51, unlike the varied sizes elsewhere.
            default:
                singletonSet = SetsKt.setOf(new LanguageQualifier("ar"));
                // The ar entry is at 49143, which is 49060 + 82 + 1 after the hint entry built for
                // index 25.
                ResourceItem resourceFileEntry137 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 49143L, 51L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem resourceFileEntry138 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 41865L, 51L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem resourceFileEntry139 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 40853L, 51L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem resourceFileEntry140 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 40665L, 51L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem resourceFileEntry141 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 42577L, 51L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem resourceFileEntry142 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 41777L, 51L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem resourceFileEntry143 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 40897L, 51L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem resourceFileEntry144 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 44308L, 51L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem resourceFileEntry145 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 46437L, 51L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem resourceFileEntry146 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 40005L, 51L);
                singletonSet = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem resourceFileEntry147 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 40709L, 51L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem resourceFileEntry148 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 54252L, 51L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem resourceFileEntry149 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 39045L, 51L);
                singletonSet = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem resourceFileEntry150 = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 64493L, 51L);
                setOf = SetsKt.emptySet();
                // The default entry is at 46850, which is 46712 + 137 + 1 after the not-available
                // title. That makes it the highest default offset in the class.
                setOf = SetsKt.setOf(new ResourceItem[]{resourceFileEntry137, resourceFileEntry138, resourceFileEntry139, resourceFileEntry140, resourceFileEntry141, resourceFileEntry142, resourceFileEntry143, resourceFileEntry144, resourceFileEntry145, resourceFileEntry146, resourceFileEntry147, resourceFileEntry148, resourceFileEntry149, resourceFileEntry150, new ResourceItem(setOf, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 46850L, 51L)});
                // Because this resource is also the fallback for out-of-range indexes, a caller
                // with a wrong index gets a valid parts-count label instead of an error.
                return new StringResource("string:screen_viewer_parts_count_label", "screen_viewer_parts_count_label", setOf);
        }
    }
}
