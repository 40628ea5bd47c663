/*
 * Binds Boolean, Long or String values to statement parameters by index. The boxed types let
 * callers pass null.
 */
package app.sqlitedriver;

public interface SqlBinder {
    void bindBoolean(int index, Boolean value);

    void bindLong(int index, Long value);

    void bindString(int index, String value);
}
