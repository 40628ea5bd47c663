package app.registration;

import android.util.Patterns;

import app.product.Manufacturer;

import java.util.regex.Pattern;

public abstract class ManufacturerUrls {
    // Returns the privacy URL if valid, else the web site URL if valid, else an empty string.
    public static final String getManufacturerPrivacy(Manufacturer manufacturer) {
        String dataPrivacyUrl = manufacturer.getDataPrivacyUrl();
        // Null URLs are treated as empty strings, so the matchers never receive null.
        if (dataPrivacyUrl == null) {
            dataPrivacyUrl = "";
        }
        String webSiteUrl = manufacturer.getWebSiteUrl();
        if (webSiteUrl == null) {
            webSiteUrl = "";
        }
        Pattern pattern = Patterns.WEB_URL;
        // matches() requires the whole string to be a URL, so any surrounding text rejects it.
        if (pattern.matcher(dataPrivacyUrl).matches()) {
            return dataPrivacyUrl;
        }
        if (pattern.matcher(webSiteUrl).matches()) {
            return webSiteUrl;
        }
        return "";
    }
}
