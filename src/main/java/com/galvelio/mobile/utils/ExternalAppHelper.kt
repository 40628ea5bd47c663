/*
 * Opens external apps from a context. One method opens an email composer through a mailto SENDTO
 * intent. The other opens a web page in a Custom Tab styled with the app's header color and a
 * back-arrow close icon.
 */
package com.galvelio.mobile.utils

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.URLUtil
import com.galvelio.mobile.R
import androidx.core.content.ContextCompat
import androidx.browser.customtabs.CustomTabsIntent

object ExternalAppHelper {
    fun invokeEmailIntent(context: Context, email: String) {
        val emailAddresses = Uri.parse(String.format("mailto:%s", email))
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = emailAddresses
        }
        context.startActivity(intent)
    }

    fun invokeChromeIntent(context: Context, url: String) {
        val uri: Uri = if (!URLUtil.isHttpsUrl(url) && !URLUtil.isHttpUrl(url)) {
            Uri.parse(String.format("http://%s", url))
        } else {
            Uri.parse(url)
        }
        val builder = CustomTabsIntent.Builder()
        // The color and the icon are read from app resources on each call.
        val colorInt: Int = ContextCompat.getColor(context, R.color.color_sp_header)
        builder.setToolbarColor(colorInt)
        val icon = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.ic_arrow_back_gray
        )
        builder.setCloseButtonIcon(icon)
        builder.setShowTitle(true)
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(context, uri)
    }
}
