package ixveno

// Returns a ColumnSize built with its default values.
object AccessorySizes {
    // Builds a new ColumnSize on every call, so two results are never the same object.
    fun sizes(): ColumnSize = ColumnSize()
}
