/*
 * Pairs image bytes for a step with two mutable flags, current and highlighted. Equality, hashing
 * and toString use only the two flags, never the bytes.
 */
package com.galvelio.mobile.screen.player

data class StepCard(
    val byteArray: ByteArray,
    var isCurrentStep: Boolean,
    var isNeedHighlightStep: Boolean
) {
    /**
     * Two cards with different byteArray contents but the same flags compare equal, and hashCode
     * matches this by hashing only those flags.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as StepCard

        if (isCurrentStep != other.isCurrentStep) return false
        if (isNeedHighlightStep != other.isNeedHighlightStep) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isCurrentStep.hashCode()
        result = 31 * result + isNeedHighlightStep.hashCode()
        return result
    }

    override fun toString(): String = "isCurrentStep: $isCurrentStep isNeedHighlightStep:" +
            " $isNeedHighlightStep"
}
