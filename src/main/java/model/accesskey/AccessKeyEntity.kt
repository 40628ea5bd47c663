/*
 * Holds an access key's flags, string fields and product list; accessKeyId is its only mutable
 * field.
 */
package model.accesskey

data class AccessKeyEntity(
    var accessKeyId: String,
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
    val products: List<ModelEntity>
) {
    /**
     * Changing the id also changes equals and hashCode, since it is a constructor property.
     */
    fun updateAccessKeyId(accessKeyId: String) {
        this.accessKeyId = accessKeyId
    }
}
