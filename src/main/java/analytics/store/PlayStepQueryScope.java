/*
 * Marker interface that adds nothing to QueryChunkable but types the scope PlayStepQueryChunks
 * accepts.
 */
package analytics.store;

import app.query.QueryChunkable;

public interface PlayStepQueryScope extends QueryChunkable {
}
