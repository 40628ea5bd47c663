/*
 * A checked exception that carries only a message, so callers must catch or declare it.
 */
package com.galvelio.mobile.newarchitecture.domain.utils.exceptions;

public class ProductException extends Exception {
    public ProductException(String errorMessage) {
        super(errorMessage);
    }
}
