/*
 * Supplies localized text for the Compose resources library. An instance is built with an index,
 * and each invoke call maps that index through a switch to one private builder. Each builder pairs
 * language or language-plus-region qualifier sets with a strings file path and a literal offset
 * and size in ResourceItems, adds one item with no qualifiers, and wraps them in a new
 * StringResource named by its key. Nothing is cached and no state beyond the final index is read,
 * so each call allocates fresh objects. Every index outside 0 to 28 falls to the same last
 * builder.
 */
package app.resources.strings;

import kotlin.collections.SetsKt;

import java.util.Set;

import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.RegionQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.Qualifier;
import org.jetbrains.compose.resources.StringResource;
import kotlin.jvm.functions.Function0;

// Builds one localized string resource, chosen by the index given at construction.
public final class StringResourceFactory4 implements Function0 {
    /**
     * Selector read by invoke. It is final, so one instance keeps returning the resource for the
     * same string. Values 0 through 28 each pick a different builder, and every other value,
     * negative ones included, selects the token-invalid message builder.
     */
    public final int index;

    /**
     * No range check happens here. An index such as 29, 100 or -1 is accepted and only takes
     * effect when invoke reaches the switch default.
     */
    public StringResourceFactory4(int index) {
        this.index = index;
    }

    /**
     * Implements the raw Function0 type, so the result is typed Object even though every branch
     * returns a StringResource, and callers must cast it. Each call runs the chosen builder again
     * and hands back a newly allocated resource rather than a shared one.
     */
    @Override
    public final Object invoke() {
        // The link from index to string exists only in this table. Renumbering a case silently
        // changes which text every holder of that index receives. For example, index 11 yields the
        // registration n/a label and index 27 the tokens title.
        return switch (this.index) {
            case 0 -> receiptSaveReceipt();
            case 1 -> productInfoNewShareText();
            case 2 -> receiptTitle();
            case 3 -> registrationAgreeWithPrivacyMessage();
            case 4 -> registrationAgreeWithTermsOfUseMessage();
            case 5 -> registrationAgreeWithManufactureMessage();
            case 6 -> registrationDateCode();
            case 7 -> registrationDateOfRegistration();
            case 8 -> registrationManufacturerPrivacy();
            case 9 -> registrationModelNumber();
            case 10 -> productInfoDownloadInProgressErrorFormat();
            case 11 -> registrationNaLabel();
            case 12 -> productInfoNoLongerSupportedDescriptionLabel();
            case 13 -> registrationNoRegistrationHeaderText();
            case 14 -> registrationPrivacy();
            case 15 -> registrationRegisterAnotherProduct();
            case 16 -> registrationRegisterButton();
            case 17 -> registrationRegisteredHeaderText();
            case 18 -> registrationSerialNumber();
            case 19 -> registrationTerms();
            case 20 -> searchCancelButton();
            case 21 -> searchDownloadedLabel();
            case 22 -> productInfoDownloadingFormatLabel();
            case 23 -> productInfoNoLongerSupportedOkayButton();
            case 24 -> suggestionSuggestionLabel();
            case 25 -> tokensSecuredLabel();
            case 26 -> suggestionSuggestionNewProductLabel();
            case 27 -> tokensTitle();
            case 28 -> tokensTokenExistsMessage();
            // This is a catch-all rather than a case for 29. Any index outside 0 to 28 lands here,
            // so a mistyped or out-of-range index returns the token-invalid message instead of
            // throwing.
            default -> tokensTokenIsInvalidMessage();
        };
    }

    /**
     * Builder for case 10, the download-in-progress error format string. It creates fourteen
     * qualified ResourceItems plus one default and returns them in a new StringResource. No field
     * is read or written, so every call rebuilds the same data in fresh objects. The Ukrainian
     * entry is the largest here at 381 positions, against 249 for the default.
     */
    private final Object productInfoDownloadInProgressErrorFormat() {
        // A plain language uses SetsKt.setOf(new LanguageQualifier(..)) with a bare code. This first assignment
        // starts the reuse of one local for every locale in turn.
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        // The two long arguments are the offset and size that ResourceItem uses to cut this entry
        // out of the Arabic strings file. Offset plus size gives 22376 + 277 = 22653. The Arabic
        // entry of the downloading format label starts at 22654, so the two slices in that file do
        // not overlap.
        ResourceItem arabic = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 22376L, 277L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem german = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 19442L, 269L);
        // Both qualifiers go into a single set through the array overload of setOf, so this item
        // needs language es and region MX together. Under the library's matching, a Spanish locale
        // with any other region passes over it and takes the plain es item that follows.
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem mexicanSpanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 18810L, 229L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem spanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 18738L, 229L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem canadianFrench = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 19326L, 277L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem french = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 19178L, 277L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem italian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 18706L, 253L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem japanese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 20417L, 269L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 22578L, 221L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem brazilianPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 18410L, 237L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem europeanPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 18806L, 281L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem russian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 24597L, 333L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem swedish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 17898L, 225L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 31266L, 381L);
        Set defaultQualifiers = SetsKt.emptySet();
        // The last element has the empty qualifier set, which makes it the default the library
        // falls back to when the locale's language matches none of the fourteen qualified items,
        // for example Korean. Its slice, 24017 + 249 = 24266, stops one short of the default
        // downloading label at 24267. setOf keeps insertion order, and because every path differs,
        // no two items collapse as duplicates.
        Set entries = SetsKt.setOf(new ResourceItem[]{arabic, german, mexicanSpanish, spanish, canadianFrench, french, italian, japanese, polish, brazilianPortuguese, europeanPortuguese, russian, swedish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 24017L, 249L)});
        // The first argument is the key with a string: prefix. Both literals name the same entry,
        // so renaming the key means updating the two together.
        return new StringResource("string:screen_product_info_download_in_progress_error_format", "screen_product_info_download_in_progress_error_format", entries);
    }

    /**
     * Builder for case 11, the registration n/a label. It has the same fifteen-item shape as the
     * download-in-progress builder, but its offsets run from 23940 in the Swedish file to 40508 in
     * the Ukrainian one. Sizes stay between 41 and 61.
     */
    private final Object registrationNaLabel() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        // The offsets are literals, so regenerating the Arabic file moves them. Here 29446 + 57 =
        // 29503, and the Arabic entry of the no-registration header begins at 29504.
        ResourceItem arabic = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 29446L, 57L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem german = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 25772L, 45L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem mexicanSpanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 24876L, 57L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem spanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 24752L, 57L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem canadianFrench = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 25752L, 41L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem french = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 25568L, 41L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem italian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 25004L, 41L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem japanese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 26919L, 53L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 29748L, 49L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem brazilianPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 24412L, 41L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem europeanPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 24888L, 41L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem russian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 32599L, 45L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem swedish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 23940L, 61L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 40508L, 45L);
        Set defaultQualifiers = SetsKt.emptySet();
        // Default fallback slice: 30917 + 41 = 30958. The no-registration header's default starts
        // at 30959, so neighbouring entries in the default strings file stay apart.
        Set entries = SetsKt.setOf(new ResourceItem[]{arabic, german, mexicanSpanish, spanish, canadianFrench, french, italian, japanese, polish, brazilianPortuguese, europeanPortuguese, russian, swedish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 30917L, 41L)});
        // Reaches callers as Object through invoke. The id and key must stay identical apart from
        // the string: prefix.
        return new StringResource("string:screen_registration_n_a_label", "screen_registration_n_a_label", entries);
    }

    /**
     * Builder for case 23, the no-longer-supported okay button. Only Polish and Ukrainian carry
     * their own text. The Arabic, German, Spanish, French, Italian, Japanese, Portuguese, Russian
     * and Swedish locales served by other builders in this class get no item here, so they resolve
     * to the default.
     */
    private final Object productInfoNoLongerSupportedOkayButton() {
        // Polish slice: 23748 + 63 = 23811. The Polish description label of the same screen ends
        // just before it, since 23466 + 281 = 23747.
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 23748L, 63L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        // Ukrainian slice at 32912 for 75 positions. Its neighbour, the Ukrainian description
        // label, gives 32478 + 433 = 32911, one before this offset.
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 32912L, 75L);
        Set defaultQualifiers = SetsKt.emptySet();
        // With only three items, a German or Mexican Spanish user finds no matching language and
        // receives the default slice at 25151 for 67 positions. The default description label ends
        // just before it, since 24881 + 269 = 25150.
        Set entries = SetsKt.setOf(new ResourceItem[]{polish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 25151L, 67L)});
        // The same key appears twice, first with the string: prefix as the id.
        return new StringResource("string:screen_product_info_no_longer_supported_okay_button", "screen_product_info_no_longer_supported_okay_button", entries);
    }

    /**
     * Builder for case 13, the header shown when nothing is registered. Sizes vary widely per
     * language, from 95 in Japanese to 151 in Ukrainian, so each item carries its own size rather
     * than a shared one.
     */
    private final Object registrationNoRegistrationHeaderText() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        // Arabic: 29504 + 99 = 29603, one before the Arabic privacy entry at 29604.
        ResourceItem arabic = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 29504L, 99L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem german = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 25818L, 119L);
        // Mexican and plain Spanish share size 99 but sit at different offsets, 24934 and 24810,
        // because each locale file has its own layout. Offsets are never comparable across files.
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem mexicanSpanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 24934L, 99L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem spanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 24810L, 99L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem canadianFrench = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 25794L, 115L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem french = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 25610L, 115L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem italian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 25046L, 111L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem japanese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 26973L, 95L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 29798L, 115L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem brazilianPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 24454L, 107L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem europeanPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 24930L, 111L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem russian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 32645L, 127L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem swedish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 24002L, 107L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        // Ukrainian: 40554 + 151 = 40705, and the Ukrainian privacy entry starts at 40706.
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 40554L, 151L);
        Set defaultQualifiers = SetsKt.emptySet();
        // Default fallback: 30959 + 107 = 31066. The default privacy entry follows at 31067.
        Set entries = SetsKt.setOf(new ResourceItem[]{arabic, german, mexicanSpanish, spanish, canadianFrench, french, italian, japanese, polish, brazilianPortuguese, europeanPortuguese, russian, swedish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 30959L, 107L)});
        return new StringResource("string:screen_registration_no_registration_header_text", "screen_registration_no_registration_header_text", entries);
    }

    /**
     * Builder for case 14, the registration privacy link text. It covers the same fifteen locales.
     * Its default entry, at 59 positions, is shorter than the Russian and Ukrainian ones at 115
     * each.
     */
    private final Object registrationPrivacy() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem arabic = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 29604L, 71L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem german = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 25938L, 63L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem mexicanSpanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 25034L, 63L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem spanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 24910L, 71L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        // Canadian French: 25910 + 87 = 25997, one before the fr-CA entry of the
        // register-another-product text at 25998. The plain French item has the same size 87 but
        // starts at 25726 in its own file.
        ResourceItem canadianFrench = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 25910L, 87L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem french = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 25726L, 87L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem italian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 25158L, 75L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem japanese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 27069L, 87L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 29914L, 87L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem brazilianPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 24562L, 71L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem europeanPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 25042L, 71L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem russian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 32773L, 115L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem swedish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 24110L, 71L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 40706L, 115L);
        Set defaultQualifiers = SetsKt.emptySet();
        // Default: 31067 + 59 = 31126. Register-another-product's default begins at 31127.
        Set entries = SetsKt.setOf(new ResourceItem[]{arabic, german, mexicanSpanish, spanish, canadianFrench, french, italian, japanese, polish, brazilianPortuguese, europeanPortuguese, russian, swedish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 31067L, 59L)});
        // Returned fresh on every invoke with index 14.
        return new StringResource("string:screen_registration_privacy", "screen_registration_privacy", entries);
    }

    /**
     * Builder for case 15, the register-another-product action text. Russian needs 136 positions
     * and Ukrainian 124, while the other locales need 80 to 92, so sizes must be taken per item
     * and cannot be inferred from one another.
     */
    private final Object registrationRegisterAnotherProduct() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem arabic = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 29676L, 88L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem german = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 26002L, 92L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem mexicanSpanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 25098L, 84L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem spanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 24982L, 84L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem canadianFrench = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 25998L, 92L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem french = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 25814L, 92L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem italian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 25234L, 88L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem japanese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 27157L, 80L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 30002L, 88L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem brazilianPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 24634L, 84L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem europeanPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 25114L, 84L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        // Russian: 32889 + 136 = 33025, and the Russian register button begins at 33026.
        ResourceItem russian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 32889L, 136L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem swedish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 24182L, 88L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 40822L, 124L);
        Set defaultQualifiers = SetsKt.emptySet();
        // Default: 31127 + 84 = 31211, one before the register button's default at 31212.
        Set entries = SetsKt.setOf(new ResourceItem[]{arabic, german, mexicanSpanish, spanish, canadianFrench, french, italian, japanese, polish, brazilianPortuguese, europeanPortuguese, russian, swedish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 31127L, 84L)});
        // Key and prefixed id must match for this entry as for every other builder.
        return new StringResource("string:screen_registration_register_another_product", "screen_registration_register_another_product", entries);
    }

    /**
     * Builder for case 16, the register button caption. It lists fourteen qualified items in the
     * same language order as its neighbours, then the default. Sizes here range from 51 in
     * Japanese to 87 in Russian.
     */
    private final Object registrationRegisterButton() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem arabic = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 29765L, 59L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem german = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 26095L, 59L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem mexicanSpanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 25183L, 55L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem spanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 25067L, 55L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem canadianFrench = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 26091L, 59L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem french = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 25907L, 59L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem italian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 25323L, 55L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        // Japanese: 27238 + 51 = 27289, one before the Japanese registered header at 27290.
        ResourceItem japanese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 27238L, 51L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 30091L, 59L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem brazilianPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 24719L, 55L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem europeanPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 25199L, 55L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem russian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 33026L, 87L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem swedish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 24271L, 59L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 40947L, 79L);
        Set defaultQualifiers = SetsKt.emptySet();
        // Default: 31212 + 55 = 31267. The registered header's default starts at 31268.
        Set entries = SetsKt.setOf(new ResourceItem[]{arabic, german, mexicanSpanish, spanish, canadianFrench, french, italian, japanese, polish, brazilianPortuguese, europeanPortuguese, russian, swedish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 31212L, 55L)});
        return new StringResource("string:screen_registration_register_button", "screen_registration_register_button", entries);
    }

    /**
     * Builder for case 17, the header shown once a product is registered. Russian at 142 and
     * Ukrainian at 146 are the longest entries, while the default needs 110.
     */
    private final Object registrationRegisteredHeaderText() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem arabic = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 29825L, 102L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem german = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 26155L, 110L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem mexicanSpanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 25239L, 102L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem spanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 25123L, 102L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem canadianFrench = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 26151L, 114L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem french = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 25967L, 114L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem italian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 25379L, 110L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem japanese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 27290L, 98L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        // Polish: 30151 + 106 = 30257, and the Polish serial number label starts at 30258.
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 30151L, 106L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem brazilianPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 24775L, 110L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem europeanPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 25255L, 98L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem russian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 33114L, 142L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem swedish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 24331L, 98L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 41027L, 146L);
        Set defaultQualifiers = SetsKt.emptySet();
        // Default: 31268 + 110 = 31378, one before the serial number default at 31379.
        Set entries = SetsKt.setOf(new ResourceItem[]{arabic, german, mexicanSpanish, spanish, canadianFrench, french, italian, japanese, polish, brazilianPortuguese, europeanPortuguese, russian, swedish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 31268L, 110L)});
        return new StringResource("string:screen_registration_registered_header_text", "screen_registration_registered_header_text", entries);
    }

    /**
     * Builder for case 18, the serial number label. It has the usual fifteen items, with sizes
     * between 57 and 81 and the two largest in Russian and Ukrainian.
     */
    private final Object registrationSerialNumber() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem arabic = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 29928L, 69L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem german = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 26266L, 61L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem mexicanSpanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 25342L, 65L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem spanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 25226L, 65L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        // Canadian French starts at 26266, the same number as the German entry above. That is no
        // clash, because each offset counts within its own file. Here 26266 + 65 = 26331, one
        // before the fr-CA terms entry at 26332.
        ResourceItem canadianFrench = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 26266L, 65L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem french = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 26082L, 65L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem italian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 25490L, 65L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem japanese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 27389L, 69L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 30258L, 57L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem brazilianPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 24886L, 65L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem europeanPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 25354L, 65L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem russian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 33257L, 81L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem swedish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 24430L, 57L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 41174L, 81L);
        Set defaultQualifiers = SetsKt.emptySet();
        // Default: 31379 + 61 = 31440. The terms default begins at 31441.
        Set entries = SetsKt.setOf(new ResourceItem[]{arabic, german, mexicanSpanish, spanish, canadianFrench, french, italian, japanese, polish, brazilianPortuguese, europeanPortuguese, russian, swedish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 31379L, 61L)});
        return new StringResource("string:screen_registration_serial_number", "screen_registration_serial_number", entries);
    }

    /**
     * Builder for case 19, the registration terms link text. Japanese is the shortest entry at 49,
     * matching the default, and Russian the longest at 93.
     */
    private final Object registrationTerms() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem arabic = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 29998L, 69L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem german = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 26328L, 61L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem mexicanSpanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 25408L, 57L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem spanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 25292L, 57L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem canadianFrench = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 26332L, 69L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem french = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 26148L, 69L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem italian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 25556L, 57L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        // Japanese: 27459 + 49 = 27508, and the Japanese cancel button starts at 27509.
        ResourceItem japanese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 27459L, 49L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 30316L, 61L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem brazilianPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 24952L, 53L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem europeanPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 25420L, 65L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem russian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 33339L, 93L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem swedish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 24488L, 57L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 41256L, 85L);
        Set defaultQualifiers = SetsKt.emptySet();
        // Default: 31441 + 49 = 31490, one before the cancel button's default at 31491.
        Set entries = SetsKt.setOf(new ResourceItem[]{arabic, german, mexicanSpanish, spanish, canadianFrench, french, italian, japanese, polish, brazilianPortuguese, europeanPortuguese, russian, swedish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 31441L, 49L)});
        return new StringResource("string:screen_registration_terms", "screen_registration_terms", entries);
    }

    /**
     * Builder for case 20, the search cancel button. Polish, Swedish and the default share the
     * smallest size, 43, and Ukrainian is the largest at 59.
     */
    private final Object searchCancelButton() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem arabic = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 30068L, 51L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem german = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 26390L, 47L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem mexicanSpanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 25466L, 47L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem spanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 25350L, 47L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem canadianFrench = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 26402L, 47L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem french = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 26218L, 47L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem italian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 25614L, 47L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem japanese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 27509L, 55L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 30378L, 43L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem brazilianPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 25006L, 47L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem europeanPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 25486L, 47L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem russian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 33433L, 51L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        // Swedish: 24546 + 43 = 24589. The Swedish downloaded label follows at 24590.
        ResourceItem swedish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 24546L, 43L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 41342L, 59L);
        Set defaultQualifiers = SetsKt.emptySet();
        // Default: 31491 + 43 = 31534. The downloaded label's default sits at 31535.
        Set entries = SetsKt.setOf(new ResourceItem[]{arabic, german, mexicanSpanish, spanish, canadianFrench, french, italian, japanese, polish, brazilianPortuguese, europeanPortuguese, russian, swedish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 31491L, 43L)});
        return new StringResource("string:screen_search_cancel_button", "screen_search_cancel_button", entries);
    }

    /**
     * Builder for case 21, the search downloaded label. Its sizes run from 50 in Italian, Polish
     * and Brazilian Portuguese to 70 in Japanese and Ukrainian.
     */
    private final Object searchDownloadedLabel() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem arabic = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 30120L, 66L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem german = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 26438L, 58L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem mexicanSpanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 25514L, 54L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem spanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 25398L, 54L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem canadianFrench = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 26450L, 58L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem french = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 26266L, 58L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem italian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 25662L, 50L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem japanese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 27565L, 70L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 30422L, 50L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem brazilianPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 25054L, 50L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem europeanPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 25534L, 58L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem russian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 33485L, 62L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem swedish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 24590L, 54L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        // Ukrainian: 41402 + 70 = 41472 marks the first position past this slice.
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 41402L, 70L);
        Set defaultQualifiers = SetsKt.emptySet();
        // Default: 31535 + 54 = 31589 is the first position past the fallback slice.
        Set entries = SetsKt.setOf(new ResourceItem[]{arabic, german, mexicanSpanish, spanish, canadianFrench, french, italian, japanese, polish, brazilianPortuguese, europeanPortuguese, russian, swedish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 31535L, 54L)});
        return new StringResource("string:screen_search_downloaded_label", "screen_search_downloaded_label", entries);
    }

    /**
     * Builder for case 22, the downloading progress format label. Although its case number falls
     * among the registration and search strings, its offsets sit right after those of the
     * download-in-progress error format used by case 10. Case numbers and file positions are
     * independent of each other.
     */
    private final Object productInfoDownloadingFormatLabel() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        // Arabic: 22654 + 104 = 22758. The previous Arabic entry, the error format, ended at 22376
        // + 277 = 22653.
        ResourceItem arabic = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 22654L, 104L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem german = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 19712L, 100L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem mexicanSpanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 19040L, 100L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem spanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 18968L, 104L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem canadianFrench = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 19604L, 100L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem french = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 19456L, 100L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem italian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 18960L, 104L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem japanese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 20687L, 100L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 22800L, 100L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem brazilianPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 18648L, 104L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem europeanPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 19088L, 100L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem russian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 24931L, 104L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem swedish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 18124L, 104L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 31648L, 104L);
        Set defaultQualifiers = SetsKt.emptySet();
        // Default: 24267 + 100 = 24367 is the first position past this default slice.
        Set entries = SetsKt.setOf(new ResourceItem[]{arabic, german, mexicanSpanish, spanish, canadianFrench, french, italian, japanese, polish, brazilianPortuguese, europeanPortuguese, russian, swedish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 24267L, 100L)});
        return new StringResource("string:screen_product_info_downloading_format_label", "screen_product_info_downloading_format_label", entries);
    }

    /**
     * Builder for case 24, the suggestion label. Its offsets lie far into each file, from 36496 in
     * Swedish to 59183 in Ukrainian, well past the registration entries.
     */
    private final Object suggestionSuggestionLabel() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        // Arabic: 45866 + 166 = 46032, one before the Arabic new-product suggestion at 46033.
        ResourceItem arabic = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 45866L, 166L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem german = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 39020L, 134L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem mexicanSpanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 38236L, 118L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem spanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 38004L, 118L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem canadianFrench = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 39848L, 138L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem french = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 39120L, 138L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem italian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 38196L, 114L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem japanese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 41463L, 150L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 42647L, 122L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem brazilianPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 37384L, 126L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem europeanPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 38076L, 106L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem russian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 50511L, 198L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem swedish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 36496L, 110L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 59183L, 134L);
        Set defaultQualifiers = SetsKt.emptySet();
        // Default: 43031 + 110 = 43141. The new-product suggestion's default begins at 43142.
        Set entries = SetsKt.setOf(new ResourceItem[]{arabic, german, mexicanSpanish, spanish, canadianFrench, french, italian, japanese, polish, brazilianPortuguese, europeanPortuguese, russian, swedish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 43031L, 110L)});
        return new StringResource("string:screen_suggestion_suggestion_label", "screen_suggestion_suggestion_label", entries);
    }

    /**
     * Builder for case 25, the tokens secured label. Like the two no-longer-supported builders, it
     * carries only Polish, Ukrainian and default items, so every other locale, Arabic or Japanese
     * included, receives the default text.
     */
    private final Object tokensSecuredLabel() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        // Polish: 44201 + 51 = 44252, one before the Polish tokens title at 44253.
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 44201L, 51L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        // Ukrainian: 61197 + 59 = 61256, one before the Ukrainian tokens title at 61257.
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 61197L, 59L);
        Set defaultQualifiers = SetsKt.emptySet();
        // Default: 44453 + 43 = 44496, and the tokens title default follows at 44497. A locale
        // such as es-MX lands on this item.
        Set entries = SetsKt.setOf(new ResourceItem[]{polish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 44453L, 43L)});
        // Returned for index 25 only.
        return new StringResource("string:screen_tokens_secured_label", "screen_tokens_secured_label", entries);
    }

    /**
     * Builder for case 26, the new-product suggestion label. It is among the longest texts here:
     * the default needs 214 positions, Russian 342 and Ukrainian 338.
     */
    private final Object suggestionSuggestionNewProductLabel() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem arabic = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 46033L, 242L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem german = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 39155L, 246L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem mexicanSpanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 38355L, 202L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem spanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 38123L, 202L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem canadianFrench = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 39987L, 250L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem french = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 39259L, 250L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem italian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 38311L, 222L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem japanese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 41614L, 246L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 42770L, 234L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem brazilianPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 37511L, 210L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem europeanPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 38183L, 230L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        // Russian: 50710 + 342 = 51052 marks the first position past the largest slice of this
        // builder.
        ResourceItem russian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 50710L, 342L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem swedish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 36607L, 214L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 59318L, 338L);
        Set defaultQualifiers = SetsKt.emptySet();
        // Default: 43142 + 214 = 43356 is the first position past the fallback slice.
        Set entries = SetsKt.setOf(new ResourceItem[]{arabic, german, mexicanSpanish, spanish, canadianFrench, french, italian, japanese, polish, brazilianPortuguese, europeanPortuguese, russian, swedish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 43142L, 214L)});
        return new StringResource("string:screen_suggestion_suggestion_new_product_label", "screen_suggestion_suggestion_new_product_label", entries);
    }

    /**
     * Builder for case 27, the tokens title. It has all fifteen items, unlike the secured label
     * built for case 25 just before it in the file.
     */
    private final Object tokensTitle() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem arabic = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 47625L, 67L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem german = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 40531L, 51L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem mexicanSpanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 39643L, 51L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem spanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 39407L, 51L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem canadianFrench = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 41319L, 47L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem french = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 40583L, 47L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem italian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 39611L, 51L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem japanese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 42890L, 51L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        // Polish: 44253 + 47 = 44300, one before the Polish token-exists message at 44301.
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 44253L, 47L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem brazilianPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 38775L, 51L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem europeanPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 39471L, 51L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem russian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 52558L, 63L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem swedish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 37871L, 51L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 61257L, 63L);
        Set defaultQualifiers = SetsKt.emptySet();
        // Default: 44497 + 43 = 44540. The token-exists default begins at 44541.
        Set entries = SetsKt.setOf(new ResourceItem[]{arabic, german, mexicanSpanish, spanish, canadianFrench, french, italian, japanese, polish, brazilianPortuguese, europeanPortuguese, russian, swedish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 44497L, 43L)});
        return new StringResource("string:screen_tokens_title", "screen_tokens_title", entries);
    }

    /**
     * Builder for case 28, the message for a token that already exists. Sizes range from 78 in
     * Swedish to 114 in Russian.
     */
    private final Object tokensTokenExistsMessage() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        // Arabic: 47693 + 102 = 47795, one before the Arabic token-invalid message at 47796.
        ResourceItem arabic = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 47693L, 102L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem german = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 40583L, 94L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem mexicanSpanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 39695L, 82L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem spanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 39459L, 82L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem canadianFrench = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 41367L, 86L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem french = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 40631L, 86L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem italian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 39663L, 86L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem japanese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 42942L, 106L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 44301L, 82L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem brazilianPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 38827L, 82L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem europeanPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 39523L, 82L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem russian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 52622L, 114L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem swedish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 37923L, 78L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 61321L, 98L);
        Set defaultQualifiers = SetsKt.emptySet();
        // Default: 44541 + 78 = 44619. The token-invalid default starts at 44620.
        Set entries = SetsKt.setOf(new ResourceItem[]{arabic, german, mexicanSpanish, spanish, canadianFrench, french, italian, japanese, polish, brazilianPortuguese, europeanPortuguese, russian, swedish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 44541L, 78L)});
        return new StringResource("string:screen_tokens_token_exists_message", "screen_tokens_token_exists_message", entries);
    }

    /**
     * Builder for case 0, the save-receipt action text. It has fourteen qualified items and one
     * default, with sizes from 51 to 91.
     */
    private final Object receiptSaveReceipt() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        // Arabic: 28456 + 63 = 28519, one before the Arabic receipt title at 28520.
        ResourceItem arabic = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 28456L, 63L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem german = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 24914L, 55L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem mexicanSpanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 24090L, 55L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem spanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 23958L, 55L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem canadianFrench = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 24882L, 63L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem french = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 24702L, 63L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem italian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 24074L, 55L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem japanese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 26057L, 63L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 28942L, 55L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem brazilianPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 23598L, 55L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem europeanPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 24062L, 55L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem russian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 31513L, 91L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem swedish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 23102L, 51L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 39498L, 67L);
        Set defaultQualifiers = SetsKt.emptySet();
        // Default: 30151 + 51 = 30202. The receipt title's default begins at 30203.
        Set entries = SetsKt.setOf(new ResourceItem[]{arabic, german, mexicanSpanish, spanish, canadianFrench, french, italian, japanese, polish, brazilianPortuguese, europeanPortuguese, russian, swedish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 30151L, 51L)});
        return new StringResource("string:screen_receipt_save_receipt", "screen_receipt_save_receipt", entries);
    }

    /**
     * Builder for case 1, the product share text. Entries are long here: Ukrainian needs 222
     * positions, Russian 206 and the default 118.
     */
    private final Object productInfoNewShareText() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        // Arabic: 23233 + 178 = 23411 is the first position past this slice.
        ResourceItem arabic = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 23233L, 178L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem german = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 20259L, 146L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem mexicanSpanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 19547L, 142L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem spanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 19471L, 154L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem canadianFrench = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 20139L, 190L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem french = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 19991L, 190L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem italian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 19495L, 130L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem japanese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 21226L, 186L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 23315L, 150L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem brazilianPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 19155L, 126L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem europeanPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 19603L, 138L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem russian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 25486L, 206L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem swedish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 18631L, 134L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 32255L, 222L);
        Set defaultQualifiers = SetsKt.emptySet();
        // Default: 24762 + 118 = 24880, one before the default description label of case 12 at
        // 24881.
        Set entries = SetsKt.setOf(new ResourceItem[]{arabic, german, mexicanSpanish, spanish, canadianFrench, french, italian, japanese, polish, brazilianPortuguese, europeanPortuguese, russian, swedish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 24762L, 118L)});
        return new StringResource("string:screen_product_info_new_share_text", "screen_product_info_new_share_text", entries);
    }

    /**
     * Builder for case 2, the receipt title. The default is the shortest entry at 44, and
     * Ukrainian the longest at 84.
     */
    private final Object receiptTitle() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        // Arabic: 28520 + 72 = 28592, and the Arabic agree-with-privacy message starts at 28593.
        ResourceItem arabic = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 28520L, 72L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem german = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 24970L, 52L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem mexicanSpanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 24146L, 52L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem spanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 24014L, 52L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem canadianFrench = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 24946L, 56L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem french = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 24766L, 56L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem italian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 24130L, 60L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem japanese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 26121L, 52L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 28998L, 48L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem brazilianPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 23654L, 48L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem europeanPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 24118L, 48L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem russian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 31605L, 80L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem swedish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 23154L, 56L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 39566L, 84L);
        Set defaultQualifiers = SetsKt.emptySet();
        // Default: 30203 + 44 = 30247, one before the agree-with-privacy default at 30248.
        Set entries = SetsKt.setOf(new ResourceItem[]{arabic, german, mexicanSpanish, spanish, canadianFrench, french, italian, japanese, polish, brazilianPortuguese, europeanPortuguese, russian, swedish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 30203L, 44L)});
        return new StringResource("string:screen_receipt_title", "screen_receipt_title", entries);
    }

    /**
     * Builder for case 3, the consent message for the privacy policy. The Italian entry stands out
     * at 183 positions, against 95 to 135 for the other locales.
     */
    private final Object registrationAgreeWithPrivacyMessage() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem arabic = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 28593L, 135L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem german = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 25023L, 111L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem mexicanSpanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 24199L, 99L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem spanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 24067L, 99L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem canadianFrench = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 25003L, 107L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem french = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 24823L, 107L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        // Italian: 24191 + 183 = 24374, one before the Italian terms-of-use consent at 24375.
        ResourceItem italian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 24191L, 183L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem japanese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 26174L, 107L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 29047L, 107L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem brazilianPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 23703L, 95L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem europeanPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 24167L, 95L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem russian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 31686L, 115L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem swedish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 23211L, 107L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 39651L, 115L);
        Set defaultQualifiers = SetsKt.emptySet();
        // Default: 30248 + 103 = 30351. The terms-of-use consent default begins at 30352.
        Set entries = SetsKt.setOf(new ResourceItem[]{arabic, german, mexicanSpanish, spanish, canadianFrench, french, italian, japanese, polish, brazilianPortuguese, europeanPortuguese, russian, swedish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 30248L, 103L)});
        return new StringResource("string:screen_registration_agree_with_BILT_privacy_message", "screen_registration_agree_with_BILT_privacy_message", entries);
    }

    /**
     * Builder for case 4, the consent message for the terms of use. Its sizes cluster between 96
     * and 120, with Arabic highest at 140.
     */
    private final Object registrationAgreeWithTermsOfUseMessage() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        // Arabic: 28729 + 140 = 28869, and the Arabic manufacturer consent follows at 28870.
        ResourceItem arabic = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 28729L, 140L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem german = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 25135L, 112L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem mexicanSpanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 24299L, 100L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem spanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 24167L, 100L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem canadianFrench = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 25111L, 108L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem french = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 24931L, 108L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem italian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 24375L, 96L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem japanese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 26282L, 112L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 29155L, 104L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem brazilianPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 23799L, 108L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem europeanPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 24263L, 108L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem russian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 31802L, 120L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem swedish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 23319L, 104L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 39767L, 120L);
        Set defaultQualifiers = SetsKt.emptySet();
        // Default: 30352 + 104 = 30456, one before the manufacturer consent default at 30457.
        Set entries = SetsKt.setOf(new ResourceItem[]{arabic, german, mexicanSpanish, spanish, canadianFrench, french, italian, japanese, polish, brazilianPortuguese, europeanPortuguese, russian, swedish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 30352L, 104L)});
        return new StringResource("string:screen_registration_agree_with_BILT_terms_of_use_message", "screen_registration_agree_with_BILT_terms_of_use_message", entries);
    }

    /**
     * Builder for case 5, the consent message for the manufacturer. It is one of the longest
     * strings in the class: 206 positions for the default and 330 for Russian.
     */
    private final Object registrationAgreeWithManufactureMessage() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem arabic = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 28870L, 278L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem german = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 25248L, 262L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem mexicanSpanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 24400L, 210L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem spanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 24268L, 210L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem canadianFrench = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 25220L, 234L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem french = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 25040L, 234L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem italian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 24472L, 254L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem japanese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 26395L, 238L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 29260L, 214L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem brazilianPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 23908L, 230L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem europeanPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 24372L, 242L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        // Russian: 31923 + 330 = 32253, and the Russian date code label starts at 32254.
        ResourceItem russian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 31923L, 330L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem swedish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 23424L, 246L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 39888L, 278L);
        Set defaultQualifiers = SetsKt.emptySet();
        // Default: 30457 + 206 = 30663. The date code default begins at 30664.
        Set entries = SetsKt.setOf(new ResourceItem[]{arabic, german, mexicanSpanish, spanish, canadianFrench, french, italian, japanese, polish, brazilianPortuguese, europeanPortuguese, russian, swedish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 30457L, 206L)});
        return new StringResource("string:screen_registration_agree_with_manufacture_message", "screen_registration_agree_with_manufacture_message", entries);
    }

    /**
     * Builder for case 6, the registration date code label. Sizes stay between 49 and 69.
     */
    private final Object registrationDateCode() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem arabic = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 29149L, 69L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem german = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 25511L, 53L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem mexicanSpanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 24611L, 61L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem spanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 24479L, 61L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem canadianFrench = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 25455L, 61L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem french = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 25275L, 57L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem italian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 24727L, 53L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem japanese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 26634L, 61L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 29475L, 49L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem brazilianPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 24139L, 61L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem europeanPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 24615L, 61L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem russian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 32254L, 61L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        // Swedish: 23671 + 49 = 23720, one before the Swedish date-of-registration label at 23721.
        ResourceItem swedish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 23671L, 49L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 40167L, 61L);
        Set defaultQualifiers = SetsKt.emptySet();
        // Default: 30664 + 53 = 30717. The date-of-registration default starts at 30718.
        Set entries = SetsKt.setOf(new ResourceItem[]{arabic, german, mexicanSpanish, spanish, canadianFrench, french, italian, japanese, polish, brazilianPortuguese, europeanPortuguese, russian, swedish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 30664L, 53L)});
        return new StringResource("string:screen_registration_date_code", "screen_registration_date_code", entries);
    }

    /**
     * Builder for case 7, the date-of-registration label. Japanese is the shortest at 64 and
     * Russian the longest at 92.
     */
    private final Object registrationDateOfRegistration() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        // Arabic: 29219 + 84 = 29303, and the Arabic manufacturer privacy label begins at 29304.
        ResourceItem arabic = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 29219L, 84L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem german = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 25565L, 76L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem mexicanSpanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 24673L, 72L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem spanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 24541L, 72L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem canadianFrench = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 25517L, 80L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem french = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 25333L, 80L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem italian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 24781L, 80L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem japanese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 26696L, 64L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 29525L, 72L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem brazilianPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 24201L, 72L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem europeanPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 24677L, 72L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem russian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 32316L, 92L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem swedish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 23721L, 80L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 40229L, 88L);
        Set defaultQualifiers = SetsKt.emptySet();
        // Default: 30718 + 76 = 30794, one before the manufacturer privacy default at 30795.
        Set entries = SetsKt.setOf(new ResourceItem[]{arabic, german, mexicanSpanish, spanish, canadianFrench, french, italian, japanese, polish, brazilianPortuguese, europeanPortuguese, russian, swedish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 30718L, 76L)});
        return new StringResource("string:screen_registration_date_of_registration", "screen_registration_date_of_registration", entries);
    }

    /**
     * Builder for case 8, the manufacturer privacy label. Russian and Ukrainian both need 128
     * positions, the default 72.
     */
    private final Object registrationManufacturerPrivacy() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        ResourceItem arabic = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 29304L, 84L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem german = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 25642L, 76L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem mexicanSpanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 24746L, 76L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        // Plain Spanish: 24614 + 84 = 24698, one before the Spanish model number label at 24699.
        // Its Mexican counterpart is shorter at 76.
        ResourceItem spanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 24614L, 84L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem canadianFrench = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 25598L, 100L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem french = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 25414L, 100L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem italian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 24862L, 88L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem japanese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 26761L, 100L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 29598L, 100L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem brazilianPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 24274L, 84L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem europeanPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 24750L, 84L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem russian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 32409L, 128L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem swedish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 23802L, 84L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 40318L, 128L);
        Set defaultQualifiers = SetsKt.emptySet();
        // Default: 30795 + 72 = 30867. The model number default follows at 30868.
        Set entries = SetsKt.setOf(new ResourceItem[]{arabic, german, mexicanSpanish, spanish, canadianFrench, french, italian, japanese, polish, brazilianPortuguese, europeanPortuguese, russian, swedish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 30795L, 72L)});
        return new StringResource("string:screen_registration_manufacturer_privacy", "screen_registration_manufacturer_privacy", entries);
    }

    /**
     * Builder for case 9, the model number label. Most locales share size 52, the default is 48,
     * and Russian and Ukrainian need 60.
     */
    private final Object registrationModelNumber() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        // Arabic: 29389 + 56 = 29445, one before the Arabic n/a label at 29446.
        ResourceItem arabic = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 29389L, 56L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem german = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 25719L, 52L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem mexicanSpanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 24823L, 52L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem spanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 24699L, 52L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem canadianFrench = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 25699L, 52L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem french = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 25515L, 52L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem italian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 24951L, 52L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem japanese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 26862L, 56L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 29699L, 48L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem brazilianPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 24359L, 52L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem europeanPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 24835L, 52L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem russian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 32538L, 60L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem swedish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 23887L, 52L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 40447L, 60L);
        Set defaultQualifiers = SetsKt.emptySet();
        // Default: 30868 + 48 = 30916, and the n/a label's default begins at 30917.
        Set entries = SetsKt.setOf(new ResourceItem[]{arabic, german, mexicanSpanish, spanish, canadianFrench, french, italian, japanese, polish, brazilianPortuguese, europeanPortuguese, russian, swedish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 30868L, 48L)});
        return new StringResource("string:screen_registration_model_number", "screen_registration_model_number", entries);
    }

    /**
     * Builder for case 12, the no-longer-supported description. It carries only Polish, Ukrainian
     * and default items, so all other locales read the default. The Ukrainian text is much longer
     * at 433 positions than the default at 269.
     */
    private final Object productInfoNoLongerSupportedDescriptionLabel() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        // Polish: 23466 + 281 = 23747, one before the Polish okay button at 23748.
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 23466L, 281L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        // Ukrainian: 32478 + 433 = 32911. The Ukrainian okay button starts at 32912.
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 32478L, 433L);
        Set defaultQualifiers = SetsKt.emptySet();
        // Default: 24881 + 269 = 25150, one before the okay button default at 25151. The default
        // share text of case 1 ends just before this one, at 24880.
        Set entries = SetsKt.setOf(new ResourceItem[]{polish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 24881L, 269L)});
        // Returned for index 12 only.
        return new StringResource("string:screen_product_info_no_longer_supported_description_label", "screen_product_info_no_longer_supported_description_label", entries);
    }

    /**
     * Builder for the switch default, the token-invalid message. It serves index 29 as well as
     * every out-of-range index, negative ones included.
     */
    private final Object tokensTokenIsInvalidMessage() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        // Arabic: 47796 + 114 = 47910 is the first position past this slice.
        ResourceItem arabic = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 47796L, 114L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem german = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 40678L, 94L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem mexicanSpanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 39778L, 90L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem spanish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 39542L, 94L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem canadianFrench = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 41454L, 90L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem french = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 40718L, 90L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem italian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 39750L, 94L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem japanese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 43049L, 94L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem polish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 44384L, 94L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem brazilianPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 38910L, 90L);
        qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem europeanPortuguese = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 39606L, 94L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem russian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 52737L, 130L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem swedish = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 38002L, 94L);
        qualifiers = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem ukrainian = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 61420L, 114L);
        Set defaultQualifiers = SetsKt.emptySet();
        // Default: 44620 + 86 = 44706 is the first position past the fallback slice.
        Set entries = SetsKt.setOf(new ResourceItem[]{arabic, german, mexicanSpanish, spanish, canadianFrench, french, italian, japanese, polish, brazilianPortuguese, europeanPortuguese, russian, swedish, ukrainian, new ResourceItem(defaultQualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 44620L, 86L)});
        // This is also what any unexpected index produces, so a caller cannot tell a wrong index
        // apart from a deliberate request for this message.
        return new StringResource("string:screen_tokens_token_is_invalid_message", "screen_tokens_token_is_invalid_message", entries);
    }
}
