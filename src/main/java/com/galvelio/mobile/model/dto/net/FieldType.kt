/*
 * Holds seven string constants, each equal to its own name, that name kinds of form field.
 */
package com.galvelio.mobile.model.dto.net

object FieldType {
    const val STRING = "STRING"
    const val TEXT = "TEXT"
    const val DATE = "DATE"
    const val EMAIL = "EMAIL"
    const val LIST = "LIST"
    const val PHONE = "PHONE"
    const val MATCHING_EMAIL = "MATCHING_EMAIL"
}
