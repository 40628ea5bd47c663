/*
 * A single callback class stands in for eight handlers, chosen by classId, and each handler writes
 * to the captured MutableState or passes it on. Ids 0 to 6 are checked in order, and any other id,
 * negative ones included, takes the final branch. Each branch casts the argument to the type it
 * expects, so an id paired with the wrong argument throws ClassCastException.
 */
package registration.form;

import androidx.compose.runtime.MutableState;

import focus.FocusEvent;
import focus.FocusState;

import geometry.OffsetValue;

import contextmenu.DefaultProvidersKt;
import contextmenu.PlatformTextContextMenuKt;

import textmenu.BasicTextContextMenuKt;

import substitution.TextSubstitution;

import com.galvelio.mobile.screen.player.mute_button.ComposableSingletons$MuteButtonKt;

import java.util.List;

import common.Unit;

import functions.BundleCallback;

public final class StateUpdateLambda implements BundleCallback {
    public final int classId;
    public final MutableState state;

    public StateUpdateLambda(MutableState mutableState, int classId) {
        this.classId = classId;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.classId;
        if (i == 0) {
            RegistrationFieldState textFieldState = (RegistrationFieldState) p1;
            textFieldState.getClass();
            MutableState mutableState = this.state;
            // Reads the current RegistrationBottomSheetState and stores copy(true, textFieldState)
            // in its place.
            mutableState.setValue(((RegistrationBottomSheetState) mutableState.getValue()).copy(true, textFieldState));
            return Unit.INSTANCE;
        } else if (i == 1) {
            TextSubstitution it = (TextSubstitution) p1;
            // Stores the substituted text while isShowingSubstitution is true, otherwise the
            // original text.
            this.state.setValue(it.isShowingSubstitution() ? it.getSubstitution() : it.getOriginal());
            return Unit.INSTANCE;
        } else if (i == 2) {
            List it2 = (List) p1;
            MutableState mutableState2 = this.state;
            // Only this branch accepts a null state, in which case the list is dropped without
            // effect.
            if (mutableState2 != null) {
                mutableState2.setValue(it2);
            }
            return Unit.INSTANCE;
        } else if (i == 3) {
            // This is the only branch that returns its helper's result rather than Unit.
            return ComposableSingletons$MuteButtonKt.onMuteStateToggle(this.state, ((Boolean) p1).booleanValue());
        } else {
            if (i == 4) {
                PlatformTextContextMenuKt._access$ProvidePlatformTextContextMenuToolbar$lambda$3(this.state, (OffsetValue) p1);
                return Unit.INSTANCE;
            } else if (i == 5) {
                DefaultProvidersKt._access$ProvideBothDefaultProviders$lambda$4(this.state, (OffsetValue) p1);
                return Unit.INSTANCE;
            } else if (i == 6) {
                FocusEvent $this$onFocusChanged = (FocusEvent) p1;
                $this$onFocusChanged.getClass();
                // Stores whether the event reports focus, so the state follows each focus change.
                Boolean focused = ((FocusState) $this$onFocusChanged).isFocused();
                this.state.setValue(focused);
                return Unit.INSTANCE;
            } else {
                // Reached for every id above 6 or below 0.
                BasicTextContextMenuKt._access$ProvideBasicTextContextMenu$lambda$3(this.state, (OffsetValue) p1);
                return Unit.INSTANCE;
            }
        }
    }
}
