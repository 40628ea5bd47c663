/*
 * Two-argument function that null-checks its Scope and ParametersHolder arguments and returns the
 * stored Context. With functionId 0 it casts that Context to Application first, so a Context that
 * is not an Application throws ClassCastException. Both arguments must have the cast types, or the
 * casts in invoke throw.
 */
package app.context;

import android.app.Application;
import android.content.Context;

import app.dispatch2.Scope;
import app.parameters.ParametersHolder;

import functions.BinaryFunction;

// Two definitions share this class; functionId picks the one invoke() runs.
public final class AppContextFunction implements BinaryFunction {
    public final int functionId;
    public final Context context;

    public AppContextFunction(Context context, int functionId) {
        this.functionId = functionId;
        this.context = context;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Scope scope = (Scope) first;
        ParametersHolder parameters = (ParametersHolder) second;
        switch (this.functionId) {
            case 0:
                scope.getClass();
                parameters.getClass();
                return (Application) this.context;

            default:
                scope.getClass();
                parameters.getClass();
                return this.context;
        }
    }
}
