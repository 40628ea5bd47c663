/*
 * Declares a suspending source of a Size2; the default resolver is built for Size2.ORIGINAL.
 */
package app.ui.size;

import continuations.Continuation;

public interface SizeResolver {
    SizeResolver defaultResolver = SizeResolvers.SizeResolver(Size2.ORIGINAL);

    Object size(Continuation<? super Size2> continuation);
}
