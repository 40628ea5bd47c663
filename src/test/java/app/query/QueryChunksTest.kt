package app.query

import org.junit.Assert.assertEquals
import org.junit.Test

/** Id lists are cut to at most 100 per SQL IN (...) clause before the stores query or delete. */
class QueryChunksTest {

    private val store = object : QueryChunkable {}

    @Test
    fun longListIsCutIntoChunksOfAtMostHundredInOrder() {
        val ids = (1..250).map { "id$it" }

        val chunks = store.chunkForQuery(ids)

        assertEquals(listOf(100, 100, 50), chunks.map { it.size })
        assertEquals(ids, chunks.flatten())
    }

    @Test
    fun emptyListGivesNoChunks() {
        assertEquals(emptyList<List<String>>(), store.chunkForQuery(emptyList<String>()))
    }
}
