/*
 * Wraps the secured product list so Token can persist it as one Java-serialized column; the list
 * reference is kept as given.
 */
package com.galvelio.mobile.model.entities;

import java.io.Serializable;
import java.util.List;

public class TokenProducts implements Serializable {

    private List<SecuredProduct> securedProducts;

    public TokenProducts(List<SecuredProduct> securedProducts) {
        this.securedProducts = securedProducts;
    }

    public List<SecuredProduct> getSecuredProducts() {
        return securedProducts;
    }
}
