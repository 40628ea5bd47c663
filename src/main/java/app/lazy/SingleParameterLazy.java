/*
 * Caches the first value an initializer computes from a parameter, using double-checked locking on
 * a volatile field that starts at the UninitializedValue sentinel. Later calls return the cached
 * value and ignore their parameter, so only the first call's parameter affects the result.
 */
package app.lazy;

import kotlin.jvm.functions.Function1;

public final class SingleParameterLazy {
    public Function1 initializer;
    public volatile Object cachedValue;

    public SingleParameterLazy(Function1 initializer) {
        this.initializer = initializer;
        this.cachedValue = UninitializedValue.INSTANCE;
    }

    public final Object get(Object parameter) {
        Object value = this.cachedValue;
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        // Lock-free fast path; the volatile read sees a value already published by another thread.
        if (value != uninitialized) {
            return value;
        }
        Object result;
        // Checked again under the lock so the initializer runs only once, then is released
        synchronized (this) {
            result = this.cachedValue;
            if (result == uninitialized) {
                Function1 initializer = this.initializer;
                result = initializer.invoke(parameter);
                this.cachedValue = result;
                this.initializer = null;
            }
        }
        return result;
    }
}
