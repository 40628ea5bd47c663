package app.support3

import androidx.annotation.StringRes

/** A row of the support lists (the support screen's entries, the FAQ questions): its title. */
interface SupportListItem {
    @get:StringRes
    val menuTitle: Int
}
