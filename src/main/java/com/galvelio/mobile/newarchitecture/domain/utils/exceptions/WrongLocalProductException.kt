/*
 * Exception that carries a message supplied by the caller.
 */
package com.galvelio.mobile.newarchitecture.domain.utils.exceptions

class WrongLocalProductException(
    override val message: String
) : Exception()
