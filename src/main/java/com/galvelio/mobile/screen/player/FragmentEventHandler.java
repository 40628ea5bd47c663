/*
 * Routes a single value, made through z10.l_2, to one of twenty-six static ModelPlayerFragment
 * handlers bound to one fragment and chosen by kind. Kinds 0 to 8 and the default take typed
 * payloads: accessories, audio access dialog modes, menu entries, strings, integers, booleans and
 * screen-closed events. Kinds 9 to 24 all take an i10.v0_2 value, so those entries differ only in
 * which handler they reach.
 */
package com.galvelio.mobile.screen.player;

import com.galvelio.mobile.screen.player.voice_commands.AudioAccessDialogMode;
import com.galvelio.mobile.utils.rxbus.EventScreenClosed;

import app.accessory.Accessory;

import app.ui.menumore.MenuMoreEntityType;

// Selects one of several single-argument fragment callbacks by kind.
public final class FragmentEventHandler implements z10.l_2 {
    public final int kind;
    public final ModelPlayerFragment fragment;

    public FragmentEventHandler(ModelPlayerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object input) {
        // Each case casts input to the handler's parameter type first, so a kind paired with the
        // wrong payload fails with ClassCastException before any fragment code runs.
        switch (kind) {
            case 0:
                // Kind 0 and the default both take an Accessory but go to different handlers:
                // handleStepAccessoryUpdate here and updateStepAccessoriesListClick at the end.
                return ModelPlayerFragment.handleStepAccessoryUpdate(fragment, (Accessory) input);
            case 1:
                return ModelPlayerFragment.handleAudioAccessMode(fragment, (AudioAccessDialogMode) input);
            case 2:
                return ModelPlayerFragment.handleMenuMoreEntity(fragment, (MenuMoreEntityType) input);
            case 3:
                return ModelPlayerFragment.handleOnCreateStepEvent(fragment, (String) input);
            case 4:
                // Kinds 4 and 7 both take an Integer, and kinds 5 and 8 both take a Boolean, so
                // only kind tells them apart.
                return ModelPlayerFragment.forwardOnCreate(fragment, (Integer) input);
            case 5:
                return ModelPlayerFragment.initSpeechRecognitionButton2(fragment, (Boolean) input);
            case 6:
                return ModelPlayerFragment.onScreenClosedEvent(fragment, (EventScreenClosed) input);
            case 7:
                return ModelPlayerFragment.openAnotherProductAction(fragment, (Integer) input);
            case 8:
                return ModelPlayerFragment.onMuteToggled(fragment, (Boolean) input);
            case 9:
                // From here through kind 24 the payload is an i10.v0_2. Number words in handler
                // names, such as Ten or Twelve, are not the kind values that select them, so map
                // by case and not by name.
                return ModelPlayerFragment.onRxViewInit(fragment, (i10.v0_2) input);
            case 10:
                return ModelPlayerFragment.onRxEventTen(fragment, (i10.v0_2) input);
            case 11:
                return ModelPlayerFragment.onRxEventTwelve(fragment, (i10.v0_2) input);
            case 12:
                return ModelPlayerFragment.onRxEventFourteen(fragment, (i10.v0_2) input);
            case 13:
                return ModelPlayerFragment.onRxEventSixteen(fragment, (i10.v0_2) input);
            case 14:
                return ModelPlayerFragment.onRxEventEighteenValue(fragment, (i10.v0_2) input);
            case 15:
                return ModelPlayerFragment.onRxEventTwenty(fragment, (i10.v0_2) input);
            case 16:
                return ModelPlayerFragment.initRxViewCallback(fragment, (i10.v0_2) input);
            case 17:
                return ModelPlayerFragment.initRxViewAction(fragment, (i10.v0_2) input);
            case 18:
                return ModelPlayerFragment.onRxEventTwentySix(fragment, (i10.v0_2) input);
            case 19:
                return ModelPlayerFragment.onRxEventTwentyEight(fragment, (i10.v0_2) input);
            case 20:
                return ModelPlayerFragment.onRxEventTwentyTwo(fragment, (i10.v0_2) input);
            case 21:
                return ModelPlayerFragment.forwardInitRxView30(fragment, (i10.v0_2) input);
            case 22:
                return ModelPlayerFragment.forwardInitRxView(fragment, (i10.v0_2) input);
            case 23:
                return ModelPlayerFragment.onRxEventSix(fragment, (i10.v0_2) input);
            case 24:
                return ModelPlayerFragment.onRxViewEvent(fragment, (i10.v0_2) input);
            // Any kind above 24 or below 0 reaches updateStepAccessoriesListClick.
            default:
                return ModelPlayerFragment.updateStepAccessoriesListClick(fragment, (Accessory) input);
        }
    }
}
