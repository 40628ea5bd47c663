/*
 * Maps a fixed integer index to a Compose Multiplatform DrawableResource that describes one
 * drawable file in the common UI resource bundle. The constructor sets the index once, and invoke
 * reads it. Because the class is a Kotlin Function0, it can be passed wherever a no-argument
 * lambda is expected. Each invoke builds a fresh resource object instead of reusing one.
 */
package app.resources.strings;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

// Builds the drawable resource selected by index; any unknown index yields ic_close_x.
public final class DrawableResourceLoader implements Function0 {
    /**
     * Selects which branch of invoke runs; being final, a loader yields the same drawable for its
     * whole life.
     */
    public final int index;

    /**
     * Any int is accepted with no range check, so a bad value only shows up later as the default
     * drawable.
     */
    public DrawableResourceLoader(int id) {
        this.index = id;
    }

    /**
     * Each call constructs a new DrawableResource and ResourceItem, so two calls on the same
     * loader return distinct objects.
     */
    @Override
    public final Object invoke() {
        // Every branch follows one pattern: the id is "drawable:" plus the file stem, backed by
        // exactly one ResourceItem under the common UI composeResources path; for example index 3
        // gives id drawable:ic_radio_button_true with file .../drawable/ic_radio_button_true.xml.
        switch (index) {
            case 0:
                // The empty set passed first gives the item no qualifiers, so this single file
                // serves every locale, theme and density; the same holds in every branch.
                return new DrawableResource("drawable:ic_previous_step_disable", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/ic_previous_step_disable.xml", -1L, -1L)));
            case 1:
                return new DrawableResource("drawable:alert_mark", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/alert_mark.xml", -1L, -1L)));
            // Indexes 2 and 3 differ only by the false/true suffix of the file name, so the pair
            // covers both radio button states.
            case 2:
                return new DrawableResource("drawable:ic_radio_button_false", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/ic_radio_button_false.xml", -1L, -1L)));
            case 3:
                return new DrawableResource("drawable:ic_radio_button_true", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/ic_radio_button_true.xml", -1L, -1L)));
            case 4:
                return new DrawableResource("drawable:ic_replay_orange", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/ic_replay_orange.xml", -1L, -1L)));
            case 5:
                // Index 5 is the only entry backed by a .png raster file; every other case, the
                // default included, points at an .xml drawable.
                return new DrawableResource("drawable:ic_sp_tools_popup_phone", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/ic_sp_tools_popup_phone.png", -1L, -1L)));
            case 6:
                return new DrawableResource("drawable:ic_temp_error", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/ic_temp_error.xml", -1L, -1L)));
            case 7:
                return new DrawableResource("drawable:img_no_image", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/img_no_image.xml", -1L, -1L)));
            case 8:
                return new DrawableResource("drawable:instruction_tab", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/instruction_tab.xml", -1L, -1L)));
            case 9:
                return new DrawableResource("drawable:menu_more_microphone", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/menu_more_microphone.xml", -1L, -1L)));
            case 10:
                // Index 10 is the pressed close icon; the plain ic_close_x has no index of its own
                // and is reached only through the default branch.
                return new DrawableResource("drawable:ic_close_x_pressed", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/ic_close_x_pressed.xml", -1L, -1L)));
            case 11:
                return new DrawableResource("drawable:mute_button_off", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/mute_button_off.xml", -1L, -1L)));
            case 12:
                return new DrawableResource("drawable:no_thumbnail", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/no_thumbnail.xml", -1L, -1L)));
            case 13:
                return new DrawableResource("drawable:customer_service", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/customer_service.xml", -1L, -1L)));
            case 14:
                return new DrawableResource("drawable:parts_list", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/parts_list.xml", -1L, -1L)));
            case 15:
                return new DrawableResource("drawable:pat_leftbar_close", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/pat_leftbar_close.xml", -1L, -1L)));
            case 16:
                return new DrawableResource("drawable:pat_link", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/pat_link.xml", -1L, -1L)));
            case 17:
                // Tab images sit at indexes 8, 17 and 23 rather than together, so the numbering
                // carries no grouping and callers must use the exact index.
                return new DrawableResource("drawable:registrations_tab", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/registrations_tab.xml", -1L, -1L)));
            case 18:
                return new DrawableResource("drawable:share", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/share.xml", -1L, -1L)));
            case 19:
                return new DrawableResource("drawable:tools_list", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/tools_list.xml", -1L, -1L)));
            case 20:
                return new DrawableResource("drawable:tutorial", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/tutorial.xml", -1L, -1L)));
            case 21:
                return new DrawableResource("drawable:ic_next_step", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/ic_next_step.xml", -1L, -1L)));
            case 22:
                return new DrawableResource("drawable:upload_cloud", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/upload_cloud.xml", -1L, -1L)));
            case 23:
                return new DrawableResource("drawable:documents_tab", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/documents_tab.xml", -1L, -1L)));
            case 24:
                return new DrawableResource("drawable:ic_bilt_nut", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/ic_bilt_nut.xml", -1L, -1L)));
            case 25:
                // Indexes 25 and 26 differ by the _filled suffix, giving the two bookmark states.
                return new DrawableResource("drawable:ic_bookmark", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/ic_bookmark.xml", -1L, -1L)));
            case 26:
                return new DrawableResource("drawable:ic_bookmark_filled", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/ic_bookmark_filled.xml", -1L, -1L)));
            case 27:
                return new DrawableResource("drawable:ic_chevron_left", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/ic_chevron_left.xml", -1L, -1L)));
            // 28 is the highest explicit index, so there are 29 explicit cases, 0 through 28.
            case 28:
                return new DrawableResource("drawable:ic_close_orange", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/ic_close_orange.xml", -1L, -1L)));
            // Reached for negative indexes and any index above 28, e.g. -1 or 29; it returns a
            // resource instead of throwing, so a wrong index shows a close icon rather than
            // failing.
            default:
                return new DrawableResource("drawable:ic_close_x", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/drawable/ic_close_x.xml", -1L, -1L)));
        }
    }
}
