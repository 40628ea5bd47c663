package app.resources.generated

import com.galvelio.mobile.R

/**
 * The common UI's resource accessor (`Res.drawable.x`, `Res.string.x`), in its plainest form over Android
 * resources: each accessor is the Android resource id, read with androidx.compose.ui.res.painterResource /
 * stringResource.
 */
object Res {
    object drawable
    object string
}

val Res.drawable.alert_mark: Int get() = R.drawable.alert_mark
val Res.drawable.instruction_tab: Int get() = R.drawable.instruction_tab
val Res.drawable.accessories_tab: Int get() = R.drawable.accessories_tab
val Res.drawable.registrations_tab: Int get() = R.drawable.registrations_tab
val Res.drawable.documents_tab: Int get() = R.drawable.documents_tab

val Res.string.screen_tabs_guides_title: Int get() = R.string.screen_tabs_guides_title
val Res.string.screen_tabs_guides_sub_title: Int get() = R.string.screen_tabs_guides_sub_title
val Res.string.accessories_title: Int get() = R.string.accessories_title
val Res.string.accessories_tab_description: Int get() = R.string.accessories_tab_description
val Res.string.screen_tabs_registration_title: Int get() = R.string.screen_tabs_registration_title
val Res.string.screen_tabs_registration_sub_title: Int get() = R.string.screen_tabs_registration_sub_title
val Res.string.screen_tabs_docs_title: Int get() = R.string.screen_tabs_docs_title
val Res.string.screen_tabs_docs_sub_title: Int get() = R.string.screen_tabs_docs_sub_title
