/*
 * Wraps a Compose state holder as a single-argument function whose behaviour depends on kind. Some
 * kinds forward the state and a layer to button helpers; others read the state's current value on
 * every call and apply it directly.
 */
package com.galvelio.mobile.screen.player.voice_commands;

import androidx.compose.runtime.s6_2;

import c2.i1_2;
import c2.p2_2;

import com.galvelio.mobile.screen.player.mute_button.MuteButtonKt;

import i10.v0_2;

import z10.l_2;

// Single-argument callbacks reading a Compose state, chosen by kind.
public final class VoiceCommandStateFunction implements l_2 {
    public final int kind;
    public final s6_2 state;

    public VoiceCommandStateFunction(s6_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return VoiceCommandButtonKt.applyFlipScale(this.state, (i1_2) obj);
            case 1:
                return VoiceCommandButtonKt.applyRotation(this.state, (i1_2) obj);
            case 2:
                // Treats the state's value as a function, calls it with the boxed float, then
                // unboxes the result; for example, 0.5f goes through whatever function the state
                // holds at that moment.
                float floatValue = ((Float) obj).floatValue();
                return ((Number) ((l_2) this.state.getValue()).invoke(Float.valueOf(floatValue))).floatValue();
            case 3:
                i1_2 layer = (i1_2) obj;
                // Reads the state when invoked rather than at construction, so each call applies
                // the latest alpha to the layer.
                float alpha = ((Number) this.state.getValue()).floatValue();
                ((p2_2) layer).setAlpha(alpha);
                return v0_2.a;
            case 4:
                ((l_2) this.state.getValue()).invoke((b2.h_2) obj);
                return v0_2.a;
            case 5:
                return MuteButtonKt.applyRotationLayer(this.state, (i1_2) obj);
            default:
                return MuteButtonKt.applyFlipScaleLayer(this.state, (i1_2) obj);
        }
    }
}
