/*
 * Wraps a single product under the JSON key "product", so a body shaped like {"product": {...}}
 * deserializes into one ProductDTO.
 */
package com.galvelio.mobile.model.dto.net;

import com.google.gson.annotations.SerializedName;

public class ProductRootDTO {
    @SerializedName("product")
    private ProductDTO productDTO;


    public ProductDTO getProductDTO() {
        return productDTO;
    }


    public void setProductDTO(ProductDTO productDTO) {
        this.productDTO = productDTO;
    }
}
