/*
 * Replaces the default link click so that only http and https URLs open, and they open in a styled
 * Custom Tab. Any other scheme makes the click do nothing.
 */
package com.galvelio.mobile.widget.textview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.style.URLSpan;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.galvelio.mobile.R;

public class ChromeURLSpan extends URLSpan {

    public ChromeURLSpan(String url) {
        super(url);
    }

    @Override
    public void onClick(View widget) {
        Context context = widget.getContext();
        Uri uri = Uri.parse(getURL());
        // The scheme must exactly equal one of two string resources, and the comparison is
        // case-sensitive. A missing scheme, such as a relative link, is rejected before the equals
        // calls.
        if (uri.getScheme() == null || (!uri.getScheme().equals(context.getString(R.string.scheme_http)) && !uri.getScheme().equals(context.getString(R.string.scheme_https)))) {
            return;
        }

        // The tab gets the header colour for its toolbar, a grey back-arrow bitmap as its close
        // button, and the page title.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(context, R.color.color_sp_header));
        builder.setCloseButtonIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_arrow_back_gray));
        builder.setShowTitle(true);
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(context, uri);
    }
}
