/*
 * Holds seven distinct negative integer constants, each named for a kind of list row: header, two
 * footers, and four normal variants.
 */
package com.galvelio.mobile.screen.search.adapter

object ViewTypesNew {
    const val NORMAL = -2
    const val FOOTER_VIEW_ALL_BUTTON: Int = -3
    const val FOOTER_LOADING = -1
    const val HEADER = -4
    const val NORMAL_COLLAPSED = -5
    const val NORMAL_GROUPED_MODELS = -6
    const val NORMAL_MULTIPLE_MODELS = -7
}
