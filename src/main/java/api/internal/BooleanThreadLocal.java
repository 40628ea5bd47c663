/*
 * Raw ThreadLocal that starts every thread at Boolean.FALSE until it is set.
 */
package api.internal;

public final class BooleanThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return Boolean.FALSE;
    }
}
