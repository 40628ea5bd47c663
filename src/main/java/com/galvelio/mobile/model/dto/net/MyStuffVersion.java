package com.galvelio.mobile.model.dto.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * Versions of the products in the MyStuff folder, parsed from a cloud response.
 */
public class MyStuffVersion {
    /**
     * Versions of MyStuff folder returned from cloud <br/>
     * Json key value in json. PRODUCT_VERSIONS = "myStuff"
     */
    private static final String PRODUCT_VERSIONS = "myStuff";
    @SerializedName(PRODUCT_VERSIONS)
    private List<VersionDTO> productVersions;


    /**
     * list of Strings, which represent product identification used in MyStuff folder <br/>
     * Json key value in json. TOKENS_LIST = "tokens"
     */
    private static final String TOKENS_LIST = "tokens";
    @SerializedName(TOKENS_LIST)
    private List<String> tokensList;


    /**
     * Both lists are stored as given, without copying, and either may be null.
     */
    public MyStuffVersion(List<VersionDTO> productVersions, List<String> tokensList) {
        this.productVersions = productVersions;
        this.tokensList = tokensList;
    }


    /**
     * Two instances with null lists are equal. List equality depends on element order and on how
     * the elements define equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MyStuffVersion that = (MyStuffVersion) o;
        return Objects.equals(productVersions, that.productVersions) &&
                Objects.equals(tokensList, that.tokensList);
    }


    public List<VersionDTO> getProductVersions() {
        return productVersions;
    }


    public List<String> getTokensList() {
        return tokensList;
    }


    /**
     * Built from the same two fields as equals, so the two methods must change together.
     */
    @Override
    public int hashCode() {
        return Objects.hash(productVersions, tokensList);
    }


    public void setProductVersions(List<VersionDTO> productVersions) {
        this.productVersions = productVersions;
    }


    public void setTokensList(List<String> tokensList) {
        this.tokensList = tokensList;
    }


    @Override
    public String toString() {
        return "MyStuffVersion{" +
                "productVersions=" + productVersions +
                ", tokensList=" + tokensList +
                '}';
    }
}
