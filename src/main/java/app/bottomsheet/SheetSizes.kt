package app.bottomsheet

object SheetSizes {

    /**
     * A new Size is built on every call; only the SheetSizes object itself is shared.
     */
    fun sizes(): Size = Size()
}
