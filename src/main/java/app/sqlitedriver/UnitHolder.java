/*
 * Singleton for one value computed once in the static initializer,
 * UnitValue.constructor_impl(Unit.INSTANCE). getUnit_mlR_ZEE returns that same object on each
 * call.
 */
package app.sqlitedriver;

import core.Unit;

public final class UnitHolder {
    public static final UnitHolder INSTANCE;

    static {
        UnitHolder unitHolder = new UnitHolder();
        INSTANCE = unitHolder;
        unitValue = UnitValue.constructor_impl(Unit.INSTANCE);
    }

    public static final Object unitValue;

    public final Object getUnit_mlR_ZEE() {
        return unitValue;
    }
}
