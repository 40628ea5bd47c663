/*
 * A Gson target for a response holding a VersionInfo object whose only field is the update
 * directive string.
 */
package com.galvelio.mobile.model.dto.net;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVersion {

    @SerializedName("VersionInfo")
    @Expose
    private VersionInfo             versionInfo;

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public class VersionInfo {

        @SerializedName("UpdateDirective")
        @Expose
        private String updateDirective;

        public String getUpdateDirective() {
            return updateDirective;
        }
    }
}
