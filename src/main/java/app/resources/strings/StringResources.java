/*
 * Maps a small integer id to a Compose Multiplatform StringResource descriptor for one localized
 * UI string. Each descriptor lists where that string sits in the packed strings.commonMain.cvr
 * files: one ResourceItem per locale folder, each with a byte offset and a byte length. invoke()
 * switches on the id fixed at construction. Some ids build their descriptor inline; the rest
 * delegate to one private builder per key. Nothing is cached, so every invoke() call allocates new
 * sets, items and a new StringResource. There is no shared mutable state, so instances can be
 * invoked in any order and any number of times.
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
 * Implements Kotlin's raw Function0, so an instance can be passed wherever a no-argument function
 * returning Object is expected. It can serve as a deferred factory: the descriptor is only built
 * when invoke() runs. The id passed to the constructor selects which of the thirty distinct
 * descriptors the factory produces. Ids 0 to 28 each have their own case. Any other value,
 * including negatives, falls into the switch default and yields the view-all-brands descriptor.
 */
public final class StringResources implements Function0 {
    /**
     * Selector read only by invoke(). It is final and public, so it can be inspected but never
     * changed after construction, and one instance always produces the same key. It is not
     * range-checked here. Out-of-range ids are not rejected; they silently map to the default
     * branch of the switch.
     */
    public final int id;

    /**
     * Stores the selector and does nothing else. No descriptor is built here, so construction
     * stays cheap even for the multi-locale keys. All of the allocation work happens later, inside
     * invoke().
     */
    public StringResources(int id) {
        this.id = id;
    }

    /**
     * Builds the descriptor for screen_account_signed_in_with_apple_text and is reached only from
     * case 16. It follows the same shape as every multi-locale builder in this class. First it
     * creates fourteen language or language-plus-region entries, then one entry with no
     * qualifiers, and it gathers them into a single set. Changing a translation's length or
     * position in a .cvr file means updating the matching offset and size pair here. Otherwise the
     * library reads the wrong byte range.
     */
    private final Object accountSignedInWithAppleText() {
        // A one-element qualifier set holding only a language. It matches any locale whose
        // language is Arabic, whatever the region, because no region qualifier is attached. The
        // set is built fresh on each call, as are all the sets below.
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        // The two long arguments are the byte offset and byte length of this string inside the
        // named .cvr file. Worked example: the Arabic text starts at byte 7666 and spans 132
        // bytes, so it occupies bytes 7666 through 7797. The next key's Arabic entry, in
        // accountSignedInWithFacebookText, starts at 7799. The ranges therefore do not overlap.
        ResourceItem entry = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 7666L, 132L);
        Set qualifiers2 = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem entry2 = new ResourceItem(qualifiers2, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 6540L, 76L);
        // A two-qualifier set pairing language es with region MX. Because it carries both
        // qualifiers, it is more specific than the plain es entry two lines below. The two entries
        // point at different folders, values-es-rMX and values-es, so Mexican Spanish and generic
        // Spanish can hold different text.
        Set qualifiers3 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        // Mexican Spanish entry: offset 6316, length 84, ending before byte 6400. The generic
        // Spanish entry below sits at a lower offset, 6220, in a different file. Offsets are
        // therefore only comparable within the same path, never across folders.
        ResourceItem entry3 = new ResourceItem(qualifiers3, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 6316L, 84L);
        Set qualifiers4 = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem entry4 = new ResourceItem(qualifiers4, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 6220L, 92L);
        // French appears twice, as with Spanish: once qualified with region CA here and once
        // language-only below. Each has its own folder path, so edits to one translation never
        // shift the other's offsets.
        Set qualifiers5 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem entry5 = new ResourceItem(qualifiers5, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 6524L, 76L);
        Set qualifiers6 = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem entry6 = new ResourceItem(qualifiers6, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 6432L, 76L);
        Set qualifiers7 = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem entry7 = new ResourceItem(qualifiers7, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 6272L, 84L);
        Set qualifiers8 = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem entry8 = new ResourceItem(qualifiers8, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 7003L, 104L);
        Set qualifiers9 = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem entry9 = new ResourceItem(qualifiers9, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 7754L, 88L);
        // Portuguese appears only with region qualifiers, BR here and PT two lines below. Unlike
        // Spanish and French, it has no language-only entry. Any new Portuguese entry must follow
        // the same pattern in every multi-locale builder, or keys will differ in which locales
        // they cover.
        Set qualifiers10 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem entry10 = new ResourceItem(qualifiers10, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 6216L, 72L);
        Set qualifiers11 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem entry11 = new ResourceItem(qualifiers11, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 6376L, 68L);
        // Russian and Ukrainian entries sit at the highest offsets among the localized files here:
        // 8611 for ru and 10598 for uk. Their lengths, 104 and 100, are among the larger ones too.
        // Those lengths come straight from the bytes stored in their .cvr files, so they must be
        // copied exactly, not estimated.
        Set qualifiers12 = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem entry12 = new ResourceItem(qualifiers12, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 8611L, 104L);
        Set qualifiers13 = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem entry13 = new ResourceItem(qualifiers13, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 6000L, 72L);
        Set qualifiers14 = SetsKt.setOf(new LanguageQualifier("uk"));
        ResourceItem entry14 = new ResourceItem(qualifiers14, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 10598L, 100L);
        // The empty qualifier set marks the base values folder. This is the entry the resource
        // library falls back to when no language-specific entry matches the current environment.
        // Every builder and every case in this class includes exactly one such entry.
        Set qualifiers15 = SetsKt.emptySet();
        // The fifteen items are gathered through Kotlin's vararg setOf, which keeps insertion
        // order, with the unqualified base entry last. Each element names a distinct folder path,
        // so none collapse as duplicates. Base file example: offset 8908 with length 76 ends at
        // 8983, and the facebook key's base entry starts at 8985.
        Set files = SetsKt.setOf(new ResourceItem[]{entry, entry2, entry3, entry4, entry5, entry6, entry7, entry8, entry9, entry10, entry11, entry12, entry13, entry14, new ResourceItem(qualifiers15, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 8908L, 76L)});
        // The first argument is the resource id, which is the key prefixed with "string:". The
        // second is the bare key. Both must stay consistent with the key names compiled into the
        // .cvr files, and the id must stay unique among string resources.
        return new StringResource("string:screen_account_signed_in_with_apple_text", "screen_account_signed_in_with_apple_text", files);
    }

    /**
     * Builds the descriptor for screen_account_signed_in_with_facebook_text, reached from case 17.
     * Its entries mirror the apple builder's fourteen locales plus the base entry. Each offset
     * lies a short distance past the end of the apple entry in the same file. That ordering
     * matters only for keeping the two builders in step, not for the lookup itself.
     */
    private final Object accountSignedInWithFacebookText() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        // Arabic entry: offset 7799, length 143, so it covers bytes 7799 to 7941. The next key's
        // Arabic entry starts at 7943. Each entry in the same file lies past the end of the one
        // before it, which is a quick sanity check when editing these numbers by hand.
        ResourceItem entry = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 7799L, 143L);
        Set qualifiers2 = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem entry2 = new ResourceItem(qualifiers2, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 6617L, 83L);
        Set qualifiers3 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem entry3 = new ResourceItem(qualifiers3, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 6401L, 91L);
        Set qualifiers4 = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem entry4 = new ResourceItem(qualifiers4, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 6313L, 91L);
        Set qualifiers5 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem entry5 = new ResourceItem(qualifiers5, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 6601L, 83L);
        Set qualifiers6 = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem entry6 = new ResourceItem(qualifiers6, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 6509L, 83L);
        Set qualifiers7 = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem entry7 = new ResourceItem(qualifiers7, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 6357L, 79L);
        Set qualifiers8 = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem entry8 = new ResourceItem(qualifiers8, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 7108L, 95L);
        Set qualifiers9 = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem entry9 = new ResourceItem(qualifiers9, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 7843L, 95L);
        Set qualifiers10 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem entry10 = new ResourceItem(qualifiers10, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 6289L, 91L);
        Set qualifiers11 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem entry11 = new ResourceItem(qualifiers11, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 6445L, 91L);
        Set qualifiers12 = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem entry12 = new ResourceItem(qualifiers12, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 8716L, 111L);
        Set qualifiers13 = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem entry13 = new ResourceItem(qualifiers13, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 6073L, 79L);
        Set qualifiers14 = SetsKt.setOf(new LanguageQualifier("uk"));
        // Ukrainian entry: offset 10699, length 107. The apple key's uk range, 10598 plus 100,
        // ends at 10697, just before this start. In the same file the smartphone deleting key
        // begins at 10807, one byte after this range's last byte, 10805.
        ResourceItem entry14 = new ResourceItem(qualifiers14, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 10699L, 107L);
        Set qualifiers15 = SetsKt.emptySet();
        // Base entry: offset 8985, length 83, ending at 9067. In the base file, keys appear at
        // increasing offsets that follow the alphabetical order of their names. The next key
        // alphabetically, the smartphone deleting message, starts at 9069.
        Set files = SetsKt.setOf(new ResourceItem[]{entry, entry2, entry3, entry4, entry5, entry6, entry7, entry8, entry9, entry10, entry11, entry12, entry13, entry14, new ResourceItem(qualifiers15, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 8985L, 83L)});
        return new StringResource("string:screen_account_signed_in_with_facebook_text", "screen_account_signed_in_with_facebook_text", files);
    }

    /**
     * Builds the descriptor for screen_account_smartphone_deleting_confirmation_message, reached
     * from case 19. Its lengths are much larger than those of the title and button keys; for
     * example, 239 bytes in Arabic and 287 in Ukrainian. Nothing in this method limits length,
     * because the library reads whatever range it is given.
     */
    private final Object accountSmartphoneDeletingConfirmationMessage() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        // Arabic range: 7943 plus 239 gives an end of 8181, inclusive.
        // accountSmartphoneSaveButton's Arabic entry starts at 8183.
        ResourceItem entry = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 7943L, 239L);
        Set qualifiers2 = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem entry2 = new ResourceItem(qualifiers2, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 6701L, 203L);
        Set qualifiers3 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem entry3 = new ResourceItem(qualifiers3, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 6493L, 183L);
        Set qualifiers4 = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem entry4 = new ResourceItem(qualifiers4, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 6405L, 171L);
        Set qualifiers5 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem entry5 = new ResourceItem(qualifiers5, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 6685L, 207L);
        Set qualifiers6 = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem entry6 = new ResourceItem(qualifiers6, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 6593L, 207L);
        Set qualifiers7 = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem entry7 = new ResourceItem(qualifiers7, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 6437L, 195L);
        Set qualifiers8 = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem entry8 = new ResourceItem(qualifiers8, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 7204L, 175L);
        Set qualifiers9 = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem entry9 = new ResourceItem(qualifiers9, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 7939L, 191L);
        Set qualifiers10 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem entry10 = new ResourceItem(qualifiers10, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 6381L, 183L);
        Set qualifiers11 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem entry11 = new ResourceItem(qualifiers11, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 6537L, 195L);
        Set qualifiers12 = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem entry12 = new ResourceItem(qualifiers12, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 8828L, 263L);
        Set qualifiers13 = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem entry13 = new ResourceItem(qualifiers13, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 6153L, 163L);
        Set qualifiers14 = SetsKt.setOf(new LanguageQualifier("uk"));
        // Ukrainian range: 10807 plus 287 gives 11094, which is exactly where the save button's uk
        // entry begins. Each key's length, added to its own offset, gives the next key's start or
        // lands just before it. A mismatch signals a stale number.
        ResourceItem entry14 = new ResourceItem(qualifiers14, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 10807L, 287L);
        Set qualifiers15 = SetsKt.emptySet();
        // Base entry: 9069 plus 179 gives 9248. The next key, the smartphone save button, starts
        // at 9249, continuing the alphabetical layout of the base file.
        Set files = SetsKt.setOf(new ResourceItem[]{entry, entry2, entry3, entry4, entry5, entry6, entry7, entry8, entry9, entry10, entry11, entry12, entry13, entry14, new ResourceItem(qualifiers15, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 9069L, 179L)});
        return new StringResource("string:screen_account_smartphone_deleting_confirmation_message", "screen_account_smartphone_deleting_confirmation_message", files);
    }

    /**
     * Builds the descriptor for screen_account_smartphone_save_button, reached from case 20. Most
     * lengths here are 53 or 57 bytes. Russian and Ukrainian are 69, showing that lengths vary per
     * file and cannot be shared across locales.
     */
    private final Object accountSmartphoneSaveButton() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        // Arabic range: offset 8183, length 53, ending at 8235. The smartphone title key's Arabic
        // entry starts at 8237.
        ResourceItem entry = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 8183L, 53L);
        Set qualifiers2 = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem entry2 = new ResourceItem(qualifiers2, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 6905L, 57L);
        Set qualifiers3 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem entry3 = new ResourceItem(qualifiers3, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 6677L, 57L);
        Set qualifiers4 = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem entry4 = new ResourceItem(qualifiers4, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 6577L, 57L);
        Set qualifiers5 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem entry5 = new ResourceItem(qualifiers5, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 6893L, 61L);
        Set qualifiers6 = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem entry6 = new ResourceItem(qualifiers6, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 6801L, 61L);
        Set qualifiers7 = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem entry7 = new ResourceItem(qualifiers7, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 6633L, 53L);
        Set qualifiers8 = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem entry8 = new ResourceItem(qualifiers8, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 7380L, 53L);
        Set qualifiers9 = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem entry9 = new ResourceItem(qualifiers9, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 8131L, 53L);
        Set qualifiers10 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem entry10 = new ResourceItem(qualifiers10, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 6565L, 53L);
        Set qualifiers11 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem entry11 = new ResourceItem(qualifiers11, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 6733L, 57L);
        Set qualifiers12 = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem entry12 = new ResourceItem(qualifiers12, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 9092L, 69L);
        Set qualifiers13 = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem entry13 = new ResourceItem(qualifiers13, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 6317L, 53L);
        Set qualifiers14 = SetsKt.setOf(new LanguageQualifier("uk"));
        // Ukrainian entry at 11095 with 69 bytes ends at 11163. The smartphone title's uk entry
        // starts at 11165.
        ResourceItem entry14 = new ResourceItem(qualifiers14, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 11095L, 69L);
        Set qualifiers15 = SetsKt.emptySet();
        // Base entry: 9249 plus 53 gives 9301. The smartphone title's base entry begins at 9303.
        Set files = SetsKt.setOf(new ResourceItem[]{entry, entry2, entry3, entry4, entry5, entry6, entry7, entry8, entry9, entry10, entry11, entry12, entry13, entry14, new ResourceItem(qualifiers15, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 9249L, 53L)});
        return new StringResource("string:screen_account_smartphone_save_button", "screen_account_smartphone_save_button", files);
    }

    /**
     * Builds the descriptor for screen_account_smartphone_title, reached from case 21. Most
     * entries here are 47 bytes. The outliers are Arabic and Italian at 51, Japanese and Russian
     * at 59, and Ukrainian at 79.
     */
    private final Object accountSmartphoneTitle() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        // Arabic range 8237 to 8287 (offset plus 51, minus one). The account title's Arabic entry
        // starts at 8289.
        ResourceItem entry = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 8237L, 51L);
        Set qualifiers2 = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem entry2 = new ResourceItem(qualifiers2, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 6963L, 47L);
        Set qualifiers3 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem entry3 = new ResourceItem(qualifiers3, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 6735L, 47L);
        Set qualifiers4 = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem entry4 = new ResourceItem(qualifiers4, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 6635L, 47L);
        Set qualifiers5 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem entry5 = new ResourceItem(qualifiers5, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 6955L, 47L);
        Set qualifiers6 = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem entry6 = new ResourceItem(qualifiers6, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 6863L, 47L);
        Set qualifiers7 = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem entry7 = new ResourceItem(qualifiers7, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 6687L, 51L);
        Set qualifiers8 = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem entry8 = new ResourceItem(qualifiers8, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 7434L, 59L);
        Set qualifiers9 = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem entry9 = new ResourceItem(qualifiers9, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 8185L, 47L);
        Set qualifiers10 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem entry10 = new ResourceItem(qualifiers10, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 6619L, 47L);
        Set qualifiers11 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem entry11 = new ResourceItem(qualifiers11, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 6791L, 47L);
        Set qualifiers12 = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem entry12 = new ResourceItem(qualifiers12, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 9162L, 59L);
        Set qualifiers13 = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem entry13 = new ResourceItem(qualifiers13, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 6371L, 47L);
        Set qualifiers14 = SetsKt.setOf(new LanguageQualifier("uk"));
        // Ukrainian range: 11165 plus 79 gives 11244, where accountTitle's uk entry begins at
        // 11245.
        ResourceItem entry14 = new ResourceItem(qualifiers14, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 11165L, 79L);
        Set qualifiers15 = SetsKt.emptySet();
        // Base entry: 9303 plus 51 gives 9354. accountTitle's base entry starts at 9355, in
        // keeping with alphabetical key order, since account_title sorts after
        // account_smartphone_title.
        Set files = SetsKt.setOf(new ResourceItem[]{entry, entry2, entry3, entry4, entry5, entry6, entry7, entry8, entry9, entry10, entry11, entry12, entry13, entry14, new ResourceItem(qualifiers15, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 9303L, 51L)});
        return new StringResource("string:screen_account_smartphone_title", "screen_account_smartphone_title", files);
    }

    /**
     * Builds the descriptor for screen_account_title, reached from case 22. This is the last key
     * with the screen_account prefix. The builders that follow cover barcode and brand keys, which
     * continue the same alphabetical progression of offsets within each file.
     */
    private final Object accountTitle() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        // Arabic entry: offset 8289, length 64, so it ends at 8352. The camera-permission
        // caption's Arabic entry starts at 8354.
        ResourceItem entry = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 8289L, 64L);
        Set qualifiers2 = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem entry2 = new ResourceItem(qualifiers2, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 7011L, 52L);
        Set qualifiers3 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem entry3 = new ResourceItem(qualifiers3, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 6783L, 56L);
        Set qualifiers4 = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem entry4 = new ResourceItem(qualifiers4, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 6683L, 56L);
        Set qualifiers5 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem entry5 = new ResourceItem(qualifiers5, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 7003L, 56L);
        Set qualifiers6 = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem entry6 = new ResourceItem(qualifiers6, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 6911L, 56L);
        Set qualifiers7 = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem entry7 = new ResourceItem(qualifiers7, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 6739L, 64L);
        Set qualifiers8 = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem entry8 = new ResourceItem(qualifiers8, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 7494L, 56L);
        Set qualifiers9 = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem entry9 = new ResourceItem(qualifiers9, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 8233L, 52L);
        Set qualifiers10 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem entry10 = new ResourceItem(qualifiers10, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 6667L, 60L);
        Set qualifiers11 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem entry11 = new ResourceItem(qualifiers11, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 6839L, 56L);
        Set qualifiers12 = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem entry12 = new ResourceItem(qualifiers12, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 9222L, 76L);
        Set qualifiers13 = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem entry13 = new ResourceItem(qualifiers13, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 6419L, 56L);
        Set qualifiers14 = SetsKt.setOf(new LanguageQualifier("uk"));
        // Ukrainian entry: 11245 plus 108 gives 11353. The caption's uk entry begins at 11354. At
        // 108 bytes, this is the longest translation of this key.
        ResourceItem entry14 = new ResourceItem(qualifiers14, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 11245L, 108L);
        Set qualifiers15 = SetsKt.emptySet();
        // Base entry: offset 9355, length 52, ending at 9406. The first barcode key's base entry
        // starts at 9408.
        Set files = SetsKt.setOf(new ResourceItem[]{entry, entry2, entry3, entry4, entry5, entry6, entry7, entry8, entry9, entry10, entry11, entry12, entry13, entry14, new ResourceItem(qualifiers15, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 9355L, 52L)});
        return new StringResource("string:screen_account_title", "screen_account_title", files);
    }

    /**
     * Builds the descriptor for screen_barcode_need_camera_permission_caption, reached from case
     * 23. Its structure is identical to the account builders. Only the key and the fifteen offset
     * and size pairs differ, which is all that distinguishes one multi-locale key from another in
     * this class.
     */
    private final Object barcodeNeedCameraPermissionCaption() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        // Arabic range 8354 to 8422 (69 bytes). The permission text's Arabic entry starts at 8424.
        ResourceItem entry = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 8354L, 69L);
        Set qualifiers2 = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem entry2 = new ResourceItem(qualifiers2, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 7064L, 65L);
        Set qualifiers3 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem entry3 = new ResourceItem(qualifiers3, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 6840L, 73L);
        Set qualifiers4 = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem entry4 = new ResourceItem(qualifiers4, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 6740L, 69L);
        Set qualifiers5 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem entry5 = new ResourceItem(qualifiers5, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 7060L, 65L);
        Set qualifiers6 = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem entry6 = new ResourceItem(qualifiers6, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 6968L, 65L);
        Set qualifiers7 = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem entry7 = new ResourceItem(qualifiers7, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 6804L, 69L);
        Set qualifiers8 = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem entry8 = new ResourceItem(qualifiers8, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 7551L, 65L);
        Set qualifiers9 = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem entry9 = new ResourceItem(qualifiers9, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 8286L, 61L);
        Set qualifiers10 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem entry10 = new ResourceItem(qualifiers10, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 6728L, 65L);
        Set qualifiers11 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem entry11 = new ResourceItem(qualifiers11, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 6896L, 65L);
        Set qualifiers12 = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem entry12 = new ResourceItem(qualifiers12, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 9299L, 93L);
        Set qualifiers13 = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem entry13 = new ResourceItem(qualifiers13, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 6476L, 69L);
        Set qualifiers14 = SetsKt.setOf(new LanguageQualifier("uk"));
        // Ukrainian entry at 11354 with length 69 ends at 11422. The permission text's uk entry
        // starts at 11424.
        ResourceItem entry14 = new ResourceItem(qualifiers14, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 11354L, 69L);
        Set qualifiers15 = SetsKt.emptySet();
        // Base entry 9408 plus 61 gives 9468. The permission text's base entry starts at 9470.
        Set files = SetsKt.setOf(new ResourceItem[]{entry, entry2, entry3, entry4, entry5, entry6, entry7, entry8, entry9, entry10, entry11, entry12, entry13, entry14, new ResourceItem(qualifiers15, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 9408L, 61L)});
        return new StringResource("string:screen_barcode_need_camera_permission_caption", "screen_barcode_need_camera_permission_caption", files);
    }

    /**
     * Builds the descriptor for screen_barcode_need_camera_permission_text, reached from case 24.
     * Its lengths run from 122 bytes in the base file to 226 in Russian, so this is one of the
     * longer strings in the class.
     */
    private final Object barcodeNeedCameraPermissionText() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        // Arabic entry: offset 8424, length 218, so it covers bytes 8424 to 8641. The barcode
        // title's Arabic entry starts at 8643.
        ResourceItem entry = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 8424L, 218L);
        Set qualifiers2 = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem entry2 = new ResourceItem(qualifiers2, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 7130L, 174L);
        Set qualifiers3 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem entry3 = new ResourceItem(qualifiers3, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 6914L, 138L);
        Set qualifiers4 = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem entry4 = new ResourceItem(qualifiers4, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 6810L, 142L);
        Set qualifiers5 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem entry5 = new ResourceItem(qualifiers5, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 7126L, 170L);
        Set qualifiers6 = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem entry6 = new ResourceItem(qualifiers6, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 7034L, 166L);
        Set qualifiers7 = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem entry7 = new ResourceItem(qualifiers7, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 6874L, 150L);
        Set qualifiers8 = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem entry8 = new ResourceItem(qualifiers8, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 7617L, 154L);
        Set qualifiers9 = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem entry9 = new ResourceItem(qualifiers9, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 8348L, 130L);
        Set qualifiers10 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem entry10 = new ResourceItem(qualifiers10, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 6794L, 130L);
        Set qualifiers11 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem entry11 = new ResourceItem(qualifiers11, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 6962L, 134L);
        Set qualifiers12 = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem entry12 = new ResourceItem(qualifiers12, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 9393L, 226L);
        Set qualifiers13 = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem entry13 = new ResourceItem(qualifiers13, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 6546L, 130L);
        Set qualifiers14 = SetsKt.setOf(new LanguageQualifier("uk"));
        // Ukrainian range: 11424 plus 198 gives 11621. The barcode title's uk entry begins at
        // 11623.
        ResourceItem entry14 = new ResourceItem(qualifiers14, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 11424L, 198L);
        Set qualifiers15 = SetsKt.emptySet();
        // Base entry: 9470 plus 122 gives 9591. The barcode title's base entry starts at 9593.
        Set files = SetsKt.setOf(new ResourceItem[]{entry, entry2, entry3, entry4, entry5, entry6, entry7, entry8, entry9, entry10, entry11, entry12, entry13, entry14, new ResourceItem(qualifiers15, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 9470L, 122L)});
        return new StringResource("string:screen_barcode_need_camera_permission_text", "screen_barcode_need_camera_permission_text", files);
    }

    /**
     * Builds the descriptor for screen_barcode_title, reached from case 25. Arabic, at 96 bytes,
     * is twice the base length of 48. This shows how much the byte length of one key can vary
     * between locale files.
     */
    private final Object barcodeTitle() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        // Arabic range 8643 to 8738. The wrong-barcode message's Arabic entry starts at 8740.
        ResourceItem entry = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 8643L, 96L);
        Set qualifiers2 = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem entry2 = new ResourceItem(qualifiers2, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 7305L, 48L);
        Set qualifiers3 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem entry3 = new ResourceItem(qualifiers3, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 7053L, 60L);
        Set qualifiers4 = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem entry4 = new ResourceItem(qualifiers4, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 6953L, 60L);
        Set qualifiers5 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem entry5 = new ResourceItem(qualifiers5, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 7297L, 52L);
        Set qualifiers6 = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem entry6 = new ResourceItem(qualifiers6, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 7201L, 48L);
        Set qualifiers7 = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem entry7 = new ResourceItem(qualifiers7, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 7025L, 76L);
        Set qualifiers8 = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem entry8 = new ResourceItem(qualifiers8, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 7772L, 64L);
        Set qualifiers9 = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem entry9 = new ResourceItem(qualifiers9, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 8479L, 48L);
        Set qualifiers10 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem entry10 = new ResourceItem(qualifiers10, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 6925L, 52L);
        Set qualifiers11 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem entry11 = new ResourceItem(qualifiers11, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 7097L, 64L);
        Set qualifiers12 = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem entry12 = new ResourceItem(qualifiers12, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 9620L, 76L);
        Set qualifiers13 = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem entry13 = new ResourceItem(qualifiers13, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 6677L, 52L);
        Set qualifiers14 = SetsKt.setOf(new LanguageQualifier("uk"));
        // Ukrainian entry 11623 plus 72 gives 11694. The wrong-barcode uk entry begins at 11696.
        ResourceItem entry14 = new ResourceItem(qualifiers14, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 11623L, 72L);
        Set qualifiers15 = SetsKt.emptySet();
        // Base entry: 9593 plus 48 gives 9640. The wrong-barcode base entry begins at 9642.
        Set files = SetsKt.setOf(new ResourceItem[]{entry, entry2, entry3, entry4, entry5, entry6, entry7, entry8, entry9, entry10, entry11, entry12, entry13, entry14, new ResourceItem(qualifiers15, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 9593L, 48L)});
        return new StringResource("string:screen_barcode_title", "screen_barcode_title", files);
    }

    /**
     * Builds the descriptor for screen_barcode_wrong_barcode_message, reached from case 27. Case
     * 26 between them is an inline single-file labs_mode key, so the case numbers do not follow
     * the order of these builders one for one.
     */
    private final Object barcodeWrongBarcodeMessage() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        // Arabic entry: offset 8740, length 148, ending at 8887. The all-brands title's Arabic
        // entry starts at 8889.
        ResourceItem entry = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 8740L, 148L);
        Set qualifiers2 = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem entry2 = new ResourceItem(qualifiers2, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 7354L, 96L);
        Set qualifiers3 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem entry3 = new ResourceItem(qualifiers3, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 7114L, 120L);
        Set qualifiers4 = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem entry4 = new ResourceItem(qualifiers4, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 7014L, 92L);
        Set qualifiers5 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem entry5 = new ResourceItem(qualifiers5, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 7350L, 100L);
        Set qualifiers6 = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem entry6 = new ResourceItem(qualifiers6, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 7250L, 96L);
        Set qualifiers7 = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem entry7 = new ResourceItem(qualifiers7, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 7102L, 104L);
        Set qualifiers8 = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem entry8 = new ResourceItem(qualifiers8, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 7837L, 112L);
        Set qualifiers9 = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem entry9 = new ResourceItem(qualifiers9, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 8528L, 88L);
        Set qualifiers10 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem entry10 = new ResourceItem(qualifiers10, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 6978L, 104L);
        Set qualifiers11 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem entry11 = new ResourceItem(qualifiers11, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 7162L, 100L);
        Set qualifiers12 = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem entry12 = new ResourceItem(qualifiers12, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 9697L, 92L);
        Set qualifiers13 = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem entry13 = new ResourceItem(qualifiers13, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 6730L, 100L);
        Set qualifiers14 = SetsKt.setOf(new LanguageQualifier("uk"));
        // Ukrainian range 11696 plus 88 gives 11783. The all-brands title's uk entry starts at
        // 11785.
        ResourceItem entry14 = new ResourceItem(qualifiers14, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 11696L, 88L);
        Set qualifiers15 = SetsKt.emptySet();
        // Base entry: 9642 plus 92 gives 9733. The all-brands title's base entry begins at 9735.
        Set files = SetsKt.setOf(new ResourceItem[]{entry, entry2, entry3, entry4, entry5, entry6, entry7, entry8, entry9, entry10, entry11, entry12, entry13, entry14, new ResourceItem(qualifiers15, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 9642L, 92L)});
        return new StringResource("string:screen_barcode_wrong_barcode_message", "screen_barcode_wrong_barcode_message", files);
    }

    /**
     * Builds the descriptor for screen_brand_allbrands_title, reached from case 28, the highest
     * explicit case. After this key, only the default branch's view-all-brands descriptor remains.
     * That descriptor's offsets continue just past the ends of these entries.
     */
    private final Object brandAllbrandsTitle() {
        Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
        // Arabic range 8889 to 8980 (92 bytes). The default branch's Arabic entry starts at 8982.
        ResourceItem entry = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 8889L, 92L);
        Set qualifiers2 = SetsKt.setOf(new LanguageQualifier("de"));
        ResourceItem entry2 = new ResourceItem(qualifiers2, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 7451L, 52L);
        Set qualifiers3 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
        ResourceItem entry3 = new ResourceItem(qualifiers3, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 7235L, 60L);
        Set qualifiers4 = SetsKt.setOf(new LanguageQualifier("es"));
        ResourceItem entry4 = new ResourceItem(qualifiers4, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 7107L, 60L);
        Set qualifiers5 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
        ResourceItem entry5 = new ResourceItem(qualifiers5, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 7451L, 60L);
        Set qualifiers6 = SetsKt.setOf(new LanguageQualifier("fr"));
        ResourceItem entry6 = new ResourceItem(qualifiers6, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 7347L, 60L);
        Set qualifiers7 = SetsKt.setOf(new LanguageQualifier("it"));
        ResourceItem entry7 = new ResourceItem(qualifiers7, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 7207L, 56L);
        Set qualifiers8 = SetsKt.setOf(new LanguageQualifier("ja"));
        ResourceItem entry8 = new ResourceItem(qualifiers8, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 7950L, 68L);
        Set qualifiers9 = SetsKt.setOf(new LanguageQualifier("pl"));
        ResourceItem entry9 = new ResourceItem(qualifiers9, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 8617L, 56L);
        Set qualifiers10 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
        ResourceItem entry10 = new ResourceItem(qualifiers10, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 7083L, 56L);
        Set qualifiers11 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
        ResourceItem entry11 = new ResourceItem(qualifiers11, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 7263L, 56L);
        Set qualifiers12 = SetsKt.setOf(new LanguageQualifier("ru"));
        ResourceItem entry12 = new ResourceItem(qualifiers12, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 9790L, 64L);
        Set qualifiers13 = SetsKt.setOf(new LanguageQualifier("sv"));
        ResourceItem entry13 = new ResourceItem(qualifiers13, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 6831L, 60L);
        Set qualifiers14 = SetsKt.setOf(new LanguageQualifier("uk"));
        // Ukrainian range 11785 plus 64 gives 11848. The default branch's uk entry begins at
        // 11850.
        ResourceItem entry14 = new ResourceItem(qualifiers14, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 11785L, 64L);
        Set qualifiers15 = SetsKt.emptySet();
        // Base entry: offset 9735, length 52, ending at 9786. The view-all-brands base entry in
        // the default branch starts at 9788.
        Set files = SetsKt.setOf(new ResourceItem[]{entry, entry2, entry3, entry4, entry5, entry6, entry7, entry8, entry9, entry10, entry11, entry12, entry13, entry14, new ResourceItem(qualifiers15, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 9735L, 52L)});
        return new StringResource("string:screen_brand_allbrands_title", "screen_brand_allbrands_title", files);
    }

    /**
     * Dispatches on id and returns a freshly built StringResource each call, typed as Object to
     * satisfy the raw Function0 interface. Nine cases (0, 1, 2, 3, 4, 6, 15, 18 and 26) describe
     * keys stored only in the base values file. Cases 5 and 7 to 14 build fifteen-entry
     * descriptors inline. Cases 16, 17, 19 to 25, 27 and 28 delegate to the private builders, and
     * the default branch covers every other id. Callers cast the result to StringResource
     * themselves.
     */
    @Override
    public final Object invoke() {
        // The mapping from id to key is fixed only by this switch and follows neither alphabetical
        // nor file order. For example, id 3 is command_show_me_that_again, between two labs_mode
        // ids. Renumbering a case changes which string every existing instance with that id
        // produces.
        switch (this.id) {
            // Single-file key: only the base entry exists. Under any locale the library can only
            // pick this entry, so every language shows the same text. Range: 6899 plus 42 gives
            // 6940.
            case 0: {
                Set qualifiers = SetsKt.emptySet();
                Set files = SetsKt.setOf(new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 6899L, 42L));
                return new StringResource("string:labs_mode_deviceId", "labs_mode_deviceId", files);
            }
            // Single-file key: offset 7002, length 77. Id 2's key, though its name sorts after
            // this one, sits earlier at 6942 to 7000. Offsets in this region do not track the
            // order of the ids either.
            case 1: {
                Set qualifiers = SetsKt.emptySet();
                Set files = SetsKt.setOf(new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 7002L, 77L));
                return new StringResource("string:labs_mode_disable", "labs_mode_disable", files);
            }
            // Base-only entry at 6942 with length 59, ending at 7000. It lies between id 0's
            // range, which ends at 6940, and id 1's, which starts at 7002.
            case 2: {
                Set qualifiers = SetsKt.emptySet();
                Set files = SetsKt.setOf(new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 6942L, 59L));
                return new StringResource("string:labs_mode_disable_labs_mode", "labs_mode_disable_labs_mode", files);
            }
            // Base-only key at offset 749, length 58, well below the labs_mode entries that
            // cluster near 6900 to 7850. Nothing in this class requires entries of different keys
            // to be close together; only each pair's own offset and size matter.
            case 3: {
                Set qualifiers = SetsKt.emptySet();
                Set files = SetsKt.setOf(new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 749L, 58L));
                return new StringResource("string:command_show_me_that_again", "command_show_me_that_again", files);
            }
            // Base-only entry: 7080 plus 78 gives 7157. Id 6's range starts at 7159.
            case 4: {
                Set qualifiers = SetsKt.emptySet();
                Set files = SetsKt.setOf(new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 7080L, 78L));
                return new StringResource("string:labs_mode_display_app_rating_popup", "labs_mode_display_app_rating_popup", files);
            }
            // First inline multi-locale case: screen_account_deleting_confirmation_message, with
            // all fifteen entries built directly in the switch rather than in a helper. Its base
            // range, 8123 plus 168 giving 8290, starts the run of screen_account keys that
            // continue through the private builders.
            case 5: {
                Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                // Arabic range 6637 to 6864. Case 7's Arabic entry starts at 6866, following the
                // same per-file progression used in the builders.
                ResourceItem entry = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 6637L, 228L);
                Set qualifiers2 = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem entry2 = new ResourceItem(qualifiers2, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 5715L, 192L);
                Set qualifiers3 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem entry3 = new ResourceItem(qualifiers3, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 5479L, 172L);
                Set qualifiers4 = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem entry4 = new ResourceItem(qualifiers4, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 5419L, 160L);
                Set qualifiers5 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem entry5 = new ResourceItem(qualifiers5, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 5691L, 196L);
                Set qualifiers6 = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem entry6 = new ResourceItem(qualifiers6, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 5599L, 196L);
                Set qualifiers7 = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem entry7 = new ResourceItem(qualifiers7, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 5483L, 184L);
                Set qualifiers8 = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem entry8 = new ResourceItem(qualifiers8, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 6206L, 164L);
                Set qualifiers9 = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem entry9 = new ResourceItem(qualifiers9, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 6977L, 180L);
                Set qualifiers10 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem entry10 = new ResourceItem(qualifiers10, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 5407L, 172L);
                Set qualifiers11 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem entry11 = new ResourceItem(qualifiers11, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 5547L, 184L);
                Set qualifiers12 = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem entry12 = new ResourceItem(qualifiers12, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 7554L, 252L);
                Set qualifiers13 = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem entry13 = new ResourceItem(qualifiers13, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 5283L, 152L);
                Set qualifiers14 = SetsKt.setOf(new LanguageQualifier("uk"));
                // Ukrainian entry: 9489 plus 276 gives 9764. Case 7's uk entry starts at 9766.
                ResourceItem entry14 = new ResourceItem(qualifiers14, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 9489L, 276L);
                Set qualifiers15 = SetsKt.emptySet();
                // The base entry's offset of 8123 falls inside the 8100 to 8300 range where this
                // file stores the account keys. Adding or lengthening a string in that file shifts
                // every later offset, so all later keys' numbers change together.
                Set files = SetsKt.setOf(new ResourceItem[]{entry, entry2, entry3, entry4, entry5, entry6, entry7, entry8, entry9, entry10, entry11, entry12, entry13, entry14, new ResourceItem(qualifiers15, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 8123L, 168L)});
                return new StringResource("string:screen_account_deleting_confirmation_message", "screen_account_deleting_confirmation_message", files);
            }
            // Single-file labs_mode key at 7159 with 86 bytes, ending at 7244. Id 18's key,
            // another labs_mode entry, starts at 7246.
            case 6: {
                Set qualifiers = SetsKt.emptySet();
                Set files = SetsKt.setOf(new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 7159L, 86L));
                return new StringResource("string:labs_mode_display_model_integration_id", "labs_mode_display_model_integration_id", files);
            }
            // screen_account_disconnect_button, built inline. Lengths stay between 48 and 72 bytes
            // across all fifteen files. Its base range, 8292 plus 56 giving 8347, ends just before
            // case 8's base entry at 8349.
            case 7: {
                Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                // Arabic entry at 6866, length 48, ending at 6913. Case 8's Arabic entry starts at
                // 6915.
                ResourceItem entry = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 6866L, 48L);
                Set qualifiers2 = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem entry2 = new ResourceItem(qualifiers2, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 5908L, 72L);
                Set qualifiers3 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem entry3 = new ResourceItem(qualifiers3, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 5652L, 56L);
                Set qualifiers4 = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem entry4 = new ResourceItem(qualifiers4, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 5580L, 56L);
                Set qualifiers5 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem entry5 = new ResourceItem(qualifiers5, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 5888L, 56L);
                Set qualifiers6 = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem entry6 = new ResourceItem(qualifiers6, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 5796L, 56L);
                Set qualifiers7 = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem entry7 = new ResourceItem(qualifiers7, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 5668L, 60L);
                Set qualifiers8 = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem entry8 = new ResourceItem(qualifiers8, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 6371L, 56L);
                Set qualifiers9 = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem entry9 = new ResourceItem(qualifiers9, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 7158L, 52L);
                Set qualifiers10 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem entry10 = new ResourceItem(qualifiers10, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 5580L, 56L);
                Set qualifiers11 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem entry11 = new ResourceItem(qualifiers11, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 5732L, 52L);
                Set qualifiers12 = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem entry12 = new ResourceItem(qualifiers12, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 7807L, 64L);
                Set qualifiers13 = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem entry13 = new ResourceItem(qualifiers13, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 5436L, 56L);
                Set qualifiers14 = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem entry14 = new ResourceItem(qualifiers14, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 9766L, 68L);
                Set qualifiers15 = SetsKt.emptySet();
                // Base entry: offset 8292, length 56. Any text change to this key in the base file
                // must update this pair and every later key's base offsets.
                Set files = SetsKt.setOf(new ResourceItem[]{entry, entry2, entry3, entry4, entry5, entry6, entry7, entry8, entry9, entry10, entry11, entry12, entry13, entry14, new ResourceItem(qualifiers15, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 8292L, 56L)});
                return new StringResource("string:screen_account_disconnect_button", "screen_account_disconnect_button", files);
            }
            // screen_account_email_placeholder, built inline. Its Arabic length of 100 is the
            // largest among its entries, and Ukrainian follows at 104 bytes. The base entry runs
            // from 8349 for 60 bytes, up to 8408.
            case 8: {
                Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                // Arabic range 6915 to 7014. Case 9's Arabic entry starts at 7016.
                ResourceItem entry = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 6915L, 100L);
                Set qualifiers2 = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem entry2 = new ResourceItem(qualifiers2, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 5981L, 60L);
                Set qualifiers3 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem entry3 = new ResourceItem(qualifiers3, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 5709L, 84L);
                Set qualifiers4 = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem entry4 = new ResourceItem(qualifiers4, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 5637L, 84L);
                Set qualifiers5 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem entry5 = new ResourceItem(qualifiers5, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 5945L, 68L);
                Set qualifiers6 = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem entry6 = new ResourceItem(qualifiers6, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 5853L, 68L);
                Set qualifiers7 = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem entry7 = new ResourceItem(qualifiers7, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 5729L, 60L);
                Set qualifiers8 = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem entry8 = new ResourceItem(qualifiers8, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 6428L, 68L);
                Set qualifiers9 = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem entry9 = new ResourceItem(qualifiers9, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 7211L, 56L);
                Set qualifiers10 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem entry10 = new ResourceItem(qualifiers10, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 5637L, 68L);
                Set qualifiers11 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem entry11 = new ResourceItem(qualifiers11, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 5785L, 68L);
                Set qualifiers12 = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem entry12 = new ResourceItem(qualifiers12, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 7872L, 48L);
                Set qualifiers13 = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem entry13 = new ResourceItem(qualifiers13, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 5493L, 56L);
                Set qualifiers14 = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem entry14 = new ResourceItem(qualifiers14, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 9835L, 104L);
                Set qualifiers15 = SetsKt.emptySet();
                // Base entry: 8349 plus 60 gives 8408. Case 9's base entry starts at 8410.
                Set files = SetsKt.setOf(new ResourceItem[]{entry, entry2, entry3, entry4, entry5, entry6, entry7, entry8, entry9, entry10, entry11, entry12, entry13, entry14, new ResourceItem(qualifiers15, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 8349L, 60L)});
                return new StringResource("string:screen_account_email_placeholder", "screen_account_email_placeholder", files);
            }
            // screen_account_first_name_placeholder, built inline. Its base range, 8410 plus 61
            // giving 8470, continues the alphabetical run and ends just before case 10's base
            // entry at 8472.
            case 9: {
                Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                // Arabic entry at 7016, length 61, ending at 7076. Case 10's Arabic entry starts
                // at 7078.
                ResourceItem entry = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 7016L, 61L);
                Set qualifiers2 = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem entry2 = new ResourceItem(qualifiers2, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 6042L, 57L);
                Set qualifiers3 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem entry3 = new ResourceItem(qualifiers3, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 5794L, 53L);
                Set qualifiers4 = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem entry4 = new ResourceItem(qualifiers4, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 5722L, 53L);
                Set qualifiers5 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem entry5 = new ResourceItem(qualifiers5, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 6014L, 57L);
                Set qualifiers6 = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem entry6 = new ResourceItem(qualifiers6, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 5922L, 57L);
                Set qualifiers7 = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem entry7 = new ResourceItem(qualifiers7, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 5790L, 53L);
                Set qualifiers8 = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem entry8 = new ResourceItem(qualifiers8, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 6497L, 49L);
                Set qualifiers9 = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem entry9 = new ResourceItem(qualifiers9, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 7268L, 53L);
                Set qualifiers10 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem entry10 = new ResourceItem(qualifiers10, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 5706L, 53L);
                Set qualifiers11 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem entry11 = new ResourceItem(qualifiers11, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 5854L, 65L);
                Set qualifiers12 = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem entry12 = new ResourceItem(qualifiers12, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 7921L, 53L);
                Set qualifiers13 = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem entry13 = new ResourceItem(qualifiers13, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 5550L, 57L);
                Set qualifiers14 = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem entry14 = new ResourceItem(qualifiers14, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 9940L, 57L);
                Set qualifiers15 = SetsKt.emptySet();
                // Base entry: offset 8410, length 61. The Ukrainian entry above, 9940 plus 57
                // giving 9996, ends just before case 10's uk entry at 9998.
                Set files = SetsKt.setOf(new ResourceItem[]{entry, entry2, entry3, entry4, entry5, entry6, entry7, entry8, entry9, entry10, entry11, entry12, entry13, entry14, new ResourceItem(qualifiers15, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 8410L, 61L)});
                return new StringResource("string:screen_account_first_name_placeholder", "screen_account_first_name_placeholder", files);
            }
            // screen_account_last_name_placeholder, built inline. Its base range is 8472 to 8527,
            // and case 11's base entry begins at 8529.
            case 10: {
                Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                // Arabic range: 7078 plus 60 gives 7137. Case 11's Arabic entry starts at 7139.
                ResourceItem entry = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 7078L, 60L);
                Set qualifiers2 = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem entry2 = new ResourceItem(qualifiers2, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 6100L, 56L);
                Set qualifiers3 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem entry3 = new ResourceItem(qualifiers3, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 5848L, 56L);
                Set qualifiers4 = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem entry4 = new ResourceItem(qualifiers4, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 5776L, 56L);
                Set qualifiers5 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem entry5 = new ResourceItem(qualifiers5, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 6072L, 64L);
                Set qualifiers6 = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem entry6 = new ResourceItem(qualifiers6, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 5980L, 64L);
                Set qualifiers7 = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem entry7 = new ResourceItem(qualifiers7, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 5844L, 56L);
                Set qualifiers8 = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem entry8 = new ResourceItem(qualifiers8, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 6547L, 48L);
                Set qualifiers9 = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem entry9 = new ResourceItem(qualifiers9, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 7322L, 56L);
                Set qualifiers10 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem entry10 = new ResourceItem(qualifiers10, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 5760L, 56L);
                Set qualifiers11 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem entry11 = new ResourceItem(qualifiers11, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 5920L, 56L);
                Set qualifiers12 = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem entry12 = new ResourceItem(qualifiers12, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 7975L, 64L);
                Set qualifiers13 = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem entry13 = new ResourceItem(qualifiers13, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 5608L, 56L);
                Set qualifiers14 = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem entry14 = new ResourceItem(qualifiers14, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 9998L, 68L);
                Set qualifiers15 = SetsKt.emptySet();
                // Base entry: offset 8472, length 56. The Ukrainian range above, 9998 plus 68
                // giving 10065, ends before case 11's uk entry at 10067.
                Set files = SetsKt.setOf(new ResourceItem[]{entry, entry2, entry3, entry4, entry5, entry6, entry7, entry8, entry9, entry10, entry11, entry12, entry13, entry14, new ResourceItem(qualifiers15, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 8472L, 56L)});
                return new StringResource("string:screen_account_last_name_placeholder", "screen_account_last_name_placeholder", files);
            }
            // screen_account_password_hint_message, built inline. This is the longest key in the
            // class: 312 bytes in Arabic, 368 in Russian and 324 in Ukrainian. Only the size
            // argument grows for a long string; the structure stays the same.
            case 11: {
                Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                // Arabic range 7139 to 7450 (312 bytes). Case 12's Arabic entry starts at 7452.
                ResourceItem entry = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 7139L, 312L);
                Set qualifiers2 = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem entry2 = new ResourceItem(qualifiers2, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 6157L, 208L);
                Set qualifiers3 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem entry3 = new ResourceItem(qualifiers3, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 5905L, 240L);
                Set qualifiers4 = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem entry4 = new ResourceItem(qualifiers4, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 5833L, 220L);
                Set qualifiers5 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem entry5 = new ResourceItem(qualifiers5, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 6137L, 200L);
                Set qualifiers6 = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem entry6 = new ResourceItem(qualifiers6, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 6045L, 200L);
                Set qualifiers7 = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem entry7 = new ResourceItem(qualifiers7, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 5901L, 208L);
                Set qualifiers8 = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem entry8 = new ResourceItem(qualifiers8, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 6596L, 224L);
                Set qualifiers9 = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem entry9 = new ResourceItem(qualifiers9, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 7379L, 208L);
                Set qualifiers10 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem entry10 = new ResourceItem(qualifiers10, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 5817L, 216L);
                Set qualifiers11 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem entry11 = new ResourceItem(qualifiers11, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 5977L, 208L);
                Set qualifiers12 = SetsKt.setOf(new LanguageQualifier("ru"));
                // Russian entry: 8040 plus 368 gives 8407. Case 12's Russian entry starts at 8409.
                ResourceItem entry12 = new ResourceItem(qualifiers12, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 8040L, 368L);
                Set qualifiers13 = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem entry13 = new ResourceItem(qualifiers13, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 5665L, 164L);
                Set qualifiers14 = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem entry14 = new ResourceItem(qualifiers14, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 10067L, 324L);
                Set qualifiers15 = SetsKt.emptySet();
                // Base entry: 8529 plus 216 gives 8744. Case 12's base entry starts at 8746.
                Set files = SetsKt.setOf(new ResourceItem[]{entry, entry2, entry3, entry4, entry5, entry6, entry7, entry8, entry9, entry10, entry11, entry12, entry13, entry14, new ResourceItem(qualifiers15, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 8529L, 216L)});
                return new StringResource("string:screen_account_password_hint_message", "screen_account_password_hint_message", files);
            }
            // screen_account_password_placeholder, built inline. Lengths here cluster between 51
            // and 71 bytes. The base entry runs from 8746 to 8800, and case 13's base entry begins
            // at 8802.
            case 12: {
                Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                // Arabic entry at 7452, length 71, ending at 7522. Case 13's Arabic entry starts
                // at 7524.
                ResourceItem entry = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 7452L, 71L);
                Set qualifiers2 = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem entry2 = new ResourceItem(qualifiers2, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 6366L, 55L);
                Set qualifiers3 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem entry3 = new ResourceItem(qualifiers3, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 6146L, 63L);
                Set qualifiers4 = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem entry4 = new ResourceItem(qualifiers4, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 6054L, 59L);
                Set qualifiers5 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem entry5 = new ResourceItem(qualifiers5, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 6338L, 59L);
                Set qualifiers6 = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem entry6 = new ResourceItem(qualifiers6, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 6246L, 59L);
                Set qualifiers7 = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem entry7 = new ResourceItem(qualifiers7, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 6110L, 55L);
                Set qualifiers8 = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem entry8 = new ResourceItem(qualifiers8, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 6821L, 63L);
                Set qualifiers9 = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem entry9 = new ResourceItem(qualifiers9, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 7588L, 51L);
                Set qualifiers10 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem entry10 = new ResourceItem(qualifiers10, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 6034L, 51L);
                Set qualifiers11 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem entry11 = new ResourceItem(qualifiers11, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 6186L, 63L);
                Set qualifiers12 = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem entry12 = new ResourceItem(qualifiers12, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 8409L, 59L);
                Set qualifiers13 = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem entry13 = new ResourceItem(qualifiers13, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 5830L, 55L);
                Set qualifiers14 = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem entry14 = new ResourceItem(qualifiers14, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 10392L, 59L);
                Set qualifiers15 = SetsKt.emptySet();
                // Base entry: offset 8746, length 55. The Ukrainian entry above, 10392 plus 59
                // giving 10450, ends before case 13's uk entry at 10452.
                Set files = SetsKt.setOf(new ResourceItem[]{entry, entry2, entry3, entry4, entry5, entry6, entry7, entry8, entry9, entry10, entry11, entry12, entry13, entry14, new ResourceItem(qualifiers15, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 8746L, 55L)});
                return new StringResource("string:screen_account_password_placeholder", "screen_account_password_placeholder", files);
            }
            // screen_account_save_button, built inline. It is a separate key from
            // screen_account_smartphone_save_button in case 20, with its own ranges in every file.
            // The two cannot share entries even where their text might match.
            case 13: {
                Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                // Arabic range 7524 to 7593. Case 14's Arabic entry starts at 7595.
                ResourceItem entry = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 7524L, 70L);
                Set qualifiers2 = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem entry2 = new ResourceItem(qualifiers2, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 6422L, 66L);
                Set qualifiers3 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem entry3 = new ResourceItem(qualifiers3, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 6210L, 58L);
                Set qualifiers4 = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem entry4 = new ResourceItem(qualifiers4, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 6114L, 58L);
                Set qualifiers5 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem entry5 = new ResourceItem(qualifiers5, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 6398L, 70L);
                Set qualifiers6 = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem entry6 = new ResourceItem(qualifiers6, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 6306L, 70L);
                Set qualifiers7 = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem entry7 = new ResourceItem(qualifiers7, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 6166L, 58L);
                Set qualifiers8 = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem entry8 = new ResourceItem(qualifiers8, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 6885L, 54L);
                Set qualifiers9 = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem entry9 = new ResourceItem(qualifiers9, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 7640L, 58L);
                Set qualifiers10 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem entry10 = new ResourceItem(qualifiers10, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 6086L, 66L);
                Set qualifiers11 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem entry11 = new ResourceItem(qualifiers11, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 6250L, 62L);
                Set qualifiers12 = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem entry12 = new ResourceItem(qualifiers12, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 8469L, 86L);
                Set qualifiers13 = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem entry13 = new ResourceItem(qualifiers13, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 5886L, 62L);
                Set qualifiers14 = SetsKt.setOf(new LanguageQualifier("uk"));
                ResourceItem entry14 = new ResourceItem(qualifiers14, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 10452L, 90L);
                Set qualifiers15 = SetsKt.emptySet();
                // Base entry: 8802 plus 54 gives 8855. Case 14's base entry starts at 8857.
                Set files = SetsKt.setOf(new ResourceItem[]{entry, entry2, entry3, entry4, entry5, entry6, entry7, entry8, entry9, entry10, entry11, entry12, entry13, entry14, new ResourceItem(qualifiers15, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 8802L, 54L)});
                return new StringResource("string:screen_account_save_button", "screen_account_save_button", files);
            }
            // screen_account_sign_out_button, the last inline multi-locale case. Its base range,
            // 8857 plus 50 giving 8906, ends just before the apple key's base entry at 8908, which
            // case 16 reaches through accountSignedInWithAppleText.
            case 14: {
                Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                // Arabic entry: offset 7595, length 70, ending at 7664. The apple key's Arabic
                // entry starts at 7666.
                ResourceItem entry = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 7595L, 70L);
                Set qualifiers2 = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem entry2 = new ResourceItem(qualifiers2, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 6489L, 50L);
                Set qualifiers3 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem entry3 = new ResourceItem(qualifiers3, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 6269L, 46L);
                Set qualifiers4 = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem entry4 = new ResourceItem(qualifiers4, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 6173L, 46L);
                Set qualifiers5 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem entry5 = new ResourceItem(qualifiers5, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 6469L, 54L);
                Set qualifiers6 = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem entry6 = new ResourceItem(qualifiers6, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 6377L, 54L);
                Set qualifiers7 = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem entry7 = new ResourceItem(qualifiers7, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 6225L, 46L);
                Set qualifiers8 = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem entry8 = new ResourceItem(qualifiers8, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 6940L, 62L);
                Set qualifiers9 = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem entry9 = new ResourceItem(qualifiers9, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 7699L, 54L);
                Set qualifiers10 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem entry10 = new ResourceItem(qualifiers10, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 6153L, 62L);
                Set qualifiers11 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem entry11 = new ResourceItem(qualifiers11, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 6313L, 62L);
                Set qualifiers12 = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem entry12 = new ResourceItem(qualifiers12, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 8556L, 54L);
                Set qualifiers13 = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem entry13 = new ResourceItem(qualifiers13, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 5949L, 50L);
                Set qualifiers14 = SetsKt.setOf(new LanguageQualifier("uk"));
                // Ukrainian range: 10543 plus 54 gives 10596. The apple key's uk entry starts at
                // 10598, so the inline cases and the builders continue one unbroken sequence in
                // each file.
                ResourceItem entry14 = new ResourceItem(qualifiers14, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 10543L, 54L);
                Set qualifiers15 = SetsKt.emptySet();
                Set files = SetsKt.setOf(new ResourceItem[]{entry, entry2, entry3, entry4, entry5, entry6, entry7, entry8, entry9, entry10, entry11, entry12, entry13, entry14, new ResourceItem(qualifiers15, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 8857L, 50L)});
                return new StringResource("string:screen_account_sign_out_button", "screen_account_sign_out_button", files);
            }
            // Base-only labs_mode key at 7781 with 37 bytes, ending at 7817. Id 26's key starts at
            // 7819.
            case 15: {
                Set qualifiers = SetsKt.emptySet();
                Set files = SetsKt.setOf(new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 7781L, 37L));
                return new StringResource("string:labs_mode_test_status", "labs_mode_test_status", files);
            }
            // Cases 16 and 17 delegate to private builders, which keeps invoke() shorter. The
            // result is the same as building inline, because each builder returns a new
            // StringResource just as the inline cases do.
            case 16:
                return accountSignedInWithAppleText();
            case 17:
                return accountSignedInWithFacebookText();
            // Base-only key at 7246 with 101 bytes, ending at 7346. It sits inline between two
            // delegating cases, so the switch mixes inline and delegated cases without a pattern.
            case 18: {
                Set qualifiers = SetsKt.emptySet();
                Set files = SetsKt.setOf(new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 7246L, 101L));
                return new StringResource("string:labs_mode_display_nps", "labs_mode_display_nps", files);
            }
            // Cases 19 through 25 each call one builder. The builder's name reflects its key, but
            // the key string actually returned is the one fixed inside that builder, and that is
            // what callers receive.
            case 19:
                return accountSmartphoneDeletingConfirmationMessage();
            case 20:
                return accountSmartphoneSaveButton();
            case 21:
                return accountSmartphoneTitle();
            case 22:
                return accountTitle();
            case 23:
                return barcodeNeedCameraPermissionCaption();
            case 24:
                return barcodeNeedCameraPermissionText();
            case 25:
                return barcodeTitle();
            // Base-only labs_mode key: offset 7819, length 35, ending at 7853. This is the highest
            // offset among the labs_mode entries in this class.
            case 26: {
                Set qualifiers = SetsKt.emptySet();
                Set files = SetsKt.setOf(new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 7819L, 35L));
                return new StringResource("string:labs_mode_title", "labs_mode_title", files);
            }
            // Cases 27 and 28 are the last explicit ids. Adding a new key means adding a new case,
            // or its id falls through to the default branch below and silently returns the
            // view-all-brands descriptor.
            case 27:
                return barcodeWrongBarcodeMessage();
            case 28:
                return brandAllbrandsTitle();
            // Catches every id not listed above, including negative values and anything above 28.
            // It builds screen_brand_view_all_brands_button with all fifteen entries. Because it
            // is the default, this key has no dedicated id and is produced by any unmatched value.
            default: {
                Set qualifiers = SetsKt.setOf(new LanguageQualifier("ar"));
                // Arabic range 8982 to 9092 (111 bytes), directly after the all-brands title's
                // Arabic range, which ends at 8980.
                ResourceItem entry = new ResourceItem(qualifiers, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 8982L, 111L);
                Set qualifiers2 = SetsKt.setOf(new LanguageQualifier("de"));
                ResourceItem entry2 = new ResourceItem(qualifiers2, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 7504L, 71L);
                Set qualifiers3 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("es"), new RegionQualifier("MX")});
                ResourceItem entry3 = new ResourceItem(qualifiers3, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 7296L, 71L);
                Set qualifiers4 = SetsKt.setOf(new LanguageQualifier("es"));
                ResourceItem entry4 = new ResourceItem(qualifiers4, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 7168L, 71L);
                Set qualifiers5 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("fr"), new RegionQualifier("CA")});
                ResourceItem entry5 = new ResourceItem(qualifiers5, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 7512L, 75L);
                Set qualifiers6 = SetsKt.setOf(new LanguageQualifier("fr"));
                ResourceItem entry6 = new ResourceItem(qualifiers6, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 7408L, 75L);
                Set qualifiers7 = SetsKt.setOf(new LanguageQualifier("it"));
                ResourceItem entry7 = new ResourceItem(qualifiers7, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 7264L, 79L);
                Set qualifiers8 = SetsKt.setOf(new LanguageQualifier("ja"));
                ResourceItem entry8 = new ResourceItem(qualifiers8, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 8019L, 87L);
                Set qualifiers9 = SetsKt.setOf(new LanguageQualifier("pl"));
                ResourceItem entry9 = new ResourceItem(qualifiers9, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 8674L, 79L);
                Set qualifiers10 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("BR")});
                ResourceItem entry10 = new ResourceItem(qualifiers10, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 7140L, 75L);
                Set qualifiers11 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("pt"), new RegionQualifier("PT")});
                ResourceItem entry11 = new ResourceItem(qualifiers11, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 7320L, 71L);
                Set qualifiers12 = SetsKt.setOf(new LanguageQualifier("ru"));
                ResourceItem entry12 = new ResourceItem(qualifiers12, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 9855L, 99L);
                Set qualifiers13 = SetsKt.setOf(new LanguageQualifier("sv"));
                ResourceItem entry13 = new ResourceItem(qualifiers13, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 6892L, 71L);
                Set qualifiers14 = SetsKt.setOf(new LanguageQualifier("uk"));
                // Ukrainian entry: 11850 plus 99 gives 11948. This is the highest end offset of
                // any Ukrainian entry in the class.
                ResourceItem entry14 = new ResourceItem(qualifiers14, "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 11850L, 99L);
                Set qualifiers15 = SetsKt.emptySet();
                // Base entry: 9788 plus 63 gives 9850. This is the last range listed for the base
                // file in this class, following the all-brands title's range, which ends at 9786.
                Set files = SetsKt.setOf(new ResourceItem[]{entry, entry2, entry3, entry4, entry5, entry6, entry7, entry8, entry9, entry10, entry11, entry12, entry13, entry14, new ResourceItem(qualifiers15, "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 9788L, 63L)});
                // As in every other branch, this returns a new descriptor rather than a shared
                // one. Repeated calls are therefore never identical by reference, even for the
                // same id.
                return new StringResource("string:screen_brand_view_all_brands_button", "screen_brand_view_all_brands_button", files);
            }
        }
    }
}
