package com.galvelio.mobile.utils

/**
 * Exception signalling that a Bitly link could not be found.
 */
class BitlyLinkNotFoundException(override val message: String) : Exception()
