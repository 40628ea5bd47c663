/*
 * Sorts four accessories, two of them bookmarked, and checks that the bookmarked pair comes first
 * in name order, then the rest in name order.
 */
package sorting

import app.accessory.Accessory
import org.junit.Assert.assertEquals
import org.junit.Test

/** The order of the accessories list: bookmarked first, each group by name. */
class ItemSorterTest {
    /**
     * Only the name and the final flag vary between the test's items.
     */
    private fun accessory(name: String, marked: Boolean) = Accessory(name, "prod-1", name, null, null, null, marked)

    @Test
    fun markedAccessoriesComeFirstAndEachGroupIsSortedByName() {
        val sorted = ItemSorter.sortByMarkedThenByName(
            listOf(accessory("Straps", false), accessory("Cover", true), accessory("Bins", false), accessory("Anchors", true))
        )
        assertEquals(listOf("Anchors", "Cover", "Bins", "Straps"), sorted.map { it.name })
    }
}
