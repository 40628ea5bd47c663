/*
 * Restart lambda for two composables with nearly the same parameters. The first constructor sets
 * kind 0 and repeats BottomSheetKt.bottomSheetHeader with a String label and description. The
 * second sets kind 1 and repeats CheckboxComposables.BILTCheckbox with an f_2 label and a
 * Function2 description. Both share one set of fields, and invoke casts label and description back
 * to the types that the matching constructor stored.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.buttons.CheckboxComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v1.f_2;

public final class CheckboxOrSheetLambda implements Function2 {

    public final int kind;
    public final Modifier modifier;
    public final boolean checked;
    public final Function0 onClick;
    /**
     * Typed Object so one field can hold a String for kind 0 or an f_2 for kind 1; since only the
     * constructors set kind, the cast in invoke always matches what was stored.
     */
    public final Object label;
    public final boolean enabled;
    public final Object description;
    public final int changed;
    public final int changedNext;

    public CheckboxOrSheetLambda(Modifier modifier, boolean checked, boolean enabled, String label, String description, Function0 onClick, int changed, int changedNext) {
        // Kind 0 is tied to a String label and description; invoke's first branch casts to String
        // on that basis.
        this.kind = 0;
        this.modifier = modifier;
        this.checked = checked;
        this.enabled = enabled;
        this.label = label;
        this.description = description;
        this.onClick = onClick;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    public CheckboxOrSheetLambda(boolean checked, Function0 onClick, Modifier modifier, boolean enabled, f_2 label, Function2 description, int changed, int changedNext) {
        // Kind 1 stores the f_2 label and the Function2 description; invoke reaches them through
        // its default branch.
        this.kind = 1;
        this.modifier = modifier;
        this.checked = checked;
        this.enabled = enabled;
        this.label = label;
        this.description = description;
        this.onClick = onClick;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        String labelNew;
        String descNew;
        Composer p0Composer;
        int changed;
        f_2 labelLazyNew;
        Function2 descFuncNew;
        switch (this.kind) {
            case 0:
                labelNew = (String) this.label;
                descNew = (String) this.description;
                p0Composer = (Composer) p0;
                ((Integer) p1).intValue();
                // Only the first flag word gets the forced bit and goes through
                // updateChangedFlags; changedNext is passed exactly as captured.
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BottomSheetKt.bottomSheetHeader(this.modifier, this.checked, this.enabled, labelNew, descNew,
                        this.onClick, p0Composer, changed, this.changedNext);
                break;

            // Covers kind 1, the only other value the constructors set.
            default:
                labelLazyNew = (f_2) this.label;
                descFuncNew = (Function2) this.description;
                p0Composer = (Composer) p0;
                ((Integer) p1).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CheckboxComposables.BILTCheckbox(this.checked, this.onClick, this.modifier, this.enabled,
                        labelLazyNew, descFuncNew, p0Composer, changed, this.changedNext);
        }
        return Unit.INSTANCE;
    }
}
