/*
 * Builds a_2 holders: an empty one, or one backed by a mutable list of the given values.
 */
package k70;

import j10.y_2;

public abstract class b_2 {
    public static final a_2 emptyParametersHolder() {
        return new a_2(null, null, 3, null);
    }

    public static final a_2 parametersOf(Object... values) {
        return new a_2(y_2.toMutableList(values), null, 2, null);
    }
}
