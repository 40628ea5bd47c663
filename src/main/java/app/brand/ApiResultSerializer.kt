/*
 * Exposes the shared BrandDTOSerializer instance as a star-projected KSerializer.
 */
package app.brand

import kotlinx.serialization.KSerializer

object ApiResultSerializer {
    fun serializer(): KSerializer<*> = BrandDTOSerializer.INSTANCE
}
