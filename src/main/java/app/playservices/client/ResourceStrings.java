/*
 * Looks up string resources by name at runtime and returns null for names that have no string
 * resource.
 */
package app.playservices.client;

import android.content.Context;
import android.content.res.Resources;

import com.galvelio.mobile.R;

public final class ResourceStrings
{
    public final Resources resources;
    public final String packageName;

    public ResourceStrings(Context context) {
        BrandsViewModel2.checkNotNull(context);
        this.resources = context.getResources();
        // The package name is taken from a string resource the app defines, so getIdentifier
        // searches that package.
        this.packageName = this.resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public final String getString(String str) {
        int identifier = this.resources.getIdentifier(str, "string", this.packageName);
        // getIdentifier returns 0 when no string has that name.
        if (identifier == 0) {
            return null;
        }
        return this.resources.getString(identifier);
    }
}
