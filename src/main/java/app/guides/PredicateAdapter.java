/*
 * Adapts several function types to java.util.function.Predicate, with kind choosing how test
 * treats the target. Kinds 0 to 4 call the target as a function and unbox its Boolean result. Kind
 * 5 checks whether the value, as a jsoup Node, is an instance of the target class. Any other kind
 * adds the value, as a jsoup Element, to the target HashSet and returns true only the first time
 * that element is added, so used as a filter it drops repeats.
 */
package app.guides;

import app.dispatch.DispatchFunction;

import app.filter.FilterFunction;

import app.registration.IdMatchPredicate;

import java.util.HashSet;
import java.util.function.Predicate;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

public final class PredicateAdapter implements Predicate {
    public final int kind;
    public final Object target;

    public PredicateAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    DispatchFunction function = (DispatchFunction) target;
                    DownloadAllState state = RelatedProductsFragment.DOWNLOAD_ALL_STATE;
                    return (Boolean) function.invoke(value);
                }
            case 1:
                return (Boolean) ((IdMatchPredicate) target).invoke(value);
            case 2:
                return (Boolean) ((FilterFunction) target).invoke(value);
            case 3:
                return (Boolean) ((FilterFunction) target).invoke(value);
            case 4:
                return (Boolean) ((FilterFunction) target).invoke(value);
            case 5:
                return ((Class) target).isInstance((Node) value);
            default:
                return ((HashSet) target).add((Element) value);
        }
    }
}
