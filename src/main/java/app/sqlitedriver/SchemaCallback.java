/*
 * Schema hooks on a SqlConnection: create builds a schema, migrate goes from oldVersion to
 * newVersion with optional migrations, and getVersion reports a long version.
 */
package app.sqlitedriver;

public interface SchemaCallback {
    Deferred create(SqlConnection connection);

    long getVersion();

    Deferred migrate(SqlConnection connection, long oldVersion, long newVersion, SqlMigration... migrations);
}
