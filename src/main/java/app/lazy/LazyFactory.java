/*
 * Static entry point that wraps an initializer in a SingleParameterLazy.
 */
package app.lazy;

import kotlin.jvm.functions.Function1;

public abstract class LazyFactory {
    public static final <P, T> SingleParameterLazy singleParameterLazy(Function1 initializer) {
        return new SingleParameterLazy(initializer);
    }
}
