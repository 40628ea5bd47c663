/*
 * Closeable database connection type that adds no members of its own, so its only operation is
 * close().
 */
package app.sqlitedriver;

import java.io.Closeable;

public interface SqlConnection extends Closeable {
}
