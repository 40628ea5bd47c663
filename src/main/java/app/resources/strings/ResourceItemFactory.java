/*
 * Builds Compose resource descriptors (drawables, fonts and strings) on demand, one per integer
 * case, for use as a kotlin Lazy factory. An instance keeps a single case index; invoke switches
 * on it and returns a new DrawableResource, FontResource or StringResource each time it runs.
 * Every resource lists one or more ResourceItem entries, each giving a qualifier set, a path under
 * composeResources, and an offset and size. Drawables and fonts point at a whole file. Strings
 * point at a slice of a shared values file, and the last two cases give one slice per locale plus
 * an unqualified fallback.
 */
package app.resources.strings;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.FontResource;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.Qualifier;
import org.jetbrains.compose.resources.RegionQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

import java.util.Set;

/**
 * Implements Function0 so that an instance can be passed straight to LazyKt.lazy, as
 * CommonUiResources does; the Lazy then calls invoke at most once and caches the result.
 */
public final class ResourceItemFactory implements Function0 {
    /**
     * Fixed at construction and read only by invoke. Values 0 to 28 each have their own case, and
     * any other value, including negative ones, falls to the default branch.
     */
    public final int caseIndex;

    public ResourceItemFactory(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    // Builds the resource that belongs to caseIndex.
    @Override
    public final Object invoke() {
        // Case groups by index: 0 to 6 are drawables, 7 to 23 are fonts, 24 to 27 are single-entry
        // strings, and 28 and default are strings with per-locale entries. Callers depend on these
        // numbers, so renumbering a case changes what every Lazy built with that index returns.
        switch (this.caseIndex) {
            case 0:
                // An empty qualifier set marks an item that carries no language or region
                // condition.
                Set emptySet = SetsKt.emptySet();
                // The offset and size of -1 mark an item that stands for the whole file rather
                // than a slice of it, which is the form used for every drawable and font case
                // here.
                Set of = SetsKt.setOf(new ResourceItem(emptySet, "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/ic_next_step_disable.xml", -1L, -1L));
                // The id is the resource type, a colon and the file's base name:
                // ic_next_step_disable.xml gives drawable:ic_next_step_disable.
                String str = "drawable:ic_next_step_disable";
                return new DrawableResource(str, of);
            case 1:
                Set emptySet2 = SetsKt.emptySet();
                Set of2 = SetsKt.setOf(new ResourceItem(emptySet2, "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/ic_next_suggestion.xml", -1L, -1L));
                String str2 = "drawable:ic_next_suggestion";
                return new DrawableResource(str2, of2);
            case 2:
                Set emptySet3 = SetsKt.emptySet();
                Set of3 = SetsKt.setOf(new ResourceItem(emptySet3, "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/ic_no_connection.xml", -1L, -1L));
                String str3 = "drawable:ic_no_connection";
                return new DrawableResource(str3, of3);
            case 3:
                Set emptySet4 = SetsKt.emptySet();
                // Case 3 is the resource that CommonUiResources stores as icOrangeBackgroundClose;
                // its getter casts the result to DrawableResource, which this branch satisfies.
                Set of4 = SetsKt.setOf(new ResourceItem(emptySet4, "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/ic_orange_background_close.xml", -1L, -1L));
                String str4 = "drawable:ic_orange_background_close";
                return new DrawableResource(str4, of4);
            case 4:
                Set emptySet5 = SetsKt.emptySet();
                // Case 4 backs icOrangeBackgroundClosePressed in CommonUiResources in the same
                // way.
                Set of5 = SetsKt.setOf(new ResourceItem(emptySet5, "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/ic_orange_background_close_pressed.xml", -1L, -1L));
                String str5 = "drawable:ic_orange_background_close_pressed";
                return new DrawableResource(str5, of5);
            // Cases 5 and 6 build descriptors whose Lazies CommonUiResources creates but never
            // stores, so these branches are not reached through that class.
            case 5:
                Set emptySet6 = SetsKt.emptySet();
                Set of6 = SetsKt.setOf(new ResourceItem(emptySet6, "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/ic_pat_option.xml", -1L, -1L));
                String str6 = "drawable:ic_pat_option";
                return new DrawableResource(str6, of6);
            case 6:
                Set emptySet7 = SetsKt.emptySet();
                Set of7 = SetsKt.setOf(new ResourceItem(emptySet7, "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/ic_previous_step.xml", -1L, -1L));
                String str7 = "drawable:ic_previous_step";
                return new DrawableResource(str7, of7);
            // Font cases build FontResource instead of DrawableResource, but use the same id
            // scheme with a font: prefix and a whole-file item.
            case 7:
                Set emptySet8 = SetsKt.emptySet();
                // Each font file has its own case, and the weight is part of the file name, so
                // each weight is a separate resource.
                Set of8 = SetsKt.setOf(new ResourceItem(emptySet8, "composeResources/com.galvelio.app.client_api.common_ui.resources/font/open_sans.ttf", -1L, -1L));
                String str8 = "font:open_sans";
                return new FontResource(str8, of8);
            case 8:
                Set emptySet9 = SetsKt.emptySet();
                Set of9 = SetsKt.setOf(new ResourceItem(emptySet9, "composeResources/com.galvelio.app.client_api.common_ui.resources/font/open_sans_light.ttf", -1L, -1L));
                String str9 = "font:open_sans_light";
                return new FontResource(str9, of9);
            case 9:
                Set emptySet10 = SetsKt.emptySet();
                Set of10 = SetsKt.setOf(new ResourceItem(emptySet10, "composeResources/com.galvelio.app.client_api.common_ui.resources/font/open_sans_regular.ttf", -1L, -1L));
                String str10 = "font:open_sans_regular";
                return new FontResource(str10, of10);
            case 10:
                Set emptySet11 = SetsKt.emptySet();
                Set of11 = SetsKt.setOf(new ResourceItem(emptySet11, "composeResources/com.galvelio.app.client_api.common_ui.resources/font/open_sans_semibold.ttf", -1L, -1L));
                String str11 = "font:open_sans_semibold";
                return new FontResource(str11, of11);
            case 11:
                Set emptySet12 = SetsKt.emptySet();
                Set of12 = SetsKt.setOf(new ResourceItem(emptySet12, "composeResources/com.galvelio.app.client_api.common_ui.resources/font/oswald_bold.ttf", -1L, -1L));
                String str12 = "font:oswald_bold";
                return new FontResource(str12, of12);
            case 12:
                Set emptySet13 = SetsKt.emptySet();
                Set of13 = SetsKt.setOf(new ResourceItem(emptySet13, "composeResources/com.galvelio.app.client_api.common_ui.resources/font/oswald_light.ttf", -1L, -1L));
                String str13 = "font:oswald_light";
                return new FontResource(str13, of13);
            case 13:
                Set emptySet14 = SetsKt.emptySet();
                Set of14 = SetsKt.setOf(new ResourceItem(emptySet14, "composeResources/com.galvelio.app.client_api.common_ui.resources/font/oswald_regular.ttf", -1L, -1L));
                String str14 = "font:oswald_regular";
                return new FontResource(str14, of14);
            // Cases 14 to 21 cover the roboto_slab weights, one file per case.
            case 14:
                Set emptySet15 = SetsKt.emptySet();
                Set of15 = SetsKt.setOf(new ResourceItem(emptySet15, "composeResources/com.galvelio.app.client_api.common_ui.resources/font/roboto_slab_bold.ttf", -1L, -1L));
                String str15 = "font:roboto_slab_bold";
                return new FontResource(str15, of15);
            case 15:
                Set emptySet16 = SetsKt.emptySet();
                Set of16 = SetsKt.setOf(new ResourceItem(emptySet16, "composeResources/com.galvelio.app.client_api.common_ui.resources/font/roboto_slab_extra_bold.ttf", -1L, -1L));
                String str16 = "font:roboto_slab_extra_bold";
                return new FontResource(str16, of16);
            case 16:
                Set emptySet17 = SetsKt.emptySet();
                Set of17 = SetsKt.setOf(new ResourceItem(emptySet17, "composeResources/com.galvelio.app.client_api.common_ui.resources/font/roboto_slab_extra_light.ttf", -1L, -1L));
                String str17 = "font:roboto_slab_extra_light";
                return new FontResource(str17, of17);
            case 17:
                Set emptySet18 = SetsKt.emptySet();
                Set of18 = SetsKt.setOf(new ResourceItem(emptySet18, "composeResources/com.galvelio.app.client_api.common_ui.resources/font/roboto_slab_light.ttf", -1L, -1L));
                String str18 = "font:roboto_slab_light";
                return new FontResource(str18, of18);
            case 18:
                Set emptySet19 = SetsKt.emptySet();
                Set of19 = SetsKt.setOf(new ResourceItem(emptySet19, "composeResources/com.galvelio.app.client_api.common_ui.resources/font/roboto_slab_medium.ttf", -1L, -1L));
                String str19 = "font:roboto_slab_medium";
                return new FontResource(str19, of19);
            case 19:
                Set emptySet20 = SetsKt.emptySet();
                Set of20 = SetsKt.setOf(new ResourceItem(emptySet20, "composeResources/com.galvelio.app.client_api.common_ui.resources/font/roboto_slab_regular.ttf", -1L, -1L));
                String str20 = "font:roboto_slab_regular";
                return new FontResource(str20, of20);
            case 20:
                Set emptySet21 = SetsKt.emptySet();
                Set of21 = SetsKt.setOf(new ResourceItem(emptySet21, "composeResources/com.galvelio.app.client_api.common_ui.resources/font/roboto_slab_semi_bold.ttf", -1L, -1L));
                String str21 = "font:roboto_slab_semi_bold";
                return new FontResource(str21, of21);
            case 21:
                Set emptySet22 = SetsKt.emptySet();
                Set of22 = SetsKt.setOf(new ResourceItem(emptySet22, "composeResources/com.galvelio.app.client_api.common_ui.resources/font/roboto_slab_thin.ttf", -1L, -1L));
                String str22 = "font:roboto_slab_thin";
                return new FontResource(str22, of22);
            // Cases 22 and 23 come after the roboto_slab cases even though they are open_sans
            // fonts, so the index order follows neither family nor name; look up a resource by its
            // case, not by its position in a list.
            case 22:
                Set emptySet23 = SetsKt.emptySet();
                Set of23 = SetsKt.setOf(new ResourceItem(emptySet23, "composeResources/com.galvelio.app.client_api.common_ui.resources/font/open_sans_bold.ttf", -1L, -1L));
                String str23 = "font:open_sans_bold";
                return new FontResource(str23, of23);
            case 23:
                Set emptySet24 = SetsKt.emptySet();
                Set of24 = SetsKt.setOf(new ResourceItem(emptySet24, "composeResources/com.galvelio.app.client_api.common_ui.resources/font/open_sans_italic.ttf", -1L, -1L));
                String str24 = "font:open_sans_italic";
                return new FontResource(str24, of24);
            // String cases switch to StringResource, which takes an id and a separate key, and
            // whose items point into a shared values file instead of a file of their own.
            case 24:
                Set emptySet25 = SetsKt.emptySet();
                // The item is a slice of strings.commonMain.cvr: offset 512 and size 28 cover
                // bytes 512 through 539 of that file.
                Set of25 = SetsKt.setOf(new ResourceItem(emptySet25, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 512L, 28L));
                String str25 = "string:command_next";
                // The key is the id without its string: prefix, so command_next and
                // string:command_next name the same entry.
                String str26 = "command_next";
                return new StringResource(str25, str26, of25);
            case 25:
                Set emptySet26 = SetsKt.emptySet();
                // This slice and the next share a file: offset 808 with size 28 covers bytes 808
                // to 835, and case 26 begins at 837.
                Set of26 = SetsKt.setOf(new ResourceItem(emptySet26, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 808L, 28L));
                String str27 = "string:command_skip";
                String str28 = "command_skip";
                return new StringResource(str27, str28, of26);
            case 26:
                Set emptySet27 = SetsKt.emptySet();
                Set of27 = SetsKt.setOf(new ResourceItem(emptySet27, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 837L, 28L));
                String str29 = "string:command_stop";
                String str30 = "command_stop";
                return new StringResource(str29, str30, of27);
            case 27:
                Set emptySet28 = SetsKt.emptySet();
                // Case 27 reads from values.commonMain.cvr rather than strings.commonMain.cvr,
                // with offset 90 and size 123, so its slice comes from a different file than the
                // other string cases.
                Set of28 = SetsKt.setOf(new ResourceItem(emptySet28, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/values.commonMain.cvr", 90L, 123L));
                String str31 = "string:accessories_tab_message";
                String str32 = "accessories_tab_message";
                return new StringResource(str31, str32, of28);
            case 28:
                // Case 28 builds one ResourceItem per locale, each pointing at that locale's own
                // copy of strings.commonMain.cvr, and then gathers them into one set.
                Set singletonSet = SetsKt.setOf(new LanguageQualifier("ar"));
                ResourceItem resourceFileEntry = new ResourceItem(singletonSet, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 157L, 39L);
                Set singletonSet2 = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem resourceFileEntry2 = new ResourceItem(singletonSet2, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 63L, 39L);
                // Regional variants carry two qualifiers, a language and a region, so es-MX is an
                // entry separate from plain es and has its own path under values-es-rMX.
                Set of29 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem resourceFileEntry3 = new ResourceItem(of29, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 67L, 39L);
                Set singletonSet3 = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem resourceFileEntry4 = new ResourceItem(singletonSet3, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 67L, 39L);
                Set of30 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem resourceFileEntry5 = new ResourceItem(of30, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 67L, 39L);
                Set singletonSet4 = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem resourceFileEntry6 = new ResourceItem(singletonSet4, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 67L, 39L);
                Set singletonSet5 = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem resourceFileEntry7 = new ResourceItem(singletonSet5, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 67L, 39L);
                Set singletonSet6 = SetsKt.setOf(new LanguageQualifier("ja"));
                // The offset and size differ from locale to locale (ja uses 50 and 35, while most
                // others use 39 bytes), so each entry must keep its own numbers; copying one
                // locale's slice to another would read the wrong bytes.
                ResourceItem resourceFileEntry8 = new ResourceItem(singletonSet6, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 50L, 35L);
                Set singletonSet7 = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem resourceFileEntry9 = new ResourceItem(singletonSet7, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 519L, 39L);
                Set of31 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem resourceFileEntry10 = new ResourceItem(of31, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 63L, 39L);
                Set of32 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem resourceFileEntry11 = new ResourceItem(of32, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 63L, 39L);
                Set singletonSet8 = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem resourceFileEntry12 = new ResourceItem(singletonSet8, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 118L, 51L);
                Set singletonSet9 = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem resourceFileEntry13 = new ResourceItem(singletonSet9, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 63L, 39L);
                Set singletonSet10 = SetsKt.setOf(new LanguageQualifier("uk"));
                // uk has the largest offset in this case, 735, with size 51; ru also uses size 51.
                ResourceItem resourceFileEntry14 = new ResourceItem(singletonSet10, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 735L, 51L);
                // The last entry has no qualifier and points at the base values folder, so the set
                // always includes an entry that names no locale.
                Set emptySet29 = SetsKt.emptySet();
                // The set holds 15 entries: 14 locale-qualified slices plus the unqualified one at
                // offset 866 with size 35.
                Set of33 = SetsKt.setOf(resourceFileEntry, resourceFileEntry2, resourceFileEntry3, resourceFileEntry4, resourceFileEntry5, resourceFileEntry6, resourceFileEntry7, resourceFileEntry8, resourceFileEntry9, resourceFileEntry10, resourceFileEntry11, resourceFileEntry12, resourceFileEntry13, resourceFileEntry14, new ResourceItem(emptySet29, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 866L, 35L));
                String str33 = "string:common_allow_button";
                String str34 = "common_allow_button";
                return new StringResource(str33, str34, of33);
            // The default branch serves any index that no case lists, so an out-of-range index
            // silently yields the common_call_button string instead of throwing.
            default:
                Set singletonSet11 = SetsKt.setOf(new LanguageQualifier("ar"));
                // Built the same way as case 28, with the same 14 locales in the same order, but
                // with slices for a different string, so every offset and size here is separate
                // from case 28's.
                ResourceItem resourceFileEntry15 = new ResourceItem(singletonSet11, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 197L, 34L);
                Set singletonSet12 = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem resourceFileEntry16 = new ResourceItem(singletonSet12, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 103L, 38L);
                Set of34 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem resourceFileEntry17 = new ResourceItem(of34, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 107L, 34L);
                Set singletonSet13 = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem resourceFileEntry18 = new ResourceItem(singletonSet13, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 107L, 34L);
                Set of35 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem resourceFileEntry19 = new ResourceItem(of35, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 107L, 38L);
                Set singletonSet14 = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem resourceFileEntry20 = new ResourceItem(singletonSet14, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 107L, 38L);
                Set singletonSet15 = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem resourceFileEntry21 = new ResourceItem(singletonSet15, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 107L, 38L);
                Set singletonSet16 = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem resourceFileEntry22 = new ResourceItem(singletonSet16, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 86L, 38L);
                Set singletonSet17 = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem resourceFileEntry23 = new ResourceItem(singletonSet17, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 559L, 38L);
                Set of36 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem resourceFileEntry24 = new ResourceItem(of36, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 103L, 34L);
                Set of37 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem resourceFileEntry25 = new ResourceItem(of37, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 103L, 34L);
                Set singletonSet18 = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem resourceFileEntry26 = new ResourceItem(singletonSet18, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 170L, 50L);
                Set singletonSet19 = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem resourceFileEntry27 = new ResourceItem(singletonSet19, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 103L, 34L);
                Set singletonSet20 = SetsKt.setOf(new LanguageQualifier("uk"));
                // uk uses size 66 here, the largest slice in this branch, against 34 to 50 for the
                // other locales.
                ResourceItem resourceFileEntry28 = new ResourceItem(singletonSet20, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 787L, 66L);
                Set emptySet30 = SetsKt.emptySet();
                // The unqualified fallback at offset 902 starts right after case 28's fallback,
                // which runs from 866 to 900 (866 plus 35 bytes).
                Set of38 = SetsKt.setOf(resourceFileEntry15, resourceFileEntry16, resourceFileEntry17, resourceFileEntry18, resourceFileEntry19, resourceFileEntry20, resourceFileEntry21, resourceFileEntry22, resourceFileEntry23, resourceFileEntry24, resourceFileEntry25, resourceFileEntry26, resourceFileEntry27, resourceFileEntry28, new ResourceItem(emptySet30, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 902L, 34L));
                // The id and key follow the same pattern as the other strings, with the key equal
                // to the id minus its string: prefix.
                String str35 = "string:common_call_button";
                String str36 = "common_call_button";
                return new StringResource(str35, str36, of38);
        }
    }
}
