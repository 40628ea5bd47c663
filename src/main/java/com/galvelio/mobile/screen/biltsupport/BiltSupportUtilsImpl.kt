/*
 * Finds every occurrence of each icon placeholder name inside a text and returns one position
 * record per match, ordered first by the icon list and then by match order within the text. A
 * single shared instance is created lazily by getInstance and dropped by clearInstance, after
 * which the next getInstance builds a fresh one.
 */
package com.galvelio.mobile.screen.biltsupport

class BiltSupportUtilsImpl : BiltSupportUtils {

    override fun getListOfDrawableResWithPosition(
        textWithIconValues: String,
        listOfDescriptionFaqTextIcon: List<DescriptionFaqTextIcon>
    ): List<DescriptionFaqIconPosition> {
        val items: MutableList<DescriptionFaqIconPosition> = ArrayList()
        val lastIndex = textWithIconValues.length - 1
        listOfDescriptionFaqTextIcon.forEach { item: DescriptionFaqTextIcon ->
            // Icon placeholders are written in the text as {name}
            Regex("$PREFIX${item.nameInText}$SUFFIX")
                .findAll(
                    textWithIconValues,
                    0
                )
                .toList()
                .forEach { res ->
                    val startIndex = res.range.first
                    // range.last is inclusive: a six-character match starting at index 4 spans
                    // 4..9, so the fragment adds one to get the end of its span.
                    val endIndex = res.range.last
                    if (startIndex <= lastIndex && endIndex <= lastIndex) {
                        items.add(
                            DescriptionFaqIconPosition(
                                textWithIconValues,
                                startIndex,
                                endIndex,
                                item.drawableRes
                            )
                        )
                    }
                }
        }
        return items
    }

    override fun clearInstance() {
        instance = null
    }

    companion object {
        /**
         * Cleared by clearInstance; getInstance builds it again the next time it is asked.
         */
        private var instance: BiltSupportUtilsImpl? = null
        private const val PREFIX = "\\u007B"
        private const val SUFFIX = "\\u007D"

        fun getInstance(): BiltSupportUtils {
            if (instance == null) {
                instance = BiltSupportUtilsImpl()
            }
            return instance!!
        }
    }
}
