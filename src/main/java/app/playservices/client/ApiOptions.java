/*
 * Immutable options value that carries one optional API name. ApiOptionsBuilder collects the name
 * and build() wraps it; equals and hashCode compare only that name, and toBundle() exposes it
 * under the key "api".
 */
package app.playservices.client;

import android.os.Bundle;

import api.ClientOptions;

public final class ApiOptions
        implements ClientOptions
{
    /**
     * Shared instance built with no name set, so apiName is null; Clients uses it when callers
     * pass no options.
     */
    public static final ApiOptions DEFAULT_OPTIONS = ApiOptions.builder().build();
    public final String apiName;

    public ApiOptions(String apiName) {
        this.apiName = apiName;
    }

    public static ApiOptionsBuilder builder() {
        return new ApiOptionsBuilder();
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof ApiOptions) && ObjectHelper.equal(this.apiName, ((ApiOptions) obj).apiName));
    }

    @Override
    public final int hashCode() {
        return ObjectHelper.hashCode(this.apiName);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // A null name leaves the key out, so the default instance yields an empty Bundle.
        if (this.apiName != null) {
            bundle.putString("api", this.apiName);
        }
        return bundle;
    }
}
