/*
 * Contract for loading one request's data: fetch takes a coroutine continuation and returns its
 * result as Object.
 */
package image.fetch;

import coroutines.Continuation;

public interface Fetcher {

   Object fetch(Continuation<? super FetchResult> continuation);
}
