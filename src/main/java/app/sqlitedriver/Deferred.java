/*
 * Awaitable result: await suspends through a Continuation, and getValue returns a value without
 * one. Companion exposes the shared UnitHolder.
 */
package app.sqlitedriver;

import coroutines.Continuation;

public interface Deferred {
    UnitHolder Companion = UnitHolder.INSTANCE;

    Object await(Continuation<Object> continuation);

    Object getValue();
}
