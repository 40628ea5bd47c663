/*
 * Holds one value and an index and, when invoked with a composer and an Integer, passes them to
 * either the command-state or the tutorial-text composable.
 */
package com.galvelio.mobile.screen.player.voice_commands;

import androidx.compose.runtime.v_2;

import z10.o_2;

// Recomposes a voice command item, chosen by kind.
public final class VoiceCommandsStateFunction implements o_2 {
    public final int kind;
    public final Object state;
    public final int index;

    public VoiceCommandsStateFunction(Object state, int index, int kind) {
        this.kind = kind;
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast of state follows kind: CommandState for kind 0 and String otherwise, so the
        // value given to the constructor must match the kind chosen.
        switch (this.kind) {
            case 0:
                return VoiceCommandsListScreenKt.recomposeCommandState((CommandState) this.state, this.index, (v_2) obj, (Integer) obj2);
            default:
                return VoiceCommandsTutorialKt.recomposeTutorialText((String) this.state, this.index, (v_2) obj, (Integer) obj2);
        }
    }
}
