/*
 * Binds one LanguageItem into a list row: a title, a localized locale line, a checkmark for the
 * active language, and a click handler. The title comes from the description, read as a string
 * resource id, or else from the locale's own display name. The checkmark compares the item with
 * LocaleHelper's stored language and with the device's first system locale.
 */
package app.ui

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.OnItemClickListener
import app.util4.DeviceHelper
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.LocaleHelper
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible

class LanguageViewHolder(
    v: View,
    private val onItemClick: OnItemClickListener
) : RecyclerView.ViewHolder(v) {


    fun bindData(item: LanguageItem) {
        itemView.findViewById<TextView>(R.id.language).text =
            if (item.description.isNullOrEmpty()) {
                // The name is rendered in the item's own language, so a German locale shows
                // Deutsch; a null locale gives an empty title.
                val displayName = if (item.locale == null) "" else item.locale.getDisplayName(item.locale)

                DeviceHelper.utils.capitalizeFirstLetter(
                    displayName
                )
            } else {
                // The description must hold a numeric string resource id, because toInt throws
                // NumberFormatException otherwise.
                itemView.context.getString(item.description.toInt())
            }


        val localeTextView =
            itemView.findViewById<TextView>(R.id.languageLocalized)
        if (item.locale != null) {
            localeTextView.makeVisible()

            // displayLanguage and displayCountry use the default locale, so under English a German
            // locale for Germany shows German (Germany).
            localeTextView.text = if (item.locale.displayCountry.isEmpty()) {
                DeviceHelper.utils.capitalizeFirstLetter(
                    item.locale.displayLanguage
                )
            } else {
                String.format(
                    "%s (%s)",
                    DeviceHelper.utils.capitalizeFirstLetter(
                        item.locale.displayLanguage
                    ),
                    item.locale.displayCountry
                )
            }
        } else {
            localeTextView.makeGone()
        }
        // The first system locale is read independently of the app's own language setting and
        // serves the device-language case below.
        val d = Resources.getSystem().configuration.locales[0]
        val view =
            itemView.findViewById<ImageView>(R.id.checkmark)

        val context = itemView.context
        when {
            // Matches when the stored language equals the locale's toString form, for example
            // en_US.
            item.locale != null && LocaleHelper.getLanguage(context) == item.locale.toString() -> {
                view.makeVisible()
                view.isSelected = true
            }
            // Otherwise the item is checked when the app follows the device language and the
            // item's locale equals the system one.
            LocaleHelper.isDeviceLanguageActive(context) && item.locale == d -> {
                view.makeVisible()
                view.isSelected = true
            }
            else -> {
                view.makeGone()
                view.isSelected = false
            }
        }

        itemView.setOnClickListener {
            // The checkmark view, not the row, is passed, along with the position read at click
            // time.
            onItemClick.onItemClick(
                view, adapterPosition
            )
        }
    }
}
