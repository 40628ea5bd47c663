package ixveno

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Defines the width of the columns in the grid.
 *
 * @property columnsWidth The width of a grid column.
 * */
data class ColumnSize(
    val columnsWidth: Dp = 300.dp,
) {
    /**
     * Prints "Size", not the class name, so log lines read Size(columnsWidth=...).
     */
    override fun toString(): String = "Size(columnsWidth=$columnsWidth)"
}
