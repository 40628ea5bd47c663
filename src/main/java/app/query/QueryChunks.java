/*
 * Splits a list into consecutive sublists of at most 100 items. The last sublist may be shorter,
 * and an empty list gives an empty result.
 */
package app.query;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public abstract class QueryChunks {
   @NotNull
   public static final <T> List<List<T>> chunkForQuery(@NotNull QueryChunkable scope, @NotNull List<? extends T> itemsList) {
      itemsList.getClass();
      // For example, 250 items give chunks of 100, 100 and 50, in their original order.
      return CollectionsKt.chunked(itemsList, 100);
   }
}
