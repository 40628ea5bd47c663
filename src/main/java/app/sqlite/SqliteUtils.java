/*
 * Helpers over SqliteConnection. execSQL prepares a statement, steps it once and closes it whether
 * or not step throws, and any failure still reaches the caller. throwSQLiteException always throws
 * an android SQLException and never returns.
 */
package app.sqlite;

import android.database.SQLException;

public abstract class SqliteUtils {

    public static final void execSQL(SqliteConnection connection, String sql) {
        SqlStatement statement = connection.prepare(sql);
        try {
            statement.step();
        } catch (Throwable e) {
            // Close the statement and still pass the failure on to the caller.
            try {
                throw e;
            } finally {
                resources.AutoCloseables.closeFinally(statement, e);
            }
        }
        resources.AutoCloseables.closeFinally(statement, null);
    }

    /**
     * Builds the message from the code plus an optional message. Code 1 with a null message gives
     * "Error code: 1"; with message "busy" it gives "Error code: 1, message: busy".
     */
    public static final Void throwSQLiteException(int code, String message) {
        StringBuilder builder = new StringBuilder();
        builder.append("Error code: " + code);
        if (message != null) {
            builder.append(", message: ".concat(message));
        }

        throw new SQLException(builder.toString());
    }
}
