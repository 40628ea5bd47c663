package com.galvelio.mobile.utils

/**
 * The arguments are positional with no names, so callers must keep the Int, Boolean, String order.
 */
typealias ThreeArgFunction = (Int, Boolean, String) -> Unit
