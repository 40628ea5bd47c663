/*
 * Describes one token decoded by Gson from JSON: its validity strings, numeric and boolean flags,
 * and a list of ModelDTO entries read from the "products" key.
 */
package com.galvelio.mobile.model.dto.net;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TokenDTO {
    @SerializedName("active")
    private Integer active;

    @SerializedName("description")
    private String description;

    @SerializedName("expired")
    private Integer expired;

    @SerializedName("type")
    private String type;

    @SerializedName("validFrom")
    private String validFrom;

    @SerializedName("validTo")
    private String validTo;

    @SerializedName("tokenId")
    private String tokenId;

    /**
     * Boxed Boolean, so a response without the "secure" key leaves it null, and getSecure then
     * returns null rather than false.
     */
    @SerializedName("secure")
    private Boolean isSecure;

    @SerializedName("traceableGeo")
    private Boolean isTraceableGeo;

    @SerializedName("products")
    private List<ModelDTO> models = new ArrayList<>();

    /**
     * Builds a token that holds only its id. It sets models to null, replacing the empty list from
     * the field initializer, so getModels on such an instance returns null.
     */
    public TokenDTO(String token) {
        this.tokenId = token;
        models = null;
    }

    public int getActive() {
        return active;
    }

    public String getDescription() {
        return description;
    }

    public int getExpired() {
        return expired;
    }

    public Boolean getIsTraceableGeo() {
        return isTraceableGeo;
    }

    public List<ModelDTO> getModels() {
        return models;
    }

    public Boolean getSecure() {
        return isSecure;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getType() {
        return type;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

}
