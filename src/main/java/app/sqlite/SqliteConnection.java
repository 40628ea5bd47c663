/*
 * Connection that compiles SQL text into SqlStatement objects through prepare, and whose close
 * throws no checked exception.
 */
package app.sqlite;

public interface SqliteConnection extends AutoCloseable {
    @Override
    void close();

    SqlStatement prepare(String sql);
}
