/*
 * Describes what the model player opens; openAs and sever alone are mutable, defaulting to overlay
 * and false.
 */
package com.galvelio.mobile.screen.player

data class ModelPlayerInfo (
    val productIntegrationId: String,
    val productId: Int,
    val procedureId: Int,
    val stepNumber: Int?,
    val language: String,
    val snapFilePath: String,
    private var openAs: String = "overlay",
    private var sever: Boolean = false,
) {
    fun getOpenAs(): String = openAs
    fun getSever(): Boolean = sever
    /**
     * Both are constructor properties, so updating them changes equals and hashCode.
     */
    fun updateOpenAs(openAs: String) { this.openAs = openAs }
    fun updateSever(sever: Boolean) { this.sever = sever }
}
