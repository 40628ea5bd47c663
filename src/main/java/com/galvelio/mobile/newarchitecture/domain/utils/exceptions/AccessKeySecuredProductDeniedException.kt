/*
 * Exception whose message comes straight from the constructor argument, overriding
 * Throwable.message.
 */
package com.galvelio.mobile.newarchitecture.domain.utils.exceptions

class AccessKeySecuredProductDeniedException(override val message: String) : Exception()
