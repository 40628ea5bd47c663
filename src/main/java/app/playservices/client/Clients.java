/*
 * Static factory that returns an ApiClient typed as DocsFragment, using DEFAULT_OPTIONS when no
 * ApiOptions are given.
 */
package app.playservices.client;

import android.content.Context;

import client.ApiClient;

public abstract class Clients
{
    public static DocsFragment getClient(Context context) {
        return getClient(context, ApiOptions.DEFAULT_OPTIONS);
    }

    public static DocsFragment getClient(Context context, ApiOptions apiOptions) {
        return new ApiClient(context, apiOptions);
    }
}
