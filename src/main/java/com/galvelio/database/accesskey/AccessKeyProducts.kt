/*
 * Wraps a list of secured products in one Serializable value.
 */
package com.galvelio.database.accesskey

import java.io.Serializable

data class AccessKeyProducts(@JvmField val securedProducts: List<SecuredProduct>) : Serializable
