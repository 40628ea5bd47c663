/*
 * Restart lambda that stores every argument of one RegistrationScreen call and, when invoked with
 * a Composer, calls RegistrationScreen again with them. Each field mirrors one parameter in the
 * same order, and the three ints keep the caller's flag words.
 */
package registration.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RegistrationScreenUpdater implements z10.o_2 {
    public final v1.y_2 modifier;
    public final RegistrationScreenState screenState;
    public final z10.o_2 topContent;
    public final z10.l_2 onFirstChange;
    public final z10.l_2 onSecondChange;
    public final z10.a_2 onSubmit;
    public final z10.l_2 onFieldChange;
    public final z10.l_2 onDateChange;
    public final z10.o_2 headerContent;
    public final z10.o_2 footerContent;
    public final z10.a_2 onBack;
    public final z10.a_2 onNext;
    public final z10.a_2 onCancel;
    public final int changedFlags;
    public final int changedFlags1;
    public final int forceFlags;

    public RegistrationScreenUpdater(v1.y_2 modifier, RegistrationScreenState screenState, z10.o_2 topContent, z10.l_2 onFirstChange, z10.l_2 onSecondChange, z10.a_2 onSubmit, z10.l_2 onFieldChange, z10.l_2 onDateChange, z10.o_2 headerContent, z10.o_2 footerContent, z10.a_2 onBack, z10.a_2 onNext, z10.a_2 onCancel, int changedKey, int changedKey1, int force) {
        this.modifier = modifier;
        this.screenState = screenState;
        this.topContent = topContent;
        this.onFirstChange = onFirstChange;
        this.onSecondChange = onSecondChange;
        this.onSubmit = onSubmit;
        this.onFieldChange = onFieldChange;
        this.onDateChange = onDateChange;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.onBack = onBack;
        this.onNext = onNext;
        this.onCancel = onCancel;
        this.changedFlags = changedKey;
        this.changedFlags1 = changedKey1;
        this.forceFlags = force;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is ORed into the first word before conversion, which marks the re-run as forced;
        // the second word is converted without it. forceFlags is passed through unchanged, like
        // the omitted-argument mask RegistrationDatePicker reads from i2.
        int update = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int update1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        RegistrationScreenKt.RegistrationScreen(this.modifier, this.screenState, this.topContent, this.onFirstChange, this.onSecondChange, this.onSubmit, this.onFieldChange, this.onDateChange, this.headerContent, this.footerContent, this.onBack, this.onNext, this.onCancel, composer, update, update1, this.forceFlags);
        return i10.v0_2.a;
    }
}
