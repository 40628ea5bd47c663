package accessories2;

import app.query.QueryChunkable;

/**
 * Adds nothing to QueryChunkable and serves as the type QueryChunks.chunkForQuery accepts.
 */
public interface ChunkedQueryExecutor extends QueryChunkable
{
}
