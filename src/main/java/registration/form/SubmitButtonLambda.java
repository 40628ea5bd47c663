/*
 * Supplies a lazy-column item with a primary submit button 140 dp wide, labeled with the localized
 * short register-product string and enabled from state.getSubmitButtonEnabled(). Its click handler
 * is a SwitchTask built from selector 9, the focus requester, the field state and onSubmit. The
 * handler is remembered inside a replace group and rebuilt only on the first composition or when
 * one of those three captures changes.
 */
package registration.form;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

import app.bottomsheet.SwitchTask;

import app.resources.strings.ProductReceiptStringsKt;
import app.resources.strings.StringContext;

import app.ui.buttons.PrimaryButtonKt;

import app.ui.lazy.ColumnScope;

import app.xml.StringResources;

import common.Unit;

import focus.FocusRequester;

import units.DpValue;

import modifiers.ComposeModifier;
import modifiers.ModifierCompanion;

import textfield.FieldState;

import functions.Factory;
import functions.ThreeArgFunction;

public final class SubmitButtonLambda implements ThreeArgFunction {
    public final SuccessState $state;
    public final FocusRequester $focusRequester;
    public final FieldState $fieldState;
    public final Factory $onSubmit;

    public SubmitButtonLambda(SuccessState $state, FocusRequester $focusRequester, FieldState $fieldState, Factory $onSubmit) {
        this.$state = $state;
        this.$focusRequester = $focusRequester;
        this.$fieldState = $fieldState;
        this.$onSubmit = $onSubmit;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        invoke((ColumnScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ColumnScope $this$item, Composer $composer, int it) {
        $this$item.getClass();
        Composer composer = $composer;
        // The body runs unless (it & 17) == 16 and the composer is skipping. So it = 16 may skip,
        // while it = 17 always redraws.
        if (!((it & 17) == 16) || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1462197327, it, -1, "com.example.app.client_api.mobile.mobile_ui.product.registration.registration_form.RegistrationForm.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RegistrationForm.kt:161)");
            }
            ComposeModifier modifier = SizeKt.width_3ABfNKs(ModifierCompanion.Default, DpValue.constructor_impl((float) 140));
            boolean enabled = this.$state.getSubmitButtonEnabled();
            String string = StringResources.stringResource(ProductReceiptStringsKt.getScreen_product_info_register_product_short_button(StringContext.INSTANCE), $composer, 0);
            ComposerImpl composerImpl = (ComposerImpl) $composer;
            // The remembered handler lives in this group, so startReplaceGroup and endReplaceGroup
            // must stay paired around the lookup.
            composerImpl.startReplaceGroup(449625);
            // Non-short-circuit so the composer records every captured value.
            boolean invalid$iv = composerImpl.changedInstance(this.$focusRequester) | composerImpl.changed(this.$fieldState) | composerImpl.changed(this.$onSubmit);
            Object rememberedValue = composerImpl.rememberedValue();
            // Empty means nothing has been stored yet, which is the case on the first composition.
            if (invalid$iv || rememberedValue == Composer.Companion.getEmpty()) {
                SwitchTask onClick = new SwitchTask(9, this.$focusRequester, this.$fieldState, this.$onSubmit, false);
                composerImpl.updateRememberedValue(onClick);
                rememberedValue = onClick;
            }
            composerImpl.endReplaceGroup();
            // 48 sets both bits of the modifier's field, the same pattern ViewAccessoriesDialog
            // writes for a defaulted modifier. The last argument, 248, sets bits 3 to 7, which are
            // the positions of the five null arguments, leaving the string as given.
            PrimaryButtonKt.BILTPrimaryButton((Factory) rememberedValue, modifier, enabled, null, null, null, null, null, string, composerImpl, 48, 248);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
