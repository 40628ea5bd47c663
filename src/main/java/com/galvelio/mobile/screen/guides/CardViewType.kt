/*
 * Enumerates five card kinds: procedure, review, receipt, related projects and empty.
 */
package com.galvelio.mobile.screen.guides

enum class CardViewType {
    PROCEDURE,
    NPS_REVIEW,
    RECEIPT,
    RELATED_PROJECTS,
    EMPTY
}
