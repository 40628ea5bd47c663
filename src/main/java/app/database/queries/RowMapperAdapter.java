/*
 * Reads one row from a cursor by column index and passes the values, in index order, to an
 * eight-argument delegate. Variant 0 reads six strings, a boolean and a long, and only columns 3
 * to 5 may be null. Any other variant reads eight strings and requires all of them. A null in a
 * required column throws NullPointerException from Objects.requireNonNull before the delegate
 * runs.
 */
package app.database.queries;

import java.util.Objects;

import x7.a_2;
import z10.l_2;
import z10.u_2;

public final class RowMapperAdapter implements l_2 {
    public final int variant;
    public final u_2 delegate;

    public RowMapperAdapter(u_2 delegate, int variant) {
        this.variant = variant;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument is cast to a_2, so any other type throws ClassCastException.
        a_2 cursor = (a_2) p1;
        switch (variant) {
            case 0:
                // For example, a row with null in column 3 reaches the delegate as a null fourth
                // argument, while a null in column 2 stops the mapping with NullPointerException.
                return delegate.invoke(
                        Objects.requireNonNull(cursor.getString(0)),
                        Objects.requireNonNull(cursor.getString(1)),
                        Objects.requireNonNull(cursor.getString(2)),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5),
                        Objects.requireNonNull(cursor.getBoolean(6)),
                        Objects.requireNonNull(cursor.getLong(7))
                        );
            default:
                // Each column is read with getString here, so the delegate receives only strings.
                return delegate.invoke(
                        Objects.requireNonNull(cursor.getString(0)),
                        Objects.requireNonNull(cursor.getString(1)),
                        Objects.requireNonNull(cursor.getString(2)),
                        Objects.requireNonNull(cursor.getString(3)),
                        Objects.requireNonNull(cursor.getString(4)),
                        Objects.requireNonNull(cursor.getString(5)),
                        Objects.requireNonNull(cursor.getString(6)),
                        Objects.requireNonNull(cursor.getString(7))
                        );
        }
    }
}
