package app.registration

/**
 * Fields location in the form (indexes)
 */
data class FieldLocation(val groupIndex: Int, val lineIndex: Int, val fieldIndex: Int)
