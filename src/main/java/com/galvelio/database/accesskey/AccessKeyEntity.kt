/*
 * Holds one access key's details and product models; only the id is mutable, via the two methods
 * below.
 */
package com.galvelio.database.accesskey

import com.galvelio.database.termsofuse.ModelEntity

data class AccessKeyEntity(
    private var accessKeyId: String,
    val description: String,
    val termsOfUseExternalFileId: String,
    val termsOfUseDisplayName: String,
    val active: Boolean,
    val expired: Boolean,
    val secure: Boolean,
    val traceableGeo: Boolean,
    val type: String,
    val activeFrom: String,
    val activeTo: String,
    val created: String,
    val products: List<ModelEntity>,
) {
    fun getAccessKeyId() = accessKeyId

    /**
     * Equals and hashCode include the id, so this changes them.
     */
    fun updateAccessKeyId(accessKeyId: String) {
        this.accessKeyId = accessKeyId
    }
}
