/*
 * Reads only the "status" key of a response, with SUCCESS as the value to compare against.
 */
package com.galvelio.mobile.model.dto.net;

import com.google.gson.annotations.SerializedName;

public class Status {
    public static final String SUCCESS = "SUCCESS";
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
