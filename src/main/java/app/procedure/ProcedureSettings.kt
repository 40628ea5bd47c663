package app.procedure

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What a procedure supports besides the plain player; both default to true when the server leaves
 * them out. (ProcedureSettings.java and its serializer are the decompiled form of this class.)
 */
@Serializable
data class ProcedureSettings(
    @SerialName("supports_ar") val supportsAr: Boolean = true,
    @SerialName("supports_ar_overlay") val supportsOverlay: Boolean = true,
)
