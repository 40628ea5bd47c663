package app.query

/**
 * A store that splits long id lists before putting them into an SQL IN (...) clause.
 */
interface QueryChunkable {
    fun <T> chunkForQuery(itemsList: List<T>): List<List<T>> = QueryChunks.chunkForQuery(this, itemsList)
}
