/*
 * Supplies the trailing icon of a registration field. The icon id stored at construction is drawn
 * by RegistrationFieldKt.TrailingIcon. Tapping it runs a remembered FieldActionLambda of kind 2
 * that passes the captured field state to onClick. The generic invoke casts its three arguments
 * and forwards them.
 */
package registration.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import i0.a2_2;

public final class RegistrationFieldIconLambda implements z10.p_2 {
    public final int icon;
    public final z10.l_2 onClick;
    public final RegistrationFieldState item;

    public RegistrationFieldIconLambda(int icon, z10.l_2 onClick, RegistrationFieldState item) {
        this.icon = icon;
        this.onClick = onClick;
        this.item = item;
    }

    public final void invoke(a2_2 scope, Composer composer, int i) {
        // Skips the body when the force bit is clear, bit 16 is set and the composer is skipping.
        if ((i & 17) == 16 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-613269000, i, -1, "com.example.app.client_api.mobile.mobile_ui.product.registration.registration_form.RegistrationField.<anonymous>.<anonymous> (RegistrationField.kt:90)");
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(1717626827);
        // Both checks run on every pass because of |. The action object is replaced only when
        // onClick or the item instance changes, or when the slot is still empty.
        boolean changed = composerImpl.changed(this.onClick) | composerImpl.changedInstance(this.item);
        Object remembered = composerImpl.rememberedValue();
        if (changed || remembered == androidx.compose.runtime.u_2.a.getEmpty()) {
            remembered = new FieldActionLambda(this.onClick, this.item, 2);
            composerImpl.updateRememberedValue(remembered);
        }
        composerImpl.endReplaceGroup();
        RegistrationFieldKt.TrailingIcon(null, this.icon, (z10.a_2) remembered, composer, 48, 1);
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
