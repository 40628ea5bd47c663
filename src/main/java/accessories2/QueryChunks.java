/*
 * Null-checks the list through getClass, which throws NullPointerException on null, then hands the
 * chunking to app.query.QueryChunks unchanged.
 */
package accessories2;

import java.util.List;

public abstract class QueryChunks
{
	public static <T> List<List<T>> chunkForQuery(final ChunkedQueryExecutor chunkedQueryExecutor, final List<? extends T> list)
	{
		list.getClass();
		return app.query.QueryChunks.chunkForQuery(chunkedQueryExecutor, list);
	}
}
