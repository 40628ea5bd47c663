/*
 * Factory that opens a SqliteConnection for a given database file name.
 */
package app.sqlite;

public interface SqliteConnectionFactory {
    SqliteConnection open(String fileName);
}
