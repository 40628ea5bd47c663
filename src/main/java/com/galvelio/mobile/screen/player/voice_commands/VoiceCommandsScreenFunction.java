/*
 * Calls either the voice command toggle entry or the tutorial content composable again. It passes
 * the captured modifier, enabled flag, content and both indices, together with the composer and
 * Integer it receives.
 */
package com.galvelio.mobile.screen.player.voice_commands;

import androidx.compose.runtime.v_2;

import v1.y_2;

import z10.a_2;
import z10.o_2;

// Recomposes a voice command composable, chosen by kind.
public final class VoiceCommandsScreenFunction implements o_2 {
    public final int kind;
    public final y_2 modifier;
    public final boolean enabled;
    public final a_2 content;
    public final int primaryIndex;
    public final int secondaryIndex;

    public VoiceCommandsScreenFunction(y_2 modifier, boolean enabled, a_2 content, int primaryIndex, int secondaryIndex, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.primaryIndex = primaryIndex;
        this.secondaryIndex = secondaryIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 selects the list screen's toggle entry; any other value selects the tutorial
        // content.
        switch (this.kind) {
            case 0:
                v_2 composer = (v_2) obj;
                // Auto-unboxing throws NullPointerException on a null second argument before any
                // composable runs.
                int changed = (Integer) obj2;
                return VoiceCommandsListScreenKt.recomposeToggleEntry(modifier, enabled, content, primaryIndex, secondaryIndex, composer, changed);
            default:
                v_2 tutorialComposer = (v_2) obj;
                int tutorialChanged = (Integer) obj2;
                return VoiceCommandsTutorialKt.recomposeTutorialContent(modifier, enabled, content, primaryIndex, secondaryIndex, tutorialComposer, tutorialChanged);
        }
    }
}
