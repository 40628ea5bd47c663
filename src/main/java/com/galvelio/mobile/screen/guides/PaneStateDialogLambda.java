/*
 * Defers one of three content composables until a Composer and an Integer arrive through invoke,
 * the two arguments each target takes last. Branch 0 renders part view content, 1 renders tool
 * view content, and any other value renders the audio access explanation dialog. The untyped
 * fields change type with branch: stateHolder is a LaunchScope for 0 and 1 but a BILTColorPalette
 * for the dialog, and config is a DialogHandler or a BundleCallback. actions is passed unchanged
 * to every target.
 */
package com.galvelio.mobile.screen.guides;

import androidx.compose.runtime.Composer;

import com.galvelio.mobile.screen.player.voice_commands.AudioAccessDialogState;
import com.galvelio.mobile.screen.player.voice_commands.AudioAccessExplanationDialogKt;

import dialog.DialogHandler;

import theme.BILTColorPalette;

import async.LaunchScope;

import functions.BinaryFunction;
import functions.BundleCallback;
import functions.Factory;

public final class PaneStateDialogLambda implements BinaryFunction {
    public final int branch;
    public final Object state;
    public final Object stateHolder;
    public final Factory actions;
    public final Object config;

    public PaneStateDialogLambda(Object state, Object stateHolder, Factory actions, Object config, int branch) {
        this.branch = branch;
        this.state = state;
        this.stateHolder = stateHolder;
        this.actions = actions;
        this.config = config;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // Each target's result is returned as it comes, and a field of the wrong type for the
        // branch fails at its cast.
        switch (branch) {
            case 0:
                return PartsPaneKt.invokePartViewContent(
                        (PartViewState) state,
                        (LaunchScope) stateHolder,
                        actions,
                        (DialogHandler) config,
                        (Composer) arg1,
                        (Integer) arg2
                );
            case 1:
                return ToolsPaneKt.invokeToolViewContent(
                        (ToolViewState) state,
                        (LaunchScope) stateHolder,
                        actions,
                        (DialogHandler) config,
                        (Composer) arg1,
                        (Integer) arg2
                );
            default:
                return AudioAccessExplanationDialogKt.invokeDialogContent(
                        (AudioAccessDialogState) state,
                        (BILTColorPalette) stateHolder,
                        actions,
                        (BundleCallback) config,
                        (Composer) arg1,
                        (Integer) arg2
                );
        }
    }
}
