/*
 * Wraps a zero-argument action in a Function0 whose behaviour is picked by an integer kind fixed
 * at construction. For most kinds, invoking it runs the wrapped action and returns Unit. Kinds 3
 * and 12 instead hand the action to another function and return that function's result.
 * ContentSlotLambda, for example, builds one with kind 1 around a sheet's dismiss callback.
 */
package app.bottomsheet;

import com.galvelio.mobile.screen.guides.rerouting.RerouteDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

public final class ActionLambda implements Function0 {

    /**
     * Selects the branch in invoke; any value outside 0 to 17, negatives included, falls to the
     * default branch, which behaves like the plain kinds.
     */
    public final int kind;
    public final Function0 action;

    public ActionLambda(int checked, Function0 action) {
        this.kind = checked;
        this.action = action;
    }

    @Override
    public Object invoke() {
        int res = this.kind;
        // Stays null for kinds 3 and 12, which is how the final return tells those kinds apart
        // from the rest.
        Unit resUnit = null;
        Object resFactory = null;
        // Every kind except 3 and 12 runs the action and yields Unit.
        switch (res) {
            case 0:
                this.action.invoke();
                resUnit = Unit.INSTANCE;
                break;

            case 1:
                this.action.invoke();
                resUnit = Unit.INSTANCE;
                break;

            case 2:
                this.action.invoke();
                resUnit = Unit.INSTANCE;
                break;

            case 3:
                // The action is not run here; it is passed on, and whatever the call returns
                // becomes the result.
                resFactory = RerouteDialogKt.invokeRerouteAction(this.action);
                break;

            case 4:
                this.action.invoke();
                resUnit = Unit.INSTANCE;
                break;

            case 5:
                this.action.invoke();
                resUnit = Unit.INSTANCE;
                break;

            case 6:
                this.action.invoke();
                resUnit = Unit.INSTANCE;
                break;

            case 7:
                this.action.invoke();
                resUnit = Unit.INSTANCE;
                break;

            case 8:
                this.action.invoke();
                resUnit = Unit.INSTANCE;
                break;

            case 9:
                this.action.invoke();
                resUnit = Unit.INSTANCE;
                break;

            case 10:
                this.action.invoke();
                resUnit = Unit.INSTANCE;
                break;

            case 11:
                this.action.invoke();
                resUnit = Unit.INSTANCE;
                break;

            case 12:
                resFactory = Handshake.a(this.action);
                break;

            case 13:
                this.action.invoke();
                resUnit = Unit.INSTANCE;
                break;

            case 14:
                this.action.invoke();
                resUnit = Unit.INSTANCE;
                break;

            case 15:
                this.action.invoke();
                resUnit = Unit.INSTANCE;
                break;

            case 16:
                this.action.invoke();
                resUnit = Unit.INSTANCE;
                break;

            case 17:
                this.action.invoke();
                resUnit = Unit.INSTANCE;
                break;

            default:
                this.action.invoke();
                resUnit = Unit.INSTANCE;
        }
        // For kinds 3 and 12 resUnit is still null, so the delegated call's value is returned even
        // if that value is itself null; every other kind returns Unit.
        return resUnit != null ? resUnit : resFactory;
    }
}
