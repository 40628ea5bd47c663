/*
 * Maps each MarkType tab to its multiplatform string resources and its drawable through three
 * extension properties. Each is a when that must cover every value, so a new MarkType must be
 * added to all three before the code compiles.
 */
package app.ui.navbar

import app.resources.generated.Res
import app.resources.generated.accessories_tab
import app.resources.generated.accessories_tab_description
import app.resources.generated.accessories_title
import app.resources.generated.documents_tab
import app.resources.generated.instruction_tab
import app.resources.generated.registrations_tab
import app.resources.generated.screen_tabs_docs_sub_title
import app.resources.generated.screen_tabs_docs_title
import app.resources.generated.screen_tabs_guides_sub_title
import app.resources.generated.screen_tabs_guides_title
import app.resources.generated.screen_tabs_registration_sub_title
import app.resources.generated.screen_tabs_registration_title
import org.jetbrains.compose.resources.StringResource
import ui.tabs.MarkType

/** A tab's title, description and icon (the resources NavigationBarTab shows for each tab type). */
val MarkType.title: StringResource
    get() = when (this) {
        MarkType.INSTRUCTION -> Res.string.screen_tabs_guides_title
        // ACCESSORIES takes its title from accessories_title, while the other three tabs use
        // screen_tabs_ keys.
        MarkType.ACCESSORIES -> Res.string.accessories_title
        MarkType.REGISTRATIONS -> Res.string.screen_tabs_registration_title
        MarkType.DOCUMENTS -> Res.string.screen_tabs_docs_title
    }

val MarkType.description: StringResource
    get() = when (this) {
        MarkType.INSTRUCTION -> Res.string.screen_tabs_guides_sub_title
        // In the same way, the accessories description comes from accessories_tab_description
        // instead of a screen_tabs_ sub-title.
        MarkType.ACCESSORIES -> Res.string.accessories_tab_description
        MarkType.REGISTRATIONS -> Res.string.screen_tabs_registration_sub_title
        MarkType.DOCUMENTS -> Res.string.screen_tabs_docs_sub_title
    }

val MarkType.image: Int
    get() = when (this) {
        // Each drawable is named after its tab with a _tab suffix.
        MarkType.INSTRUCTION -> Res.drawable.instruction_tab
        MarkType.ACCESSORIES -> Res.drawable.accessories_tab
        MarkType.REGISTRATIONS -> Res.drawable.registrations_tab
        MarkType.DOCUMENTS -> Res.drawable.documents_tab
    }
