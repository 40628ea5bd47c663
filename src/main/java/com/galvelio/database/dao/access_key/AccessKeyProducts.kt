/*
 * A serializable holder for the secured products attached to an access key.
 */
package com.galvelio.database.dao.access_key

import java.io.Serializable

data class AccessKeyProducts(
    @JvmField val securedProducts: List<SecuredProduct>
) : Serializable
