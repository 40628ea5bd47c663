package app.resources.generated

import app.resources.strings.AccessoriesStringsKt
import app.resources.strings.StringResources2
import com.galvelio.mobile.R
import org.jetbrains.compose.resources.StringResource

/**
 * The common UI's resource accessor (`Res.drawable.x`, `Res.string.x`). `Res.string.x` is the Compose resource
 * that the tables in app.resources.strings build (their getters take this `Res.string` scope), read with
 * org.jetbrains.compose.resources.stringResource from composeResources/.../strings.commonMain.cvr; the drawables are
 * still Android resource ids, read with androidx.compose.ui.res.painterResource.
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

val Res.string.screen_tabs_guides_title: StringResource get() = StringResources2.getScreen_tabs_guides_title(this)
val Res.string.screen_tabs_guides_sub_title: StringResource get() = StringResources2.getScreen_tabs_guides_sub_title(this)
val Res.string.accessories_title: StringResource get() = AccessoriesStringsKt.getAccessories_title(this)
val Res.string.accessories_tab_description: StringResource get() = AccessoriesStringsKt.getAccessories_tab_description(this)
val Res.string.screen_tabs_registration_title: StringResource get() = StringResources2.getScreen_tabs_registration_title(this)
val Res.string.screen_tabs_registration_sub_title: StringResource get() = StringResources2.getScreen_tabs_registration_sub_title(this)
val Res.string.screen_tabs_docs_title: StringResource get() = StringResources2.getScreen_tabs_docs_title(this)
val Res.string.screen_tabs_docs_sub_title: StringResource get() = StringResources2.getScreen_tabs_docs_sub_title(this)
