package analytics.store;

import app.query.QueryChunkable;

/**
 * Marker that lets event stores split id lists with chunkForQuery.
 */
public interface EventQueryScope extends QueryChunkable {
}
