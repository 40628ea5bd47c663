/*
 * Calls one of three composables again, using the modifier, content, flags and index captured at
 * creation plus the composer passed as the first argument.
 */
package com.galvelio.mobile.screen.player.voice_commands;

import androidx.compose.runtime.b4_2;
import androidx.compose.runtime.v_2;

import registration.form.b1_2;
import registration.form.w0_2;

import i10.v0_2;

import v1.y_2;

import z10.a_2;
import z10.o_2;

// Recomposes a screen composable, chosen by kind.
public final class VoiceCommandsPanelFunction implements o_2 {
    public final int kind;
    public final y_2 modifier;
    public final a_2 content;
    public final int flags;
    public final int index;

    public VoiceCommandsPanelFunction(y_2 modifier, a_2 content, int flags, int index, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kind 0 passes the boxed Integer on and returns the composable's result; the
                // other kinds only unbox the second argument.
                return VoiceCommandsListScreenKt.recomposeListContent(modifier, content, flags, index, (v_2) obj, (Integer) obj2);
            case 1:
                ((Integer) obj2).intValue();
                // Sets the lowest bit of flags before updateChangedFlags, so flags 4 becomes 5;
                // the branch returns v0_2.a rather than anything from the composable.
                w0_2.RegistrationReloadScreen(modifier, content, (v_2) obj, b4_2.updateChangedFlags(flags | 1), index);
                return v0_2.a;
            default:
                ((Integer) obj2).intValue();
                b1_2.SuccessRegisteredScreen(modifier, content, (v_2) obj, b4_2.updateChangedFlags(flags | 1), index);
                return v0_2.a;
        }
    }
}
