/*
 * Runs the query with an AwaitAsListTask and awaits the result with the caller's continuation.
 */
package tasks;

import java.util.List;

import app.query2.f_2;

public abstract class AwaitExtensionsKt {
    public static final <T> Object awaitAsList(f_2 query, n10.f_2<? super List<? extends T>> continuation) {
        return query.execute(new AwaitAsListTask(query)).await((n10.f_2) continuation);
    }
}
