/*
 * Provides list searches driven by a Kotlin Function1 predicate whose result is cast to Boolean.
 * containsByPredicate reports whether any element matches, and indexOfFirstOrNull gives the first
 * matching position or null; both stop at the first match.
 */
package app.analytics3;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class CollectionUtils {
    public static final <T> boolean containsByPredicate(List<? extends T> list, Function1 predicate) {
        list.getClass();
        predicate.getClass();
        Iterable iterable = (Iterable) list;
        // An empty collection returns false at once, without the predicate ever being invoked.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return false;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            if (((Boolean) predicate.invoke(it.next())).booleanValue()) {
                return true;
            }
        }
        return false;
    }

    public static final <T> Integer indexOfFirstOrNull(List<? extends T> list, Function1 predicate) {
        list.getClass();
        predicate.getClass();
        Iterator<? extends T> it = list.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                // -1 marks "no match" and is turned into null below; for example, if only the
                // third element of [a, b, c] matches, the loop breaks with i = 2 and 2 is
                // returned.
                i = -1;
                break;
            }
            if (((Boolean) predicate.invoke(it.next())).booleanValue()) {
                break;
            }
            i++;
        }
        if (i != -1) {
            return Integer.valueOf(i);
        }
        return null;
    }
}
