/*
 * Pairs a product id with two locally held version numbers and a latestAssemblyVersion, each
 * mapped to a JSON key through Gson annotations. The constructor sets the product id and the two
 * local versions. latestAssemblyVersion stays null until its setter is called or Gson fills it.
 */
package com.galvelio.mobile.model.dto.net;

import com.google.gson.annotations.SerializedName;

public class VersionDTO {
    @SerializedName("product_id")
    private int productId;
    @SerializedName("myStuffVersion")
    private int myStuffVersion;
    @SerializedName("myStuffAssemblyVersion")
    private int myStuffAssemblyVersion;
    /**
     * Unlike the other three fields this is a boxed Integer, so a missing value can be told apart
     * from zero. JSON without "latestAssemblyVersion" leaves it null.
     */
    @SerializedName("latestAssemblyVersion")
    private Integer latestAssemblyVersion;

    /**
     * Takes the three int values in field order: product id, then myStuffVersion, then
     * myStuffAssemblyVersion. Passing them in another order silently swaps them.
     */
    public VersionDTO(int productId, int myStuffVersion, int myStuffAssemblyVersion) {
        this.productId = productId;
        this.myStuffVersion = myStuffVersion;
        this.myStuffAssemblyVersion = myStuffAssemblyVersion;
    }

    public Integer getLatestAssemblyVersion() {
        return latestAssemblyVersion;
    }

    public int getMyStuffAssemblyVersion() {
        return myStuffAssemblyVersion;
    }

    public int getMyStuffVersion() {
        return myStuffVersion;
    }

    public int getProductId() {
        return productId;
    }

    public void setLatestAssemblyVersion(Integer latestAssemblyVersion) {
        this.latestAssemblyVersion = latestAssemblyVersion;
    }

    public void setMyStuffAssemblyVersion(int myStuffAssemblyVersion) {
        this.myStuffAssemblyVersion = myStuffAssemblyVersion;
    }

    public void setMyStuffVersion(int myStuffVersion) {
        this.myStuffVersion = myStuffVersion;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    @Override
    public String toString() {
        // An unset latestAssemblyVersion is printed as "null", not as 0.
        return "VersionDTO{" +
                "productId=" + productId +
                ", myStuffVersion=" + myStuffVersion +
                ", myStuffAssemblyVersion=" + myStuffAssemblyVersion +
                ", latestAssemblyVersion=" + latestAssemblyVersion +
                '}';
    }
}
