/*
 * Singleton flow collector: emit hands a null value to the typed overload, which always throws
 * r_2, and for any other value calls Guard.checkNotNull and returns null.
 */
package app.accessory4;

import accessories.events.AccessoryEvent;

import app.norrovik.FlowCollector;

import gq.Guard;

import i10.Unit;
import i10.r_2;

import n10.Continuation;

public final class NullCollector implements FlowCollector {
    public static final NullCollector INSTANCE = new NullCollector();

    @Override
    public Object emit(Object obj, Continuation continuation) {
        if (obj == null) {
            // The cast picks the AccessoryEvent overload, so this call never returns normally.
            return emit((AccessoryEvent) null, continuation);
        }
        Guard.checkNotNull();
        return null;
    }

    // This collector does not support emitting values.
    public final Object emit(AccessoryEvent accessoryEvent, Continuation<? super Unit> continuation) {
        throw new r_2();
    }
}
