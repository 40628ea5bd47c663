/*
 * Supplies the trailing calendar icon for a date field. Each composition fetches the calendar icon
 * and keeps one remembered click action that passes the captured field state to onClick, then
 * hands both to RegistrationFieldKt.TrailingIcon. The generic three-argument invoke only casts its
 * arguments and forwards them to the typed one.
 */
package registration.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import app.icons.Icons;
import app.icons.IconsSingleton;
import i0.a2_2;

public final class CalendarIconLambda implements z10.p_2 {
    public final z10.l_2 onClick;
    public final RegistrationFieldState item;

    public CalendarIconLambda(z10.l_2 onClick, RegistrationFieldState item) {
        this.onClick = onClick;
        this.item = item;
    }

    public final void invoke(a2_2 scope, Composer composer, int i) {
        // With the force bit (1) clear, bit 16 set and the composer in skipping mode, the previous
        // output is kept and nothing below runs.
        if ((i & 17) == 16 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2072169770, i, -1, "com.example.app.client_api.mobile.mobile_ui.product.registration.registration_form.RegistrationDateField.<anonymous> (RegistrationDateField.kt:45)");
        }
        k60.h_2 ic_calendar = Icons.getIc_calendar(IconsSingleton.INSTANCE);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(-74865900);
        // The non-short-circuit | makes both change checks run on every pass. The
        // FieldActionLambda of kind 1 is rebuilt only when onClick or the item instance differs,
        // or when the slot is still empty on the first pass; otherwise the same object is reused.
        boolean changed = composerImpl.changed(this.onClick) | composerImpl.changedInstance(this.item);
        Object remembered = composerImpl.rememberedValue();
        if (changed || remembered == androidx.compose.runtime.u_2.a.getEmpty()) {
            remembered = new FieldActionLambda(this.onClick, this.item, 1);
            composerImpl.updateRememberedValue(remembered);
        }
        composerImpl.endReplaceGroup();
        RegistrationFieldKt.TrailingIcon(null, ic_calendar, (z10.a_2) remembered, composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((a2_2) o, (Composer) o1, ((Number) o2).intValue());
        return i10.v0_2.a;
    }
}
