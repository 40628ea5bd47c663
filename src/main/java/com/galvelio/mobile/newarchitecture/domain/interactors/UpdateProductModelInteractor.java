package com.galvelio.mobile.newarchitecture.domain.interactors;

import reactive.CompletableAction;

public interface UpdateProductModelInteractor {

    /**
     * The product id is an int while the model id is a String.
     */
    CompletableAction invoke(int productId, String modelId);

}
