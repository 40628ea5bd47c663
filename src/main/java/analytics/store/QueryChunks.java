/*
 * Static wrapper that passes an EventQueryScope to the shared app.query chunking helper.
 */
package analytics.store;

import java.util.List;

public abstract class QueryChunks {
   public static <T> List<List<T>> chunkForQuery(EventQueryScope scope, List<? extends T> list) {
      return app.query.QueryChunks.chunkForQuery(scope, list);
   }
}
