package app.productinfo2

import androidx.annotation.DrawableRes
import com.galvelio.mobile.R

/**
 * The `{tag}`s a support question's description may hold, each drawn as its icon in the text
 * (the tags of the faq_*_description strings).
 */
enum class DescriptionTag(val tagInText: String, @DrawableRes val icon: Int) {
  PHONE("{phone}", R.drawable.ic_instruction_phone_icon),
  DOTS("{dots}", R.drawable.ic_instruction_dots_icon),
  MENU("{menu}", R.drawable.ic_instruction_menu_icon),
  SETTINGS("{settings}", R.drawable.ic_instruction_settings_icon),
}
