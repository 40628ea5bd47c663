/*
 * Null-safe equality, varargs hashing and a ToStringHelper factory for value classes such as
 * ApiOptions.
 */
package app.playservices.client;

import java.util.Arrays;

public abstract class ObjectHelper
{
    public static boolean equal(Object obj, Object obj2) {
        // Two nulls are equal; a null first argument equals only null.
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static int hashCode(Object... objArr) {
        return Arrays.hashCode(objArr);
    }

    public static ToStringHelper toStringHelper(Object object) {
        return new ToStringHelper(object);
    }
}
