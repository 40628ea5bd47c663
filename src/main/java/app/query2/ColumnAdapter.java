/*
 * Converts one column value between its database form and its domain form.
 */
package app.query2;

public interface ColumnAdapter {
    Object decode(Object value);

    Object encode(Object value);
}
