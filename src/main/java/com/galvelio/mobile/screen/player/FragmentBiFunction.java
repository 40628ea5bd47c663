/*
 * Routes a two-argument call, made through z10.o_2, to one of nineteen static ModelPlayerFragment
 * helpers bound to one fragment and chosen by kind. Most kinds take a v_2 and an Integer. Kind 6
 * instead takes an Accessory and a String, and kinds 14 and 15 take a String and a Bundle.
 * Whatever the helper returns is handed back unchanged.
 */
package com.galvelio.mobile.screen.player;

import android.os.Bundle;

import androidx.compose.runtime.v_2;

import app.accessory.Accessory;

import z10.o_2;

// Selects one of several two-argument fragment callbacks by kind.
public final class FragmentBiFunction implements o_2 {
    public final int kind;
    public final ModelPlayerFragment fragment;

    public FragmentBiFunction(ModelPlayerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Kinds 0 through 17 each pick their own helper; every other value, including 18 and
        // negatives, falls to composeVoiceCommandsTutorialItem.
        switch (kind) {
            case 0:
                // The casts run before the helper is called, so wrong argument types throw
                // ClassCastException here rather than inside the fragment.
                return ModelPlayerFragment.composeVoiceCommandsList(fragment, (v_2) a, (Integer) b);
            case 1:
                return ModelPlayerFragment.composeSpeechRecognitionButton(fragment, (v_2) a, (Integer) b);
            case 2:
                return ModelPlayerFragment.initAudioAccessExplanationDialog2(fragment, (v_2) a, (Integer) b);
            case 3:
                return ModelPlayerFragment.initStepAccessoriesButtonAction(fragment, (v_2) a, (Integer) b);
            case 4:
                return ModelPlayerFragment.composeAdditionalInfoButton(fragment, (v_2) a, (Integer) b);
            case 5:
                return ModelPlayerFragment.composeHardwareNeededButton(fragment, (v_2) a, (Integer) b);
            case 6:
                // Only kind 6 takes an Accessory and a String; passing the usual v_2 and Integer
                // pair to it throws ClassCastException.
                return ModelPlayerFragment.updateStepAccessoriesCallback(fragment, (Accessory) a, (String) b);
            case 7:
                return ModelPlayerFragment.onVoiceCommandSelected(fragment, (v_2) a, (Integer) b);
            case 8:
                return ModelPlayerFragment.forwardStepAccessoriesButton(fragment, (v_2) a, (Integer) b);
            case 9:
                return ModelPlayerFragment.initHardwareNeededButtonClick(fragment, (v_2) a, (Integer) b);
            case 10:
                return ModelPlayerFragment.composeVoiceCommandsTutorial(fragment, (v_2) a, (Integer) b);
            case 11:
                return ModelPlayerFragment.forwardMuteButton(fragment, (v_2) a, (Integer) b);
            case 12:
                return ModelPlayerFragment.forwardSpeechRecognitionButton(fragment, (v_2) a, (Integer) b);
            case 13:
                return ModelPlayerFragment.composeAudioAccessExplanation(fragment, (v_2) a, (Integer) b);
            case 14:
                // Kinds 14 and 15 expect a String and a Bundle rather than the v_2 and Integer
                // pair, and each goes to its own result handler.
                return ModelPlayerFragment.onCreateFragmentResult(fragment, (String) a, (Bundle) b);
            case 15:
                return ModelPlayerFragment.onCreateBundleResult(fragment, (String) a, (Bundle) b);
            case 16:
                return ModelPlayerFragment.composeMuteButton(fragment, (v_2) a, (Integer) b);
            case 17:
                return ModelPlayerFragment.composeAdditionalInfoView(fragment, (v_2) a, (Integer) b);
            // The default covers kind 18 and any out-of-range value, so an unlisted kind still
            // returns a result instead of failing.
            default:
                return ModelPlayerFragment.composeVoiceCommandsTutorialItem(fragment, (v_2) a, (Integer) b);
        }
    }
}
